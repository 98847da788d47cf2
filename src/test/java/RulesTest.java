import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Method;

import org.junit.Test;

import com.renvenia.jcontroller.IITTrackCollection;
import com.renvenia.jcontroller.JController;

/**
 * The rules the jobs rest on: the time strings of the labels and the table, and the duplicate key.
 */
public class RulesTest {

	private static Object call(String name, Class<?> type, Object arg) throws Exception {
		Method m = PodcastRemote.class.getDeclaredMethod(name, type);
		m.setAccessible(true);
		return m.invoke(Remote.start(), arg);
	}

	@Test
	public void timeStrings() throws Exception {
		assertEquals(205000, call("getTime", String.class, "3:25"));
		assertEquals(0, call("getTime", String.class, "bad"));
		assertEquals("2:05", call("getPlayingTimeStr", int.class, 125));
		assertEquals("62:05", call("getPlayingTimeStr", int.class, 3725));
		assertEquals("-1:05", call("getTimeLeftStr", int.class, 65));
		assertEquals("-0:40", call("getTimeLeftStr", int.class, 40));
	}

	@Test
	public void duplicateKeyIsTheNameIgnoringCase() throws Exception {
		PodcastRemote remote = Remote.start();
		IITTrackCollection tracks = new JController("itunes").getLibraryPlaylistTracks();
		assertEquals("EPISODE 2: GOING FURTHER.", remote.getDupeKey(tracks.getItem(2)));
		assertEquals(remote.getDupeKey(tracks.getItem(2)), remote.getDupeKey(tracks.getItem(3)));
		assertNotEquals(remote.getDupeKey(tracks.getItem(1)), remote.getDupeKey(tracks.getItem(2)));
	}
}
