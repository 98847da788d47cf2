import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Tells the frame when the table's selection changes under the mouse, and of a double-click.
 */
public class TableMouseListener extends MouseAdapter
{
	private final PodcastRemote podcastRemote;

	public TableMouseListener(PodcastRemote podcastRemote)
	{
		this.podcastRemote = podcastRemote;
	}

	/**
	 * Both release and drag report the selection, so it follows a drag as it grows.
	 */
	public void mouseReleased(MouseEvent event)
	{
		podcastRemote.rowSelected(true);
	}

	public void mouseDragged(MouseEvent event)
	{
		podcastRemote.rowSelected(true);
	}

	public void mouseClicked(MouseEvent event)
	{
		// A triple click counts 3 and is ignored.
		if (event.getClickCount() == 2)
		{
			podcastRemote.doubleClick(event);
		}
	}
}
