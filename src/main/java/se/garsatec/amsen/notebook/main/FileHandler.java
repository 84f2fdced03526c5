package se.garsatec.amsen.notebook.main;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import se.garsatec.amsen.notebook.note.NoteBook;

/**
 * File class that saves the notebook to its file and reads it back.
 */
public class FileHandler {

	/**
	 * The file is the system property notebook.file, or notebook.ser in the working directory.
	 */
	private static File noteBookFile() {
		return new File(System.getProperty("notebook.file", "notebook.ser"));
	}

	/**
	 * A name is valid when it has at least one character that is not white space.
	 */
	public static boolean isNameValid(String name) {
		return !name.isBlank();
	}

	/**
	 * Writes the whole book, with its quick note number, by Java serialization.
	 */
	public static void noteBookSave() throws IOException {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(noteBookFile()))) {
			out.writeObject(NoteBook.getInstance());
		}
	}

	/**
	 * Makes the saved book the current one. With no file the book is empty; a file that cannot be
	 * read is reported and the book is empty too.
	 */
	public static void noteBookLoad() {
		NoteBook noteBook = null;
		File file = noteBookFile();
		if (file.exists()) {
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
				noteBook = (NoteBook) in.readObject();
			} catch (IOException | ClassNotFoundException e) {
				ConsoleAndInteraction.noteBookLoadError();
			}
		}
		NoteBook.setInstance(noteBook);
	}
}
