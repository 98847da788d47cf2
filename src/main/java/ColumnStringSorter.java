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
    String s1 = String.valueOf(((Vector) o1).get(colIndex));
    String s2 = String.valueOf(((Vector) o2).get(colIndex));

    int result = s1.compareToIgnoreCase(s2);

    return ascending ? result : -result;
  }
}
