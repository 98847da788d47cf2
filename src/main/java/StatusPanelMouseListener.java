import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Tells the frame of a click on its status panel.
 */
public class StatusPanelMouseListener extends MouseAdapter
{
	private final PodcastRemote podcastRemote;

	public StatusPanelMouseListener(PodcastRemote podcastRemote)
	{
		this.podcastRemote = podcastRemote;
	}

	/**
	 * Only full clicks are passed on; presses and releases fall to MouseAdapter's empty methods.
	 */
	public void mouseClicked(MouseEvent event)
	{
		podcastRemote.statusPanelClicked(event);
	}
}
