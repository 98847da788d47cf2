import java.util.Vector;

/**
 * Sorts rows by a size column whose cells read like "5.1 MB", "2.0 GB" or "512 bytes"; a cell that
 * can't be read sorts last whatever the direction.
 */
public class ColumnSizeSorter extends ColumnSorter
{
  public ColumnSizeSorter()
  {
  }

  public int compare(Object o1, Object o2)
  {
    Double d1 = toBytes(((Vector) o1).get(colIndex));
    Double d2 = toBytes(((Vector) o2).get(colIndex));

    return compareValues(d1, d2);
  }

  private static Double toBytes(Object cell)
  {
    try
    {
      // Number then unit: "2.0 GB" gives 2.0 times PodcastRemote.GB; any other unit, such as
      // bytes, keeps the plain number.
      String[] parts = String.valueOf(cell).trim().split("\\s+");
      // An empty cell splits to one empty part, which fails here and sorts last.
      double value = Double.parseDouble(parts[0]);
      if ((parts.length > 1) && parts[1].equalsIgnoreCase("GB"))
        value *= PodcastRemote.GB;
      else if ((parts.length > 1) && parts[1].equalsIgnoreCase("MB"))
        value *= PodcastRemote.MB;
      return value;
    } catch (NumberFormatException e)
    {
      return null;
    }
  }
}
