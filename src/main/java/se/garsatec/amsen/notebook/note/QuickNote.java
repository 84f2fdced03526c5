/*
 * Holds a note with only a name and text, printed as a Title line and a Note line, with no time
 * line.
 */
package se.garsatec.amsen.notebook.note;

import java.io.Serializable;

/**
 * Quick note class that has the necessary methods.
 */
public class QuickNote extends Note implements Serializable {

	private static final long serialVersionUID = 6604326011187886349L;

	public QuickNote(String name, String text) {
		super(name, text);
	}

	@Override
	public String toString() {
		String fs = "Title:%s\nNote: %s";
		return String.format(fs, getName(), getText());
	}
}
