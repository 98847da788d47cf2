/*
 * Opens a non-modal, resizable dialog that shows an image in a scrolling panel, with an HTML
 * caption under it and Close and Print buttons at the bottom. The constructor builds the layout,
 * sizes the window to the image plus padding capped by the parent's size, centres the window and
 * makes it visible. actionPerformed then handles the two buttons, printing through the ImagePanel
 * or disposing the window.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class ImageDialog extends JDialog implements ActionListener {

  /**
   * Added to the image width and height when sizing the window.
   */
  private static final int IMAGE_PAD = 160;
  /**
   * Size caps shared by all dialogs. Each dialog built with a parent overwrites them with that
   * parent's size, so a later dialog without a parent keeps the last parent's cap.
   */
  private static int imageWidthMax  = 600;
  private static int imageHeightMax = 600;

  private JFrame parent = null;
  private Thumbnail thumbnail = null;
  private String title = null;

  private ImagePanel         imagePanel  = null;
  private JButton printButton = null;
  private JButton closeButton = null;

  public ImageDialog(JFrame parent, String title, String itemInfo,
      Thumbnail thumbnail, ImageIcon icon) {

    super(parent, false);
    setTitle(title);
    setResizable(true);
    getContentPane().setLayout(new BorderLayout());

    this.parent    = parent;
    this.thumbnail = thumbnail;
    this.title     = title;

    if(parent != null) {
      if(parent.getSize() != null) {
        imageWidthMax  = parent.getSize().width;
        imageHeightMax = parent.getSize().height;
      }
    }

    JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(Borders.emptyBorder);
    imagePanel = new ImagePanel(icon);
    imagePanel.setBorder(Borders.emptyVeryLargePaddedBorder); 
    JScrollPane jsp = new JScrollPane(imagePanel, 
                           ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                           ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    jsp.setBorder(Borders.emptyBorder);
    panel.add(jsp, BorderLayout.CENTER);
    GridPanel gridPanel = new GridPanel(1,1);
    gridPanel.setBorder(Borders.emptyVeryLargePaddedBorder); 
    // itemInfo is inserted into the HTML unescaped, so any markup in it is rendered.
    gridPanel.addLabel("<html><center><b>" + itemInfo + "</b></center></html>");
    panel.add(gridPanel, BorderLayout.SOUTH);
    getContentPane().add(panel, BorderLayout.CENTER);

    ButtonPanel buttonPanel = new ButtonPanel();
    closeButton = buttonPanel.add("Close", 'C', 
        "Click to close this window", this);
    printButton = buttonPanel.add("Print", 'P', 
        "Click to print the item picture information", this);
    getContentPane().add(buttonPanel,BorderLayout.SOUTH);

    // A 500x300 icon gives 660x460; with a 600x400 parent, the caps trim this to 600x400.
    int targetWidth  = icon.getIconWidth() + IMAGE_PAD;
    int targetHeight = icon.getIconHeight() + IMAGE_PAD;

    if(targetWidth > imageWidthMax) {
      targetWidth  = imageWidthMax;
    }
    if(targetHeight > imageHeightMax) {
      targetHeight = imageHeightMax;
    }
    setSize(
        new Dimension(
          targetWidth, 
          targetHeight)
        );

    // Center the dialog...
    if(parent != null) {
      Tools.centerDialog(parent, this);
    }
    else {
      Tools.centerDialogOnScreen(this);
    }

    // show() makes the dialog visible before focus is requested.
    show();
    requestFocus();

  }

  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if(source == printButton) {
      imagePanel.print(title);
    }
    else if(source == closeButton) {
      dispose();
    }
  }


  /**
   * Centres the given dialog over this dialog's parent and clamps negative coordinates to 0. A
   * parent at (100, 50) sized 800x600 and a 400x300 dialog give (300, 200). Needs this dialog to
   * have been built with a non-null parent.
   */
  public void centerDialog(JDialog dialog) {
    Dimension d  = dialog.getSize();
    dialog.getLocation();
    Dimension ds = parent.getSize();
    Point     p2 = parent.getLocation();

    int newX = 0;
    int newY = 0;
    double x = 0.0;
    double y = 0.0;

    x = p2.getX() + ((ds.getWidth() - d.getWidth()) / 2);
    newX = (int) x;
    if(newX < 0) {
      newX = 0;
    }

    y = p2.getY() + ((ds.getHeight() - d.getHeight()) / 2);
    newY = (int) y;
    if(newY < 0) {
      newY = 0;
    }

    dialog.setLocation(newX, newY);
  }

}
