package se.garsatec.amsen.notebook.main;

/**
 * What the program does after leaving the notebook menu.
 */
public enum State {
	/**
	 * Back to the main menu.
	 */
	CONTINUE,
	/**
	 * The program ends.
	 */
	EXIT
}
