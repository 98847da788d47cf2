import com.renvenia.jcontroller.IITTrack;
import com.renvenia.jcontroller.JController;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Random;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSlider;

public class PodcastRemote extends JFrame implements ComponentListener, MouseListener, MouseMotionListener {

  private ImageIcon iconPlay = null;
  private IITTrack currentTrack = null;
  private int currentPosition = 0;
  private JLabel positionTimePlayedField = null;
  private JLabel positionTimeLeftField = null;
  private JMenuItem selectAllMenu = null;
  private JMenuItem selectNoneMenu = null;
  private JButton tbbuttonSelectAll = null;
  private JButton tbbuttonSelectNone = null;
  private JButton tbbuttonRemoveLibraryDupes = null;
  private JButton tbbuttonRemoveLibraryFileDupes = null;
  private JSlider tbbuttonPosition = null;
  private JPrintableTable iTunesTable = null;
  private JController controllerForiTunes = null;
  private boolean showLibrary = false;
  private boolean removeActualFile = true;
  private boolean showingOnlyDead = false;
  private boolean playing = false;
  private boolean paused = false;
  private boolean settingCurrentPosition = false;



  static class FindDupesThread extends Thread {
    private boolean cancel = false;
    public void cancel() { cancel = true; }
    }



  class Podcasts {
    private ArrayList nameList = new ArrayList();
    private ArrayList valueList = new ArrayList();

    public Podcasts() {
      super();
      }

    public int getPodcastCount() {
      int count = 0;
      try {
        count = ((String[])nameList.toArray(new String[0])).length;
        }
      catch (Exception e) { }
      return count;
      }

    /**
     * Always returns false whatever happens; callers cannot use the result to detect failure.
     */
    public boolean add(String name, String value) {
      boolean result = false;
      try {
        // A null name is filed under "Other", so getValues("Other") returns entries that were
        // added without a name.
        if (name == null) {
          name = "Other";
          }
        // Entries are grouped by name: a repeated name appends to the existing list, so nameList
        // and valueList stay index-aligned.
        int index = nameList.indexOf(name);
        if (index >= 0) {
          ArrayList list = (ArrayList)valueList.get(index);
          list.add(value);
          valueList.set(index, list);
          }
        else {
          nameList.add(name);
          ArrayList list = new ArrayList();
          list.add(value);
          valueList.add(list);
          }
        }
      catch (Exception e) { e.printStackTrace(); }
      return result;
      }

    public String[] getNames() {
      String[] result = null;
      try {
        result = (String[])nameList.toArray(new String[0]);
        }
      catch (Exception e) { }
      return result;
      }

    /**
     * An out-of-range index yields null rather than an exception.
     */
    public String getName(int index) {
      String result = null;
      try {
        result = ((String[])nameList.toArray(new String[0]))[index];
        }
      catch (Exception e) { }
      return result;
      }

    public ArrayList getValue(int index) {
      ArrayList result = null;
      try {
        result = ((ArrayList[])valueList.toArray(new ArrayList[0]))[index];
        }
      catch (Exception e) { }
      return result;
      }

    /**
     * Returns null when the name is unknown, since indexOf gives -1 and get(-1) throws into the
     * catch.
     */
    public String[] getValues(String name) {
      String[] result = null;
      try {
        ArrayList list = new ArrayList();
        int index = nameList.indexOf(name);
        ArrayList value = (ArrayList)valueList.get(index);
        int count = value.size();
        for (int i = 0; i < count; i++) {
          list.add((String)value.get(i));
          }
        result = (String[])list.toArray(new String[0]);
        }
      catch (Exception e) { }
      return result;
      }
    }

  public String formatB(int value) {
    return formatB(String.valueOf(value));
    }

  /**
   * Returns null if the value cannot be parsed; the text is the parsed integer followed by "
   * bytes", e.g. "1024" gives "1024 bytes".
   */
  public String formatB(String value) {
    String result = null;
    try {
      int convertedValue = Formatter.formatAsInteger(value);
      DebugTools.debugOut("--> " + convertedValue);
      result = String.valueOf(convertedValue);
      result += " bytes";
      }
    catch (Exception e) {
      e.printStackTrace();
      }
    return result;
    }

  public String formatMB(double value) {
    return formatMB(String.valueOf(value));
    }

  /**
   * Returns null on a parse failure; the number is printed by String.valueOf, so 1.5 gives "1.5
   * MB".
   */
  public String formatMB(String value) {
    String result = null;
    try {
      double convertedValue = Formatter.formatAsDouble(value);
      DebugTools.debugOut("--> " + convertedValue);
      result = String.valueOf(convertedValue);
      result += " MB";
      }
    catch (Exception e) {
      e.printStackTrace();
      }
    return result;
    }

  public String formatGB(double value) {
    return formatGB(String.valueOf(value));
    }

  public String formatGB(String value) {
    String result = null;
    try {
      double convertedValue = Formatter.formatAsDouble(value);
      DebugTools.debugOut("--> " + convertedValue);
      result = String.valueOf(convertedValue);
      result += " GB";
      }
    catch (Exception e) {
      e.printStackTrace();
      }
    return result;
    }

  class Podcast {
    private ArrayList nameList = new ArrayList();
    private ArrayList valueList = new ArrayList();
    private ArrayList artworkList = new ArrayList();

    public Podcast() {
      super();
      }

    public int getPodcastCount() {
      int count = 0;
      try {
        count = ((String[])nameList.toArray(new String[0])).length;
        }
      catch (Exception e) { }
      return count;
      }

    /**
     * Artwork is stored only for the first value added under a name, with null kept as ""; later
     * artwork for the same name is dropped, keeping artworkList aligned with nameList.
     */
    public boolean add(String name, String value, String artwork) {
      boolean result = false;
      try {
        if (name == null) {
          name = "Other";
          }
        int index = nameList.indexOf(name);
        if (index >= 0) {
          ArrayList list = (ArrayList)valueList.get(index);
          list.add(value);
          valueList.set(index, list);
          }
        else {
          nameList.add(name);
          ArrayList list = new ArrayList();
          list.add(value);
          valueList.add(list);
          if (artwork == null) {
            artwork = "";
            }
          artworkList.add(artwork);
          }
        }
      catch (Exception e) { e.printStackTrace(); }
      return result;
      }

    public String[] getNames() {
      String[] result = null;
      try {
        result = (String[])nameList.toArray(new String[0]);
        }
      catch (Exception e) { }
      return result;
      }

    public String getName(int index) {
      String result = null;
      try {
        result = ((String[])nameList.toArray(new String[0]))[index];
        }
      catch (Exception e) { }
      return result;
      }

    public ArrayList getValue(int index) {
      ArrayList result = null;
      try {
        result = ((ArrayList[])valueList.toArray(new ArrayList[0]))[index];
        }
      catch (Exception e) { }
      return result;
      }

    public String[] getValues(String name) {
      String[] result = null;
      try {
        ArrayList list = new ArrayList();
        int index = nameList.indexOf(name);
        ArrayList value = (ArrayList)valueList.get(index);
        int count = value.size();
        for (int i = 0; i < count; i++) {
          list.add((String)value.get(i));
          }
        result = (String[])list.toArray(new String[0]);
        }
      catch (Exception e) { }
      return result;
      }

    /**
     * Returns null for an unknown name.
     */
    public String getArtwork(String name) {
      String result = null;
      try {
        int index = nameList.indexOf(name);
        result = (String)artworkList.get(index);
        }
      catch (Exception e) { }
      return result;
      }
    }



  /**
   * Removes the selected table rows from the iTunes library, and optionally their files, showing
   * progress in a status dialog.
   */
  static class RemoveLibraryFileDupesThread extends Thread {
    private final PodcastRemote outer;

    public RemoveLibraryFileDupesThread(PodcastRemote outer) {
      this.outer = outer;
      }

    public void run() {
      int removed = 0;
      try {
        IITTrack track = null;
        String trackID = null;
        String location = null;
        StatusDialog status = null;
        StringBuffer text = new StringBuffer();
        int[] selectedRows = outer.iTunesTable.getSelectedRows();
        int totalRows = selectedRows.length;
        text.setLength(0);
        text.append("One moment please.  Removing ");
        text.append(totalRows);
        if (outer.showingOnlyDead) {
          text.append(" dead link");
          }
        else {
          text.append(" dupe");
          }
        text.append(" entr");
        // removed is still 0 here, so the "y" branch is never taken and the text always reads
        // "entries from iTunes Music Library...".
        if (removed == 1) {
          text.append("y");
          }
        else {
          text.append("ies from iTunes Music Library...");
          }
        String title = null;
        if (outer.showingOnlyDead) {
          title = "Remove iTunes Music Library Dead Links";
          }
        else {
          title = "Remove iTunes Music Library Duplicates";
          }
        status = StatusDialog.showStatusDialog(outer, title, text.toString());

        int percent = 0;
        int count = selectedRows.length;
        for (int i = 0; i < count; i++) {
          track = outer.getTrackForRow(selectedRows[i]);
          trackID = outer.getTrackIdForRow(selectedRows[i]);
          text.setLength(0);
          if (i == (count - 1)) {
            percent = 100;
            }
          else {
            // Integer percent of rows started, e.g. i=3 of count=8 gives 37; the last row is
            // forced to 100 so the dialog ends at a whole figure.
            percent = ((i * 100) / count);
            }
          text.append("[");
          text.append(percent);
          text.append("% done] ");
          text.append("Removing the track: ");
          text.append(outer.getTrackInfo(track));
          status.setAdditionalMessage(text.toString());
          // The location is read before the entry is removed, because the track may no longer
          // report it afterwards.
          location = track.getLocation();
          // The file on disk is deleted only after its library entry is removed, and only when
          // removeActualFile is set; a failed delete is printed but still counts the entry as
          // removed.
          if (outer.removePlayListEntry(track, trackID)) {
            if (outer.removeActualFile) {
              try {
                Tools.deleteFile(location);
                }
              catch (Exception e) { e.printStackTrace(); }
              }
            removed++;
            }
          }
        // Keeps the final progress message on screen for three seconds before closing the dialog.
        Tools.sleep(3000);

        status.dispose();
        // Buttons are reset only when every selected row was removed; any shortfall reports the
        // count of failures instead.
        if (removed == selectedRows.length) {
          outer.tbbuttonRemoveLibraryDupes.setEnabled(false);
          outer.tbbuttonRemoveLibraryFileDupes.setEnabled(false);
          outer.tbbuttonSelectNone.setEnabled(false);
          outer.tbbuttonSelectAll.setEnabled(true);
          outer.selectNoneMenu.setEnabled(false);
          outer.selectAllMenu.setEnabled(true);
          text.setLength(0);
          text.append("Removed ");
          text.append(removed);
          if (outer.showingOnlyDead) {
            text.append(" dead link");
            }
          else {
            text.append(" dupe");
            }
          text.append(" entr");
          if (removed == 1) {
            text.append("y");
            }
          else {
            text.append("ies");
            }
          text.append(".");
          Tools.displayMessage(outer, text.toString());
          }
        else {
          int failed = selectedRows.length - removed;
          text.setLength(0);
          text.append("An error was encountered removing ");
          text.append(failed);
          if (outer.showingOnlyDead) {
            text.append(" dead link");
            }
          else {
            text.append(" dupe");
            }
          text.append(" entr");
          if (outer.showLibrary) {
            text.append("An error was encountered removing ");
            text.append(failed);
            text.append(" entr");
            }
          if (failed == 1) {
            text.append("y");
            }
          else {
            text.append("ies");
            }
          text.append(".");
          Tools.displayErrorMessage(outer, text.toString());
          }
        }
      catch (Exception e) { }
      // Refreshes the table whenever anything was removed, even after a partial failure or an
      // exception.
      if (removed != 0) {
        outer.showLibraryWithDupesSelected();
        }
      }
    }




  static class PlaySongThread extends Thread {
    private boolean result = false;
    private String trackID = null;
    private IITTrack track = null;
    private String trackInfo = null;
    private int trackIndex = 0;
    private boolean random = false;
    private boolean all = false;
    private boolean cancel = false;
    private final PodcastRemote outer;

    public PlaySongThread(PodcastRemote outer, String trackID, IITTrack track, String trackInfo, int trackIndex, boolean random, boolean all) {
      this.outer = outer;
      this.trackID = trackID;
      this.track = track;
      this.trackInfo = trackInfo;
      this.trackIndex = trackIndex;
      this.random = random;
      this.all = all;
      }

    public void cancel() {
      cancel = true;
      }

    public void run() {
      StatusDialog status = null;
      try {
        // The row is selected before playback starts so the table shows the track being played.
        outer.selectRow(trackIndex);
        status = StatusDialog.showStatusDialog(outer, "Play Using iTunes", "One moment please.  Using iTunes to play the file...");
        status.setAdditionalMessage2(trackInfo);
        outer.controllerForiTunes.playTrack(track);
        if (random) {
          // wait until iTunes moves on from the current track, then pick another row
          while ((cancel == false) && (outer.controllerForiTunes.getCurrentTrack() == track)) {
            Tools.sleep(1000);
            }
          int trackCount = outer.iTunesTable.getRowCount();
          // The Random is seeded with the row count, so a table of the same size always yields the
          // same "random" row sequence; nextInt(trackCount) gives 0..trackCount-1 and throws on an
          // empty table, which the surrounding catch swallows.
          trackIndex = (new Random(trackCount)).nextInt(trackCount);
          trackID = outer.getTrackIDForRow(trackIndex);
          track = outer.getTrackForRow(trackIndex);
          }
        }
      catch (Exception e) { }
      if (status != null) {
        Tools.sleep(2000);
        status.dispose();
        }
      try {
        // Runs even when the random branch was skipped or failed; it waits until the current
        // iTunes track is the one held in track, so without cancel() it can spin forever if that
        // track never plays.
        while ((cancel == false) && (outer.controllerForiTunes.getCurrentTrack() != track)) {
          System.out.println(">>start: " + outer.currentTrack.getStart() + " index: " + outer.currentTrack.getIndex() + " finish:  " + outer.currentTrack.getFinish());
          Tools.sleep(1000);
          }
        }
      catch (Exception e) { e.printStackTrace(); }
      System.out.println(">>>after sleep...");
      outer.setPlayState("Play", outer.iconPlay, "Click to play");
      }

    public boolean getResult() { return result; }
    }




  static class TrackMonitorThread extends Thread {
    private boolean result = false;
    private boolean cancel = false;
    private final PodcastRemote outer;

    public TrackMonitorThread(PodcastRemote outer) {
      super();
      this.outer = outer;
      }

    public void cancel() {
      cancel = true;
      }

    public void run() {
      int selectedTrackID = -1;
      int currentTrackID = -1;
      int startPositionSinceLastCheck = -1;
      int endPositionSinceLastCheck = -1;
      int initialStartPosition = -1;
      double percentDone = 0.0;
      int currentPosition = 0;
      String playing = null;
      String left = null;
      try {
        // Polls once a second until cancel() is called; errors in one pass are swallowed so the
        // loop keeps going.
        while (cancel == false) {
          try {
            try {
              // Each pass re-reads both IDs; if a lookup throws, the value from the previous pass
              // is kept.
              selectedTrackID = outer.currentTrack.gettrackID();
              currentTrackID = outer.controllerForiTunes.getCurrentTrack().gettrackID();
              }
            catch (Exception e) { }
            // Updates only while the selected track and the one iTunes is playing share an ID; -1
            // means either lookup failed in the catch just above.
            if ((selectedTrackID != -1) && (currentTrackID != -1) && (selectedTrackID == currentTrackID)) {
              int startPosition = outer.currentTrack.getStart();
              int endPosition = outer.currentTrack.getFinish();
              currentPosition = outer.controllerForiTunes.getPlayerPosition();
              // The slider stops 10 units short of the track's finish, and reaching that point
              // pauses playback, so the last 10 units are never played through.
              endPosition -= 10;
              if (startPosition != outer.tbbuttonPosition.getMinimum()) {
                outer.tbbuttonPosition.setMinimum(startPosition);
                }
              if (currentPosition != outer.tbbuttonPosition.getValue()) {
                // near the end of the track: pause and rewind the slider
                if (currentPosition >= endPosition) {
                  // Rewinds to 0 rather than to startPosition; the slider clamps it up to its
                  // minimum.
                  currentPosition = 0;
                  outer.controllerForiTunes.playPause();
                  outer.playing = false;
                  outer.paused = true;
                  }
                // settingCurrentPosition stays true only while the slider is moved from code, so a
                // slider listener can tell these updates from a user drag; keep the set/clear pair
                // around setValue.
                outer.settingCurrentPosition = true;
                outer.tbbuttonPosition.setValue(currentPosition);
                outer.settingCurrentPosition = false;
                outer.currentPosition = currentPosition;
                }
              if (endPosition != outer.tbbuttonPosition.getMaximum()) {
                outer.tbbuttonPosition.setMaximum(endPosition);
                }
              playing = outer.getPlayingTimeStr(currentPosition);
              left = outer.getTimeLeftStr(endPosition - currentPosition);
              outer.positionTimePlayedField.setText(playing);
              outer.positionTimeLeftField.setText(left);
              }
            }
          catch (Exception e) { }
          Tools.sleep(1000);
          }
        }
      catch (Exception e) { e.printStackTrace(); }
      }
    }





  static class ShowCDDBInfoThread extends Thread {
    private boolean result = false;
    private final PodcastRemote outer;

    public ShowCDDBInfoThread(PodcastRemote outer) {
      this.outer = outer;
      }

    /**
     * The status dialog is closed straight after it is opened.
     */
    public void run() {
      StatusDialog status = null;
      try {
        status = StatusDialog.showStatusDialog(outer, "Getting CDDB Info", "<html>One moment please.&nbsp;&nbsp;Acquiring CDDB information for all iTunes Music Library tracks...</html>");
        }
      catch (Exception e) { e.printStackTrace(); }
      if (status != null) {
        status.dispose();
        }
      }

    public boolean getResult() { return result; }
    }



  static class RequestFocusThread extends Thread {
    private long delay = 0;
    private javax.swing.JFrame frame = null;
    private final PodcastRemote outer;

    public RequestFocusThread(PodcastRemote outer, long delay, javax.swing.JFrame frame) {
      this.outer = outer;
      this.delay = delay;
      this.frame = frame;
      }

    /**
     * Asks iTunes to minimize ten times, waiting delay milliseconds between calls, to outlast
     * iTunes bringing itself back to the front.
     */
    public void run() {
      int count = 10;
      while (count-- > 0) {
        outer.controllerForiTunes.minimizeiTunes(true);
        Tools.sleep(delay);
        }
      }
    }

  }
