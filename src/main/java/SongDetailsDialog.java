/*
 * Shows a non-modal window with the details of one track from the remote's table, and lets the
 * user print the window, copy the details as text, or close it. setDetails fetches the track for
 * the current row, then rebuilds the artwork note and a two-column grid: first the table's text
 * columns, then track properties read one by one from the track. Each shown pair is also recorded
 * as a text line for copying. The artist and song name captured there feed the URL builders, whose
 * browser panels are rebuilt on each call and initialized only when stateChanged sees their tab
 * selected. Printing goes through PrinterJob, which calls back the Printable method to paint the
 * whole dialog, scaled to the page width, on one page.
 */
import com.renvenia.jbrowser.JBrowser;
import com.renvenia.jcontroller.IITTrack;
import com.renvenia.jcontroller.IITTrackCollection;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SongDetailsDialog extends JDialog implements ActionListener, ChangeListener, Printable {
   /**
    * The owning window; it supplies the track for a row, the artwork file name and the table
    * model, and is the parent for messages.
    */
   private PodcastRemote podcastRemote = null;
   private ArrayList advancedNamesList = new ArrayList();
   private ArrayList advancedValuesList = new ArrayList();
   private JTabbedPane tabbedPane = null;
   private JBrowser cddbPanel = null;
   private JBrowser allMusicPanel = null;
   private JBrowser lyricsPanel = null;
   private JPanel mainPanel = null;
   private JPanel detailsPanel = null;
   private String artist = null;
   private JPanel notePanel = null;
   private String album = null;
   private String songName = null;
   private String title = null;
   private IITTrack track = null;
   private IITTrackCollection tracks = null;
   /**
    * Text lines collected by setDetails, a leading title line then one "Heading:<tab>value" line
    * per shown pair; copy joins them with newlines.
    */
   private ArrayList linesList = new ArrayList();
   /**
    * Column names of the table model, indexed like its columns; setDetails skips empty names and
    * renames Album to Podcast in place in this same array.
    */
   private String headings[] = null;
   /**
    * Table row of the shown track; the next and previous buttons move it by one before rebuilding.
    */
   private int row = -1;
   private int rowCount = 0;
   /**
    * Page layout kept across print and pageSetup calls, so a later dialog starts from the last
    * accepted format; landscape until the user changes it.
    */
   private PageFormat pageFormat = null;
   // navigational buttons:
   private JButton previousButton = null;
   private JButton nextButton = null;
   private JButton allMusicDetailsButton = null;
   private JButton cddbDetailsButton = null;
   private JButton printButton = null;
   private JButton copyButton = null;
   private JButton closeButton = null;
   private JButton imagePanelButton = null;
   private Font font14Bold = new Font ("Arial", Font.BOLD, 14);
   private Font font14Italic = new Font ("Arial", Font.ITALIC, 14);
   private Font font14Plain = new Font ("Arial", Font.PLAIN, 14);
   // advanced data fields
   private int advancedCount = 0;
   /**
    * Count of non-empty headings, recomputed by setDetails and added to advancedCount to give the
    * grid's row count.
    */
   private int usedHeadingCount = 0;
   private int headingCount = 0;
   /**
    * True while the matching browser panel still needs initialize(); stateChanged clears a flag on
    * the first selection of its tab, and setDetails sets all three again for a new track.
    */
   private boolean cddbNeedsInit = true;
   private boolean allMusicNeedsInit = true;
   private boolean lyricsNeedsInit = true;

   private boolean debug = false;

   /**
    * Builds the tabbed layout and button bar, fills it once through setDetails, then sizes,
    * centers and shows the dialog; the track passed in is replaced by the one setDetails fetches
    * for row.
    */
   public SongDetailsDialog (PodcastRemote podcastRemote, String title, int row, int rowCount, IITTrack track, IITTrackCollection tracks, String headings[]) {

      // Owned by the remote window and non-modal, so the main window stays usable while this one
      // is open.
      super(podcastRemote, false);
      this.setTitle(title);
      this.podcastRemote = podcastRemote;
      this.title = title;
      this.track = track;
      this.tracks = tracks;
      this.headings = headings;
      this.row = row;
      this.rowCount = rowCount;

      pageFormat = new PageFormat();
      pageFormat.setOrientation(PageFormat.LANDSCAPE);

      getContentPane().setLayout(new BorderLayout());

      try {
         mainPanel = new JPanel(new BorderLayout());
         mainPanel.setBorder(Borders.emptyBigPaddedBorder);
         // The row count is 0 here because usedHeadingCount is still 0; GridLayout then lets the
         // two columns decide the rows until setDetails sets the real count.
         detailsPanel = new JPanel(new GridLayout(usedHeadingCount, 2));
         detailsPanel.setBorder(Borders.noBorder);
         JScrollPane pane = new JScrollPane(detailsPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         pane.setBorder(Borders.noBorder);
         notePanel = new JPanel(new BorderLayout());
         mainPanel.add(notePanel, BorderLayout.NORTH);
         tabbedPane = new JTabbedPane();
         tabbedPane.add("Details", pane);
         // Tab changes drive the lazy browser initialization and the Copy and Print button states
         // in stateChanged.
         tabbedPane.addChangeListener(this);
         mainPanel.add(tabbedPane, BorderLayout.CENTER);

         ButtonPanel buttonPanel = new ButtonPanel();
         // setDetails runs before the buttons below are created and does not touch them.
         setDetails();

         printButton = buttonPanel.add("Print", 'R', "Click to print the song details", this);

         copyButton = buttonPanel.add("Copy", 'C', "Click to copy the song details to the clipboard", this);

         closeButton = buttonPanel.add("Close", 'L', "Click to close this window", this);
         mainPanel.add(buttonPanel, BorderLayout.SOUTH);

         getContentPane().add(mainPanel, BorderLayout.CENTER);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // pack lays out the components first; the size is then forced to 800 by 800 pixels
      // regardless of the packed size.
      pack();
      Dimension defaultSize = this.getSize();
      defaultSize.width = 800;
      defaultSize.height = 800;
      setSize(defaultSize);

      Tools.centerDialogOnScreen(this);
      detailsPanel.requestFocus();
      // show makes the window visible; because the dialog is non-modal, it returns at once.
      show();
   }

   private void setStates() {
   }

   /**
    * Rebuilds everything shown for the track at row: the artwork note, the detail grid, the copy
    * lines and the three browser panels. Any exception in the grid part is swallowed, so the
    * browser part still runs.
    */
   private boolean setDetails() {

      boolean result = false;

      try {
         // The track is looked up again from the row so that next and previous show the new row's
         // track.
         track = podcastRemote.getTrackForRow(row);
         notePanel.removeAll();
         // get the track podcast artwork, if any:
         String filename = podcastRemote.getTrackArtworkFilename(track);
         // Without artwork the note is an HTML line break that only adds vertical space.
         JLabel note = new JLabel("<html><br></html>");
         if (filename != null) {
            try {
               // Requests a thumbnail of 100 by 100 from the artwork file; the full image stays
               // reachable through the listener below.
               Thumbnail thumbnail = Thumbnail.getThumbnail("", new ImageIcon(filename), 100, 100, true);
               if (thumbnail != null) {
                  note = new JLabel("<html><b>Note:&nbsp; </b><i>Click the thumbnail to view the full size image...</i><br></html>");
                  note.setHorizontalAlignment(SwingConstants.CENTER);
                  ImagePanel imagePanel = new ImagePanel(thumbnail.getThumbnail());
                  notePanel.add(imagePanel, BorderLayout.CENTER);
                  imagePanelButton = imagePanel.getButton();
                  imagePanelButton.setToolTipText("click to view full size image");
                  // The listener keeps this thumbnail, so each rebuild's button opens its own
                  // track's artwork.
                  ImagePanelActionListener imagePanelActionListener = new ImagePanelActionListener(thumbnail);
                  imagePanelButton.addActionListener(imagePanelActionListener);
               }
            } catch (Exception e) {
               // If loading the image throws, a placeholder panel marked as having no image takes
               // its place.
               ImagePanel imagePanel = new ImagePanel();
               imagePanel.setNoImage();
               notePanel.add(imagePanel, BorderLayout.CENTER);
            }
         }
         notePanel.add(note, BorderLayout.SOUTH);
         // set button states:
         setStates();
         detailsPanel.removeAll();
         advancedCount = 0;
         // set heading count:
         usedHeadingCount = 0;
         // Counts the headings that will get a row; empty headings mark columns that are not
         // shown. Renaming Album to Podcast changes the caller's array, so later rebuilds already
         // see Podcast.
         headingCount = headings.length;
         for (int i=0; i<headingCount; i++) {
            if (headings[i].length()>0)
               usedHeadingCount++;
            if ("Album".equalsIgnoreCase(headings[i]))
               headings[i] = "Podcast";
         }
         // Parallel lists: each name is added just before its value, and each value has its own
         // try, so one failing track property yields an empty value instead of ending the build
         // and the pairs stay aligned.
         ArrayList advancedNames = new ArrayList();
         ArrayList advancedValues = new ArrayList();
         iTunesTableModel tableModel = podcastRemote.getTableModel();
         String name = null;
         String s = null;
         advancedNames.clear();
         advancedValues.clear();
         advancedNames.add("Location");
         try {
            s = track.getLocation();
            if (s == null)
               s = "";
            advancedValues.add(s);
         } catch (Exception e) {
            advancedValues.add("");
         }
         try {
            // Both a throwing getPlaylist chain and a null name fall back to an empty playlist
            // name.
            name = track.getPlaylist().getName();
         } catch (Exception e) {
            name = "";
         }
         if (name == null)
            name = "";
         advancedNames.add("Playlist Name");
         try {
            advancedValues.add(name);
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Playlist ID");
         try {
            advancedValues.add(String.valueOf(track.getplaylistID()));
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Database ID");
         try {
            advancedValues.add(String.valueOf(track.getTrackDatabaseID()));
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Bit Rate");
         try {
            advancedValues.add(String.valueOf(track.getBitRate()));
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Beats Per Minute");
         try {
            // A BPM of zero or less is shown as blank rather than as a number.
            if (track.getBPM() > 0)
               advancedValues.add(String.valueOf(track.getBPM()));
            else
               advancedValues.add("");
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Comment");
         try {
            s = track.getComment();
            if (s == null)
               s = "";
            advancedValues.add(s);
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Compilation");
         try {
            // Compilation falls back to no, not blank, when it cannot be read.
            if (track.getCompilation())
               advancedValues.add("yes");
            else
               advancedValues.add("no");
         } catch (Exception e) {
            advancedValues.add("no");
         }
         advancedNames.add("Composer");
         try {
            s = track.getComposer();
            if (s == null)
               s = "";
            advancedValues.add(s);
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Date Added");
         try {
            // Dates show in Date.toString form; a missing date is blank.
            Date date = track.getDateAdded();
            s = "";
            if (date != null)
               s = date.toString();
            advancedValues.add(s);
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Disc Count");
         try {
            advancedValues.add(String.valueOf(track.getDiscCount()));
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Disc Number");
         try {
            advancedValues.add(String.valueOf(track.getDiscNumber()));
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("EQ");
         try {
            s = track.getEQ();
            if (s == null)
               s = "";
            advancedValues.add(s);
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Grouping");
         try {
            s = track.getGrouping();
            if (s == null)
               s = "";
            advancedValues.add(s);
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Played Count");
         try {
            advancedValues.add(String.valueOf(track.getPlayedCount()));
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Play Order Index");
         try {
            advancedValues.add(String.valueOf(track.getPlayOrderIndex()));
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Played Date");
         try {
            Date date = track.getPlayedDate();
            s = "";
            if (date != null)
               s = date.toString();
            advancedValues.add(s);
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Rating");
         try {
            advancedValues.add(String.valueOf(track.getRating()));
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Sample Rate");
         try {
            advancedValues.add(String.valueOf(track.getSampleRate()));
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Track Count");
         try {
            advancedValues.add(String.valueOf(track.getTrackCount()));
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Track Number");
         try {
            advancedValues.add(String.valueOf(track.getTrackNumber()));
         } catch (Exception e) {
            advancedValues.add("");
         }
         advancedNames.add("Volume Adjustment");
         try {
            advancedValues.add(String.valueOf(track.getVolumeAdjustment()));
         } catch (Exception e) {
            advancedValues.add("");
         }
         // advancedCount is the number of property names added above, 22; for example, with 5
         // non-empty headings the grid gets 27 rows of label and value.
         advancedCount = advancedNames.size();
         detailsPanel.setLayout(new GridLayout(usedHeadingCount + advancedCount, 2));

         linesList.add("Song Details:");
         for (int i = 0; i < headingCount; i++) {
            // Table column i matches headings[i]; only cells holding a String get a row, and other
            // cell types are skipped.
            Object o = tableModel.getValueAt(row, i);
            // only non-empty headings with text values are shown:
            if (headings[i].length() > 0) {
               if ((o instanceof String)) {
                  JLabel label = new JLabel(headings[i] + ":  ");
                  label.setFont(font14Bold);
                  label.setHorizontalAlignment(SwingConstants.RIGHT);
                  detailsPanel.add(label);
                  JLabel textField = new JLabel((String) o);
                  // Artist, song name and podcast values stand out in blue italic and are saved
                  // below for building the browser URLs.
                  if (("Artist".equalsIgnoreCase(headings[i])) ||
                      ("Song Name".equalsIgnoreCase(headings[i])) ||
                      ("Podcast".equalsIgnoreCase(headings[i])))
                     {
                     textField.setFont(font14Italic);
                     textField.setForeground(Color.blue);
                  } else {
                     textField.setFont(font14Plain);
                  }
                  if ("Artist".equalsIgnoreCase(headings[i]))
                     artist = (String) o;
                  else if ("Song Name".equalsIgnoreCase(headings[i]))
                     songName = (String) o;
                  else if ("Podcast".equalsIgnoreCase(headings[i]))
                     album = (String) o;
                  textField.setHorizontalAlignment(SwingConstants.LEFT);

                  detailsPanel.add(textField);
                  // Each shown pair also becomes a tab-separated line for copy.
                  linesList.add(headings[i] + ":\t" + (String) o);
               }
            }
         }
         // toArray with a String[] argument gives typed arrays that are indexed side by side in
         // the loop below.
         String advancedHeadings[] = (String[]) advancedNames.toArray(new String[] {});
         String advancedData[] = (String[]) advancedValues.toArray(new String[] {});

         for (int i = 0; i < advancedCount; i++) {
            JLabel label = new JLabel(advancedHeadings[i] + ":  ");
            label.setFont(font14Bold);
            label.setHorizontalAlignment(SwingConstants.RIGHT);
            detailsPanel.add(label);
            if (advancedData[i] == null)
               advancedData[i] = "";
            // Values over 30 characters go in a borderless text field 30 columns wide, with the
            // full text as the tooltip on both cells; a 45-character location, for example, shows
            // 30 columns and can be scrolled and selected.
            if (advancedData[i].length() > 30) {
               JTextField textField = new JTextField(advancedData[i], 30);
               textField.setBorder(Borders.noBorder);
               textField.setFont(font14Plain);
               textField.setToolTipText(advancedData[i]);
               label.setToolTipText(advancedData[i]);
               detailsPanel.add(textField);
            } else {
               JLabel textField = new JLabel(advancedData[i]);
               textField.setFont(font14Plain);
               textField.setHorizontalAlignment(SwingConstants.LEFT);
               detailsPanel.add(textField);
            }
            linesList.add(advancedHeadings[i] + ":\t" + advancedData[i]);
         }
         // Repaints so the rebuilt grid and note show at once.
         this.repaint();
      } catch (Exception e) {
      }

      try {
         if (!cddbNeedsInit) {
            cddbPanel.setPage(getCDDBUrl());
         }
         // Fresh browser panels are built from URLs that use the artist and song name just read
         // from the table.
         cddbPanel = new JBrowser(getCDDBUrl(), false, false, false, false);
         JScrollPane pane = new JScrollPane(cddbPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         pane.setBorder(Borders.noBorder);
         allMusicPanel = new JBrowser(getAllMusicUrl(), false, false, false, false);
         pane = new JScrollPane(allMusicPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         pane.setBorder(Borders.noBorder);
         lyricsPanel = new JBrowser(getLyricsUrl(), false, false, false, false);
         pane = new JScrollPane(lyricsPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         lyricsPanel.setBorder(Borders.noBorder);
         try {
            // Each removal shifts the next tab down to index 1, so three calls clear the browser
            // tabs; with fewer tabs the exception is ignored.
            tabbedPane.removeTabAt(1);
            tabbedPane.removeTabAt(1);
            tabbedPane.removeTabAt(1);
         } catch (Exception e) {
            // ok...
         }
         // Resetting the flags makes stateChanged initialize the new panels the first time their
         // tab is selected.
         cddbNeedsInit = true;
         allMusicNeedsInit = true;
         lyricsNeedsInit = true;
      } catch (Exception e) {
         ;
      }
      return result;
   }

   /**
    * Dispatches by source button: Print reports a failure with an error message, Copy reports only
    * success, and Close disposes the dialog.
    */
   public void actionPerformed(ActionEvent a) {

      Object o = a.getSource();
      if (o == previousButton) {
         // The row moves first so that setDetails loads that row's track.
         row--;
         setDetails();
      } else if (o == nextButton) {
         row++;
         setDetails();
      } else if (o == allMusicDetailsButton) {
         allMusicDetails(title);
      } else if (o == cddbDetailsButton) {
         cddbDetails(title);
      } else if (o == printButton) {
         if (!print(title))
            Tools.displayErrorMessage(podcastRemote, "Error printing Song Details", "Print Song Details");
      } else if (o == copyButton) {
         if (copy(title))
            Tools.displayMessage(podcastRemote, "Copied Song Details to the clipboard", "Copy Song Details");
      } else if (o == closeButton) {
         this.dispose();
      }
   }

   /**
    * Builds a search URL with the encoded artist followed by a space; with a missing or blank
    * artist the query parameter is left empty.
    */
   public String getAllMusicUrl() {

      StringBuffer url = new StringBuffer();
      try {
         url.append("http://www.allmusic.com/cg/amg.dll?p=amg&opt1=1&sql=");
         if (artist != null) {
            if (artist.trim().length() > 0) {
               url.append(Tools.encodeURL(artist));
               url.append(" ");
            }
         }
      } catch (Exception e) {
         ;
      }

      return url.toString();
   }

   /**
    * Opens the artist search in a separate browser dialog; returns what that dialog reports, or
    * false if opening it throws.
    */
   public boolean allMusicDetails(String title) {

      boolean result = false;
      try {
         result = BrowserDialog.showBrowser(podcastRemote, title, getAllMusicUrl());
      } catch (Exception e) {
         e.printStackTrace();
      }
      return result;
   }

   /**
    * Adds the artist and track query parameters only when each is non-blank, then the fixed
    * trailing parameters; with both blank, only the empty q parameter and the fixed tail remain.
    */
   public String getCDDBUrl() {

      StringBuffer cddbUrl = new StringBuffer();

      try {
         cddbUrl.append("http://www.gracenote.com/music/search-adv.html?q=");
         // &qartist=
         if (artist != null) {
            if (artist.trim().length() > 0) {
               cddbUrl.append("&qartist=");
               cddbUrl.append(Tools.encodeURL(artist));
            }
         }
         // &qtrack=
         if (songName != null) {
            if (songName.trim().length() > 0) {
               cddbUrl.append("&qtrack=");
               cddbUrl.append(Tools.encodeURL(songName));
            }
         }
         cddbUrl.append("&n=10&x=0&y=0");
      } catch (Exception e) {
         ;
      }
      return cddbUrl.toString();
   }

   public boolean cddbDetails(String title) {

      boolean result = false;
      try {
         result = BrowserDialog.showBrowser(podcastRemote, title, getCDDBUrl());
      } catch (Exception e) {
         e.printStackTrace();
      }
      return result;
   }

   /**
    * Builds a lyrics search query from the song name followed by the word lyrics.
    */
   public String getLyricsUrl() {
      StringBuffer lyricsUrl = new StringBuffer();
      try {
         lyricsUrl.append("http://seek.sing365.com/cgi-bin/s.cgi?q=");
         lyricsUrl.append(songName);
         lyricsUrl.append(" lyrics&kw=on");
      } catch (Exception e) {
         ;
      }
      return lyricsUrl.toString();
   }

   /**
    * Each line is followed by a newline, so the clipboard text ends with one; the first line is
    * the title, then lines such as Artist, a tab and the name. Returns the clipboard call's
    * result, or false on any exception.
    */
   public boolean copy(String title) {

      boolean result = false;
      try {
         StringBuffer sb = new StringBuffer();
         String lines[] = this.getLines();
         int lineCount = lines.length;
         DebugTools.debugOut("found " + lineCount + " lines");
         for (int i = 0; i < lineCount; i++) {
            sb.append(lines[i]);
            sb.append("\n");
         }
         result = ClipboardTools.setClipboardContents(sb.toString());
      } catch (Exception e) {
         ;
      }
      return result;
   }

   /**
    * Returns linesList as an array, or null if the conversion throws; copy then fails inside its
    * own catch and returns false.
    */
   private String[] getLines() {

      String lines[] = null;
      try {
         lines = (String[]) linesList.toArray(new String[] {});
      } catch (Exception e) {
         ;
      }
      return lines;
   }

   /**
    * Lets the user change the stored page format without printing; returns true only when a new
    * format was accepted.
    */
   public boolean pageSetup(String title) {


      boolean result = false;
      try {
         DebugTools.debugOut("page setup for: " + title);

         PrinterJob printJob = PrinterJob.getPrinterJob();
         printJob.setJobName(title);
         printJob.setPrintable(this);
         // pageDialog returns the format it was given when the user cancels. In that case the
         // previous format is kept and the method returns false.
         PageFormat format = printJob.pageDialog(pageFormat);
         // Compared by identity, since a cancelled dialog returns the same object.
         if (format != pageFormat) {
            pageFormat = format;
            result = true;
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
      return result;
   }



   /**
    * Shows the page dialog and then the print dialog, printing with the chosen format. Returns
    * true unless an exception is thrown, so a cancel also returns true and the caller shows no
    * error.
    */
   public boolean print(String title) {


      boolean result = false;
      try {

         DebugTools.debugOut("printing: " + title);

         PrinterJob printJob = PrinterJob.getPrinterJob();
         printJob.setJobName(title);

         // The title is also kept in the field, so later button actions use the same one.
         this.title = title;
         printJob.setPrintable(this);

         // pageDialog returns the format it was given when the user cancels. A cancel in either
         // dialog prints nothing and is no error; the chosen format is the job's page.
         PageFormat format = printJob.pageDialog(pageFormat);

         if (format != pageFormat) {
            pageFormat = format;
            // Sets the printable again with the accepted format so the job prints with it.
            printJob.setPrintable(this, pageFormat);

            // Nothing is printed unless the user confirms the print dialog.
            if (printJob.printDialog()) {
               // print calls back the Graphics print method below with rising page indexes until
               // it returns NO_SUCH_PAGE.
               printJob.print();
            }
         }
         result = true;
      } catch (Exception e) {
         e.printStackTrace();
      }
      return result;
   }

   /**
    * Paints the whole dialog, as it is on screen, onto page 0 and reports no further pages. Any
    * exception while painting is dropped, and the page still counts as printed.
    */
   public int print(final Graphics g, final PageFormat pageFormat, final int pageIndex) throws PrinterException {

      try {

         final Graphics2D g2 = (Graphics2D) g;

         g2.setColor(Color.black);
         int fontHeight = g2.getFontMetrics().getHeight();
         int fontDescent = g2.getFontMetrics().getDescent();

         // One font line height is reserved from the imageable height; for example, 540 points
         // imageable with a 15-point line leaves 525.
         double pageHeight = pageFormat.getImageableHeight() - fontHeight;
         double pageWidth = pageFormat.getImageableWidth();
         double dialogWidth = this.getSize().width;

         // A dialog narrower than the page keeps scale 1 and prints at full size; for example, an
         // 800-pixel dialog on a page 648 points wide gives scale 0.81.
         double scale = 1;
         double imageHeight = pageHeight;
         double imageWidth = dialogWidth;

         DebugTools.debugOut("panelWidth: " + imageWidth);
         DebugTools.debugOut("pageWidth: " + pageWidth);

         // scale down to fit the page width
         if (imageWidth >= pageWidth) {
            scale = pageWidth / imageWidth;
         }

         double widthOnPage = imageWidth * scale;
         double heightOnPage = imageHeight * scale;

         double newYOffset = 0;
         int newXOffset = 0;
         // Have we printed everything ?
         if (pageIndex >= 1) {
            return Printable.NO_SUCH_PAGE;
         }

         DebugTools.debugOut("totalPageHeight: " + heightOnPage);

         // User (0,0) is typically outside the imageable area, so we must
         // translate by the X and Y values in the PageFormat to avoid clipping
         g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
         // With pageIndex 0 here and newYOffset 0, these two translations leave the origin where
         // the imageable translation put it.
         g2.translate(0.0, newYOffset);
         g2.translate(0f, -pageIndex * (heightOnPage));

         // Now we perform our rendering
         g2.setClip(newXOffset, (int) (pageHeight * pageIndex),
         (int) Math.ceil(widthOnPage), (int) Math.ceil(heightOnPage));

         // Scaling after the clip keeps the clip in page units while the dialog paints in its own
         // pixel units.
         g2.scale(scale, scale);

         // print the dialog as one page
         this.paintAll(g2);


      } catch (Exception e) {
         ;
      }
      return Printable.PAGE_EXISTS;
   }

   /**
    * Enables Copy and Print on tab 1 and disables them on tabs 2 and 3; selecting tab 0 leaves
    * them as they are. Each browser panel is initialized only on the first selection of its tab
    * after setDetails built it.
    */
   public void stateChanged(ChangeEvent e) {

      int selectedPage = tabbedPane.getSelectedIndex();

      if (selectedPage == 1) {
         copyButton.setEnabled(true);
         printButton.setEnabled(true);
         if (cddbNeedsInit) {
            cddbPanel.initialize();
            cddbNeedsInit = false;
         }
      } else if (selectedPage == 2) {
         copyButton.setEnabled(false);
         printButton.setEnabled(false);
         if (allMusicNeedsInit) {
            allMusicPanel.initialize();
            allMusicNeedsInit = false;
         }
      } else if (selectedPage == 3) {
         copyButton.setEnabled(false);
         printButton.setEnabled(false);
         if (lyricsNeedsInit) {
            lyricsPanel.initialize();
            lyricsNeedsInit = false;
         }
      }
   }

   /**
    * Opens an image dialog with the original artwork when the thumbnail button is clicked.
    */
   class ImagePanelActionListener implements ActionListener {

      private Thumbnail thumbnail = null;

      public ImagePanelActionListener (Thumbnail thumbnail) {

         this.thumbnail = thumbnail;
      }

      public void actionPerformed (ActionEvent a) {

         Object o = a.getSource();
         // Only reacts to clicks from the current thumbnail button.
         if (o == imagePanelButton) {

            ImageDialog imageDialog = new ImageDialog(null, "Podcast Artwork", "", thumbnail, thumbnail.getOriginal());
         }
      }
   }
}
