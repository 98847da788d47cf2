/*
 * Orders table rows, each a Vector, by one column of times, as a comparator. compare reads the
 * column and direction through getColIndex and getOrder and turns each cell into an int, taking an
 * Integer as it is and a string with its colons removed.
 */
import java.util.Vector;

public class ColumnTimeSorter extends ColumnSorter
{
  public ColumnTimeSorter()
  {
  }

  public ColumnTimeSorter(int col, boolean order)
  {
    colIndex = col;
    ascending = order;
  }

  public int compare(Object o1, Object o2)
  {
    colIndex = getColIndex();
    ascending = getOrder();

    DebugTools.debugOut("sorting column: " + colIndex);

    Vector row1 = (Vector) o1;
    Vector row2 = (Vector) o2;
    Object cell1 = row1.get(colIndex);
    Object cell2 = row2.get(colIndex);
    int i1 = 0;
    int i2 = 0;

    // times are compared as numbers with the colons removed
    try
    {
      if (cell1 instanceof java.lang.Integer)
        i1 = ((Integer) cell1).intValue();
      else
      {
        String s1 = ((String) cell1).replaceAll(":", "");
        System.out.println("o1: " + s1);
        i1 = Integer.parseInt(s1);
      }
    } catch (Exception e)
    {
      // A null, non-numeric or non-string cell is marked unreadable here; for example "1:05"
      // parses to 105 but "n/a" fails.
      cell1 = null;
    }

    try
    {
      if (cell2 instanceof java.lang.Integer)
        i2 = ((Integer) cell2).intValue();
      else
        i2 = Integer.parseInt(((String) cell2).replaceAll(":", ""));
    } catch (Exception e)
    {
      cell2 = null;
    }

    DebugTools.debugOut("-i1: " + i1 + " vs. " + i2);

    if ((cell1 == null) && (cell2 == null))
    {
      return 0;
    } else if (cell1 == null)
    {
      // Unreadable cells return 1 or -1 without regard to ascending, so they sort after every
      // readable cell in both directions.
      return 1;
    } else if (cell2 == null)
    {
      return -1;
    } else
    {


      int direction = 0;

      DebugTools.debugOut("ascending? " + ascending);

      if (ascending)
        direction = (i1 > i2) ? 1 : -1;
      else
        direction = (i1 > i2) ? -1 : 1;

      DebugTools.debugOut("direction: " + direction);

    }

    // Equal values compare as 0.
    if (i1 == i2)
      return 0;
    // Ascending example: "1:05" (105) against "12:30" (1230) returns -1, and descending returns 1.
    if (ascending)
      return (i1 > i2) ? 1 : -1;
    else
      return (i1 > i2) ? -1 : 1;
  }
}
