import java.awt.Font;
import java.util.Vector;

/////////////////
//DiscInfo class
/////////////////

/**
 * Retrieve and process CDDB data for the specified CD.
 *
 */
public class DiscInfo
{
  private static final String FONTNAME = "Helvetica";
  private static final int TEXTSIZE = 10;
  private static final Font TEXTFONT =
          new Font(FONTNAME, Font.BOLD, TEXTSIZE);

  /**
   * The CDDB server host and port are fixed; nothing shown changes them.
   */
  private String cddbServer = "sunsite.unc.edu";
  private int cddbServerPort = 888;

  private CddbEntry cddbEntry = null;

  private boolean remoteLookup = true;
  private boolean autosave = true;
  private volatile boolean done = false;

  /**
   * Start the remote CDDB lookup in a background thread
   */
  public DiscInfo(String id, int[] offsets)
  {
    // The lookup starts in the background at once; callers poll isDone and getCDDBentry.
    RemoteQueryThread rqt = new RemoteQueryThread(this, id, offsets);
    rqt.start();
  }

  public boolean isDone()
  {
    // The query thread sets done when it finishes, whether or not it found an entry.
    return done;
  }

  public CddbEntry getCDDBentry()
  {
    return cddbEntry;
  }

  static class RemoteQueryThread extends Thread
  {
    private String id;
    private int[] offsets;
    private final DiscInfo parent;

    RemoteQueryThread(DiscInfo parent, String id, int[] offsets)
    {
      this.parent = parent;
      this.id = id;
      this.offsets = offsets;
    }

    public void run()
    {
      try
      {
        CddbClient c = new CddbClient(parent.cddbServer, parent.cddbServerPort);
        c.connect();

        // The entry is read from the first match's category, and only when the query finds a
        // match.
        Vector matches = c.query(id, offsets);
        if (matches != null)
        {
          // cddbEntry is written before done, so a caller that sees done also sees the entry.
          parent.cddbEntry = c.read(((CddbMatch) matches.elementAt(0)).category, id);
        }

        c.closeConnection();
      } catch (CddbException e)
      {
        // On a CDDB error the connection is not closed and cddbEntry stays null.
        e.printStackTrace();
      } finally
      {
        parent.done = true;
      }
    }
  }
}
