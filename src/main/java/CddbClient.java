/*
 * Talks to a CDDB server over a TCP socket using its line-based text protocol. connect must run
 * first: it opens the socket, reads the greeting (whose code decides read-write or read-only
 * access), sends a hello and expects 200. query and read then reuse the same streams, and
 * closeConnection sends quit, expects 230 and closes the socket. Every reply's code comes from its
 * first three characters via extractStatus. Multi-line replies end at a line holding only a dot.
 * Failures surface as CddbException.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Vector;

class CddbClient {
  static final boolean DEBUG = false;

  /**
   * Reply classes are grouped by hundreds; these constants name the start of each group.
   */
  public static final int INFORMATIONAL = 100;
  public static final int VALID = 200;
  public static final int VALID_SO_FAR = 300;
  public static final int VALID_NOT_DOABLE = 400;
  public static final int INVALID = 500;

  public static final int READY = 0;
  public static final int MORE_OUTPUT = 10;
  public static final int MORE_INPUT = 20;
  public static final int CLOSING = 30;

  /**
   * Greeting codes; connect accepts only 200 and 201 and throws for anything else.
   */
  public static final int READ_WRITE_OK = 200;
  public static final int READ_ONLY_OK = 201;
  public static final int NO_ACCESS = 432;
  public static final int TOO_MANY_USERS = 433;
  public static final int LOAD_TOO_HIGH = 434;

  /**
   * Query and read codes; several share values with other groups, which is harmless because each
   * switch compares against only one group.
   */
  public static final int FOUND_EXACT_MATCH = 200;
  public static final int FOUND_INEXACT_MATCHES = 211;
  public static final int FOUND_NO_MATCHES = 202;
  public static final int FOUND_BAD_DB_ENTRY = 203;
  public static final int FOUND_NO_HANDSHAKE = 409;
  public static final int READ_FOUND_ENTRY = 210;
  public static final int READ_ENTRY_NOT_FOUND = 401;
  public static final int READ_NO_HANDSHAKE = 409;

  /**
   * Socket and streams are set by connect and shared by every later call.
   */
  Socket serverSocket;
  DataInputStream fromServer;
  PrintStream toServer;
  boolean read_write_access = true;
  /**
   * Holds the code of the last reply seen by connect.
   */
  int status;

  // parameters
  String server_name;
  int port_number;

  /**
   * Constructor
   * 
   * @param pServerName
   *          the CDDB server
   * @param pPortNumber
   *          the port number
   */
  public CddbClient(String pServerName, int pPortNumber) {
    server_name = pServerName;
    port_number = pPortNumber;
  }

  /**
   * Connect to the CDDB server
   * 
   * @exception CddbException
   *              Thrown if the connection failed.
   */
  void connect() throws CddbException {
    try {
      serverSocket = new Socket(server_name, port_number);
      fromServer = new DataInputStream(serverSocket.getInputStream());
      toServer = new PrintStream(serverSocket.getOutputStream());
    } catch (IOException ex) {
      throw new CddbException(this, ex.getMessage());
    }

    // A failed greeting or hello closes the socket before the exception goes on.
    try {
      String buff = null;
      try {
        buff = fromServer.readLine();
      } catch (IOException ex) {
        throw new CddbException(this, ex.getMessage());
      }
      if (buff == null) {
        throw new CddbException(this, "Read null initialisation from server.");
      }
      // Example: a greeting starting with "201" yields 201, which selects read-only access.
      status = extractStatus(buff);
      switch (status) {
        case CddbClient.READ_WRITE_OK:
          read_write_access = true;
          break;
        case CddbClient.READ_ONLY_OK:
          read_write_access = false;
          break;
        default:
          throw new CddbException(this, status, "Can't get access to server.");
      }

      // Say hello.
      toServer.println("cddb hello " + System.getProperty("user.name") + " "
          + hostname() + " Jcd 1.2");

      // Reads the hello reply; anything other than 200 is rejected below.
      try {
        buff = fromServer.readLine();
      } catch (IOException ex) {
        throw new CddbException(this, ex.getMessage());
      }
      if (buff == null) {
        throw new CddbException(this,
            "Failed to read hello response from server.");
      }
      status = extractStatus(buff);
      if (status != CddbClient.VALID) {
        throw new CddbException(this, status, "Cddb hello: " + buff);
      }
    } catch (CddbException ex) {
      // A failure while closing is ignored so that the original exception is the one rethrown.
      try {
        serverSocket.close();
      } catch (IOException closeEx) {
      }
      throw ex;
    }
  }

  /**
   * Read method
   * 
   * @param category
   *          the category
   * @param discId
   *          the disk ID
   * @exception CddbException
   *              Thrown if failed to read from the CDDB server.
   */
  CddbEntry read(String category, String discId) throws CddbException {
    StringBuffer buff = new StringBuffer(100);
    // Sends "cddb read <category> <discId>"; the reply must start with 210.
    buff.append("cddb read " + category + " " + discId);
    toServer.println(buff.toString());

    try {
      String oneLine = fromServer.readLine();

      if (extractStatus(oneLine) != READ_FOUND_ENTRY) {
        throw new CddbException(this, "Cddb Read: " + oneLine);
      }

      buff = new StringBuffer(100);
      oneLine = fromServer.readLine();
      // Collects every body line, each followed by "\n", until the lone "." terminator, then wraps
      // the text in a CddbEntry.
      while (oneLine.compareTo(".") != 0) {
        buff.append(oneLine);
        buff.append("\n");
        oneLine = fromServer.readLine();
      }
      return new CddbEntry(category, discId, buff.toString());
    } catch (IOException ex) {
      throw new CddbException(this, "Cddb Read: " + ex.getMessage());
    }
  }

  /**
   * Performs the Cddb query.
   * 
   * @param discId
   *          the disc ID
   * @param sectorStarts
   *          the starting sectors
   * @exception CddbException
   *              Thrown if failed to get the CDDB query
   * @return the CDDB matches
   */
  Vector query(String discId, int[] sectorStarts) throws CddbException {
    // Divides by 75 because audio CDs have 75 sectors per second. Example: {150000, 150, 20000,
    // 40000} sends "cddb query <id> 3 150 20000 40000 2000", where slot 0 gives the seconds and
    // slots 1 onward are the track offsets.
    int cdSeconds = sectorStarts[0] / 75;
    StringBuffer buff = new StringBuffer(100);

    buff.append("cddb query " + discId + " " + (sectorStarts.length - 1));
    for (int i = 1; i <= sectorStarts.length - 1; i++) {
      buff.append(" " + sectorStarts[i]);
    }
    buff.append(" " + cdSeconds);
    toServer.println(buff.toString());

    try {
      Vector results;
      String oneLine = fromServer.readLine();
      switch (extractStatus(oneLine)) {
        case FOUND_NO_MATCHES:
          // No matches yields null rather than an empty Vector, so callers must check for null.
          return null;
        case FOUND_EXACT_MATCH: {
          results = new Vector(1);
          int genEnd, catEnd, discStart;
          // Each index points just past a space. For "200 rock 1a2b3c4d Some Title" the parts
          // passed are "rock", "1a2b3c4d" and "Some Title".
          genEnd = oneLine.indexOf(' ') + 1;
          catEnd = oneLine.indexOf(' ', genEnd) + 1;
          discStart = oneLine.indexOf(' ', catEnd) + 1;
          results.addElement(new CddbMatch(oneLine.substring(genEnd, catEnd - 1), oneLine
              .substring(catEnd, discStart - 1), oneLine.substring(discStart)));
          break;
        }
        case FOUND_INEXACT_MATCHES:
          results = new Vector(10);
          oneLine = fromServer.readLine();
          // Inexact-match lines carry no status prefix, so the first field starts at index 0;
          // reading stops at the "." line.
          while (oneLine.compareTo(".") != 0) {
            int genEnd, catEnd;
            genEnd = oneLine.indexOf(' ') + 1;
            catEnd = oneLine.indexOf(' ', genEnd) + 1;
            results.addElement(new CddbMatch(oneLine.substring(0, genEnd - 1), oneLine
                .substring(genEnd, catEnd - 1), oneLine.substring(catEnd)));
            oneLine = fromServer.readLine();
          }

          break;
        default:
          // Every other code, including 203 and 409, becomes an exception that includes the
          // server's line.
          throw new CddbException(this, "Cddb query: " + oneLine);
      }
      return results;
    } catch (IOException ex) {
      throw new CddbException(this, "Cddb query:" + ex.getMessage());
    }
  }

  /**
   * Close the connection with the Cddb server.
   * 
   * @exception CddbException
   *              Thrown if failed to close the connection
   */
  void closeConnection() throws CddbException {
    int closeStatus;
    try {
      toServer.println("quit");
      closeStatus = extractStatus(fromServer.readLine());
    } catch (IOException ex) {
      throw new CddbException(this, ex.getMessage());
    } finally {
      // The finally block closes the socket whether or not the quit reply could be read.
      try {
        serverSocket.close();
      } catch (IOException ex) {
      }
    }
    // Anything but 230 throws, although the socket is already closed by then.
    if (closeStatus != CLOSE_GOOD_CODE) {
      throw new CddbException(this, closeStatus, "Bad status on closing connection");
    }
  }

  int extractStatus(String pLine) {
    try {
      // Only the first three characters are parsed; a non-numeric prefix returns 0, a code that
      // every caller rejects.
      return Integer.parseInt(pLine.substring(0, 3));
    } catch (NumberFormatException ex) {
      return 0;
    }
  }

  static final int CLOSE_GOOD_CODE = 230;

  String serverDetails() {
    // Formats the target as "Cddb server host:port".
    return "Cddb server " + server_name + ":" + port_number;
  }

  static String hostname() {
    String hostname;
    try {
      // The local host name is sent in the hello line; if lookup fails, "UnknownHost" is sent
      // instead.
      hostname = InetAddress.getLocalHost().getHostName();
    } catch (UnknownHostException ex) {
      hostname = "UnknownHost";
    }
    return hostname;
  }
};
