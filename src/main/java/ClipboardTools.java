import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

/**
 * Puts text on the system clipboard and reads it back.
 */
public class ClipboardTools {

	/**
	 * Returns true once the text is on the clipboard; any failure prints its stack trace and
	 * returns false.
	 */
	public static boolean setClipboardContents(String contents) {
		boolean result = false;
		try {
			StringSelection selection = new StringSelection(contents);
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the clipboard's text, or an empty string where it holds none.
	 */
	public static String getClipboardContents() {
		String contents = "";
		try {
			// Failures are swallowed here without a trace.
			contents = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		} catch (Exception e) {
		}
		return contents;
	}
}
