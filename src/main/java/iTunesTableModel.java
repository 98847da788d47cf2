import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class iTunesTableModel extends DefaultTableModel {
  private Vector rowData = null;
  private Vector columnNames = null;

  /**
   * Constructor for iTunesTableModel.
   * @param rowData Vector
   * @param columnNames Vector
   */
  public iTunesTableModel(Vector rowData, Vector columnNames) {
    super(rowData, columnNames);

    this.rowData = rowData;
    this.columnNames = columnNames;
    
  }

  /**
   * getValueAt.
   * @param row int
   * @param column int
   * @return Object
   */
  public Object getValueAt(int row, int column) {
  	// Out-of-range or failing lookups return null instead of throwing.
  	Object object = null;
  	try {
      object = super.getValueAt(row,column);
  	}
  	catch(Exception e) {
  	}
    return object;
  }

  /**
   * getRowData.
   * @return Vector
   */
  public Vector getRowData() {
  	// Returns the vector that was passed to the constructor.
  	return this.rowData;
  }
}
