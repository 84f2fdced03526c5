package se.garsatec.amsen.notebook.note;

import java.io.Serializable;

/**
 * Base class of all notes, holding the name and text that every note has.
 */
public abstract class Note implements Serializable {

	/**
	 * Changing this value makes notes serialized under the old value unreadable.
	 */
	private static final long serialVersionUID = 427400487113797080L;

	private String name;

	private String text;

	public Note(String name, String text) {
		this.name = name;
		this.text = text;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}
}
