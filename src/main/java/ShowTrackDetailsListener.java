/*
 * Reacts to an action by asking the remote window referenced by the dupe-finding thread to show
 * the current track's details, then restores that window if minimized.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowTrackDetailsListener implements ActionListener
{
	private final PodcastRemote.FindDupesThread findDupesThread;

	ShowTrackDetailsListener(PodcastRemote.FindDupesThread findDupesThread)
	{
		this.findDupesThread = findDupesThread;
	}

	public void actionPerformed(ActionEvent e)
	{
		findDupesThread.remote.showSongDetailsForCurrentTrack();
		Tools.restoreIfMinimized(findDupesThread.remote);
	}

}
