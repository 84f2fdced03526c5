/*
 * Runs Main.main end to end. Each test feeds typed lines through a replaced System.in, captures
 * System.out and checks the printed text. Each test points notebook.file at its own temporary
 * folder, so a second run in the same test reads what the first one saved. A new System.in gives
 * each run fresh input, because Input makes a new reader whenever System.in changes.
 */
package se.garsatec.amsen.notebook.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the program as the README does and types lines at it.
 */
class MainTest {

	/**
	 * JUnit makes a new folder for each test, so no saved book carries over from one test to the
	 * next.
	 */
	@TempDir
	Path folder;

	@BeforeEach
	void useFileInTemporaryFolder() {
		// FileHandler reads this property on each load and save, so setting it before main is
		// enough.
		System.setProperty("notebook.file", folder.resolve("notebook.ser").toString());
	}

	private static String run(String... lines) {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try {
			// The closing newline makes the last line, usually "e", a complete line that readLine
			// returns.
			System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes()));
			System.setOut(new PrintStream(output, true));
			Main.main(new String[0]);
		} finally {
			// Restoring in finally keeps the real streams for later tests even when main throws.
			System.setIn(in);
			System.setOut(out);
		}
		return output.toString();
	}

	private static int count(String text, String part) {
		// With limit -1 the trailing empty parts are kept, so "Title: A Title: B" splits into 3
		// parts and gives 2.
		return text.split(part, -1).length - 1;
	}

	@Test
	void whatOneRunChangesIsThereAtTheNextStart() {
		// The quick note "Call mom" becomes QN1. "work" deletes Work in another case, and
		// "shopping" is replaced by a new note named Shopping.
		run("n", "n", "Shopping", "Monday", "Milk", "q", "Call mom", "n", "Work", "9:00", "Meeting",
				"d", "work", "u", "shopping", "N", "Shopping", "Tuesday", "Bread", "e");
		String list = run("n", "l", "e");
		assertTrue(list.contains("Title: Shopping\nTime: Tuesday\nNote: Bread"));
		assertTrue(list.contains("Title:QN1\nNote: Call mom"));
		assertEquals(2, count(list, "Title:"));
	}

	@Test
	void listShowsEveryNoteOrSaysTheBookIsEmpty() {
		String out = run("n", "l", "n", "A", "T", "X", "q", "Y", "l", "e");
		assertTrue(out.contains("The notebook is empty."));
		assertTrue(out.contains("Title: A\nTime: T\nNote: X"));
		assertTrue(out.contains("Title:QN1\nNote: Y"));
	}

	@Test
	void seeShowsANoteByItsNameInAnyCaseAndRefusesAnUnknownOne() {
		// "SHOPPING" finds Shopping, while Work was never created.
		String out = run("n", "n", "Shopping", "Monday", "Milk", "s", "SHOPPING", "s", "Work", "e");
		assertTrue(out.contains("Title: Shopping\nTime: Monday\nNote: Milk"));
		assertTrue(out.contains("There is no note with that name."));
	}

	@Test
	void newNoteRefusesAnEmptyNameAndANameThatExistsInAnotherCase() {
		// " " is blank and "shopping" matches Shopping in another case, so only one note is
		// listed.
		String out = run("n", "n", "Shopping", "Monday", "Milk", "n", " ", "n", "shopping", "l", "e");
		assertTrue(out.contains("The name can't be empty."));
		assertTrue(out.contains("A note with that name already exists."));
		assertEquals(1, count(out, "Title:"));
	}

	@Test
	void quickNoteNumbersAreNeverReused() {
		// QN2 is deleted before exit. The next run's quick note must still get QN3, so the counter
		// survives the save.
		run("n", "q", "one", "q", "two", "d", "QN2", "e");
		String out = run("n", "q", "three", "l", "e");
		assertTrue(out.contains("Title:QN1\nNote: one"));
		assertTrue(out.contains("Title:QN3\nNote: three"));
		assertFalse(out.contains("QN2"));
	}

	@Test
	void deleteRemovesTheNoteAndRefusesAnUnknownName() {
		// The second "d a" fails because the first one already removed A.
		String out = run("n", "n", "A", "T", "X", "n", "B", "T", "Y", "d", "a", "d", "a", "l", "e");
		assertTrue(out.contains("Note deleted."));
		assertTrue(out.contains("There is no note with that name."));
		assertFalse(out.contains("Title: A"));
		assertTrue(out.contains("Title: B"));
	}

	@Test
	void updateReplacesTheNoteAndKeepsItUnderTheSameNameButNotAnotherNotesName() {
		// A is replaced by "a", B by C and D by quick note QN1. "R" is an invalid choice, "A" now
		// clashes with "a", and " " is empty, so C is left unchanged.
		String out = run("n", "n", "A", "T", "X", "n", "B", "T", "Y", "n", "D", "T", "W",
				"u", "A", "N", "a", "T2", "X2", "u", "b", "N", "C", "T3", "X3", "u", "d", "Q", "Z",
				"u", "C", "R", "u", "C", "N", "A", "u", "C", "N", " ", "e");
		assertTrue(out.contains("Invalid input."));
		assertTrue(out.contains("A note with that name already exists."));
		assertTrue(out.contains("The name can't be empty."));
		String list = run("n", "l", "e");
		assertTrue(list.contains("Title: a\nTime: T2\nNote: X2"));
		assertTrue(list.contains("Title: C\nTime: T3\nNote: X3"));
		assertTrue(list.contains("Title:QN1\nNote: Z"));
		assertEquals(3, count(list, "Title:"));
	}

	@Test
	void backReturnsToTheMainMenuWhereExitEndsTheProgram() {
		// The main menu is printed at start, after the invalid "x" and after "b": 3 times.
		String out = run("x", "n", "b", "e");
		assertEquals(3, count(out, "Main menu"));
		assertTrue(out.contains("Invalid input."));
	}

	@Test
	void fileErrorsAreReportedAndTheProgramGoesOn() throws Exception {
		// The file exists but holds no serialized book, so loading reports the error and starts
		// empty.
		Files.writeString(folder.resolve("notebook.ser"), "not a notebook");
		String out = run("n", "l", "e");
		assertEquals(1, count(out, "could not be read"));
		assertTrue(out.contains("The notebook is empty."));

		// The folder "missing" does not exist, so saving fails, yet the note stays in memory and
		// is listed.
		System.setProperty("notebook.file", folder.resolve("missing/notebook.ser").toString());
		out = run("n", "q", "kept", "l", "e");
		assertTrue(out.contains("The notebook could not be saved."));
		assertTrue(out.contains("Title:QN1\nNote: kept"));
	}
}
