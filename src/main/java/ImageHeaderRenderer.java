/*
 * Header renderer that returns the component from TableHeaderRenderer unchanged and logs the row
 * and column of each request.
 */
import java.awt.Component;

import javax.swing.JTable;

  class ImageHeaderRenderer extends TableHeaderRenderer {

     public ImageHeaderRenderer() {
       super();
     }

     public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int col) {

        Component myDefaultComponent = super.
            getTableCellRendererComponent(table,
                                          value,
                                          isSelected, hasFocus, row, col);

        // Header cells are usually requested with row -1, so this logs, for example, "-1X2".
        DebugTools.debugOut("in image header renderer: " + row + "X" + col);

        // Return the default
        return myDefaultComponent;
     }

  }
