import com.renvenia.jcontroller.IITArtworkCollection;
import com.renvenia.jcontroller.IITTrack;
import com.renvenia.jcontroller.JController;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PodcastRemote extends JFrame implements ComponentListener, MouseListener, MouseMotionListener {

  private static final String ARTWORK_PREFIX =
      "." + File.separator + "artwork" + File.separator;

  private static HashMap originals = new HashMap();

  private JSlider tbbuttonSlider = null;
  private int totalTrackCount = 0;
  private String[] listWithTrackID = null;
  private JButton topStatus = null;
  private boolean shouldTrimBraces = false;
  private boolean showingOnlyDead = false;
  private boolean settingCurrentPosition = false;

  private HashMap iTunesTrackMap = iTunesAllTrackMap;
  private JComboBox podcastList = null;
  private IITTrack currentTrack = null;

  private int currentVolume = 50;
  private int currentPosition = 0;

  private JMenuItem expandCollapseMenu = null;
  private JMenuItem playMenu = null;
  private JButton tbbuttonPlaySong = null;
  private JButton tbbuttonExpandCollapse = null;
  private JSlider tbbuttonVolume = null;
  private JSlider tbbuttonPosition = null;
  private JButton tbbuttonPlay = null;
  private JPrintableTable iTunesTable = null;
  private iTunesTableModel iTunesTableModel = null;
  private JController controllerForiTunes = null;

  public boolean playNextSong() {
    boolean success = false;
    try {
      int index = podcastList.getSelectedIndex();
      // Moving past the last entry makes the combo box throw, which is swallowed, so playback just
      // stops advancing. The method always returns false, even when the selection moved.
      podcastList.setSelectedIndex(++index);
    } catch (Exception e) {
    }
    return success;
  }

  private boolean selectSong(IITTrack track) {
    boolean success = false;
    try {
      int trackID = track.gettrackID();

      // Each entry holds the item title and its track id separated by a tab
      for (int i = 0; i < totalTrackCount; i++) {
        String line = listWithTrackID[i];
        String [] a = line.split("\\t");
        // Entries with no tab carry no track id and are skipped, not treated as a failure.
        if (a.length <= 1) {
          continue;
        }
        // Only the second tab-separated field is parsed as the id, so a title containing a tab
        // makes the field no longer numeric; the parse failure ends the whole loop through the
        // catch and leaves the selection unchanged.
        int value = Integer.parseInt(a[1].trim());
        if (trackID == value) {
          podcastList.setSelectedIndex(i);
          return true;
        }
      }
    } catch (Exception e) {
    }
    return success;
  }

  private boolean setPlayState(String txt, ImageIcon ii, String tool) {
    boolean success = false;
    try {
      this.playMenu.setText(txt);
      this.tbbuttonPlaySong.setIcon(ii);
      this.tbbuttonPlay.setIcon(ii);
      this.tbbuttonPlaySong.setToolTipText(tool);
      this.tbbuttonPlay.setToolTipText(tool);
      success = true;
    } catch (Exception e) {
    }
    return success;
  }

  private boolean setExpandCollapseState(String txt, ImageIcon ii, String tool, char key) {
    boolean success = false;
    try {
      this.expandCollapseMenu.setText(txt);
      this.tbbuttonExpandCollapse.setIcon(ii);
      this.tbbuttonExpandCollapse.setToolTipText(tool);
      this.tbbuttonExpandCollapse.setMnemonic(key);
      success = true;
    } catch (Exception e) {
    }
    return success;
  }

  public int search(String s) {
    return search(s, -1);
  }

  // Search starting at row
  public int search(String line, int startRow) {
    // Only the first match at or after startRow is selected; -1 is returned when nothing matches
    // or the table throws.
    int index = -1;
    try {
      String l = null;
      int rc = this.iTunesTable.getRowCount();
      if (startRow == -1) { // Start at beginning
        startRow = 0;
      }

      Date d1 = new Date();
      System.out.println(d1 + " starting from row: " + startRow);
      for (int i = startRow; i < rc; i++) {
        l = this.iTunesTable.getLine(i);
        if (l.indexOf(line) != -1) {
          index = i;
          selectRow(index);
          break;
        }
      }
      Date d2 = new Date();
      System.out.println(d2 + " ending...");
    } catch (Exception e) {
    }
    return index;
  }

  public int searchAll(String s) {
    return searchAll(s, -1);
  }

  // Search starting at row
  public int searchAll(String line, int startRow) {
    int index = -1;
    try {
      String l = null;
      int rc = this.iTunesTable.getRowCount();
      if (startRow == -1) { // Start at beginning
        startRow = 0;
      }
      // Every matching row is added to a selection cleared beforehand, and only the first match is
      // scrolled into view; the last matching index is returned.
      this.iTunesTable.clearSelection();
      boolean first = true;
      for (int i = startRow; i < rc; i++) {
        l = this.iTunesTable.getLine(i);
        if (l.indexOf(line) != -1) {
          index = i;
          selectRow(index, false);
          if (first) {
            first = false;
            scrollToVisible(this.iTunesTable, index, 0);
          }
        }
      }
    } catch (Exception e) {
    }
    return index;
  }

  private boolean removeLibraryFileDupes(boolean deleteIt) {
    boolean success = false;
    int selectedCount = 0;
    try {
      int[] selectedRows = this.iTunesTable.getSelectedRows();
      selectedCount = selectedRows.length;
      // With nothing selected, an error is shown and no confirmation is asked.
      if (selectedRows.length == 0) {
        Tools.displayErrorMessage(this,
                                  "Please select one or more iTunes Library entries you would like to remove!");
        return success;
      }

      StringBuffer buf = new StringBuffer();
      buf.append("Are you sure you want to remove ");
      if (selectedCount != 1) {
        buf.append("these ");
      }
      buf.append(selectedCount);

      buf.append(" iTunes Library entr");
      if (selectedCount != 1) {
        buf.append("ies");
      }
      else {
        buf.append("y");
      }
      buf.append("?");

      if (showConfirmMessage(buf.toString(),
                             "Remove iTunes Library Entries")) {
        // True here means only that the removal thread started, not that any entry was removed.
        success = removeLibraryFileDupesOnThread(deleteIt);
      }
    }
    catch (Exception e) {
    }
    return success;
  }

  private boolean removeLibraryFileDupesOnThread(boolean replaceOldPlaylist) {
    boolean success = false;
    try {
      RemoveLibraryFileDupesThread t = new RemoveLibraryFileDupesThread(this);
      t.start();
      success = true;
    }
    catch (Exception e) {
    }
    return success;
  }

  // Generate a unique key for an item to detect if it is a duplicate or not.
  public String getDupeKey(IITTrack track) {
    StringBuffer dupeKey = new StringBuffer();
    try {
      String artist = null;
      String name = null;
      String album = null;
      long size = 0;

      artist = track.getArtist();
      name = track.getName();
      album = track.getAlbum();
      size = track.getSize();
      String kind = track.getKindAsString();
      int prefixIndex = -1;
      String artistNew = (artist != null ? artist.trim() : "none");
      String nameNew = (name != null ? name.trim() : "none");
      // nameNew is never null at this point, since a missing name has already become "none".
      if (nameNew != null && shouldTrimBraces) {
        // Strip a trailing parenthesized suffix from the name
        prefixIndex = nameNew.lastIndexOf("(");
        // The suffix is stripped only when the "(" sits past index 2, which keeps names that are
        // little more than a parenthesized word. "Song (Live)" becomes "Song"; "Ab (x)" is kept as
        // it is.
        if (nameNew.endsWith(")") && prefixIndex > 2) {
          nameNew = nameNew.substring(0, prefixIndex).trim();
        }
      }
      String albumNew = (album != null ? album.trim() : "none");

      dupeKey.append(nameNew);
      dupeKey.append(".");

      // Each section is appended only for the preference modes that include that field, so two
      // tracks match only on the fields the chosen mode compares.
      if (PreferencesDialog.isSongNameArtist() ||
          PreferencesDialog.isSongNameArtistKind() ||
          PreferencesDialog.isSongNameArtistAlbum() ||
          PreferencesDialog.isSongNameArtistSize() ||
          PreferencesDialog.isSongNameArtistSizeKind() ||
          PreferencesDialog.isSongNameArtistAlbumKind() ||
          PreferencesDialog.isSongNameArtistAlbumSize() ||
          PreferencesDialog.isSongNameArtistAlbumSizeKind()) {
        dupeKey.append(artistNew);
        dupeKey.append(".");
      }
      if (PreferencesDialog.isSongNameArtistAlbum() ||
          PreferencesDialog.isSongNameArtistAlbumKind() ||
          PreferencesDialog.isSongNameArtistAlbumSize() ||
          PreferencesDialog.isSongNameArtistAlbumSizeKind()) {
        dupeKey.append(albumNew);
        dupeKey.append(".");
      }
      if (PreferencesDialog.isSongNameSize() ||
          PreferencesDialog.isSongNameArtistSize() ||
          PreferencesDialog.isSongNameSizeKind() ||
          PreferencesDialog.isSongNameArtistSizeKind() ||
          PreferencesDialog.isSongNameArtistAlbumSize() ||
          PreferencesDialog.isSongNameArtistAlbumSizeKind()) {
        dupeKey.append(String.valueOf(size));
        dupeKey.append(".");
      }
      if (PreferencesDialog.isSongNameArtistKind() ||
          PreferencesDialog.isSongNameSizeKind() ||
          PreferencesDialog.isSongNameArtistSizeKind() ||
          PreferencesDialog.isSongNameArtistAlbumKind() ||
          PreferencesDialog.isSongNameArtistAlbumSizeKind()) {
        // Kind is the last field and gets no trailing dot, so with kind included the key ends in
        // the kind and otherwise in ".". Under the name and artist mode, for example, the key is
        // "NAME.ARTIST.".
        dupeKey.append(String.valueOf(kind));
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Upper-casing makes the comparison ignore case; when a track accessor throws, the partial key
    // built up to that point is still returned.
    return dupeKey.toString().toUpperCase();
  }

  // Capitalize the first letter of each word and lower-case the rest
  public String normalizeName(String in) {
    StringBuffer str = new StringBuffer();
    try {
      // A null input throws inside the try and yields an empty string.
      char[] cString = new char[in.length()];
      int i;
      boolean newWord = true;
      in.getChars(0, in.length(), cString, 0);
      for (i = 0; i < cString.length; i++) {
        Character t = new Character(cString[i]);
        // Only a space starts a new word, so text after a tab or a hyphen is lowered. For example,
        // "hELLO wORLD-fOO" becomes "Hello World-foo".
        if (cString[i] == ' ') {
          str.append(t);
          newWord = true;
        }
        else {
          if (newWord) {
            if (!Character.isUpperCase(cString[i])) {
              str.append(Character.toUpperCase(cString[i]));
            } else {
              str.append(t);
            }
            newWord = false;
          }
          else {
            if (Character.isUpperCase(cString[i])) {
              str.append(Character.toLowerCase(cString[i]));
            }
            else {
              str.append(t);
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return str.toString();
  }

  public String getTrackInfo(IITTrack track) {
    StringBuffer buffer = new StringBuffer();
    try {
      String artist = track.getArtist();
      String name = track.getName();
      String album = track.getAlbum();
      // A null field is left out together with its separator, so the text can end in " - " when
      // the album is null.
      if (artist != null) {
        buffer.append(artist);
        buffer.append(" - ");
      }
      if (name != null) {
        buffer.append(name);
        buffer.append(" - ");
      }
      if (album != null) {
        buffer.append(album);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return buffer.toString();
  }

  public String getTrackInfoPartial(IITTrack track) {
    StringBuffer buffer = new StringBuffer();
    try {
      String artist = track.getArtist();
      String album = track.getAlbum();
      if (artist != null) {
        buffer.append(artist);
        buffer.append(" - ");
      }
      if (album != null) {
        buffer.append(album);
      }
    }
    catch (Exception e) {
    }
    return buffer.toString();
  }

  public String getTrackArtworkFilename(IITTrack track) {
    return getTrackArtworkFilename(track, false);
  }

  // Return track artwork filename.
  public String getTrackArtworkFilename(IITTrack track, boolean all) {
    String filename = null;
    try {
      String trackInfo = null;
      if (all) {
        trackInfo = getTrackInfo(track);
      }
      else {
        trackInfo = getTrackInfoPartial(track);
      }
      // The artwork name depends only on track text and not on the artwork index, so every item of
      // a collection maps to the same file name.
      filename = ARTWORK_PREFIX + "_" + trackInfo + ".gif";
      filename = Tools.getFullFilename(filename);
      // Upper-casing the full path makes the name depend only on track text regardless of case; on
      // file systems that respect case, the file on disk has to use this form.
      filename = filename.toUpperCase();
    }
    catch (Exception e) {
    }
    return filename;
  }

  private String getTrackIdForRow(int row) {
    String ret = null;
    try {
      // Column 0 holds the track id as a String. Column 9 holds the track info, column 10 the
      // IITTrack, and column 11 the duplicate's original.
      ret = (String)this.iTunesTableModel.
          getValueAt(row, 0);
    }
    catch (Exception e) {
    }
    return ret;
  }

  private String getTrackInfoForRow(int row) {
    String ret = null;
    try {
      ret = (String)this.iTunesTableModel.
          getValueAt(row, 9);
    }
    catch (Exception e) {
    }
    return ret;
  }

  private String getTrackIDForRow(int selectedRow) {
    String trackID = null;
    try {
      trackID = (String) iTunesTableModel.getValueAt(selectedRow, 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return trackID;
  }

  // Get Track object by trackID!
  private IITTrack getTrackforTrackID(String trackID) {
    IITTrack track = null;
    try {
      Object value = null;
      int items = this.iTunesTable.getRowCount();
      for (int i = 0; i < items; i++) {
        value = this.iTunesTableModel.getValueAt(i, 0);
        // Model rows are walked with the table's row count, so these lookups assume the table
        // shows every model row in model order.
        if (((String)value).equals(trackID)) {
          track = getTrackForRow(i);
          return track;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return track;
  }

  // Get Track Index by trackID!
  private int getTrackIndexforTrackID(String trackID) {
    int row = -1;
    try {
      Object value = null;
      int items = this.iTunesTable.getRowCount();
      for (int i = 0; i < items; i++) {
        value = this.iTunesTableModel.getValueAt(i, 0);
        if (((String)value).equals(trackID)) {
          row = i;
          return row;
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return row;
  }

  // Get row for Track
  private int getRowForTrack(IITTrack track) {
    int row = -1;
    try {
      String trackID = String.valueOf(track.gettrackID());
      Object value = null;
      int items = this.iTunesTable.getRowCount();
      for (int i = 0; i < items; i++) {
        value = this.iTunesTableModel.getValueAt(i, 0);
        // Ids are compared as text, so the id's String.valueOf form has to match the form stored
        // in column 0.
        if (((String)value).equals(trackID)) {
          row = i;
          return row;
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return row;
  }

  class SliderChangeListener
  implements ChangeListener {
    public void stateChanged(ChangeEvent evt) {
      Object o = evt.getSource();
      int newIndex = 0;
      // The new index is pushed to the list only when it differs from the current selection, which
      // keeps the slider and the list from driving each other in a loop.
      if (o == tbbuttonSlider) {
        newIndex = tbbuttonSlider.getValue();
        if (newIndex != podcastList.getSelectedIndex()) {
          podcastList.setSelectedIndex(newIndex);
        }
      }
    }
  }

  public boolean isTrackForRowDupe(int selectedRow) {
    boolean isDupe = false;
    try {
      IITTrack track = getDupeTrackForRow(selectedRow);
      // A row is a dupe exactly when column 11 holds an original track.
      if (track != null) {
        isDupe = true;
      }
    } catch (Exception e) {
    }
    return isDupe;
  }

  public boolean isTrackForRowDead(int selectedRow) {
    boolean isDead = false;
    try {
      // A row counts as dead only while the dead-only view is active; in other views this always
      // returns false.
      if (this.showingOnlyDead && !Tools.doesFileExist(getTrackForRow(
          selectedRow).
                                                       getLocation())) {
        isDead = true;
      }
    } catch (Exception e) {
    }
    return isDead;
  }

  private IITTrack isDupe(IITTrack track) {
    IITTrack dupeTrack = null;
    try {
      IITTrack theTrack = null;
      String dupeKey = getDupeKey(track);
      // The originals map is static and is never cleared here, so the first track seen for a key
      // stays the original for every later window and every later pass. A later call for that same
      // first track returns itself as its own dupe.
      theTrack = (IITTrack) originals.get(dupeKey);
      if (theTrack == null) {
        originals.put(dupeKey, track);
      }
      else {
        dupeTrack = theTrack;
      }
    } catch (Exception e) {
    }
    return dupeTrack;
  }

  public IITTrack getTrackForRow(int selectedRow) {
    IITTrack track = null;
    try {
      track = (IITTrack) iTunesTableModel.getValueAt(selectedRow, 10);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return track;
  }

  private IITTrack getDupeTrackForRow(int selectedRow) {
    IITTrack track = null;
    try {
      track = (IITTrack) iTunesTableModel.getValueAt(selectedRow, 11);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return track;
  }

  //String to manipulate
  //String to find
  //String to replace with
  public static String replaceAll(String str, String find, String replace) {
    // A null str throws here, outside the try, and reaches the caller; an empty find matches at
    // every position, so each step inserts replace one character further along.
    int index = str.indexOf(find);
    try {
      // Continue searching after the inserted replacement text
      for (; index != -1; index = str.indexOf(find, index + replace.length())) {
        int end = index + find.length();
        String before = str.substring(0, index);
        String after = str.substring(end, str.length());
        StringBuffer buffer = new StringBuffer(before.length() + after.length() + replace.length());
        buffer.append(before).append(replace).append(after);
        str = buffer.toString();
      }
    } catch (Exception e) {
    }
    return str;
  }

  // Use the platform file separator for both kinds of slashes
  public static String normalizePath(String path) {
    String ret = null;
    try {
      // Backslashes are converted before forward slashes; on a platform whose separator is "/",
      // the second call then finds nothing left to change.
      ret = replaceAll(replaceAll(path, "\\", File.separator), "/", File.separator);
    } catch (Exception e) {
    }
    return ret;
  }

  private boolean removeLibraryEntry(String trackID) {
    boolean success = false;
    try {
      IITTrack track = (IITTrack) iTunesTrackMap.get(trackID);
      success = true;
    } catch (Exception e) {
    }
    return success;
  }

  private boolean removePlayListEntry(IITTrack track, String playlistName) {
    boolean success = false;
    try {
      success = controllerForiTunes.removeTrackItem(track);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return success;
  }

  private boolean setTopStatus(String txt) {
    boolean success = false;
    try {
      this.topStatus.setText(txt);
      success = true;
    } catch (Exception e) {
    }
    return success;
  }

  public String[] getArtworkFilenames(IITTrack track) {
    String[] filenames = null;
    try {
      ArrayList list = new ArrayList();
      IITArtworkCollection artwork = track.getArtwork();
      if (artwork != null) {
        try {
          int count = artwork.getCount();
          // When there is no artwork or none is readable, null is returned rather than an empty
          // array.
          if (count > 0) {
            // Artwork items are numbered from 1
            for (int i = 1; i <= count; i++) {
              // The format is read but not used, and the file name does not vary with i.
              artwork.getItem(i).getFormat();
              String filename = getTrackArtworkFilename(track);
              if (filename != null) {
                list.add(filename);
              }
            }
            filenames = (String[]) list.toArray(new String[0]);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return filenames;
  }

  public String getTopStatus() {
    return this.topStatus.getText();
  }

  private boolean setBottomStatus(String txt) {
    boolean success = false;
    try {
      setStatus(txt);
      success = true;
    } catch (Exception e) {
    }
    return success;
  }

  public ImageIcon getPodcastIcon(String artworkFilename) {
    ImageIcon icon = null;
    try {
      System.out.println(">>artworkFilename: " + artworkFilename);
      if (artworkFilename != null) {
        Thumbnail thumbnail = Thumbnail.getThumbnail("", new ImageIcon(artworkFilename), 24, 24, true);
        if (thumbnail != null) {
          icon = thumbnail.getThumbnail();
        }
      }
    } catch (Exception e) {
    }
    return icon;
  }

  class SelectorChangeListener
  implements ChangeListener {
    public void stateChanged(ChangeEvent evt) {
      Object o = evt.getSource();
      int newIndex = 0;
      if (o == tbbuttonSlider) {
        newIndex = tbbuttonSlider.getValue();
        if (newIndex != podcastList.getSelectedIndex()) {
          podcastList.setSelectedIndex(newIndex);
        }
      }
    }
  }

    class VolumeChangeListener
        implements ChangeListener {
      public void stateChanged(ChangeEvent evt) {
        Object o = evt.getSource();
        int newIndex = 0;
        if (o == tbbuttonVolume) {
          newIndex = tbbuttonVolume.getValue();
          // The controller volume is set only when it differs, and the border label is updated
          // only in that case.
          if (newIndex != controllerForiTunes.getSoundVolume()) {
            controllerForiTunes.setSoundVolume(newIndex);
            currentVolume = newIndex;
            tbbuttonVolume.setBorder(BorderFactory.createTitledBorder("Volume (" + currentVolume + "%)"));
          }
        }
      }
    }

    class PositionChangeListener
    implements ChangeListener {
        public void stateChanged(ChangeEvent evt) {
        Object o = evt.getSource();
        int newIndex = 0;
        if (o == tbbuttonPosition && currentTrack != null) {
                newIndex = tbbuttonPosition.getValue();
                // settingCurrentPosition stops slider moves made by code from seeking the player.
                // Without it, every programmatic update of the slider would send a seek back to
                // the player.
                if (newIndex != controllerForiTunes.getPlayerPosition() && !settingCurrentPosition) {
                  try {
                controllerForiTunes.setPlayerPosition(newIndex);
                  currentPosition = newIndex;
            } catch (Exception e) {
            }
          }
        }
      }
    }

  }
