/*
 * Starts the remote and checks that its combo box lists the five podcasts as name plus artist in
 * library order. It then selects the first podcast, waits until a current track is set and checks
 * that the track's artwork file exists.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JComboBox;

import org.junit.Test;

public class StartTest {

	@Test
	public void startsPastTheTrialAndShowsTheRemoteWithThePodcasts() throws Exception {
		PodcastRemote remote = Remote.start();

		assertTrue(remote.isShowing());
		JComboBox list = Remote.find(remote, JComboBox.class, c -> true);
		// The first entry is skipped, so items holds one fewer than the count.
		String[] items = new String[list.getItemCount() - 1];
		for (int i = 1; i < list.getItemCount(); i++) {
			items[i - 1] = (String) list.getItemAt(i);
		}
		assertArrayEquals(new String[] { "Episode 1: Getting Started Tech Talk Team", "Episode 2: Going Further Tech Talk Team",
			"Episode 2: Going Further Tech Talk Team", "Spring Planting Garden Hour", "Summer Pruning Garden Hour" }, items);

		Remote.onEdt(() -> list.setSelectedIndex(1));
		assertTrue(new File(Remote.waitFor(() -> Remote.get(remote, "currentTrack") == null ? null
			: remote.getTrackArtworkFilename((com.renvenia.jcontroller.IITTrack) Remote.get(remote, "currentTrack")))).isFile());
	}
}
