/*
 * Loads the saved notebook once, then loops: it shows the main menu, reads a line and acts on its
 * lower-cased key. "n" enters the notebook menu, whose EXIT result ends the program, and "e" ends
 * it directly.
 */
package se.garsatec.amsen.notebook.main;

import java.io.IOException;

import se.garsatec.amsen.notebook.note.NoteBook;

/**
 * Starts the program: reads the saved notebook, then shows the main menu until exit.
 */
public class Main {

	public static void main(String[] args) {

		FileHandler.noteBookLoad();

		String input = null;

		while (true) {

			ConsoleAndInteraction.mainMenuActions();

			try {
				input = Input.nextInput();
			} catch (IOException e) {
				ConsoleAndInteraction.commandError();
				ConsoleAndInteraction.tryAgain();
				continue;
			}

			switch (input.toLowerCase()) {
			case "n":
				if (NoteBook.getInstance().menuMain() == State.EXIT) {
					return;
				}
				continue;
			case "e":
				return;
			default:
				ConsoleAndInteraction.commandError();
				ConsoleAndInteraction.tryAgain();
				continue;
			}
		}
	}
}
