import java.awt.Font;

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
  private boolean done = false;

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
    // Nothing shown sets done, so this stays false even after the thread finishes.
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

        // The entry is read from the misc category only, and only when the query finds a match.
        if (c.query(id, offsets) != null)
        {
          // cddbEntry is written from the query thread and is not volatile, so another thread may
          // not see the new value at once.
          parent.cddbEntry = c.read("misc", id);
        }

        c.closeConnection();
      } catch (CddbException e)
      {
        // On a CDDB error the connection is not closed and cddbEntry stays null.
        e.printStackTrace();
      }
    }
  }
}
