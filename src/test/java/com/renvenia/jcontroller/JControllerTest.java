/*
 * Drives JController against the iTunes library: a search finds five Podcast tracks, playing one
 * makes it current by trackID, a volume of 35 reads back, and the player name winamp throws
 * InvalidControllerType.
 */
package com.renvenia.jcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JControllerTest {

	@Test
	public void searchesPlaysAndSetsTheVolumeThroughITunes() throws Exception {
		JController controller = new JController("itunes");

		IITTrackCollection found = controller.getLibraryPlaylist().Search("Podcast", 0);
		assertEquals(5, found.getCount());
		for (int i = 1; i <= found.getCount(); i++) {
			assertEquals("Podcast", found.getItem(i).getGenre());
		}

		IITTrack track = found.getItem(2);
		assertTrue(controller.playTrack(track));
		assertEquals(track.gettrackID(), controller.getCurrentTrack().gettrackID());

		assertTrue(controller.setSoundVolume(35));
		assertEquals(35, controller.getSoundVolume());
	}

	@Test(expected = InvalidControllerType.class)
	public void refusesAnotherPlayer() throws Exception {
		new JController("winamp");
	}
}
