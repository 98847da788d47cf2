import java.util.Vector;

/**
 * Sorts rows by a text column, ignoring case.
 */
public class ColumnStringSorter extends ColumnSorter
{
  public ColumnStringSorter()
  {
  }

  public int compare(Object o1, Object o2)
  {
    // Both sides are lower-cased, so "abc" and "ABC" tie; a null cell compares as "null".
    String s1 = String.valueOf(((Vector) o1).get(colIndex)).toLowerCase();
    String s2 = String.valueOf(((Vector) o2).get(colIndex)).toLowerCase();

    return compareValues(s1, s2);
  }
}
