import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 *  TableHeaderRenderer is a JButton used to render the JTable header so that we
 *  can perform sorting on our own.
 *
 *
 */

class TableHeaderRenderer extends JButton implements TableCellRenderer {

	/**
	 *  Icon to use to display the descending order icon
	 */
	public static ImageIcon ICON_DESCENDING_ORDER = null;


	/**
	 *  Icon used to display the no order icon
	 */
	public static ImageIcon ICON_NO_ORDER;


	/**
	 *  Icon to use to display the ascending order icon
	 */
	public static ImageIcon ICON_ASCENDING_ORDER;


	/**
	 *  Icon used to display the descending order icon when selected
	 */
	public static ImageIcon ICON_SELECTED_DESCENDING_ORDER = null;


	/**
	 *  Icon to use to display the ascending order icon when selected
	 */
	public static ImageIcon ICON_SELECTED_ASCENDING_ORDER = null;


	/**
	 *  Icon used to display the no order icon when selected
	 */
	public static ImageIcon ICON_SELECTED_NO_ORDER = null;

	/**
	 *  Sort the rows so that they are in descending order
	 */
	public static int DESCENDING = -1;

    /**
	 *  Dont sort the rows at all
	 */
	public static int NONE = 0;

	/**
	 *  Sort the rows so that they are in ascending order
	 */
	public static int ASCENDING = 1;

	/**
	 * Should be one of DESCENDING, NONE or ASCENDING; any other value leaves no icon.
	 */
	public int sortingOrder = NONE;
	public boolean selected = false;

	/**
	 *  Constructor for the TableHeaderRenderer UI object
	 */
	public TableHeaderRenderer() {

		setBorder(Borders.raisedBorder);
		setHorizontalAlignment(LEFT);

		// The icons are static and loaded once by the first instance; they are relative paths
		// resolved against the working directory.
		if (ICON_DESCENDING_ORDER == null) {
            ICON_DESCENDING_ORDER = new ImageIcon("images/downarrow.gif");
            // Unselected, unsorted headers show text with no icon.
            ICON_NO_ORDER = null;
            ICON_ASCENDING_ORDER = new ImageIcon("images/uparrow.gif");
            ICON_SELECTED_DESCENDING_ORDER = new ImageIcon("images/selected_downarrow.gif");
            ICON_SELECTED_ASCENDING_ORDER = new ImageIcon("images/selected_uparrow.gif");
            ICON_SELECTED_NO_ORDER = new ImageIcon("images/selected.gif");
		}
	}


	/**
	 *  Sets whether the header is selected or not
	 *
	 *@param  s  true if this header should be in the "selected" state.
	 */
	public void setSelected(boolean s) {
		// This flag is independent of the table's isSelected argument, which is ignored during
		// rendering.
		this.selected = s;
		this.repaint();
	}


	/**
	 *  Sets the sortingOrder attribute of the TableHeaderRenderer object
	 *
	 *@param  order  The new sortingOrder value
	 */
	public void setSortingOrder(int order) {
		this.sortingOrder = order;
		this.repaint();
	}


	// TableCellRenderer
	public Component getTableCellRendererComponent(
			JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int column) {
		if (table != null) {
			JTableHeader header = table.getTableHeader();
			if (header != null) {
				setForeground(header.getForeground());
				setBackground(header.getBackground());
				setFont(header.getFont());
			}
		}

		// One shared button is returned for every header cell, so text and icon must be reset on
		// each call.
		String s = (value == null) ? "" : value.toString();
		ImageIcon icon = null;

		if (sortingOrder == DESCENDING) {
			if(selected) {
				icon = ICON_SELECTED_DESCENDING_ORDER;
			} else {
				icon = ICON_DESCENDING_ORDER;
			}
		} else if (sortingOrder == NONE) {
			if(selected){
                icon =  ICON_SELECTED_NO_ORDER;
			} else {
			    icon =  ICON_NO_ORDER;
			}
		} else if (sortingOrder == ASCENDING) {
			if(selected) {
                icon = ICON_SELECTED_ASCENDING_ORDER;
			} else {
			    icon = ICON_ASCENDING_ORDER;
			}
		}

		setText(s);
		setIcon(icon);
		return this;
	}

}
