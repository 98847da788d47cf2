import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a table cell with the given alignment and font style, and shows the rows of duplicate
 * and dead tracks in red.
 */
public class CellAlignRenderer extends DefaultTableCellRenderer
{
	private final int alignment;
	private final int fontStyle;
	private PodcastRemote podcastRemote = null;

	public CellAlignRenderer(int alignment, int fontStyle)
	{
		this.alignment = alignment;
		this.fontStyle = fontStyle;
	}

	public void setListener(PodcastRemote podcastRemote)
	{
		this.podcastRemote = podcastRemote;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
		boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setHorizontalAlignment(alignment);
		// fontStyle is an int, so deriveFont keeps the table's font size and changes only the
		// style.
		setFont(table.getFont().deriveFont(fontStyle));
		// Red only when a frame is set and its test reports a dupe or dead track for this view
		// row.
		if ((podcastRemote != null)
			&& (podcastRemote.isTrackForRowDupe(row) || podcastRemote.isTrackForRowDead(row)))
		{
			setForeground(Color.red);
		}
		return this;
	}
}
