import java.util.Comparator;

/**
 * Orders table rows (Vectors of cells) by the cell in one column, ascending or descending.
 */
public abstract class ColumnSorter implements Comparator
{
  protected int colIndex = 0;
  protected boolean ascending = true;

  public int getColIndex()
  {
    return colIndex;
  }

  public void setColIndex(int col)
  {
    colIndex = col;
  }

  public boolean getOrder()
  {
    return ascending;
  }

  public void setOrder(boolean order)
  {
    ascending = order;
  }

  /**
   * Compares two cell values in the sort direction; a value that could not be read (null) sorts
   * last whatever the direction.
   */
  protected int compareValues(Comparable v1, Comparable v2)
  {
    // Checked before the direction, so unread cells stay last: ascending [3, null, 1] gives 1, 3,
    // null; descending gives 3, 1, null.
    if ((v1 == null) || (v2 == null))
    {
      return (v1 == v2) ? 0 : ((v1 == null) ? 1 : -1);
    }
    return ascending ? v1.compareTo(v2) : v2.compareTo(v1);
  }
}
