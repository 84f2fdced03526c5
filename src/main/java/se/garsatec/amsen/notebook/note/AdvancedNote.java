/*
 * Holds a note's time string as given, next to the name and text kept by Note, and prints all
 * three as Title, Time and Note lines.
 */
package se.garsatec.amsen.notebook.note;

import java.io.Serializable;

/**
 * Advanced note class that has the necessary methods.
 */
public class AdvancedNote extends Note implements Serializable {

	private static final long serialVersionUID = -2937996941218130198L;

	private String time;

	public AdvancedNote(String name, String text, String time) {
		super(name, text);
		this.time = time;
	}

	public String getTime() {
		return time;
	}

	@Override
	public String toString() {
		String fs = "Title: %s\nTime: %s\nNote: %s";
		return String.format(fs, getName(), getTime(), getText());
	}
}
