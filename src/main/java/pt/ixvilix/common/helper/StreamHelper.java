/*
 * Reads a whole InputStream into text, either as one string or as a list of lines, decoding with a
 * named charset that defaults to UTF-8. The static readers close the stream when done and print
 * any read error instead of throwing it.
 */
package pt.ixvilix.common.helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class StreamHelper {
	public final static String UTF8 = "UTF-8";
	public final static String ISO88591 = "iso-8859-1";

	public String convertStreamToString(InputStream is) {

		String result = "";
		Scanner scan = new Scanner(is);

		try {
			// The \A delimiter matches only at the start of input, so next returns everything; an
			// empty stream throws NoSuchElementException, which becomes null.
			result = scan.useDelimiter("\\A").next();
		} catch (NoSuchElementException e) {
			result = null;
		} finally {
			scan.close();
		}

		return result;
	}

	public static String inputStreamToString(InputStream stream) {
		return inputStreamToString(stream, UTF8);
	}

	public static String inputStreamToString(InputStream stream, String charsetName) {
		String result = null;
		if (stream != null) {
			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(stream, charsetName), 8);
				StringBuilder sb = new StringBuilder();

				String line = null;
				while ((line = reader.readLine()) != null) {
					// Adds a newline after each line, so "a\r\nb" becomes "a\nb\n", ending in a
					// newline.
					sb.append(line + "\n");
				}
				result = sb.toString();
			} catch (Exception e) {
				// On any error, including an unknown charset name, the result stays null.
				e.printStackTrace();
			} finally {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	public static List<String> inputStreamToStringList(InputStream stream) {
		return inputStreamToStringList(stream, UTF8);
	}

	public static List<String> inputStreamToStringList(InputStream stream,
			String charsetName) {
		List<String> result = new ArrayList<String>();
		if (stream != null) {
			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(stream, charsetName), 8);

				String line = null;
				while ((line = reader.readLine()) != null) {
					result.add(line);
				}
			} catch (Exception e) {
				// On an error, the lines read so far are kept and returned.
				e.printStackTrace();
			} finally {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
}
