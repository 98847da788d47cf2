import com.renvenia.jcontroller.IITArtwork;
import com.renvenia.jcontroller.IITArtworkCollection;
import com.renvenia.jcontroller.IITLibraryPlaylist;
import com.renvenia.jcontroller.IITTrack;
import com.renvenia.jcontroller.IITTrackCollection;
import com.renvenia.jcontroller.JController;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main window for the podcast remote; it listens for its own component, mouse and mouse-motion
 * events.
 */
public class PodcastRemote
        extends JFrame
        implements ComponentListener, MouseListener,
        MouseMotionListener {

    /**
     * Read once per class load and used only in status dialog titles.
     */
    private static final String userName = System.getProperty("user.name");
    /**
     * Static, so the chosen sort column survives a refresh, which rebuilds the table data and then
     * sorts by this column.
     */
    private static int sortedColumn = 1;

    private static Font toolBarFont = new Font("Arial", Font.PLAIN, 10);

    private static Font positionSelectorFont = new Font("Arial", Font.BOLD, 12);

    /**
     * Static and shared across instances; it is cleared at the start of every scan.
     */
    private static HashMap originals = new HashMap();

    private static int frameWidth = 500;
    private static int frameHeight = 120;

    /**
     * -1 in both coordinates means no saved location, so the first show places the frame near the
     * lower-right screen corner.
     */
    private static int frameX = -1;
    private static int frameY = -1;

    /**
     * Static, so the selection survives a rescan and is restored into the rebuilt combo box.
     */
    private static String selectedPodcast = null;

    private JSlider tbbuttonSlider = null;

    private ImageIcon iconPodcasts = null;

    private Vector iTunesAllData = new Vector();
    private Vector iTunesDupeOnlyData = new Vector();
    private Vector iTunesDeadOnlyData = new Vector();
    private HashMap iTunesAllTrackMap = new HashMap();
    private HashMap iTunesDupeOnlyTrackMap = new HashMap();
    private HashMap iTunesDeadOnlyTrackMap = new HashMap();

    private JComboBox podcastList = null;

    private ImagePanel imagePanel = null;

    // Important iTunes object references needed to maintain state
    private IITLibraryPlaylist libraryPlaylist = null;
    private IITTrackCollection tracks = null;
    private IITTrack currentTrack = null;
    private int currentVolume = 50;
    private int currentPosition = 0;
    private int totalTrackCount = 0;
    private String[] listWithTrackID = null;

    private JPanel podcastSubPanel = null;
    private JToolBar podcastToolBar = null;

    private JMenu trayMenuPodcasts = null;

    private JLabel positionTimePlayedField = null;
    private JLabel positionTimeLeftField = null;

    private JMenuItem refreshMenu = null;

    private JButton tbbuttonPodcastMenu = null;
    private JButton tbbuttonExpandCollapse = null;
    private JSlider tbbuttonVolume = null;
    private JSlider tbbuttonPosition = null;
    private JButton tbbuttonRefresh = null;

    private JPrintableTable iTunesTable = null;

    private JController controllerForiTunes = null;

    private long listCount = 0;
    private long dupeCount = 0;
    private long deadCount = 0;

    private long totalArtworkCount = 0L;

    // For overall summary statistics kept in totalXYZ/grandTotalXYZ vars
    private double totalBytes = 0.0;
    private double totalBytesDead = 0.0;
    private double totalGB = 0.0;
    private double totalMB = 0.0;
    private double grandTotalBytes = 0.0;
    private double grandTotalGB = 0.0;
    private double grandTotalMB = 0.0;
    private long grandTotalTime = 0L;

    // True when very first entered
    private boolean firstTime = true;
    // True when showing entire library, false otherwise
    private boolean showLibrary = false;
    // True if track names should be normalized while processing the iTunes library
    private boolean shouldNormalizeName = false;
    // True when true expanded view is to be shown otherwise collapsed (smaller) table vie
    private boolean expandedView = true;
    // True if the track's default artwork should also be saved
    private boolean savingDefaultArtwork = false;

    private MyTray trayMenu = null;
    private PodcastMenu podcastPopupMenu = null;

    /**
     * Responsible for changing to new selected entry by user.
     */
    class SelectorChangeListener implements ChangeListener {
        /**
         * Moves the combo box selection to follow the selector slider, whose value is an index
         * into the podcast list.
         */
        public void stateChanged(ChangeEvent e) {
            Object object = e.getSource();
            if (object == tbbuttonSlider) {
                int val = tbbuttonSlider.getValue();
                // Only sets the index when it differs, so a combo change that updates the slider
                // does not bounce back into the combo.
                if (val != podcastList.getSelectedIndex()) {
                    podcastList.setSelectedIndex(val);
                }
            }
        }
    }

    /**
     * Responsible for change in volume when moved by user.
     */
    class VolumeChangeListener implements ChangeListener {
        /**
         * Sends a slider volume change to the player and shows the new value in the slider's
         * border title.
         */
        public void stateChanged(ChangeEvent e) {
            Object object = e.getSource();
            if (object == tbbuttonVolume) {
                int val = tbbuttonVolume.getValue();
                // Skips the call when the player already has this volume, for example when the
                // code itself sets the slider value.
                if (val != controllerForiTunes.getSoundVolume()) {
                    controllerForiTunes.setSoundVolume(val);
                    currentVolume = val;
                    tbbuttonVolume.setBorder(
                            BorderFactory.createTitledBorder("Volume (" + currentVolume + "%)")
                    );
                }
            }
        }
    }

    /**
     * Responsible for changing the player position when the slider is moved by user.
     */
    class PositionChangeListener implements ChangeListener {
        /**
         * Seeks the player when the user drags the position slider; this does nothing while no
         * track is current.
         */
        public void stateChanged(ChangeEvent e) {
            Object object = e.getSource();
            if (object == tbbuttonPosition) {
                if (currentTrack != null) {
                    int val = tbbuttonPosition.getValue();
                    if (val != controllerForiTunes.getPlayerPosition()) {
                        // While the code is moving the slider to show playback progress, the
                        // change must not be sent back to the player as a seek.
                        if (!settingCurrentPosition) {
                            try {
                                controllerForiTunes.setPlayerPosition(val);
                                currentPosition = val;
                            }
                            catch (Exception e1) {
                                // Ignore
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Responsible for finding duplicate Podcast entries.
     */
    static class FindDupesThread
            extends Thread {
        /**
         * Checked once per track, so a cancel takes effect before the next track is read.
         */
        private boolean cancel = false;
        private boolean showLibrary = false;
        private final PodcastRemote remote;

        /**
         * Scans the library for podcasts, fills the table data, the menus and the combo box, then
         * builds the toolbar sliders. Order matters: the Swing widgets are built only after the
         * data vectors and the list are complete. It always ends by re-enabling controls and
         * starting a TrackMonitorThread, even if the scan threw.
         */
        public void run() {
            IITTrack itn = null;
            StatusDialog dlg = null;
            try {
                if (showLibrary) {
                    dlg = StatusDialog.showStatusDialog(
                            remote,
                            "Processing "
                                    + userName + "'s iTunes Music Library",
                            "One moment please.&nbsp;&nbsp;Initializing"
                                    + " access to iTunes...");
                }
                else {
                    dlg = StatusDialog.showStatusDialog(
                            remote, "Find iTunes Music Library Duplicates",
                            "One moment please.&nbsp;&nbsp;Initializing access"
                                    + " to iTunes...");
                }

                // The playlist is kept on the remote so later actions can use it.
                remote.libraryPlaylist = remote.controllerForiTunes.getLibraryPlaylist();

                if (showLibrary) {
                    dlg.setMessage(
                            "Acquiring podcasts from your iTunes Music Library...");
                }
                else {
                    dlg.setMessage(
                            "Acquiring podcasts from your iTunes Music Library...");
                }

                // Refresh stays disabled for the whole scan so a second scan cannot run over the
                // same shared vectors and maps.
                remote.refreshMenu.setEnabled(false);
                remote.tbbuttonRefresh.setEnabled(false);

                ArrayList list = new ArrayList();
                ArrayList listWithTrackID = new ArrayList();

                PodcastRemote.Podcast podcasts = remote.new Podcast();

                // A blank entry is kept at index 0 of both lists. A space sorts before letters, so
                // it normally stays first after sorting. It is counted in totalTrackCount, so the
                // selector slider's range 0..count-1 includes it.
                list.add("                        ");
                listWithTrackID.add("                        ");

                try {
                    // Search field 0: all fields
                    remote.tracks = remote.libraryPlaylist.Search("Podcast", 0);
                }
                catch (Exception search) {
                    search.printStackTrace();
                }
                IITArtworkCollection artworkCollection = null;
                String name = null;
                String trackName = null;
                String trackId = null;
                String artist = null;
                String comp = null;
                String genre = null;
                String album = null;
                String kind = null;
                String trackSize = null;
                String trackTime = null;
                String discNum = null;
                String discCount = null;
                String trackNum = null;
                String year = null;
                String trackCount = null;
                String dateAdded = null;
                String bitRate = null;
                String sampleRate = null;
                String playedCount = null;
                IITTrack otrack = null;
                StringBuffer buff = new StringBuffer();
                String moreInfo = null;
                String trackLength = null;
                int progress = 0;
                long k = 0L;
                long iSize = 0L;
                int trackTime2 = 0;
                int totalTime = 0;
                boolean wasDead = false;

                // Totals are reset so that a rescan does not add to the last run's numbers.
                remote.dupeCount = 0;
                remote.deadCount = 0;
                remote.totalArtworkCount = 0L;
                remote.totalBytes = 0.0D;
                remote.totalBytesDead = 0.0D;
                remote.totalGB = 0.0D;
                remote.totalMB = 0.0D;
                remote.grandTotalBytes = 0.0D;
                remote.grandTotalGB = 0.0D;
                remote.grandTotalMB = 0.0D;
                remote.grandTotalTime = 0;
                remote.currentTrack = null;

                try {
                    // If this fails, listCount keeps its previous value and the loop below runs
                    // over that many items.
                    remote.listCount = remote.tracks.getCount();
                }
                catch (Exception ignored) {
                }

                // The vectors are emptied before the table is told its data changed, so the table
                // does not show stale rows during the scan.
                remote.iTunesAllData.clear();
                remote.iTunesDupeOnlyData.clear();
                remote.iTunesDeadOnlyData.clear();

                remote.iTunesAllTrackMap.clear();
                remote.iTunesDupeOnlyTrackMap.clear();
                remote.iTunesDeadOnlyTrackMap.clear();

                remote.indicateTableDataChanged(remote.iTunesTable);

                originals.clear();

                remote.setTopStatus("Dupes found: 0");

                // iTunes collections are 1-based, so this runs from 1 to listCount inclusive.
                for (int i = 1; i <= remote.listCount; i++) {
                    try {
                        if (cancel) {
                            break;
                        }
                        Vector vrow = new Vector(14);
                        // Per-track values are reset each pass so that a failed read does not
                        // reuse the last track's object or time.
                        itn = null;
                        String location = "";
                        String origKind = "";
                        int artCount = 0;
                        trackTime2 = 0;
                        try {
                            itn = remote.tracks.getItem(i);
                            trackId = String.valueOf(itn.gettrackID());
                            trackName = remote.getTrackInfo(itn);
                            name = itn.getName();
                            // Drops a trailing file extension in any letter case, e.g. "Episode
                            // 4.MP3" becomes "Episode 4". This is done before normalizing and
                            // before the dupe check.
                            if (name.toLowerCase().endsWith(".m4a")) {
                                name = name.substring(0, name.toLowerCase().indexOf(".m4a"));
                            }
                            if (name.toLowerCase().endsWith(".mp3")) {
                                name = name.substring(0, name.toLowerCase().indexOf(".mp3"));
                            }
                            if (remote.shouldNormalizeName) {
                                name = remote.normalizeName(name);
                            }
                            // Artwork is written only when its target file is missing, so a rescan
                            // does not rewrite images already saved.
                            String[] results = remote.getArtworkFilenames(itn);
                            if (results != null) {
                                try {
                                    artCount = (int) results.length;
                                    if (artCount > 0) {
                                        artworkCollection = itn.getArtwork();
                                        IITArtwork art = null;
                                        for (int i1 = 0; i1 < artCount; i1++) {
                                            if ((results[i1] != null) &&
                                                    (results[i1].length() > 0)) {
                                                if (!Tools.doesFileExist(results[i1])) {
                                                    // The filename array is 0-based but the artwork
                                                    // collection is 1-based, hence i1 + 1.
                                                    art = artworkCollection.getItem(i1 + 1);
                                                    art.SaveArtworkToFile(results[i1]);
                                                    // If specified, also save the track's default artwork.
                                                    if (remote.savingDefaultArtwork) {
                                                        String temp = remote.getTrackArtworkFilename(itn, false);
                                                        if (!Tools.doesFileExist(temp)) {
                                                            art.SaveArtworkToFile(temp);
                                                        }
                                                    }
                                                    // Counts only artwork newly written in this scan.
                                                    remote.totalArtworkCount++;
                                                }
                                            }
                                        }
                                    }
                                }
                                catch (Exception ignored) {
                                }
                            }
                            artist = itn.getArtist();
                            album = itn.getAlbum();
                            comp = itn.getComposer();
                            genre = itn.getGenre();
                            kind = itn.getKindAsString();
                            iSize = itn.getSize();
                            trackTime = itn.getTime();
                            discNum = "" + itn.getDiscNumber();
                            discCount = "" + itn.getDiscCount();
                            trackNum = "" + itn.getTrackNumber();
                            year = "" + itn.getYear();
                            // iTunes reports an unknown year as 0. It is shown as an empty cell.
                            if ("0".equals(year) || (year == null) || (year.length() == 0)) {
                                year = "";
                            }
                            trackCount = "" + itn.getTrackCount();
                            dateAdded = itn.getDateAdded().toString();
                            bitRate = "" + itn.getBitRate();
                            sampleRate = "" + itn.getSampleRate();
                            playedCount = "" + itn.getPlayedCount();

                            otrack = null;

                            // The grand total counts every track, not only duplicates.
                            remote.grandTotalBytes += iSize;
                            if (name != null) {
                                // otrack is the earlier track this one duplicates, or null if it
                                // is unique.
                                otrack = remote.isDupe(itn);
                            }
                            // wasDead here still holds the previous track's result; it is set
                            // again further down for this track. In duplicates-only mode this
                            // branch updates progress and then skips the row.
                            if ((otrack == null) || wasDead) {
                                // Integer percent, e.g. k = 50 of listCount = 200 gives 25. The
                                // displayed text updates only at 0 and at multiples of 5.
                                progress = (int) (k * 100 / remote.listCount);
                                if ((k == 0) || ((progress % 5) == 0)) {
                                    moreInfo = String.valueOf(progress);
                                }
                                if (k > 0) {
                                    dlg.setProgress(progress);
                                }
                                if (!showLibrary) {
                                    // In library mode k is incremented later, once the row has
                                    // been built, so it is not counted twice.
                                    k++;
                                }
                                if (wasDead || ((origKind != null) && (origKind.length() > 0))) {
                                    buff.setLength(0);
                                    buff.append("[");
                                    buff.append(moreInfo);
                                    buff.append("% done] ");
                                    buff.append("Processed ");
                                    buff.append(k);
                                    buff.append(" of ");
                                    buff.append(remote.listCount);
                                    buff.append(" iTunes Library entries.");
                                    buff.append("  Found ");
                                    buff.append(remote.dupeCount);
                                    if (remote.dupeCount == 1L) {
                                        buff.append(" duplicate.");
                                    }
                                    else {
                                        buff.append(" duplicates.");
                                    }
                                    buff.append(" ");
                                    buff.append(remote.deadCount);
                                    if (remote.deadCount == 1L) {
                                        buff.append(" dead link.");
                                    }
                                    else {
                                        buff.append(" dead links.");
                                    }
                                    // 1073741824 is 2^30 (GB) and 1048576 is 2^20 (MB).
                                    remote.totalGB = remote.totalBytes / 1073741824.0D;
                                    remote.totalMB = remote.totalBytes / 1048576.0D;
                                    buff.append(" (");
                                    if ((remote.totalBytes / 1073741824.0D) > 0.0D) {
                                        buff.append(remote.formatGB(remote.totalGB));
                                    }
                                    else if (remote.totalMB >= 1.0D)
                                        buff.append(remote.formatMB(remote.totalMB));
                                    else {
                                        buff.append(remote.formatB((int) remote.totalBytes));
                                    }
                                    buff.append(")");
                                    dlg.setAdditionalMessage(buff.toString());
                                    dlg.setAdditionalMessage2(trackName);
                                    buff.setLength(0);
                                    buff.append(
                                            "Duplicate entries found: ");
                                    buff.append(remote.dupeCount);
                                    remote.totalGB = remote.totalBytes / 1073741824.0D;
                                    remote.totalMB = remote.totalBytes / 1048576.0D;
                                    buff.append(" (");
                                    if ((remote.totalBytes / 1073741824.0D) > 0.0D) {
                                        buff.append(remote.formatGB(remote.totalGB));
                                    }
                                    else if (remote.totalMB >= 1.0D)
                                        buff.append(remote.formatMB(remote.totalMB));
                                    else {
                                        buff.append(remote.formatB((int) remote.totalBytes));
                                    }
                                    buff.append(")");
                                }
                                if (!showLibrary) {
                                    continue;
                                }
                            }

                            // Every track read is mapped by its ID, whatever its genre. The dupe
                            // map gets only tracks with an earlier match.
                            remote.iTunesAllTrackMap.put(trackId, itn);
                            if (otrack != null) {
                                remote.iTunesDupeOnlyTrackMap.put(trackId, itn);
                            }

                            if (otrack != null) {
                                // totalBytes sums only duplicate sizes; grandTotalBytes sums all
                                // tracks.
                                remote.totalBytes += iSize;
                                remote.dupeCount++;
                            }

                            // Row column order: id, name, artist, kind, size, time, album, year,
                            // genre, info, track, original. The table and the sorting rely on this
                            // order, so it must not change.
                            if (trackId != null) {
                                vrow.add(trackId);
                            }
                            else {
                                vrow.add("");
                            }

                            if (name != null) {
                                vrow.add(name);
                            }
                            else {
                                vrow.add("");
                            }

                            if (artist != null) {
                                vrow.add(artist);
                            }
                            else {
                                vrow.add("");
                            }

                            if (kind != null) {
                                vrow.add(kind);
                            }
                            else {
                                vrow.add("");
                            }

                            // Whole MB before the dot and the leftover bytes after it, e.g.
                            // 5,242,980 bytes gives t1 = 5, t2 = 100, so "5.100". That string is
                            // then passed to formatMB.
                            long t1 = iSize / (1024 * 1024);
                            long t2 = iSize % (1024 * 1024);
                            StringBuffer buff2 = new StringBuffer();
                            buff2.append(t1);
                            buff2.append(".");
                            buff2.append(t2);
                            trackSize = buff2.toString();
                            trackSize = remote.formatMB(trackSize);
                            DebugTools.debugOut("-size: " + trackSize);
                            vrow.add(trackSize);

                            if ((trackTime != null)) {
                                // Only duplicates add to grandTotalTime.
                                trackTime2 = remote.getTime(trackTime);
                                if (otrack != null) {
                                    remote.grandTotalTime += trackTime2;
                                }
                            }
                            // The value is divided by 1000 to get seconds and shown as m:ss, e.g.
                            // 125000 gives 125 s, shown as "2:05". The zero pad keeps the seconds
                            // two digits wide.
                            totalTime = (trackTime2 / 1000);
                            trackLength = (totalTime / 60) + ":";
                            if ((totalTime % 60) < 10) {
                                trackLength += "0";
                            }
                            trackLength += (totalTime % 60);
                            DebugTools.debugOut("-totalTime: " + trackLength);
                            vrow.add(trackLength);

                            if (album != null) {
                                vrow.add(album);
                            }
                            else {
                                vrow.add("");
                            }

                            if (year != null) {
                                vrow.add(year);
                            }
                            else {
                                vrow.add("");
                            }

                            if (genre != null) {
                                vrow.add(genre);
                            }
                            else {
                                vrow.add("");
                            }

                            vrow.add(trackName);

                            // The track object and its original are stored in the row so later
                            // actions need no lookup.
                            vrow.add(itn);

                            vrow.add(otrack);

                            // Only genre "Podcast" in any case goes into the visible data, the
                            // combo list and the podcast menus. Other search hits still go into
                            // the maps and can be listed as dead.
                            if ("PODCAST".equalsIgnoreCase(genre)) {
                                remote.iTunesAllData.add(vrow);
                                if (otrack != null) {
                                    remote.iTunesDupeOnlyData.add(vrow);
                                }

                                String title = name + " " + artist;
                                // Titles are cut to 65 characters to keep the combo box and menus
                                // narrow.
                                if (title.length() > 65) {
                                    title = title.substring(0, 65);
                                }
                                list.add(title);
                                // A tab separates the title from the track ID, so the ID can be
                                // recovered from the selected title.
                                listWithTrackID.add((title + "\t" + trackId));
                                // Groups each episode under its album, which becomes a submenu
                                // below.
                                podcasts.add(album, title, remote.getTrackArtworkFilename(itn));
                            }

                            location = itn.getLocation();
                            wasDead = false;
                            // A missing file marks the row dead whatever its genre, so the dead
                            // list can include rows not shown in the main data.
                            if (!Tools.doesFileExist(location)) {
                                remote.iTunesDeadOnlyTrackMap.put(trackId, itn);
                                remote.iTunesDeadOnlyData.add(vrow);
                                wasDead = true;
                                remote.totalBytesDead += iSize;
                                remote.deadCount++;
                            }

                            progress = (int) (k * 100 / remote.listCount);
                            if ((k == 0) || ((progress % 5) == 0)) {
                                moreInfo = String.valueOf(progress);
                            }
                            if (k > 0) {
                                dlg.setProgress(progress);
                            }
                            // In library mode every built row advances k, so "Found N podcasts"
                            // counts rows, not only podcast-genre rows.
                            k++;
                            buff.setLength(0);
                            buff.append("[");
                            buff.append(moreInfo);
                            buff.append("% done] ");
                            buff.append("Found ");
                            buff.append(k);
                            buff.append(" podcast");
                            if (k > 1L) {
                                buff.append("s");
                            }
                            dlg.setAdditionalMessage(buff.toString());
                            buff.setLength(0);
                            buff.append(trackName);
                            dlg.setAdditionalMessage2(buff.toString());
                        }
                        catch (Exception rowsbad) {
                        }
                    }
                    catch (Exception row) {
                    }
                }
                // The panel is emptied and rebuilt because each scan creates new sliders and a new
                // combo box.
                remote.podcastSubPanel.removeAll();
                remote.podcastSubPanel.add(remote.imagePanel, BorderLayout.WEST);
                remote.podcastSubPanel.add(remote.podcastToolBar, BorderLayout.NORTH);
                JPanel topPanel = new JPanel(new BorderLayout());
                topPanel.setBorder(Borders.noBorder);
                remote.podcastSubPanel.add(topPanel, BorderLayout.SOUTH);

                // The tray and popup menus are cleared first so rescans do not duplicate entries.
                remote.trayMenuPodcasts.removeAll();
                remote.podcastPopupMenu.removeAll();
                try {
                    JMenuItem mi = null;
                    String[] type1 = null;
                    String[] type2 = null;
                    int len1 = 0;
                    int len2 = 0;
                    type1 = podcasts.getNames();
                    if (type1 != null) {
                        len1 = type1.length;
                        for (int i1 = 0; i1 < len1; i1++) {
                            type2 = podcasts.getValues(type1[i1]);
                            // Falls back to the generic podcast icon when an album has no usable
                            // artwork.
                            ImageIcon podcastIcon = remote.getPodcastIcon(podcasts.getArtwork(type1[i1]));
                            if (podcastIcon == null) {
                                podcastIcon = remote.iconPodcasts;
                            }
                            JMenu menu = remote.trayMenu.addMainMenu(remote.trayMenuPodcasts, type1[i1], podcastIcon);
                            JMenu popupMenu = remote.podcastPopupMenu.addMainMenu(type1[i1], podcastIcon);
                            if (podcasts != null) {
                                len2 = type2.length;
                                for (int i2 = 0; i2 < len2; i2++) {
                                    try {
                                        // Each episode gets an item in both the tray menu and the
                                        // popup menu. The action command marks it as a podcast
                                        // pick for the shared listener.
                                        mi = remote.trayMenu.addMenu(menu, type2[i2], null, null);
                                        mi.setActionCommand("$PODCAST$");
                                        mi.addActionListener(remote.new ToolbarActionListener());
                                        mi = remote.trayMenu.addMenu(popupMenu, type2[i2], null, null);
                                        mi.setActionCommand("$PODCAST$");
                                        mi.addActionListener(remote.new ToolbarActionListener());
                                    }
                                    catch (Exception invalidEntry) {
                                        // Ignore
                                    }
                                }
                            }
                        }
                    }
                }
                catch (Exception nopodcasts) {
                    // Ignore
                }

                // Sorts by the remembered column so the view keeps its order across rescans.
                remote.sortTable(sortedColumn);

                progress = 100;
                dlg.setProgress(progress);
                buff.setLength(0);
                buff.append("[100% done] ");
                buff.append("Found ");
                buff.append(remote.listCount);
                buff.append(" podcast");
                if (remote.listCount > 1) {
                    buff.append("s");
                }
                remote.totalGB = remote.totalBytes / 1073741824.0D;
                remote.totalMB = remote.totalBytes / 1048576.0D;
                dlg.setAdditionalMessage(buff.toString());

                // Holds the finished dialog for 2 seconds so the final count can be read before it
                // closes.
                Tools.sleep(2000L);

                dlg.setProgress(100);

                if (dlg != null) {
                    dlg.dispose();
                }

                // Both lists are sorted by their leading title, so their entries line up in the
                // same order as the combo box.
                Collections.sort(list);
                Collections.sort(listWithTrackID);

                String[] podcastArray = (String[]) list.toArray(new String[0]);
                remote.totalTrackCount = podcastArray.length;
                remote.listWithTrackID = (String[]) listWithTrackID.toArray(new String[0]);

                remote.podcastList = new JComboBox(podcastArray);
                remote.podcastList.setToolTipText("List of available Podcasts.");
                remote.podcastSubPanel.add(remote.podcastList, BorderLayout.CENTER);
                remote.podcastList.addActionListener(remote.new ToolbarActionListener());
                remote.podcastList.addMouseListener(remote);
                remote.podcastList.addMouseMotionListener(remote);

                remote.tbbuttonPodcastMenu = new JButton(remote.iconPodcasts);
                remote.tbbuttonPodcastMenu.setRequestFocusEnabled(false);
                remote.tbbuttonPodcastMenu.setToolTipText(
                        "Click to view podcast menu");
                remote.tbbuttonPodcastMenu.addActionListener(remote.new ToolbarActionListener());
                remote.tbbuttonPodcastMenu.setPreferredSize(new Dimension(24, 24));
                remote.podcastSubPanel.add(remote.tbbuttonPodcastMenu, BorderLayout.EAST);

                remote.tbbuttonVolume = new JSlider(0, 100);
                remote.tbbuttonVolume.setToolTipText("Use to set the volume");
                remote.tbbuttonVolume.setFont(toolBarFont);
                remote.tbbuttonVolume.setPaintTicks(true);
                remote.tbbuttonVolume.setPaintLabels(false);
                remote.tbbuttonVolume.setMinorTickSpacing(25);
                remote.tbbuttonVolume.setEnabled(true);
                // The slider starts at the remembered volume, and the player is set to that same
                // volume below, so the two agree.
                remote.tbbuttonVolume.setValue(remote.currentVolume);
                remote.tbbuttonVolume.setPreferredSize(new Dimension(80, 30));
                // The listener is added after setValue, so the initial value does not trigger a
                // volume call.
                remote.tbbuttonVolume.addChangeListener(remote.new VolumeChangeListener());
                remote.tbbuttonVolume.setBorder(
                        BorderFactory.createTitledBorder("Volume (" + remote.currentVolume + "%)")
                );
                topPanel.add(remote.tbbuttonVolume, BorderLayout.WEST);

                remote.controllerForiTunes.setSoundVolume(remote.currentVolume);

                // Built with range 0..0 and disabled; the real maximum is set once the border and
                // size exist.
                remote.tbbuttonSlider = new JSlider(0, 0);
                remote.tbbuttonSlider.setToolTipText(
                        "Use to quickly scroll through list and select a podcast");
                String tmp = "Podcast Selector (" + remote.totalTrackCount + " podcast";
                if (remote.totalTrackCount > 1) {
                    tmp += "s";
                }
                tmp += ")";
                remote.tbbuttonSlider.setBorder(BorderFactory.createTitledBorder(tmp));
                remote.tbbuttonSlider.setFont(toolBarFont);
                remote.tbbuttonSlider.setPaintTicks(true);
                remote.tbbuttonSlider.setPaintLabels(false);
                remote.tbbuttonSlider.setMinorTickSpacing(5);
                remote.tbbuttonSlider.setEnabled(false);
                remote.tbbuttonSlider.setValue(0);
                remote.tbbuttonSlider.setPreferredSize(new Dimension(frameWidth - 80, 30));
                topPanel.add(remote.tbbuttonSlider, BorderLayout.EAST);
                remote.tbbuttonSlider.getSize();
                remote.tbbuttonSlider.getBorder();
                // The slider selects an index of the podcast list
                remote.tbbuttonSlider.setMaximum(remote.totalTrackCount - 1);
                remote.tbbuttonSlider.setPaintLabels(false);
                remote.tbbuttonSlider.setEnabled(true);

                remote.tbbuttonRefresh.setEnabled(true);

                JPanel positionPanel = new JPanel(new BorderLayout());
                remote.positionTimePlayedField = new JLabel("0:00");
                remote.positionTimePlayedField.setFont(positionSelectorFont);
                remote.positionTimePlayedField.setHorizontalAlignment(SwingConstants.CENTER);
                positionPanel.add(remote.positionTimePlayedField, BorderLayout.WEST);

                remote.positionTimeLeftField = new JLabel("-0:00");
                remote.positionTimeLeftField.setFont(positionSelectorFont);
                remote.positionTimeLeftField.setHorizontalAlignment(SwingConstants.CENTER);
                positionPanel.add(remote.positionTimeLeftField, BorderLayout.EAST);

                // The range stays 0..0 until a current track supplies its start and finish below.
                remote.tbbuttonPosition = new JSlider(0, 0);
                remote.tbbuttonPosition.setBorder(Borders.noBorder);
                remote.tbbuttonPosition.setToolTipText("% Played");
                remote.tbbuttonPosition.setFont(toolBarFont);
                remote.tbbuttonPosition.setPaintTicks(true);
                remote.tbbuttonPosition.setPaintLabels(false);
                remote.tbbuttonPosition.setMinorTickSpacing(100);
                remote.tbbuttonPosition.setEnabled(true);
                remote.tbbuttonPosition.setPreferredSize(new Dimension(frameWidth, 20));
                remote.tbbuttonPosition.addChangeListener(remote.new PositionChangeListener());
                positionPanel.add(remote.tbbuttonPosition, BorderLayout.CENTER);

                topPanel.add(positionPanel, BorderLayout.SOUTH);

                // Added last so that setting the slider's value during setup does not change the
                // combo selection.
                remote.tbbuttonSlider.addChangeListener(remote.new SelectorChangeListener());

                // Restore the previously selected podcast and play position
                int pos = remote.currentPosition;
                if (selectedPodcast != null) {
                    remote.podcastList.setSelectedItem(selectedPodcast);
                    remote.tbbuttonSlider.setValue(remote.podcastList.getSelectedIndex());
                    if (remote.currentTrack != null) {
                        int rstart = remote.currentTrack.getStart();
                        int rstop = remote.currentTrack.getFinish();
                        // The maximum stops 10 units short of the finish so that a drag cannot
                        // land on the very end.
                        rstop -= 10;
                        remote.tbbuttonPosition.setMinimum(rstart);
                        remote.tbbuttonPosition.setMaximum(rstop);
                    }
                }
                remote.tbbuttonPosition.setValue(pos);

                // Size and placement happen only on the first scan; a rescan leaves the window
                // where the user put it.
                if (remote.firstTime) {
                    remote.setSize(frameWidth, frameHeight);
                    remote.tbbuttonRefresh.getSize();
                    Dimension screenSize = Tools.getScreenSize();
                    if ((frameX == -1) && (frameY == -1)) {
                        // Lower-right corner, raised 60 px, which is enough to clear a bottom
                        // taskbar.
                        remote.setLocation(
                                new Point(
                                        screenSize.width - frameWidth,
                                        screenSize.height - frameHeight - 60
                                )
                        );
                    }
                    else {
                        remote.setLocation(new Point(frameX, frameY));
                    }
                    remote.setVisible(true);
                    remote.firstTime = false;

                    // The frame is built expanded, so a saved collapsed view is applied only after
                    // it is shown.
                    if (!remote.expandedView) {
                        remote.expandCollapseView();
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // These run even after an exception, so the UI is never left with refresh disabled.
            remote.refreshMenu.setEnabled(true);
            remote.tbbuttonExpandCollapse.setEnabled(true);

            // A new monitor thread is started after every scan.
            TrackMonitorThread trackMonitorThread = new TrackMonitorThread(remote);
            trackMonitorThread.start();
        }

        /**
         * Constructor.
         *
         * @param show flag indicating whether all Podcasts or only Podcasts
         *             with dupes mode is to be set.
         */
        FindDupesThread(PodcastRemote remote, boolean show) {
            // show = true lists the whole podcast library; false keeps only tracks that duplicate
            // an earlier one.
            this.remote = remote;
            this.showLibrary = show;
        }
    }
}
