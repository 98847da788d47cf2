/*
 * Sorts the PodcastRemote table by the clicked column: the click's x position gives a view column,
 * which maps to a model column. If that column is already the sort column, the sort order is
 * toggled first; then sortTable is called.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

public class iTunesColumnListener extends MouseAdapter  {
  private PodcastRemote podcastRemote = null;
  private JTable table = null;

  /**
   * Constructor for iTunesColumnListener.
   * @param podRemote PodcastRemote
   * @param table JTable
   */
  public iTunesColumnListener(PodcastRemote podRemote, JTable table) {
    this.podcastRemote = podRemote;
    this.table = table;
  }


  /**
   * Clicked.
   * @param e MouseEvent
   */
  public void mouseClicked(MouseEvent e) {
    TableColumnModel colModel = table.getColumnModel();
    // A result of -1 means the click fell outside every column.
    int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
    if(columnModelIndex < 0)
      return;
    // The model index is used because columns can sit in a different order in the view.
    int modelIndex = colModel.getColumn(columnModelIndex).getModelIndex();

    if(modelIndex < 0)
      return;
	if(podcastRemote.getSortColumn() == modelIndex)
		  podcastRemote.toggleSortOrder();
	podcastRemote.sortTable(modelIndex);
    
    
  }
}
