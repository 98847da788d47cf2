/**
 * Character tests on the ASCII range.
 */
public class ASCIICharacter {

	/**
	 * True for the printable ASCII characters, space (32) to tilde (126).
	 */
	public static boolean isPrint(char c) {
		// DEL (127) is excluded; char is unsigned, so no value is ever negative.
		return c >= 32 && c < 127;
	}
}
