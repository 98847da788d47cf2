/*
 * Renders a table cell that holds a Thumbnail as a borderless white button showing the thumbnail
 * image, with a tooltip when a full-size original exists. Shared icons and thumbnails for the
 * original and duplicate markers are built once, when the class loads.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ImageCellRenderer extends JButton implements TableCellRenderer {

  private ImageIcon imageIcon;
  public static ImageIcon   iconOriginal=null;
  public static ImageIcon   iconDuplicate=null;
  public static Thumbnail   thumbnailOriginal=null;
  public static Thumbnail   thumbnailDuplicate=null;

  static {
    // The GIFs are loaded as files from an images directory relative to the working directory.
    iconOriginal = new ImageIcon("images/original.gif");
    iconDuplicate = new ImageIcon("images/duplicate.gif");
    thumbnailOriginal = Thumbnail.getThumbnail("", iconOriginal, false);
    thumbnailDuplicate = Thumbnail.getThumbnail("", iconDuplicate, false);
  }


  public ImageCellRenderer() {
    super();
    imageIcon = null;
  }

  public Component getTableCellRendererComponent(JTable table, Object obj,
      boolean isSelected, boolean hasFocus, int row, int column) {

    JButton label;
    if(obj != null) {
      // Cell values must be Thumbnail or null, since any other type throws ClassCastException
      // here. A new button is created on every call.
      Thumbnail thumbnail = (Thumbnail) obj;
      ImageIcon icon  = null;
      ImageIcon icon2 = null;
      if(thumbnail != null) {
        icon  = thumbnail.getThumbnail();
        icon2 = thumbnail.getOriginal();
      }

      if(isSelected) {
        setForeground(table.getSelectionForeground());
        setBackground(table.getSelectionBackground());
      }
      else {
        setForeground(table.getForeground());
        setBackground(table.getBackground());
      }

      if(icon != null) {
        label = new JButton(icon);
      }
      else {
        label = new JButton();
      }

      if(icon2 != null) {
        label.setToolTipText("Click to full size picture...");
      }

    }
    else {
      label = new JButton();
    }

    // Every returned button, including the empty one for a null cell, gets an empty border and a
    // white background.
    label.setBorder(Borders.emptyBorder);
    label.setBackground(Color.white);
    return(label);
  }

}
