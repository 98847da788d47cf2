import com.renvenia.jcontroller.IITTrack;
import com.renvenia.jcontroller.IITTrackCollection;
import com.renvenia.jcontroller.JController;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.border.Border;

public class PodcastRemote extends JFrame implements ComponentListener, MouseListener, MouseMotionListener
{
    //---------------------------------------------------------------------------------------------------------------------
	// SECTION: definition of class variables
    //---------------------------------------------------------------------------------------------------------------------
  
    private static final String FILENAME_DEFAULT_PREFS = "." + File.separator + "config" + File.separator + "preferences.cfg"; 
    // per-user preferences file
    private static final String FILENAME_PREFS = "." + File.separator + "config" + File.separator + userName + "_preferences.cfg"; 

    private static final String ARTWORK_PREFIX = "." + File.separator + "artwork" + File.separator;
    private static int cellHeight = 20;
    
        
    private final static String[] headings = {"Track ID", "Song Name", "Artist", "Kind", "Size", "Time", "Album", "Year", "Genre", "", "", ""};
    private static int frameWidth = 500;
	private static int frameHeight = 120;
	private static int collapsedFrameHeight = (int) (frameHeight/1.8);
	private static int defaultFrameHeight = frameHeight;
	private static int frameX = -1, frameY = -1;
		
    private static String selectedPodcast = null;
    private JSlider tbbuttonSlider = null;
    private ImageIcon iconPause = null;
    
    private ImageIcon tbiconExpanded = null;
 	private ImageIcon tbiconCollapsed = null;
	private ImageIcon tbiconPlay = null;
	private ImageIcon tbiconPause = null;
    private Vector iTunesData = iTunesAllData;

    private JComboBox podcastList = null;
	private IITTrackCollection tracks = null;
	
	private IITTrack currentTrack = null;
	private int currentVolume = 50;		// set to 50% as default
	private int currentPosition = 0;
    
	private JPanel podcastPanel = null;
	private JToolBar podcastToolBar = null;
    private JMenuItem expandCollapseMenu = null;
    private JMenuItem playMenu = null;
    private JMenuItem selectAllMenu = null;
    private JMenuItem selectNoneMenu = null;
    private JButton tbbuttonSelectAll = null;
    private JButton tbbuttonSelectNone = null;
    private JButton tbbuttonRemoveLibraryDupes = null;
    private JButton tbbuttonRemoveLibraryFileDupes = null;
    private JSlider tbbuttonVolume = null;
    private JPrintableTable iTunesTable = null;
    private JController controllerForiTunes = null;
    
    
    private PlaySongThread playSongThread = null;		// only allow one song to play at a time
	private long listCount = 0, dupeCount = 0;
	private double totalBytes = 0, totalGB = 0, totalMB = 0;
	private double grandTotalBytes = 0, grandTotalGB = 0, grandTotalMB = 0;
	
	private boolean removeActualFile = true;		// has "Remove actual song file" checkbox been selected
	private boolean expandedView = true;			// expanded or collapsed view
	private boolean playingFirstTime = true;
	private boolean playing = false;
	private boolean paused = false;
	private Properties preferences = null;

    //---------------------------------------------------------------------------------------------------------------------
	// SECTION:	implementation of class methods
    //---------------------------------------------------------------------------------------------------------------------
	

	
	/***********************************************************************************************
	 * setTopStatusWithDupes
	 */
	
	private void setTopStatusWithDupes()
	{
		try
		{
			StringBuffer str = new StringBuffer();
		
			str.setLength(0);
			str.append("Dupes found: ");
			str.append(dupeCount);
			str.append(" of ");
			str.append(listCount);
			str.append(" files ");
			// Integer division of the counts truncates, so 3 dupes of 7 files gives 300/7 = 42%.
			// When listCount is 0 this throws ArithmeticException, the catch below swallows it,
			// and the status line is left unchanged.
			int percent = (int) ((dupeCount*100)/listCount);
			str.append("->  ");
			str.append(percent);
			str.append("% ");
			// Both GB and MB are derived from the same byte total, and the larger unit wins when
			// it reaches 1. For example, 1610612736 bytes is 1.5 GB, while 524288000 bytes gives
			// 0.49 GB, so it is shown as 500 MB.
			totalGB = totalBytes/1073741824;
			totalMB = totalBytes/1048576;
		
			str.append("(");
		
			// show total bytes in the appropriate format
			if (totalGB >= 1)			
				str.append(formatGB(totalGB));
			else
			{
				if (totalMB >= 1)
					str.append(formatMB(totalMB));
				else
					str.append(formatB((int) totalBytes));
			}
		
			str.append(" of ");
		
			// show grand total bytes in the appropriate format
			grandTotalGB = grandTotalBytes/1073741824;
			grandTotalMB = grandTotalBytes/1048576;

			if (grandTotalGB >= 1)			
				str.append(formatGB(grandTotalGB));
			else
			{
				if (grandTotalMB >= 1)
					str.append(formatMB(grandTotalMB));
				else
					str.append(formatB((int) grandTotalBytes));
			}
							
			str.append(")");
			
		
			setTopStatus(str.toString());
		}
		catch (Exception ex)
		{
		}
	}
	
	
	/***********************************************************************************************
	 * setTopStatusWithNoDupes
	 */
	
	private void setTopStatusWithNoDupes()
	{
		try
		{
			StringBuffer str = new StringBuffer();
			str.setLength(0);
			str.append("iTunes Library entries found: ");
			str.append(listCount);
			str.append(" files ");
			str.append("(");
		
			grandTotalGB = grandTotalBytes/1073741824;
			grandTotalMB = grandTotalBytes/1048576;

			if (grandTotalGB >= 1)			
				str.append(formatGB(grandTotalGB));
			else
			{
				if (grandTotalMB >= 1)
					str.append(formatMB(grandTotalMB));
				else
					str.append(formatB((int) grandTotalBytes));
			}
						
			str.append(")");
		
			setTopStatus(str.toString());
		}
		catch (Exception ex)
		{
		}
	}

	
	private boolean showSearch()
	{
		boolean success = false;
		
		try
		{
			new SearchDialog(this, "Search");
		}
		catch (Exception ex)
		{}
		
		return (success);

	}

	private boolean showSongDetails()
	{
		boolean success = false;
		
		try
		{
			int totalRows = iTunesData.size();
			int[] selectedRows = iTunesTable.getSelectedRows(); 
			// Only the first selected row is used. With no selection the index is out of bounds,
			// the exception is swallowed, and no dialog is shown.
			IITTrack track = getTrackForRow(selectedRows[0]);
			int rowNum = selectedRows[0];

			new SongDetailsDialog(null, "Song Details", rowNum, totalRows, track, tracks, headings);
		}
		catch(Exception ex)
		{}
		
		return (success);
	}
    
	final boolean showSongDetailsForCurrentTrack()
	{
		boolean success = false;
		
		try
		{
			int totalRows = iTunesData.size();
			int rowNum = getRowForTrack(currentTrack);
			
			new SongDetailsDialog(this, "Podcast Details", rowNum, totalRows, currentTrack, tracks, headings);
		}
		catch(Exception ex)
		{}
		
		return (success);
	}
	

	private boolean showAllArtwork()
	{
		boolean success = false;
		
		try
		{
			String filename = Tools.getFullFilename(ARTWORK_PREFIX);
			Tools.executeCommandStr("explorer " + filename);
		}
		catch(Exception ex)
		{}
		
		return (success);
	}

	private boolean loadPreferences() 
	{
		boolean success = false;
		
		try 
		{
			FileInputStream in = null;

			// first look in config folder for user-specific preferences file
			// if it's not found, default to the original preferences file
			
			try
			{
				in = new FileInputStream(FILENAME_PREFS);
			}
			catch(Exception ex2)
			{
				in = new FileInputStream(FILENAME_DEFAULT_PREFS);
			}
			
			preferences = new Properties();
			preferences.load(in);
			in.close();
			String value = null;
				 
			value = preferences.getProperty("frameX");
			 // A non-numeric value throws NumberFormatException and aborts loading, so every key
			 // after it keeps its current value and false is returned.
			 if (value != null) 
				 frameX = Integer.parseInt(value);

			value = preferences.getProperty("frameY");
			 if (value != null) 
				 frameY = Integer.parseInt(value);

			value = preferences.getProperty("selectedPodcast");
			 if (value != null) 
				 selectedPodcast = value;

			value = preferences.getProperty("expandedView");
			// Any value other than "false" (case-insensitive), including a missing one, means the
			// expanded view.
			if ("false".equalsIgnoreCase(value) == true)
				expandedView = false;
			else
				expandedView = true;
				
				
			value = preferences.getProperty("currentVolume");
			if (value != null)
				currentVolume = Integer.parseInt(value);
				
			value = preferences.getProperty("currentPosition");
			if (value != null)
				currentPosition = Integer.parseInt(value);						
				

			success = true;
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		
		return (success);
	}

	private boolean savePreferences()
	{
		boolean success = false;
		
		try
		{	FileOutputStream out = new FileOutputStream(FILENAME_PREFS);
			preferences.setProperty("frameX", String.valueOf(frameX));
			preferences.setProperty("frameY", String.valueOf(frameY));
			if (expandedView)
				preferences.setProperty("expandedView", "true");
			else
				preferences.setProperty("expandedView", "false");
		
			// A null podcast leaves any previously stored selection unchanged in the file.
			if (selectedPodcast != null)
				preferences.setProperty("selectedPodcast", selectedPodcast);
				
			preferences.setProperty("currentVolume", String.valueOf(currentVolume));
			preferences.setProperty("currentPosition", String.valueOf(currentPosition));
		
			preferences.store(out, null);
			out.close();
			success = true;
		}
		catch (Exception ex)
		{ex.printStackTrace(); }
		
		return (success);
	}
			
	
	private boolean showPreferences()
	{
		boolean success = false;
		
		try
		{
			new PreferencesDialog(this, "Preferences");
		}
		catch(Exception ex)
		{}
		
		return (success);
	}
	
    /***********************************************************************************************************************************************************************************************
     * applyPreferencesDupeSelection
     */

    /**
     * Apply the dupe selection preferences to the header renderers and the display, then save them.
     */

    public void applyPreferencesDupeSelection(int dupeColumn, String podcastCategory, boolean removeSongFile, boolean showDupes)
   	{
    	for (int i = 0; i < headerRenderers.length; i++) 
		{
			 if (headerRenderers[i] instanceof TableHeaderRenderer) 
			 	((TableHeaderRenderer)headerRenderers[i]).setSelected(getSelectedMode(i,((TableHeaderRenderer)headerRenderers[i])));
		 }
	
    	removeActualFile = removeSongFile;
    	
    	if (showDupes)
    		findDupesOnThread(true);

		setTopStatus();
		savePreferences();
    }
    
	
	/***********************************************************************************************
	 * selectAllDupes
	 */

	private boolean selectAllDupes() 
	{
		boolean success = false;
		
		try
		{
			int rowCount = iTunesTable.getRowCount();
			// With an empty table rowCount-1 is -1, which makes setRowSelectionInterval throw. The
			// exception is swallowed, and false is returned.
			iTunesTable.setRowSelectionInterval(0, rowCount-1);
			iTunesTable.setRowHeight(cellHeight);
				setTopStatus();
				setButtonStates();
			
			success = true;
		}
		catch (Exception ex)
		{}
		
		return (success);		
	}


	/***********************************************************************************************
	 * showOnlyDupes
	 */

	private boolean showOnlyDupes() 
	{
		boolean success = false;
		
		try
		{
			
			int rowCount = iTunesTable.getRowCount();
			iTunesTable.clearSelection();
			
			// Every row is selected one interval at a time, which gives the same result as
			// selecting them all at once.
			for (int i = 0; i < rowCount; i++)
			{
				iTunesTable.addRowSelectionInterval(i, i);
			}
				
				setTopStatus();
				setButtonStates();
				repaint();
			
			success = true;
		}
		catch (Exception ex)
		{}
		
		return (success);		
	}


	/***********************************************************************************************
	 * showOnlyDead
	 */

	private boolean showOnlyDead() 
	{
		boolean success = false;
		
		try
		{
			

			int rowCount = iTunesTable.getRowCount();

			iTunesTable.clearSelection();
			
			for (int i = 0; i < rowCount; i++)
			{
				iTunesTable.addRowSelectionInterval(i, i);
			}
			
			setTopStatus();
			setButtonStates();
			repaint();
			
			success = true;
		}
		catch (Exception ex)
		{}
		
		return (success);		
	}


	/***********************************************************************************************
	 * selectAllCurrentDupes
	 */

	private boolean selectAllCurrentDupes() 
	{
		boolean success = false;
		
		try
		{
			
			int rowCount = iTunesTable.getRowCount();
			int firstDupeRow = -1;
				iTunesTable.clearSelection();
			
			// firstDupeRow records the first matching row for scrolling. If no row matches it
			// stays -1, and getCellRect then returns an empty rectangle, so the view is not moved
			// in any useful way.
			for (int i = 0; i < rowCount; i++)
			{
				IITTrack track = getDupeTrackForRow(i);
										
				if (track != null)
				{
					if (firstDupeRow == -1)
						firstDupeRow = i;
						
					iTunesTable.addRowSelectionInterval(i, i);
				}
			}
			
				setTopStatus();
				tbbuttonSelectNone.setEnabled(true);
				tbbuttonSelectAll.setEnabled(false);
				tbbuttonRemoveLibraryDupes.setEnabled(true);
				tbbuttonRemoveLibraryFileDupes.setEnabled(true);
				selectNoneMenu.setEnabled(true);
				selectAllMenu.setEnabled(false);
			
				// scroll to first dupe entry
				
				scrollToVisible(iTunesTable, firstDupeRow, 0);
				repaint();
				success = true;
		}
		catch (Exception ex)
		{}
		
		return (success);		
	}
	
		
	private int[] getSelectedDupeList()
	{
		int[] selectedRows = null;
		
		try
		{
			ArrayList dupeList = new ArrayList();
			
			int selectedDupeCount = getSelectedDupeCount();
			int rowCount = iTunesTable.getRowCount();
			int i= 0;
			// This first array is replaced below by one sized from the collected list. The two
			// sizes are the same because both walk the rows with getDupeTrackForRow.
			selectedRows = new int[selectedDupeCount];	 
			
			for (i = 0; i < rowCount; i++)
			{
				IITTrack track = getDupeTrackForRow(i);
										
				if (track != null)
				{
					// Indexes are view row numbers as returned by the table, in ascending order.
					dupeList.add(new Integer(i));
				}
			}

			Integer[] tempList = (Integer[]) dupeList.toArray(new Integer[0]);

			int indexLength = tempList.length;
			selectedRows = new int[indexLength];

			for (i = 0; i < indexLength; i++)
				selectedRows[i] = tempList[i].intValue();
										
		}
		catch (Exception ex)
		{}
			
		return (selectedRows);		
	}
	
	private int getSelectedDupeCount()
	{
		int selectedDupeCount = 0;
		
		try
		{
			selectedDupeCount = 0;
			int rowCount = iTunesTable.getRowCount();
			
			for (int i = 0; i < rowCount; i++)
			{
				IITTrack track = getDupeTrackForRow(i);
										
				if (track != null)
				{
					selectedDupeCount++;
				}
			}
			
		}
		catch (Exception ex)
		{}
			
		return (selectedDupeCount);		
	}
	
	
	class ListActionListener implements ActionListener 
	{
		public void actionPerformed (ActionEvent ev) 
		{
			Object obj = ev.getSource();
			int index = 0;
			
			if (obj == tbbuttonSave)
				saveInformation();
    }
}

	class MyListActionListener implements ActionListener 
	{
		public void actionPerformed (ActionEvent ev) 
		{
			Object obj = ev.getSource();
			int index = 0;
			
			if (obj == tbbuttonSave)
				saveInformation();
    }
}

	/***********************************************************************************************
	 * getSelectedRowCount()
	 */

	private int getSelectedRowCount() 
	{
		int[] selectedRows = iTunesTable.getSelectedRows();	
		int rowCount = 0;
	
		if (selectedRows != null)
			rowCount = selectedRows.length;
		
		return (rowCount);
	}

	
	private boolean selectNoDupes()
	{
		boolean success = false;
		
		try
		{
			iTunesTable.clearSelection();
			setTopStatusWithNoDupes();
			tbbuttonSelectAll.setEnabled(true);
			tbbuttonSelectNone.setEnabled(false);
			tbbuttonRemoveLibraryDupes.setEnabled(false);
			tbbuttonRemoveLibraryFileDupes.setEnabled(false);
			selectAllMenu.setEnabled(true);
			selectNoneMenu.setEnabled(false);
			
			success = true;
		} 
		catch (Exception ex)
		{ex.printStackTrace();}
		
		return (success);
	}
	
	private boolean selectRow(int rowNum)
	{
		return (selectRow(rowNum, true));
	}
	
	private boolean selectRow(int rowNum, boolean clearRows)
	{
		boolean success = false;
		
		try
		{
			int rowCount = iTunesTable.getRowCount();
			
			if (clearRows == true)
				iTunesTable.clearSelection();
				
			iTunesTable.addRowSelectionInterval(rowNum, rowNum);
				scrollToVisible(iTunesTable, rowNum, 0);
			success = true;
		}
		catch (Exception ex)
		{}
		
		return (success);	
	}
	
    public void scrollToVisible(JTable table, int rowIndex, int vColIndex) 
    {
    	// A table that is not inside a JViewport, such as one outside a scroll pane, cannot be
    	// scrolled, so nothing is done.
    	if (!(table.getParent() instanceof JViewport)) 
    	{
      		return;
    	}
    	
    	JViewport viewport = (JViewport) table.getParent();

    	// This rectangle is relative to the table where the
    	// northwest corner of cell (0,0) is always (0,0).
    	
	    Rectangle rect = table.getCellRect(rowIndex, vColIndex, true);

    	// The location of the viewport relative to the table
    	Point pt = viewport.getViewPosition();

    	// Translate the cell location so that it is relative
    	// to the view, assuming the northwest corner of the
    	// view is (0,0)
    	rect.setLocation(rect.x-pt.x, rect.y-pt.y);

    	// Scroll the area into view
    	viewport.scrollRectToVisible(rect);
	}
    
    
    class BackgroundBorder implements Border 
    {
        private final BufferedImage image;

        public BackgroundBorder(BufferedImage image) 
        {
            this.image = image;
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) 
        {
            // The image is drawn at its natural size from the border origin. Because the insets
            // are zero, the component content paints over it.
            g.drawImage(image, x, y, null);
        }

        public Insets getBorderInsets(Component c) 
        {
            return (new Insets(0, 0, 0, 0));
        }

        public boolean isBorderOpaque() 
        {
            return (true);
        }
    }
    

    public boolean playSelectedSongOnThread(boolean playFromBeginning)
	{
    	boolean success = false;
    	
		try
		{
			int[] rows = iTunesTable.getSelectedRows();
			// Playback starts from the first selected row only, and nothing is played when no row
			// is selected.
			String trackID = getTrackInfoForRow(rows[0]);
			
			success = playSongOnThread(trackID, rows[0], playFromBeginning, false);
		}
		catch(Exception ex)
		{}
		
		return (success);
	}


	public boolean playNextSongOnThread()
	{
    	boolean success = false;
    	
		try
		{
			int[] currentRows = iTunesTable.getSelectedRows();
			// The next row is taken relative to the first selected row. On the last row this goes
			// past the end of the table, and the resulting failure is swallowed.
			int nextRow = currentRows[0] + 1;
			String trackID = getTrackInfoForRow(nextRow);
			
			success = playSongOnThread(trackID, nextRow, false, false);
		}
		catch(Exception ex)
		{}
		
		return (success);
	}

	public boolean cancelAnySongThread()
	{
    	boolean success = false;
    	
		try
		{
			// Only one PlaySongThread is tracked at a time. A finished or never-started thread is
			// left in place and is replaced by the next playSongOnThread.
			if ((playSongThread != null) && (playSongThread.isAlive()))
			{
				playSongThread.cancel();
				playSongThread.interrupt();
				// The join waits at most 10 seconds. The reference is cleared whether or not the
				// thread has actually ended, so a slow thread can outlive this call.
				playSongThread.join(10000);
				playSongThread = null;
			}
			success = true;
		}
		catch(Exception ex)
		{ ex.printStackTrace();}
		
		return (success);
	}
	
    public boolean playSongOnThread(String songName, int rowNum, boolean playFromBeginning, boolean displayEditor)
	{
    	boolean success = false;
    	
		try
		{
			String trackInfo = getTrackIDForRow(rowNum);
			IITTrack track = getTrackForRow(rowNum);

			int selectedID = track.gettrackID();
			int currentID = -1;
			
			try{currentID = controllerForiTunes.getCurrentTrack().gettrackID();}
			catch(Exception ex){}
			
			// When the selected track is already the controller's current track, this toggles
			// pause and resume instead of restarting it. The direction is taken from the Play
			// menu's text, so that text must stay in step with the real playback state. A failed
			// lookup leaves currentID at -1, which never matches, so the track is started on a new
			// thread.
			if (currentID == selectedID)
			{
				if ("Pause".equals(playMenu.getText()))
				{
					controllerForiTunes.playPause();
					setPlayState("Play", tbiconPlay, "Click to play");
					paused = true;
					playing = false;
				}
				else
				{
					controllerForiTunes.playPause();
					setPlayState("Pause", tbiconPause, "Click to pause");
					playing = true;
					paused = false;
				}
				
				success = true;
			}			
			else
			{
				// Any running song thread must be cancelled before a new one is started, so that
				// only one song plays at a time.
				cancelAnySongThread();
				playSongThread = new PlaySongThread(this, trackInfo, track, songName, rowNum, playFromBeginning, displayEditor);
				playSongThread.start();
				setPlayState("Pause", iconPause, "Click to pause");
				playing = true;
				paused = false;
				success = true;
			}
				
		}
		catch(Exception ex)
		{ex.printStackTrace();}
		
		return (success);
	}
    
    
    static class SetLocationThread extends Thread 
	{
    	private Point location = null;
    	private final PodcastRemote owner;
 
		public SetLocationThread(PodcastRemote owner, Point loc) 
		{
			this.owner = owner;
			this.location = loc;
		}

		public void run() 
		{
			// This sets the frame's location from a separate thread without going through the
			// Swing event thread.
			owner.setLocation(location);
		}
    }



	
	public boolean expandCollapseView()
    {
    	boolean success = false;
    	
    	try
		{
			// The current mode is read from the menu's text, which setExpandCollapseState keeps in
			// step. The accelerator is switched to the key of the action the menu will offer next.
			if ("Expand".equals(expandCollapseMenu.getText()))
			{
				podcastToolBar.setVisible(true);
				tbbuttonVolume.setVisible(true);
				tbbuttonSlider.setVisible(true);
				expandCollapseMenu.setAccelerator(KeyStroke.getKeyStroke(
			        KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK));
				podcastPanel.revalidate();
				podcastPanel.repaint();
				frameHeight = defaultFrameHeight;
				setSize(new Dimension(frameWidth, frameHeight));
				setExpandCollapseState("Collapse", tbiconCollapsed, "Click to switch to collapsed view", 'C');
				expandedView = true;
				success = true;
			}
			else
			{
				podcastToolBar.setVisible(false);
				tbbuttonVolume.setVisible(false);
				tbbuttonSlider.setVisible(false);
				
				expandCollapseMenu.setAccelerator(KeyStroke.getKeyStroke(
			        KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK));
				// Collapsing resizes the frame to collapsedFrameHeight, which is frameHeight / 1.8
				// computed once at class load: 120 / 1.8 gives 66. Expanding restores
				// defaultFrameHeight, the original 120.
				setSize(new Dimension(frameWidth, collapsedFrameHeight));
				podcastPanel.revalidate();
				podcastPanel.repaint();
				setExpandCollapseState("Expand", tbiconExpanded, "Click to switch to expanded view", 'E');
				expandedView = false;
				success = true;
			}
    		success = true;
    	}
    	catch (Exception ex)
    	{ ex.printStackTrace();}
    	
    	return (success);
	}


	
    public boolean playPreviousSong()
	{
    	boolean success = false;
    	
		try
		{
			int currentIndex = podcastList.getSelectedIndex();
			// Moving before index 0 makes setSelectedIndex throw, and that exception is swallowed.
			// The method always returns false.
			podcastList.setSelectedIndex(--currentIndex);
			
		}
		catch(Exception ex)
		{}
		
		return (success);
	}


	public boolean playCurrentSong()
	{
    	boolean success = false;
    	
		try
		{
			int selectedID = currentTrack.gettrackID();
			int currentID = -1;
			
			try{currentID = controllerForiTunes.getCurrentTrack().gettrackID();}
			catch(Exception ex){}
			
			// On the very first play, playingFirstTime forces playTrack even if the controller
			// already reports this track as current. This is because the controller may hold the
			// track without playing it, and toggling would then pause rather than start playback.
			if (currentID == selectedID && !playingFirstTime)
			{
				if ("Pause".equals(playMenu.getText()))
				{
					controllerForiTunes.playPause();
					setPlayState("Play", tbiconPlay, "Click to play");
					paused = true;
					playing = false;
				}
				else
				{
					controllerForiTunes.playPause();
					setPlayState("Pause", tbiconPause, "Click to pause");
					paused = false;
					playing = true;
				}
				
				success = true;
			}			
			else
			{
				// first play of this track: start it from the controller
				controllerForiTunes.playTrack(currentTrack);
				setPlayState("Pause", tbiconPause, "Click to pause");
				playingFirstTime = false;
				playing = true;
				paused = false;
				success = true;
			}
				
		}
		catch(Exception ex)
		{ex.printStackTrace();}
		
		return (success);
	}
    
}
