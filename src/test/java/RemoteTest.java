/*
 * Tests one program instance started once by Remote in this JVM, plus a JController handle on
 * iTunes, so every test shares the same player, list and window state. start wraps System.out so
 * each println is both shown and kept in printed, letting a test wait for lines the program
 * writes. Tests act through controls found by tool tip or text. They then wait on iTunes' own
 * state or on private fields read by reflection. Because state carries over between tests, helpers
 * such as choose first move away from an entry that is already selected.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.junit.BeforeClass;
import org.junit.Test;

import com.develop.jawin.DispatchPtr;
import com.renvenia.jcontroller.IITBrowserWindow;
import com.renvenia.jcontroller.JController;

/**
 * The jobs of the running remote, driven through its own buttons, sliders and menus.
 */
public class RemoteTest {

	/**
	 * Holds every line printed with println. Writes and reads lock it because program threads
	 * print while tests read.
	 */
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private static PodcastRemote remote;
	private static JController iTunes;

	@BeforeClass
	public static void start() throws Exception {
		PrintStream console = System.out;
		// Only println(String) is overridden, so text written through other print methods is not
		// captured.
		System.setOut(new PrintStream(console) {
			public void println(String line) {
				super.println(line);
				synchronized (printed) { printed.writeBytes((line + "\n").getBytes()); }
			}
		});
		remote = Remote.start();
		// A separate JController reads iTunes directly, so assertions check what iTunes does
		// rather than what the remote displays.
		iTunes = new JController("itunes");
	}

	private static AbstractButton button(String toolTip) {
		return Remote.button(remote, toolTip);
	}

	private static JSlider slider(String toolTip) {
		return Remote.find(remote, JSlider.class, s -> toolTip.equals(s.getToolTipText()));
	}

	private static JComboBox list() {
		return Remote.find(remote, JComboBox.class, c -> true);
	}

	/** Chooses the list's entry and waits until iTunes plays that track (choosing it again would pause it). */
	private static void choose(int index, int trackID) throws Exception {
		// Selecting the current entry again would pause playback, so another entry is selected
		// first: 2 when the target is 1, otherwise 1.
		if (list().getSelectedIndex() == index) Remote.onEdt(() -> list().setSelectedIndex(index == 1 ? 2 : 1));
		Remote.onEdt(() -> list().setSelectedIndex(index));
		playing(trackID);
	}

	private static void playing(int trackID) throws Exception {
		// Polls through Remote.waitFor, so a track that never starts fails the test after 30
		// seconds.
		Remote.waitFor(() -> iTunes.getCurrentTrack().gettrackID() == trackID);
	}

	@Test
	public void refreshScansTheLibraryAndCountsTheDuplicateAndTheDeadTrack() throws Exception {
		JComboBox before = list();
		Remote.click(button("Click to refresh Podcast list"));
		// Refresh builds a new combo box, so waiting for a different instance and a finished scan
		// thread means the new counts are in place.
		Remote.waitFor(() -> list() != before && !((Thread) Remote.get(remote, "findDupesThread")).isAlive());

		// The counters are Long fields, hence 5L and 1L in the comparison.
		assertEquals(5L, Remote.get(remote, "listCount"));
		assertEquals(1L, Remote.get(remote, "dupeCount"));
		assertEquals(1L, Remote.get(remote, "deadCount"));
		assertEquals(java.util.Set.of("202"), ((java.util.Map) Remote.get(remote, "iTunesDeadOnlyTrackMap")).keySet());
		Vector rows = remote.getTableModel().getDataVector();
		assertEquals(5, rows.size());
		for (Object row : rows) {
			// Exactly one row, track 103's, has a non-null cell in column 11.
			assertEquals("103".equals(((Vector) row).get(0)), ((Vector) row).get(11) != null);
		}
		// Six entries for five tracks, so the list holds one entry beyond the tracks.
		assertEquals(6, list().getItemCount());
		// Waits for layout to give the new list a width before later tests use it.
		Remote.waitFor(() -> list().getWidth() > 0);
	}

	@Test
	public void theListTheSelectorAndThePodcastMenuChooseTheEpisodeThatPlays() throws Exception {
		// Entry 4 plays track 201, and the frame's title then starts with that episode's name.
		choose(4, 201);
		assertTrue(remote.getTitle().startsWith("Spring Planting Garden Hour"));

		// Moving the selector slider to 1 selects list entry 1 and plays track 101.
		Remote.onEdt(() -> slider("Use to quickly scroll through list and select a podcast").setValue(1));
		playing(101);
		assertEquals(1, list().getSelectedIndex());

		Remote.click(button("Click to view podcast menu"));
		// The popup menu field is polled until the menu shows; item 1 under Tech Talk plays track
		// 102.
		PodcastMenu menu = Remote.waitFor(() -> { PodcastMenu m = (PodcastMenu) Remote.get(remote, "podcastPopupMenu"); return m.isShowing() ? m : null; });
		JMenu techTalk = Remote.find(menu, JMenu.class, m -> "Tech Talk".equals(m.getText()));
		Remote.click((JMenuItem) techTalk.getMenuComponent(1));
		playing(102);
	}

	@Test
	public void playbackButtonsAndSlidersReachITunesAndTheTimeLabelsFollow() throws Exception {
		choose(1, 101);
		// Only a running player shows a button with the pause tool tip; after the click, the play
		// tool tip takes its place.
		Remote.click(Remote.waitFor(() -> button("Click to pause")));
		Remote.waitFor(() -> button("Click to play"));
		int paused = iTunes.getPlayerPosition();
		// An unchanged position after 1.5 seconds shows that iTunes really paused, not just that
		// the button changed.
		Thread.sleep(1500);
		assertEquals(paused, iTunes.getPlayerPosition());
		Remote.click(button("Click to play"));
		Remote.waitFor(() -> iTunes.getPlayerPosition() > paused);

		Remote.click(button("Click to goto the next Podcast"));
		playing(102);
		Remote.click(button("Click to goto previous Podcast"));
		playing(101);

		Remote.onEdt(() -> slider("Use to set the volume").setValue(30));
		assertEquals(30, iTunes.getSoundVolume());

		Remote.onEdt(() -> slider("% Played").setValue(40));
		// Only the leading digits of the labels are checked, since the position keeps moving while
		// the test waits.
		Remote.waitFor(() -> iTunes.getPlayerPosition() >= 40);
		Remote.waitFor(() -> ((JLabel) Remote.get(remote, "positionTimePlayedField")).getText().startsWith("0:4")
			&& ((JLabel) Remote.get(remote, "positionTimeLeftField")).getText().startsWith("-0:3"));
	}

	@Test
	public void detailsShowTheCurrentEpisode() throws Exception {
		choose(4, 201);
		Remote.click(button("Click to view Podcast details"));
		SongDetailsDialog details = (SongDetailsDialog) Remote.waitFor(() -> Remote.window(w -> w instanceof SongDetailsDialog));
		assertEquals("Podcast Details", details.getTitle());
		assertTrue(Remote.find(details, JLabel.class, l -> l.getText() != null && l.getText().contains("Spring Planting")) != null);
		assertTrue(Remote.find(details, JLabel.class, l -> l.getText() != null && l.getText().contains("Garden Hour")) != null);
		Remote.click(Remote.button(details, "Close"));
	}

	@Test
	public void detailsListEveryNamedColumnAndPrintOnThePage() throws Exception {
		choose(4, 201);
		String[] headings = { "", "Song Name", "Artist", "Kind", "Size", "Time", "Album", "Year", "Genre", "", "", "" };
		// Built directly with blank headings at indexes 0, 9, 10 and 11. The dialog must still
		// show a named column such as Genre, labelled as its heading followed by a colon and two
		// spaces.
		Remote.onEdt(() -> new SongDetailsDialog(remote, "Blank heading", 0, 1, iTunes.getCurrentTrack(), iTunes.getLibraryPlaylistTracks(), headings));
		SongDetailsDialog details = (SongDetailsDialog) Remote.waitFor(() -> Remote.dialog("Blank heading"));
		assertTrue(Remote.find(details, JLabel.class, l -> "Genre:  ".equals(l.getText())) != null);

		// 612 by 792 points is the default paper of PageFormat, a letter page with one-inch
		// margins.
		Graphics2D page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).createGraphics();
		Remote.onEdt(() -> {
			try {
				details.print(page, new PageFormat(), 0);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// The dialog's width times the scale that print set must fit the imageable width, 612 − 2
		// × 72 = 468 points. One point is allowed for rounding.
		assertTrue(details.getWidth() * page.getTransform().getScaleX() <= new PageFormat().getImageableWidth() + 1);
		Remote.onEdt(details::dispose);
	}

	@Test
	public void printedArtworkCarriesItsTitle() throws Exception {
		ImagePanel panel = new ImagePanel();
		Field title = ImagePanel.class.getDeclaredField("title");
		title.setAccessible(true);
		// title is private, so it is set by reflection to give print something to draw.
		title.set(panel, "Artwork");
		BufferedImage image = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		Graphics2D page = image.createGraphics();
		// The page starts white, so any dark pixel can only come from what print draws.
		page.setColor(Color.white);
		page.fillRect(0, 0, 612, 792);
		Remote.onEdt(() -> {
			try {
				panel.print(page, new PageFormat(), 0);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		boolean text = false;
		// Scans 100 by 12 points from 72,72, the corner of the default one-inch margin. A pixel
		// whose low byte, blue, is below 128 counts as ink.
		for (int x = 72; x < 172; x++) {
			for (int y = 72; y < 84; y++) {
				text |= (image.getRGB(x, y) & 0xff) < 128;
			}
		}
		assertTrue(text);
	}

	@Test
	public void exportedLinksPointAtTheWholeAddress() {
		DefaultTableModel model = new DefaultTableModel(new Object[][] { { "http://example.com/feed" } }, new Object[] { "Link" });
		// getLines with true yields HTML. The link text drops the scheme, while the href keeps the
		// whole address.
		String html = String.join("", new JPrintableTable(remote, model).getLines(true, "Report"));
		assertTrue(html, html.contains("<a href=\"http://example.com/feed\" target=\"_blank\">example.com/feed</a>"));
	}

	@Test
	public void sizesShowTheFractionOfAMegabyte() throws Exception {
		JTable table = (JTable) Remote.get(remote, "iTunesTable");
		// Column 4 is Size, and track 202 shows one decimal place of a megabyte.
		assertEquals("3.5 MB", table.getValueAt(Remote.rowOf(table, "202"), 4));
	}

	@Test
	public void sortingKeepsTheSelectedTrackSelected() throws Exception {
		JTable table = (JTable) Remote.get(remote, "iTunesTable");
		ColumnSorter[] sorters = (ColumnSorter[]) Remote.get(remote, "columnSorters");
		TableCellRenderer[] renderers = (TableCellRenderer[]) Remote.get(remote, "headerRenderers");
		Vector data = (Vector) Remote.get(remote, "iTunesData");
		// Sorts ascending on column 0, selects track 101, then sorts descending; the selection
		// must follow the track rather than stay on the row index.
		Remote.onEdt(() -> remote.sortAllRowsBy(sorters, renderers, data, 0, true));
		Remote.onEdt(() -> table.setRowSelectionInterval(Remote.rowOf(table, "101"), Remote.rowOf(table, "101")));
		Remote.onEdt(() -> remote.sortAllRowsBy(sorters, renderers, data, 0, false));
		assertEquals("101", table.getValueAt(table.getSelectedRow(), 0));
	}

	@Test
	public void aCancelledExportLeavesTheEarlierChosenFile() throws Exception {
		File earlier = File.createTempFile("theme", ".zip");
		Files.writeString(earlier.toPath(), "keep");
		((JFileChooser) Remote.get(remote, "fileChooser")).setSelectedFile(earlier);
		// saveInformation is private, so it is invoked by reflection on the event thread from a
		// helper thread. This thread stays free to press Cancel on the modal chooser.
		Method save = PodcastRemote.class.getDeclaredMethod("saveInformation");
		save.setAccessible(true);
		Thread saving = new Thread(() -> {
			try {
				Remote.onEdt(() -> {
					try {
						save.invoke(remote);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				});
			} catch (Exception e) {
			}
		});
		saving.start();
		Remote.click(Remote.waitFor(() -> Remote.button(Remote.window(w -> Remote.find(w, JFileChooser.class, c -> true) != null), "Cancel")));
		// After Cancel, the save either ends or shows a message. Whichever comes first is awaited,
		// and OK is pressed on a message.
		Remote.waitFor(() -> !saving.isAlive() || Remote.window(w -> Remote.find(w, JOptionPane.class, c -> true) != null) != null);
		if (saving.isAlive()) Remote.pressOk();
		saving.join(10000);
		assertEquals("keep", Files.readString(earlier.toPath()));
	}

	@Test
	public void launchStoreAndSyncReachITunes() throws Exception {
		// A separate COM handle on iTunes' browser window lets the test see its minimized and
		// maximized state directly.
		IITBrowserWindow window = new IITBrowserWindow((DispatchPtr) new DispatchPtr("iTunes.Application").get("BrowserWindow"));
		assertTrue(window.getMinimized());
		Remote.click(button("Click to Launch iTunes"));
		Remote.waitFor(() -> window.getMaximized());
		Remote.click(button("Click to go to iTunes Music Store Home Page where you can subscribe to podcasts"));
		Remote.click(button("Click to sync iTunes Music Library with your iPod"));
		Remote.waitFor(() -> Remote.dialog("Syncing iPod"));
		// The three buttons are checked through the lines they cause to be printed. All three
		// phrases must appear in the captured output.
		Remote.waitFor(() -> {
			String said;
			synchronized (printed) { said = printed.toString(); }
			return said.contains("asked to launch") && said.contains("asked to go to the iTunes Store home page")
				&& said.contains("asked to update the iPod");
		});
	}

	@Test
	public void theWindowCollapsesExpandsMovesAndMinimizes() throws Exception {
		Remote.click(button("Click to switch to collapsed view"));
		// 66 and 120 are the collapsed and expanded frame heights.
		Remote.waitFor(() -> remote.getHeight() == 66);
		Remote.click(button("Click to switch to expanded view"));
		Remote.waitFor(() -> remote.getHeight() == 120);

		ImagePanel artwork = (ImagePanel) Remote.get(remote, "imagePanel");
		// A click event with click count 2 on the artwork toggles the view, as the button does.
		Remote.onEdt(() -> artwork.dispatchEvent(new MouseEvent(artwork, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false)));
		Remote.waitFor(() -> remote.getHeight() == 66);
		Remote.onEdt(() -> artwork.dispatchEvent(new MouseEvent(artwork, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false)));
		Remote.waitFor(() -> remote.getHeight() == 120);

		Point before = remote.getLocation();
		Remote.onEdt(() -> {
			// A drag from 5,5 to −25,−15 must move the frame by −30,−20.
			artwork.dispatchEvent(new MouseEvent(artwork, MouseEvent.MOUSE_DRAGGED, 0, 0, 5, 5, 0, false));
			artwork.dispatchEvent(new MouseEvent(artwork, MouseEvent.MOUSE_DRAGGED, 0, 0, 5 - 30, 5 - 20, 0, false));
			artwork.dispatchEvent(new MouseEvent(artwork, MouseEvent.MOUSE_RELEASED, 0, 0, 5 - 30, 5 - 20, 1, false));
		});
		Remote.waitFor(() -> remote.getLocation().equals(new Point(before.x - 30, before.y - 20)));

		Remote.click(button("Click to minimize"));
		Remote.waitFor(() -> remote.getState() == Frame.ICONIFIED);
		// Restores the frame so that later tests in this shared JVM find it showing.
		Remote.onEdt(() -> Tools.restore(remote));
	}

	@Test
	public void exitAnsweredNoKeepsTheProgramRunning() throws Exception {
		Remote.click(button("Click to exit"));
		Remote.click(Remote.waitFor(() -> Remote.button(Remote.dialog("Exit"), "No")));
		// Answering No must close the dialog and leave the frame showing.
		Remote.waitFor(() -> Remote.dialog("Exit") == null);
		assertTrue(remote.isShowing());
	}

	@Test
	public void theTrayMenuChoosesAnEpisodeAndShowsAboutForTheRemote() throws Exception {
		MyTray tray = (MyTray) Remote.get(remote, "trayMenu");
		JMenu podcasts = Remote.find(tray, JMenu.class, m -> "Podcasts".equals(m.getText()));
		JMenu garden = (JMenu) java.util.Arrays.stream(podcasts.getMenuComponents()).filter(m -> "Garden Hour".equals(((JMenu) m).getText())).findFirst().get();
		// Garden Hour's first item plays track 201. If entry 4 (201) is already selected, 101 is
		// chosen first so the tray pick is not a repeat that pauses.
		if (list().getSelectedIndex() == 4) choose(1, 101);
		Remote.click((JMenuItem) garden.getMenuComponent(0));
		playing(201);

		Remote.click(Remote.find(tray, JMenuItem.class, m -> "About...".equals(m.getText())));
		AboutDialog about = (AboutDialog) Remote.waitFor(() -> Remote.window(w -> w instanceof AboutDialog));
		// About opened from the tray must be owned by the frame.
		assertEquals(remote, about.getOwner());
		Remote.click(Remote.button(about, "Close"));
		Remote.waitFor(() -> !about.isShowing());
	}

	@Test
	public void helpAndAboutOpenTheirDialogs() throws Exception {
		Remote.click(button("Click to view Help information"));
		// Help opens a dialog titled with its page's address, which is disposed so it does not
		// linger into later tests.
		Remote.waitFor(() -> Remote.dialog("http://www.vendor.example/html/podcast_remote_help.html")).dispose();

		Remote.click(button("Click to view About information"));
		AboutDialog about = (AboutDialog) Remote.waitFor(() -> Remote.window(w -> w instanceof AboutDialog));
		// The About dialog must offer Activate, and Buy must open its own page dialog.
		assertTrue(Remote.button(about, "<html><b>Activate Podcast Remote for iTunes</b></html>") != null);
		Remote.click(Remote.button(about, "<html><b>Buy Podcast Remote for iTunes</b></html>"));
		Remote.waitFor(() -> Remote.dialog("http://www.vendor.example/html/product_catalog.html#podcastremote")).dispose();

		Remote.click(button("Click to try/buy Acme Dupe Eliminator for iTunes - remove duplicate and dead links in iTunes Music Library."));
		Remote.waitFor(() -> Remote.dialog("http://www.vendor.example/html/dupe_eliminator_help.html")).dispose();
	}
}
