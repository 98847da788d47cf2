import com.renvenia.jbrowser.WebSiteDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class AboutDialog extends JDialog implements ActionListener {
  /**
   * Kept for the cast in actionPerformed and as the reference area for the centring helpers.
   */
  private JFrame parent = null;
  private JButton buyButton = null;
  private JButton activateButton = null;
  private JButton closeButton = null;
  private static final String WARNING = "<html>Warning: this computer program is protected by copyright law and international<br>treaties.  Unauthorized reproduction of it may result in severe civil and criminal<br>penalties, and will be prosecuted to the maximum extent possible under the law.</html>";
  private static final String BUY_URL = "http://www.vendor.example/html/product_catalog.html#podcastremote";
  private static final int IMAGE_PAD = 100;

  /**
   * Constructor
   * 
   * @param parent
   *          the parent frame
   * @param title
   *          the dialog title
   * @param productName
   *          the product name
   * @param line2
   *          the second line of the dialog
   * @param line3
   *          the third line of the dialog
   * @param line4
   *          the 4th line of the dialog
   * @param icon
   *          the icon to display
   */
  public AboutDialog(JFrame parent, String title, String productName,
      String line2, String line3, String line4, ImageIcon icon) {
    // False makes the dialog non-modal, so the show() call at the end returns at once and the
    // constructor finishes.
    super(parent, false);
    this.parent = parent;
    setTitle(title);

    getContentPane().setLayout(new BorderLayout());

    // put the picture above the panel
    JPanel panel1 = new JPanel(new BorderLayout());
    panel1.add(new ImagePanel(icon), BorderLayout.CENTER);
    getContentPane().add(panel1, BorderLayout.CENTER);

    JPanel panel2 = new JPanel(new BorderLayout());

    // Four rows and one column, one row for each text line added below.
    GridPanel gridPanel = new GridPanel(4, 1);

    // The product name is bolded and line4 italicised by wrapping them in HTML, which JLabel
    // renders.
    gridPanel.addLabel("<html><b>" + productName + "</b></html>");
    gridPanel.addLabel(line2);
    gridPanel.addLabel(line3);
    gridPanel.addLabel("<html><i>" + line4 + "</i></html>");

    panel2.add(gridPanel, BorderLayout.NORTH);

    // Status, user ID and key are read only here, so an open dialog does not change if activation
    // happens later.
    boolean registerd = TrialDialog.isActivated();
    String userId = TrialDialog.getActivateUserID();
    String key = TrialDialog.getActivateKey();
    JPanel statusPanel = new JPanel(new BorderLayout());

    JLabel label = null;

    label = new JLabel("<html><b>Registered to " + userId + " </b></html>");

    if (registerd) {
      label = new JLabel("<html><b>Registered to " + userId + " </b></html>");
    } else {
      label = new JLabel("<html><b>Unregistered</b></html>");
    }

    label.setHorizontalAlignment(SwingConstants.CENTER);

    // When activated these buttons are never created, so buyButton and activateButton stay null
    // and never match an event source.
    if (!registerd) {
      ButtonPanel bp = new ButtonPanel();
      buyButton = bp.add("<html><b>Buy " + productName + "</b></html>", 'B',
          "Click to buy this product.", this);
      // Besides this dialog's own listener, the Buy button gets a second listener that opens
      // BUY_URL through WebSiteDialog.
      WebSiteDialog.addWebSiteListenerUsingIE(buyButton, BUY_URL);
      activateButton = bp.add("<html><b>Activate " + productName + "</b></html>",
          'A', "Click to activate this product.", this);
      statusPanel.add(bp, BorderLayout.CENTER);
    }

    label = new JLabel(WARNING);
    label.setHorizontalAlignment(SwingConstants.CENTER);

    statusPanel.add(label, BorderLayout.SOUTH);

    panel2.add(statusPanel, BorderLayout.CENTER);

    ButtonPanel bp = new ButtonPanel();
    closeButton = bp.add("Close", 'C', "Click to close this window", this);

    panel2.add(bp, BorderLayout.SOUTH);

    getContentPane().add(panel2, BorderLayout.SOUTH);

    // Sizes the dialog to its contents first, because centring depends on the final size.
    pack();

    // Centres on the screen, not on the parent frame.
    Tools.centerDialogOnScreen(this);

    this.show();

    this.requestFocus();
  }

  /**
   * Action listener
   * 
   * @param event
   *          the event
   */
  public void actionPerformed(ActionEvent event) {
    Object source = event.getSource();

    if (source == activateButton) {
      // The dialog is disposed before trial(true) is called; the cast requires the parent to be a
      // PodcastRemote, or a ClassCastException is thrown.
      dispose();
      ((PodcastRemote) parent).trial(true);
    } else if (source == buyButton) {
      dispose();
    } else if (source == closeButton) {
      dispose();
    }
  }

  /**
   * Center Dialog
   * 
   * @param dlg
   *          to center
   */
  public void centerDialog(JDialog dlg) {
    Dimension dim = dlg.getSize();
    Dimension parentSize = parent.getSize();
    Point parentp = parent.getLocation();

    // Example: parent at (100, 50) sized 800x600 and a 400x300 dialog give xp = 100 + 200 = 300
    // and yp = 50 + 150 = 200.
    int xp = (int) (parentp.getX() + (parentSize.getWidth() - dim.getWidth())
        / 2.0);

    // A dialog wider than the parent near the left edge would get a negative x, which is clamped
    // to 0; y is clamped the same way.
    if (xp < 0) {
      xp = 0;
    }

    int yp = (int) (parentp.getY() + (parentSize.getHeight() - dim.getHeight())
        / 2.0);

    if (yp < 0) {
      yp = 0;
    }

    dlg.setLocation(xp, yp);
  }

  /**
   * Center Frame
   * 
   * @param frame
   *          to center
   */
  public void centerFrame(JFrame frame) {
    Dimension dim = frame.getSize();
    Dimension parentSize = parent.getSize();
    Point parentp = parent.getLocation();

    // Same arithmetic as centerDialog, applied to a frame instead of a dialog.
    int xp = (int) (parentp.getX() + (parentSize.getWidth() - dim.getWidth())
        / 2.0);

    if (xp < 0) {
      xp = 0;
    }

    int yp = (int) (parentp.getY() + (parentSize.getHeight() - dim.getHeight())
        / 2.0);

    if (yp < 0) {
      yp = 0;
    }

    frame.setLocation(xp, yp);
  }
}
