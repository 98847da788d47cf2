/*
 * Shows an image as a button inside a panel, lets callers swap the image or replace it with a
 * message, and prints the panel with a title on a single page. Both constructors size the panel to
 * the image plus padding, or to 100x100 when there is no usable image; setImage and setNoImage
 * rebuild the panel's children. print(String) stores the title and runs a printer job whose
 * Printable is this panel. The printing system then calls print(Graphics, PageFormat, int), which
 * draws the scaled panel under the title.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Shows an image on a button and can print it. */
public class ImagePanel extends JPanel implements Printable {

  /**
   * Added to each image dimension when the constructors size the panel; setImage(ImageIcon) sizes
   * without it.
   */
  private static final int IMAGE_PAD = 100;
  private boolean debug = false;
  private PageFormat pageFormat = null;
  /**
   * addActionListener and removeActionListener act on whichever button is current.
   */
  private MyButton button       = null;
  /**
   * Set by print(String) and drawn above the panel on the printed page.
   */
  private String title       = null;

  public ImagePanel() {
    this((Thumbnail)null);
  }


  /**
   * Uses the thumbnail's original image, so a 200x150 original makes the panel 300x250 with a
   * raised button border. A null thumbnail, a null original or a zero-sized image gives a plain
   * button with an empty border and a 100x100 panel.
   */
  public ImagePanel(Thumbnail thumbnail) {
    ImageIcon icon;
    int       iconWidth;
    int       iconHeight;

    pageFormat = new PageFormat();

    icon       = null;
    iconWidth  = 0;
    iconHeight = 0;
    if(thumbnail != null) {
      icon       = thumbnail.getOriginal();
    }
    if(icon != null) {
      iconWidth  = icon.getIconWidth() + IMAGE_PAD;
      iconHeight = icon.getIconHeight() + IMAGE_PAD;
    }

    setBorder(Borders.emptyBorder);
    if(icon != null) {
      if(icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
        button = new MyButton(icon);
      }
      else {
        button = new MyButton();
      }
    }
    else {
      button = new MyButton();
    }

    if(icon != null) {
      if(icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
        button.setBorder(Borders.raisedBorder);
        setSize(new Dimension(iconWidth, iconHeight));
      }
      else {
        button.setBorder(Borders.emptyBorder);
        setSize(new Dimension(100,100));
      }
    }
    else {
      button.setBorder(Borders.emptyBorder);
      setSize(new Dimension(100,100));
    }

    add(button);

  }


  /**
   * Same sizing as the Thumbnail constructor, applied to the icon directly.
   */
  public ImagePanel(ImageIcon icon) {
    int iconWidth  = 0;
    int iconHeight = 0;

    if(icon != null) {
      iconWidth  = icon.getIconWidth() + IMAGE_PAD;
      iconHeight = icon.getIconHeight() + IMAGE_PAD;
    }

    setBorder(Borders.emptyBorder);
    if(icon != null) {
      if(icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
        button = new MyButton(icon);
      }
      else {
        button = new MyButton();
      }
    }
    else {
      button = new MyButton();
    }

    if(icon != null) {
      if(icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
        button.setBorder(Borders.raisedBorder);
        setSize(new Dimension(iconWidth, iconHeight));
      }
      else {
        button.setBorder(Borders.emptyBorder);
        setSize(new Dimension(100,100));
      }
    }
    else {
      button.setBorder(Borders.emptyBorder);
      setSize(new Dimension(100,100));
    }

    add(button);
  }


  /**
   * Replaces the button with one for the icon and sizes both to the icon's exact size; a null icon
   * throws before removeAll and leaves the panel unchanged. The new button carries none of the
   * listeners added to the previous one.
   */
  public boolean setImage(ImageIcon icon) {
    boolean  success;

    success = false;
    try {
      int iconWidth  = icon.getIconWidth();
      int iconHeight = icon.getIconHeight();
      button = new MyButton(icon);
      removeAll();
      add(button);
      button.setSize(
          new Dimension(
            iconWidth,
            iconHeight));
      setSize(
          new Dimension(
            iconWidth,
            iconHeight));
      success = false;
    }
    catch(Exception e) {
    }

    return(success);
  }

  /**
   * Shows the thumbnail's small image rather than its original and keeps the current sizes. A null
   * thumbnail throws before removeAll, and listeners stay with the old button.
   */
  public boolean setImage(Thumbnail thumbnail) {
    boolean  success;

    success = false;
    try {
      button = new MyButton(thumbnail.getThumbnail());
      removeAll();
      add(button);
      success = false;
    }
    catch(Exception e) {
    }

    return(success);
  }


  public void addActionListener(ActionListener listener) {
    button.addActionListener(listener);
  }


  public void removeActionListener(ActionListener listener) {
    button.removeActionListener(listener);
  }


  public boolean setNoImage() {
    return(setNoImage("No Image"));
  }


  /**
   * Swaps the panel's content for a bold, centred HTML message and sets both the panel and the
   * removed button to 100x100; the button field still refers to that button.
   */
  public boolean setNoImage(String message) {
    boolean  success;

    int width;
    int height;

    success = false;
    try {
      removeAll();
      JLabel label = new JLabel("<html><center><b>" + message + "</b></center></html>");
      add(label);
      width = 100;
      height = 100;
      button.setSize(
          new Dimension(
            width,
            height));
      setSize(
          new Dimension(
            width,
            height));
      success = false;
    }
    catch(Exception e) {
    }

    return(success);
  }


  public JButton getButton() {
    return(button);
  }


  /**
   * Returns true only when the user confirms the dialog and printing completes without an
   * exception; errors print a stack trace and give false.
   */
  public boolean print(String title) {
    boolean  success;
    PrinterJob printerJob;

    success = false;
    try {
      if(debug) {
        System.out.println("printing: " + title);
      }
      printerJob = PrinterJob.getPrinterJob();
      printerJob.setJobName(title);
      this.title = title;
      printerJob.setPrintable(this);
      // Cancel in the print dialog prints nothing.
      if(printerJob.printDialog()) {
        printerJob.print();
        success = true;
      }
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    return(success);
  }

  
  /**
   * Prints page 0 only, and any later index returns NO_SUCH_PAGE. The panel is drawn below a band
   * as tall as the title label, and then the clip moves to that band and the title is painted at
   * the same scale.
   */
  public int print(Graphics g, PageFormat pf, int pi)
              throws PrinterException {

    try {
      Graphics2D g2 = (Graphics2D) g;
      double      pageWidth = 0;
      double      panelWidth;
      double      panelWidthOnPage;
      double      panelHeight;
      int         fontHeight;
      double      fontDescent;
      double      pageHeight;
      double      scale = 0;

      g2.setColor(Color.black);

      fontHeight   = g2.getFontMetrics().getHeight();
      fontDescent  = g2.getFontMetrics().getDescent();
      pageHeight   = pf.getImageableHeight() - fontHeight;
      pageWidth    = pf.getImageableWidth();
      panelWidth   = this.getSize().width;
      scale = 1.0;
      // The panel shrinks to fit the imageable width when it is at least as wide: a 900-wide panel
      // on a 450-wide page gets 0.5, while a narrower panel prints at 1.0. A zero-width panel
      // keeps 1.0, so 1 / scale below never divides by zero.
      if(panelWidth >= pageWidth) {
        scale = pageWidth / panelWidth;
      }

      JLabel titleLabel = new JLabel(title);
      // A new label is not laid out, so it takes its preferred size to give the title room.
      titleLabel.setSize(titleLabel.getPreferredSize());
      int titleHeight = titleLabel.getSize().height;
      panelWidthOnPage = panelWidth * scale;
      panelHeight = this.getSize().height;

      if(pi >= 1) {
        return(Printable.NO_SUCH_PAGE);
      }
      else {

        // move to the imageable origin of the page
        g2.translate(pf.getImageableX(), pf.getImageableY());

        // shift this down by the height of the title for this page
        g2.translate(0, titleHeight);

        // offset for the current page
        g2.translate(0, -pi * (panelHeight));

        // set the clip to where to print / render
        g2.setClip(0, (int) (panelHeight * pi), (int) Math.ceil(panelWidthOnPage), (int) Math.ceil(panelHeight));
        // scale by the calculated scale
        g2.scale(scale, scale);
        this.paint(g2);
        // undo the scale
        g2.scale(1 / scale, 1 / scale);

        // undo the page offset
        g2.translate(0, (pi) * (panelHeight));

        // shift back up by the height of the title
        g2.translate(0, -titleHeight);

        // set the clip to where to print / render
        g2.setClip(0, 0, (int) Math.ceil(panelWidthOnPage), (int) Math.ceil(titleHeight));
        // scale by the calculated scale
        g2.scale(scale, scale);
        // The title is painted after the translate back up, so it lands in the band above the
        // panel at the imageable origin.
        titleLabel.paint(g2);

        return(Printable.PAGE_EXISTS);
      }
    }
    catch(Exception e) {
    }
    return (Printable.PAGE_EXISTS);
  }

}
