/**
 * Follows an HTTP transfer: its status messages and each step read, and may ask to stop it.
 */
public interface HTTPListener {

	void statusMessage(String message);

	void step();

	/**
	 * Returning true asks for the transfer to stop.
	 */
	boolean killConnection();
}
