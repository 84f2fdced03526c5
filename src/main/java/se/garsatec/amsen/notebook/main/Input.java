package se.garsatec.amsen.notebook.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Input class that reads what is typed at the console.
 */
public class Input {

	private static InputStream source = null;

	private static BufferedReader reader = null;

	/**
	 * Reads one line from standard input, or returns null at the end of input. A new reader is
	 * made when System.in has been replaced.
	 */
	public static String nextInput() throws IOException {
		if (source != System.in) {
			source = System.in;
			reader = new BufferedReader(new InputStreamReader(source));
		}
		return reader.readLine();
	}
}
