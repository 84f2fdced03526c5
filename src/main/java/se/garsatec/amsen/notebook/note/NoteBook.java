/*
 * Keeps every note in one map keyed by the lower-cased note name, and runs the console menu that
 * lists, shows, creates, deletes and updates notes. menuMain reads each answer through Input and
 * checks it with isInNoteBook and FileHandler.isNameValid. It then changes the map through noteAdd
 * and noteDelete and calls FileHandler.noteBookSave. Other code shares one object through
 * getInstance, and setInstance can swap in another. The map and the quick-note counter are
 * instance fields, so they are serialized together.
 */
package se.garsatec.amsen.notebook.note;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import se.garsatec.amsen.notebook.main.ConsoleAndInteraction;
import se.garsatec.amsen.notebook.main.FileHandler;
import se.garsatec.amsen.notebook.main.Input;
import se.garsatec.amsen.notebook.main.State;

/**
 * Note book class that has all the necessary methods.
 */
public class NoteBook implements Serializable {

	private static final long serialVersionUID = -4601884342911609780L;

	private static NoteBook instance = null;

	/**
	 * Values keep the name as typed, but the key is lower-cased, so "Shopping" and "shopping" are
	 * the same note.
	 */
	private HashMap<String, Note> noteBook;

	/**
	 * Last quick-note number handed out. It only grows, so after QN2 is deleted the next quick
	 * note still gets a higher number.
	 */
	private int quickNoteNumber = 0;

	private NoteBook() {
		noteBook = new HashMap<String, Note>();
	}

	/**
	 * The first call creates an empty notebook, and later calls return that same object until
	 * setInstance replaces it.
	 */
	public static NoteBook getInstance() {
		if (instance == null) {
			instance = new NoteBook();
		}
		return instance;
	}

	/**
	 * If null is passed, the next getInstance call builds a fresh, empty notebook.
	 */
	public static void setInstance(NoteBook noteBook) {
		instance = noteBook;
	}

	/**
	 * Loops until the user types b or e. Every other path, including read errors and rejected
	 * input, ends with continue and shows the menu again. Each change is followed by a save, and a
	 * failed save is reported but the in-memory change stays.
	 */
	public State menuMain() {

		String input = null;
		String name = null;
		String time = null;
		String text = null;

		while (true) {

			ConsoleAndInteraction.noteBookMainActions();

			try {
				input = Input.nextInput();
			} catch (IOException e) {
				ConsoleAndInteraction.commandError();
				ConsoleAndInteraction.tryAgain();
				continue;
			}

			switch (input.toLowerCase()) {
			case "l":
				if (!isNoteBookEmpty()) {
					noteList();
				} else {
					ConsoleAndInteraction.noteBookIsEmpty();
				}
				continue;
			case "s":
				if (!isNoteBookEmpty()) {
					ConsoleAndInteraction.noteBookNoteSeeName();
					try {
						input = Input.nextInput();
					} catch (IOException e) {
						ConsoleAndInteraction.commandError();
						ConsoleAndInteraction.tryAgain();
						continue;
					}
					if (isInNoteBook(input)) {
						noteSee(input);
					} else {
						ConsoleAndInteraction.noteBookNotExisting();
						ConsoleAndInteraction.tryAgain();
						continue;
					}
				} else {
					ConsoleAndInteraction.noteBookIsEmpty();
				}
				continue;
			case "n":
				// These locals live across loop passes, so values left from an earlier command are
				// cleared first.
				input = name = time = text = null;

				ConsoleAndInteraction.noteBookCreateNoteName();
				try {
					input = Input.nextInput();
				} catch (IOException e) {
					ConsoleAndInteraction.commandError();
					ConsoleAndInteraction.tryAgain();
					continue;
				}

				// The name must pass FileHandler's check and must not match an existing key,
				// ignoring case. Either failure returns to the menu with nothing stored.
				if (FileHandler.isNameValid(input)) {
					if (!isInNoteBook(input)) {
						name = input;
					} else {
						ConsoleAndInteraction.noteBookExistingNoteName();
						ConsoleAndInteraction.tryAgain();
						continue;
					}
				} else {
					ConsoleAndInteraction.createNameError();
					ConsoleAndInteraction.tryAgain();
					continue;
				}

				ConsoleAndInteraction.noteBookCreateNoteTime();
				try {
					input = Input.nextInput();
				} catch (IOException e1) {
					ConsoleAndInteraction.commandError();
					ConsoleAndInteraction.tryAgain();
					continue;
				}
				// Time and text are stored as typed, with no check.
				time = input;

				ConsoleAndInteraction.noteBookCreateNoteText();
				try {
					input = Input.nextInput();
				} catch (IOException e) {
					ConsoleAndInteraction.commandError();
					ConsoleAndInteraction.tryAgain();
					continue;
				}
				text = input;

				// Only reached after all three answers were read, so an earlier read error leaves
				// the notebook unchanged.
				noteAdd(name, time, text);

				try {
					FileHandler.noteBookSave();
				} catch (IOException e) {
					ConsoleAndInteraction.noteBookSaveError();
				}

				ConsoleAndInteraction.noteBookNoteCreated();

				continue;
			case "q":
				input = text = null;

				ConsoleAndInteraction.noteBookCreateNoteText();
				try {
					input = Input.nextInput();
				} catch (IOException e) {
					ConsoleAndInteraction.commandError();
					ConsoleAndInteraction.tryAgain();
					continue;
				}

				text = input;

				noteAdd(text);

				try {
					FileHandler.noteBookSave();
				} catch (IOException e) {
					ConsoleAndInteraction.noteBookSaveError();
				}

				ConsoleAndInteraction.noteBookNoteCreated();

				continue;
			case "d":
				if (!isNoteBookEmpty()) {
					ConsoleAndInteraction.noteBookDeleteName();
					try {
						input = Input.nextInput();
					} catch (IOException e) {
						ConsoleAndInteraction.commandError();
						ConsoleAndInteraction.tryAgain();
						continue;
					}
					if (isInNoteBook(input)) {
						noteDelete(input);
						ConsoleAndInteraction.noteBookNoteDeleted();
						try {
							FileHandler.noteBookSave();
						} catch (IOException e) {
							ConsoleAndInteraction.noteBookSaveError();
						}
					} else {
						ConsoleAndInteraction.noteBookNotExisting();
						ConsoleAndInteraction.tryAgain();
					}
				} else {
					ConsoleAndInteraction.noteBookIsEmpty();
				}
				continue;
			case "u":
				if (!isNoteBookEmpty()) {

					// All answers are read before the map is touched, so an error or a rejected
					// answer before noteAdd leaves the old note as it was.
					input = name = time = text = null;
					String oldName = null;

					ConsoleAndInteraction.noteBookUpdateOldName();

					try {
						input = Input.nextInput();
					} catch (IOException e) {
						ConsoleAndInteraction.commandError();
						ConsoleAndInteraction.tryAgain();
						continue;
					}

					if (isInNoteBook(input)) {
						oldName = input;

						ConsoleAndInteraction.noteBookUpdateAdvOrQuickNote();

						try {
							input = Input.nextInput();
						} catch (IOException e1) {
							ConsoleAndInteraction.commandError();
							ConsoleAndInteraction.tryAgain();
							continue;
						}

						// N makes the replacement an advanced note and Q a quick note, whatever
						// kind the old note was. Any other answer cancels the update.
						if (input.equalsIgnoreCase("N")) {

							ConsoleAndInteraction.noteBookCreateNoteName();

							try {
								input = Input.nextInput();
							} catch (IOException e1) {
								ConsoleAndInteraction.commandError();
								ConsoleAndInteraction.tryAgain();
								continue;
							}

							// As for a new note, but the note may keep its own name.
							if (!FileHandler.isNameValid(input)) {
								ConsoleAndInteraction.createNameError();
								ConsoleAndInteraction.tryAgain();
								continue;
							} else if (isInNoteBook(input) && !input.equalsIgnoreCase(oldName)) {
								ConsoleAndInteraction.noteBookExistingNoteName();
								ConsoleAndInteraction.tryAgain();
								continue;
							}

							name = input;

							ConsoleAndInteraction.noteBookCreateNoteTime();

							try {
								input = Input.nextInput();
							} catch (IOException e1) {
								ConsoleAndInteraction.commandError();
								ConsoleAndInteraction.tryAgain();
								continue;
							}

							time = input;

							ConsoleAndInteraction.noteBookCreateNoteText();

							try {
								input = Input.nextInput();
							} catch (IOException e1) {
								ConsoleAndInteraction.commandError();
								ConsoleAndInteraction.tryAgain();
								continue;
							}

							text = input;

							// The new note is stored before the old one is removed.
							noteAdd(name, time, text);

						} else if (input.equalsIgnoreCase("Q")) {

							ConsoleAndInteraction.noteBookCreateNoteText();
							try {
								input = Input.nextInput();
							} catch (IOException e) {
								ConsoleAndInteraction.commandError();
								ConsoleAndInteraction.tryAgain();
								continue;
							}

							text = input;

							// A quick-note replacement gets a fresh QN name and leaves name null,
							// so the old note is always deleted below.
							noteAdd(text);
						} else {
							ConsoleAndInteraction.commandError();
							ConsoleAndInteraction.tryAgain();
							continue;
						}

						// the updated note may reuse the old name; don't remove it then
						if (name == null || !name.equalsIgnoreCase(oldName)) {
							// Example: updating "Foo" to "FOO" puts the new note under "foo" and
							// overwrites the old one, so deleting "foo" here would drop the new
							// note.
							noteDelete(oldName);
						}

						try {
							FileHandler.noteBookSave();
						} catch (IOException e) {
							ConsoleAndInteraction.noteBookSaveError();
						}

						ConsoleAndInteraction.noteBookUpdateSuccess();
					} else {
						ConsoleAndInteraction.noteBookNotExisting();
						ConsoleAndInteraction.tryAgain();
						continue;
					}

				} else {
					ConsoleAndInteraction.noteBookIsEmpty();
				}
				continue;
			case "b":
				return State.CONTINUE;
			case "e":
				return State.EXIT;
			default:
				ConsoleAndInteraction.commandError();
				ConsoleAndInteraction.tryAgain();
				continue;
			}
		}
	}

	/**
	 * This increments before use, so the first name is "QN1" and the third is "QN3". A number whose
	 * name another note already has is skipped.
	 */
	public String noteNextQuickNoteName() {
		// Probes with the same lower-casing as the map keys. An advanced note named "qn1"
		// therefore also causes QN1 to be skipped.
		do {
			quickNoteNumber++;
		} while (isInNoteBook("QN" + quickNoteNumber));
		return "QN" + quickNoteNumber;
	}

	public void noteAdd(String text) {
		QuickNote note = new QuickNote(noteNextQuickNoteName(), text);
		// The note is stored under, for example, "qn3", a key that no other note has.
		noteBook.put(note.getName().toLowerCase(), note);
	}

	public void noteAdd(String name, String time, String text) {
		// The parameters come as name, time, text, while AdvancedNote takes name, text, time, so
		// the last two swap here. An existing note whose name matches ignoring case is replaced.
		AdvancedNote note = new AdvancedNote(name, text, time);
		noteBook.put(note.getName().toLowerCase(), note);
	}

	public void noteDelete(String name) {
		noteBook.remove(name.toLowerCase());
	}

	public void noteSee(String name) {
		// Expects an existing name, which menuMain checks with isInNoteBook first. For an absent
		// name, get returns null and toString throws NullPointerException.
		System.out.println(noteBook.get(name.toLowerCase()).toString() + "\n");
	}

	public void noteList() {
		System.out.println("-------------------------------------------------");
		// HashMap iteration order is not by name or creation, so the listing order is not fixed.
		for (Map.Entry<String, Note> entry : noteBook.entrySet()) {
			System.out.println(entry.getValue().toString());
			System.out.println("-------------------------------------------------");
		}
		System.out.println();
	}

	public boolean isInNoteBook(String name) {
		return noteBook.containsKey(name.toLowerCase());
	}

	public boolean isNoteBookEmpty() {
		return noteBook.isEmpty();
	}
}
