/*
 * Holds the fixed text the program prints: the two menus, the prompts for each notebook step, and
 * the success and error messages. Each is a static method that writes one message to System.out.
 * Main prints the main menu before each line it reads, and FileHandler prints the load error.
 * Messages that close a step end with an extra newline so that a blank line follows them.
 */
package se.garsatec.amsen.notebook.main;

/**
 * Console class that prints the menus, questions and messages shown to the user.
 */
public class ConsoleAndInteraction {

	/**
	 * Lists the keys that Main handles.
	 */
	public static void mainMenuActions() {
		System.out.println("Main menu");
		System.out.println("n - Open the notebook");
		System.out.println("e - Exit");
	}

	/**
	 * Lists the keys that NoteBook.menuMain handles.
	 */
	public static void noteBookMainActions() {
		System.out.println("Notebook");
		System.out.println("l - List all notes");
		System.out.println("s - See a note");
		System.out.println("n - New note");
		System.out.println("q - Quick note");
		System.out.println("d - Delete a note");
		System.out.println("u - Update a note");
		System.out.println("b - Back to the main menu");
		System.out.println("e - Exit");
	}

	/**
	 * Main prints this and then tryAgain both when reading a line fails and when the typed key is
	 * unknown.
	 */
	public static void commandError() {
		System.out.println("Invalid input.");
	}

	public static void tryAgain() {
		// The extra newline leaves a blank line before the main menu, which Main prints again on
		// its next loop.
		System.out.println("Please try again.\n");
	}

	public static void noteBookIsEmpty() {
		System.out.println("The notebook is empty.\n");
	}

	public static void noteBookNoteSeeName() {
		System.out.println("Name of the note to see:");
	}

	public static void noteBookNotExisting() {
		System.out.println("There is no note with that name.");
	}

	public static void noteBookCreateNoteName() {
		System.out.println("Name of the note:");
	}

	public static void noteBookExistingNoteName() {
		System.out.println("A note with that name already exists.");
	}

	public static void createNameError() {
		// The tests expect this message for a name made only of a space, which
		// FileHandler.isNameValid rejects as blank.
		System.out.println("The name can't be empty.");
	}

	public static void noteBookCreateNoteTime() {
		System.out.println("Time of the note:");
	}

	public static void noteBookCreateNoteText() {
		System.out.println("Text of the note:");
	}

	public static void noteBookSaveError() {
		System.out.println("The notebook could not be saved.");
	}

	public static void noteBookLoadError() {
		// FileHandler.noteBookLoad prints this only when the file exists but cannot be
		// deserialized; a missing file starts an empty book without any message.
		System.out.println("The saved notebook could not be read; starting with an empty one.\n");
	}

	public static void noteBookNoteCreated() {
		System.out.println("Note created.\n");
	}

	public static void noteBookDeleteName() {
		System.out.println("Name of the note to delete:");
	}

	public static void noteBookNoteDeleted() {
		System.out.println("Note deleted.\n");
	}

	public static void noteBookUpdateOldName() {
		System.out.println("Name of the note to update:");
	}

	public static void noteBookUpdateAdvOrQuickNote() {
		System.out.println("Replace it with a new note (N) or a quick note (Q)?");
	}

	public static void noteBookUpdateSuccess() {
		System.out.println("Note updated.\n");
	}
}
