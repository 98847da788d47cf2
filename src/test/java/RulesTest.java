/*
 * Checks the remote's helpers, using reflection where members are private: time strings, the
 * duplicate key, the time sorter, thumbnail sizing, rounding under a comma locale, the
 * duplicate-criterion radio buttons and shell commands. The two tests that swap static fields
 * restore them in finally blocks.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.renvenia.jcontroller.IITTrackCollection;
import com.renvenia.jcontroller.JController;

/**
 * The rules the jobs rest on: the time strings of the labels and the table, and the duplicate key.
 */
public class RulesTest {

	/**
	 * Finds a private one-argument PodcastRemote method by its exact parameter type, so int
	 * arguments need int.class, and runs it on the remote that Remote.start() gives.
	 */
	private static Object call(String name, Class<?> type, Object arg) throws Exception {
		Method m = PodcastRemote.class.getDeclaredMethod(name, type);
		m.setAccessible(true);
		return m.invoke(Remote.start(), arg);
	}

	@Test
	public void timeStrings() throws Exception {
		// 3:25 is 3 × 60 + 25 = 205 s, so getTime gives milliseconds, and text it can't parse
		// gives 0; minutes don't roll into hours (3725 s is 62:05), and time left puts a minus in
		// front even of a 0 minute.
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
		// Items count from 1; the key is the upper-cased name, which items 2 and 3 share.
		assertEquals("EPISODE 2: GOING FURTHER.", remote.getDupeKey(tracks.getItem(2)));
		assertEquals(remote.getDupeKey(tracks.getItem(2)), remote.getDupeKey(tracks.getItem(3)));
		assertNotEquals(remote.getDupeKey(tracks.getItem(1)), remote.getDupeKey(tracks.getItem(2)));
	}

	@Test
	public void equalTimesSortAsEqual() {
		Vector row = new Vector();
		row.add("1:02");
		// A separate row holding the same time must tie at 0.
		assertEquals(0, new ColumnTimeSorter(0, true).compare(row, new Vector(row)));
	}

	@Test
	public void aSmallImageLeavesTheDefaultThumbnailSize() {
		// The 10 by 10 call matters only for its effect on the next one, which must still give 40
		// pixels.
		Thumbnail.getThumbnail("", new ImageIcon(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB)), false);
		assertEquals(40, Thumbnail.getThumbnail("", new ImageIcon(new BufferedImage(80, 80, BufferedImage.TYPE_INT_RGB)), false).getThumbnail().getIconWidth());
	}

	@Test
	public void numbersRoundWhereTheDecimalSeparatorIsAComma() throws Exception {
		Field formatter = Formatter.class.getDeclaredField("decimalFormatter");
		formatter.setAccessible(true);
		Object own = formatter.get(null);
		// German symbols write 3,14 with a comma, and formatDouble must still give exactly 3.14.
		formatter.set(null, new DecimalFormat("###0.00", DecimalFormatSymbols.getInstance(Locale.GERMANY)));
		try {
			assertEquals(3.14, Formatter.formatDouble(3.14159), 0);
		} finally {
			formatter.set(null, own);
		}
	}

	@Test
	public void hoveringAnotherDupeCriterionKeepsTheChosenOne() throws Exception {
		PodcastRemote remote = Remote.start();
		Field flags = PreferencesDialog.class.getDeclaredField("dupeSelectionSelected");
		flags.setAccessible(true);
		boolean[] before = ((boolean[]) flags.get(null)).clone();
		// A rollover on Song Name must not change the chosen criterion; the saved flags go back
		// into the class's own array.
		SwingUtilities.invokeAndWait(() -> new PreferencesDialog(remote, "Preferences"));
		PreferencesDialog dialog = (PreferencesDialog) Remote.dialog("Preferences");
		int chosen = PreferencesDialog.getDupeSelection();
		try {
			SwingUtilities.invokeAndWait(() -> Remote.find(dialog, JRadioButton.class, b -> b.getText().equals("Song Name")).getModel().setRollover(true));
			assertEquals(chosen, PreferencesDialog.getDupeSelection());
		} finally {
			SwingUtilities.invokeAndWait(dialog::dispose);
			System.arraycopy(before, 0, (boolean[]) flags.get(null), 0, before.length);
		}
	}

	@Test
	public void commandsRunAndReportTheirOwnExit() throws Exception {
		// Writing 200000 bytes of output must not keep the command from succeeding, and a command
		// that can't start gives false.
		assertTrue(Tools.executeCommandStr("head -c 200000 /dev/zero"));
		assertFalse(Tools.executeCommandStr("no-such-command-here"));

		// Deleting the new temp file leaves a unique path that exists only after touch runs, so
		// each wait proves that its command ran.
		File marker = File.createTempFile("command", ".done");
		marker.delete();
		assertTrue(Tools.executeCommandStr("touch " + marker, false));
		Remote.waitFor(marker::exists);
		marker.delete();
		File script = File.createTempFile("command", ".cmd");
		try (FileWriter writer = new FileWriter(script)) {
			writer.write("touch " + marker);
		}
		assertTrue(Tools.executeCommand(script.getPath()));
		Remote.waitFor(marker::exists);
		marker.delete();
		script.delete();
	}
}
