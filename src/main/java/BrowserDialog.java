import com.renvenia.jbrowser.JBrowser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * <p>
 * BrowserDialog
 * </p>
 * 
 * <p>
 * Title: BrowserDialog
 * </p>
 * 
 * <p>
 * Description:A Dialog containing a com.renvenia.jbrowser.JBrowser.
 * </p>
 */
public class BrowserDialog extends JDialog implements ActionListener {
  /**
   * The owner JFrame
   */
  private JFrame parent = null;

  /**
   * JBrowser.
   */
  private JBrowser browser = null;

  /**
   * Debug flag.
   */
  private static boolean debug = false;

  /**
   * Constructor for BrowserDialog.
   * 
   * @param owner
   *          the owner frame
   * @param url
   *          the url to display in the message panel
   */
  public BrowserDialog(JFrame owner, String url) {
    this(owner, "", url);
  }

  /**
   * Constructor
   * 
   * @param owner
   *          the owner frame
   * @param titlePrefix
   *          the title prefix to prepend to the title bar
   * @param url
   *          the path to the html file
   */
  public BrowserDialog(JFrame owner, String titlePrefix, String url) {
    // Non-modal, so the owner frame stays usable while the browser is open.
    super(owner, false);

    this.parent = owner;

    // Closing the window releases the dialog and the embedded JBrowser instead of just hiding
    // them.
    this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

    // create the title bar contents
    String title = titlePrefix;
    setTitle(title);

    getContentPane().setLayout(new BorderLayout(10, 10));

    // create the JBrowser
    browser = new JBrowser(url, false, false, false);

    JPanel panel = new JPanel(new BorderLayout());
    getContentPane().add(panel, BorderLayout.CENTER);

    panel.add(browser, BorderLayout.CENTER);

    // The size is fixed before centering, because centerDialogOnScreen reads it.
    setSize(new Dimension(800, 800));

    centerDialogOnScreen(this);

    // Constructing the dialog also shows it; showBrowser relies on this.
    this.show();
  } /* constructor */

  /**
   * Action listener
   * 
   * @param event
   *          the event
   */
  public void actionPerformed(ActionEvent event) {
    Object source = event.getSource();
  } /* actionPerformed */

  /**
   * Centers a Dialog relative to the screen.
   */
  public void centerDialogOnScreen(BrowserDialog dlg) {
    Dimension dialogSize = dlg.getSize();
    Point dialogLocation = dlg.getLocation();
    Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
    Point p = new Point(0, 0);
    int x = 0;
    int y = 0;

    // Centers on the whole screen. For example, a 1920-wide screen and an 800-wide dialog give x =
    // 560. There is no clamping, so a screen smaller than 800 gives a negative position.
    x = (int) (p.getX() + (size.getWidth() - dialogSize.getWidth()) / 2.0);
    y = (int) (p.getY() + (size.getHeight() - dialogSize.getHeight()) / 2.0);

    dlg.setLocation(x, y);
  } /* centerDialogOnScreen */

  /**
   * Get full filename, the absolute path.
   * 
   * @param filename
   *          the filename
   * @return the full filename, or null if failed to retrieve full filename
   */
  public static String getFullFilename(String filename) {
    // Stays null if canonicalization throws, so callers must handle a null result.
    String fullFilename = null;

    try {
      File file = new File(filename);

      fullFilename = file.getCanonicalPath();
    } catch (Exception e) {
    }

    return fullFilename;
  } /* getFullFilename */

  /**
   * Show a HTML file in a browser dialog.
   * 
   * @param parent
   *          the parent frame
   * @param title
   *          the title
   * @param filename
   *          the path of the HTML file
   * @return True if the browser dialog was created
   */
  public static boolean showBrowser(JFrame parent, String title, String filename) {
    // Returns false only when the constructor throws. Nothing else is reported.
    boolean success = true;

    try {
      new BrowserDialog(parent, title, filename);
    } catch (Exception e) {
      success = false;
    }

    return success;
  } /* showBrowser */

  /**
   * Window closing listener for the browser dialog.
   */
  static class BrowserWindowAdapter extends WindowAdapter {
    private BrowserDialog browserDialog = null;
    private final BrowserDialog owner;

    /**
     * Constructor
     * 
     * @param b
     *          the BrowserDialog
     * @param d
     *          the super BrowserDialog
     */
    public BrowserWindowAdapter(BrowserDialog d, BrowserDialog b) {
      this.owner = d;
      browserDialog = this.browserDialog;
    }

    /**
     * Called when the user clicks on the close button.
     * 
     * @param event
     *          the event
     */
    public void windowClosing(WindowEvent event) {
      if (debug) {
        System.out.println("browser window closing...");
      }
    }
  } /* BrowserWindowAdapter */
} /* BrowserDialog */
