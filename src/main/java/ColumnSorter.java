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
}
