/*
 * Renders table header cells as blank labels that take the header's foreground, background and
 * font, while holding a sort order that the caller sets.
 */
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

class HiddenTableHeaderRenderer extends JLabel implements TableCellRenderer {
  public static ImageIcon ICON_DESCENDING_ORDER = null;
  public static ImageIcon ICON_NO_ORDER;
  public static ImageIcon ICON_ASCENDING_ORDER;
  /**
   * Codes for sortingOrder; the render method compares the field against exactly these three
   * values.
   */
  public static int DESCENDING = -1;
  public static int NONE = 0;
  public static int ASCENDING = 1;

  public int sortingOrder = NONE;

  public HiddenTableHeaderRenderer() {
    super();
    setBorder(Borders.emptyBorder);
    setHorizontalAlignment(JLabel.LEFT);
  }

  /**
   * Stores the order and repaints the renderer; a value other than -1, 0 or 1 matches none of the
   * icon branches below.
   */
  public void setSortingOrder(int order) {
    sortingOrder = order;
    repaint();
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {

    String text;

    // Without a table or a header, the label keeps whatever colours and font it had from the
    // previous call.
    if(table != null) {
      JTableHeader header = table.getTableHeader();
      if(header != null) {
        setForeground(header.getForeground());
        setBackground(header.getBackground());
        setFont(header.getFont());
      }
    }

    if(value == null) {
      text = "";
    }
    else {
      text = value.toString();
    }

    // The icon stays null for an order outside the three codes.
    ImageIcon icon = null;
    if(sortingOrder == DESCENDING) {
      icon = ICON_DESCENDING_ORDER;
    }
    else if(sortingOrder == NONE) {
      icon = ICON_NO_ORDER;
    }
    else if(sortingOrder == ASCENDING) {
      icon = ICON_ASCENDING_ORDER;
    }

    // The header text is intentionally hidden.
    setText("");

    return this;
  }

}
