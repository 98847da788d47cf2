/**
 * A failure talking to a CDDB server, with the server's status code where it sent one.
 */
public class CddbException extends Exception {

	public CddbException(CddbClient client, String message) {
		super(message);
	}

	/**
	 * The status follows the message, as "No match (status 202)".
	 */
	public CddbException(CddbClient client, int status, String message) {
		super(message + " (status " + status + ")");
	}
}
