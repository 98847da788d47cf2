import java.util.Vector;

/**
 * Sorts rows by a column of whole numbers held as Strings (Track ID, Year); a cell that is not a
 * number, such as an empty year, sorts last whatever the direction.
 */
public class ColumnIntSorter extends ColumnSorter
{
  public ColumnIntSorter()
  {
  }

  public int compare(Object o1, Object o2)
  {
    Long i1 = toNumber(((Vector) o1).get(colIndex));
    Long i2 = toNumber(((Vector) o2).get(colIndex));

    return compareValues(i1, i2);
  }

  private static Long toNumber(Object cell)
  {
    try
    {
      // Long rather than int, so IDs past 2147483647 still parse; a null cell reads as "null",
      // fails and sorts last.
      return Long.valueOf(String.valueOf(cell).trim());
    } catch (NumberFormatException e)
    {
      return null;
    }
  }
}
