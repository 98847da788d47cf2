import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

/**
 * Class PodcastRemote allows remote control to iTunes/iPod.
 * 
 */
public class PodcastRemote extends JFrame implements ComponentListener,
													 MouseListener,
													 MouseMotionListener
{

	/**
	 * One font instance shared by every toolbar button, so all the labels stay the same small
	 * size.
	 */
	private static Font toolBarFont							= new Font ("Arial", Font.PLAIN, 10);
	
	private ImageIcon iconPrint								= null;
	private ImageIcon iconPageSetup							= null;
	private ImageIcon iconSave								= null;
	private ImageIcon iconCopy 								= null;
	private ImageIcon iconEmail 							= null;
	private ImageIcon iconFindDupes							= null;
	private ImageIcon iconSearch							= null;
	private ImageIcon iconRemoveLibraryDupes				= null;
	private ImageIcon iconLaunchiTunes						= null;
	private ImageIcon iconLaunchStore						= null;
	private ImageIcon iconSongDetails						= null;
	private ImageIcon iconPlay 								= null;
	private ImageIcon iconPause 							= null;
	private ImageIcon iconNext 								= null;
	private ImageIcon iconIPod								= null;
	private ImageIcon iconShowOnlyDupes						= null;
	private ImageIcon iconShowOnlyDead						= null;
	private ImageIcon iconShowAll							= null;

	
	/**
	 * Starts out pointing at the full library list. setButtonStates reads it only when neither the
	 * dupe-only view nor the dead-only view is active.
	 */
	private Vector iTunesData 								= iTunesAllData;
	private Vector iTunesDupeOnlyData						= new Vector ();
	private Vector iTunesDeadOnlyData						= new Vector ();

	private JMenuItem showOnlyDupesMenu					= null;
	private JMenuItem showOnlyDeadMenu						= null;
	private JMenuItem showDupesMenu							= null;
	private JMenuItem refreshMenu							= null;
	private JMenuItem removeMenu							= null;
	private JMenuItem showSongDetailsMenu					= null;
	private JMenuItem playMenu								= null;
	private JMenuItem playNextMenu							= null;
	private JMenuItem showAllArtworkMenu					= null;
	private JMenuItem selectAllMenu						= null;
	private JMenuItem selectNoneMenu					= null;
	
	
	private JButton tbbuttonSave							= null;
	private JButton tbbuttonPrint							= null;
	private JButton tbbuttonCopy							= null;
	private JButton tbbuttonEmail							= null;
	private JButton tbbuttonSelectAll						= null;
	private JButton tbbuttonSelectNone						= null;
	private JButton tbbuttonSelectDupes						= null;
	private JButton tbbuttonShowOnlyDupes					= null;
	private JButton tbbuttonShowOnlyDead					= null;
	private JButton tbbuttonSearch							= null;
	private JButton tbbuttonShowLibrary						= null;
	private JButton tbbuttonRemoveLibraryDupes				= null;
	private JButton tbbuttonRemoveLibraryFileDupes			= null;
	
	private JButton tbbuttonLaunchiTunes					= null;
	private JButton tbbuttoniTunesMusicStoreHomePage		= null;
	private JButton tbbuttonPlaySong						= null;
	private JButton tbbuttonPlayNextSong					= null;
	private JButton tbbuttonPlayRandomSong					= null;

	private JButton tbbuttonFindFirstDupe					= null;
	private JButton tbbuttonFindNextDupe					= null;

	private JButton tbbuttonSyncIPod						= null;
	private JButton tbbuttonShowSongDetails					= null;

	private JButton tbbuttonRefresh							= null;

	private JPrintableTable iTunesTable 					= null;
	private long dupeCount									= 0;
	private long deadCount									= 0;
	private long totalArtworkCount 							= 0;
	
	/**
	 * The two view flags are tested one after the other in setButtonStates. If both are true, the
	 * dead-only list decides the result.
	 */
	private boolean showingOnlyDupes 						= false;
	private boolean showingOnlyDead 						= false;

	/**
	 * Builds the toolbar buttons, sets their fonts, tooltips and mnemonics, and wires them all to
	 * one shared ToolbarActionListener. Returns true only if every step ran. Any exception is
	 * swallowed and false is returned, so the caller must check the result rather than expect a
	 * stack trace.
	 */
	private boolean tbAddButtons (JToolBar toolBar)
	{
		boolean retVal = false;

		try
		{
			// Paths are resolved against the working directory. A missing file gives an empty
			// icon, not an exception, so a wrong path shows up only as a blank button.
			iconSave = new ImageIcon ("images/save_24.png");
			iconCopy = new ImageIcon ("images/copy_24.png");
			iconPrint = new ImageIcon ("images/print_24.png");
			iconPageSetup = new ImageIcon ("images/print_24.png");
			iconEmail = new ImageIcon ("images/mail_24.png");
			iconFindDupes = new ImageIcon ("images/refresh_24.png");
			iconSearch = new ImageIcon ("images/search_24.png");
			iconRemoveLibraryDupes = new ImageIcon ("images/remove_24.png");
			iconSongDetails = new ImageIcon ("images/music_24.png");
			iconLaunchiTunes = new ImageIcon ("images/itunes_24.png");
			iconLaunchStore = new ImageIcon ("images/store_24.png");
			iconPlay = new ImageIcon ("images/play_24.png");
			iconPause = new ImageIcon ("images/pause_24.png");
			iconNext = new ImageIcon ("images/next_24.png");
			iconIPod = new ImageIcon ("images/ipod_24.png");
			iconShowOnlyDupes = new ImageIcon ("images/dupes_24.png");
			iconShowOnlyDead = new ImageIcon ("images/dead_24.png");
			iconShowAll = new ImageIcon ("images/all_24.png");
			
			// A fixed toolbar keeps the buttons in the frame layout instead of letting them be
			// dragged out into their own window.
			toolBar.setFloatable (false);
			
			// Each button that follows adds the 20-pixel width to x. Starting at x = 2, the first
			// two buttons move it to 22 and then 42.
			Rectangle buttonBounds = new Rectangle ();
			buttonBounds.x = 2;
			buttonBounds.y = 2;
			buttonBounds.width = 20;
			buttonBounds.height = 20;
				
			// A 5 by 5 gap is used between the groups of buttons.
			Dimension separatorDim = new Dimension (5, 5);
			
			Dimension buttonSize = new Dimension (buttonBounds.width, buttonBounds.height);
			// Height is locked to the button height, and the width may stretch to 100 so that text
			// labels fit beside the icons.
			Dimension buttonMaxSize = new Dimension (100, buttonBounds.height);

			// A single listener serves every button, so it has to tell the buttons apart by their
			// source or their command.
			ToolbarActionListener listener = new ToolbarActionListener ();

			tbbuttonSave= new JButton ("Save", iconSave);
			tbbuttonSave.setFont (PodcastRemote.toolBarFont);
			tbbuttonSave.setDefaultCapable (false);
			tbbuttonSave.setToolTipText ("Click to save the information");
			tbbuttonSave.setMnemonic ( 'V' );
			tbbuttonSave.addActionListener (listener);

			tbbuttonPrint= new JButton ("Print", iconPrint);
			tbbuttonPrint.setFont (PodcastRemote.toolBarFont);
			tbbuttonPrint.setDefaultCapable (false);
			tbbuttonPrint.setToolTipText ("Click to print information");
			tbbuttonPrint.setMnemonic ( 'P' );
			tbbuttonPrint.addActionListener (listener);

			tbbuttonCopy= new JButton ("Copy", iconCopy);
			tbbuttonCopy.setFont (PodcastRemote.toolBarFont);
			tbbuttonCopy.setDefaultCapable (false);
			tbbuttonCopy.setToolTipText ("Click to copy information");
			tbbuttonCopy.setMnemonic ( 'C' );
			tbbuttonCopy.addActionListener (listener);

			tbbuttonEmail= new JButton ("Email", iconEmail);
			tbbuttonEmail.setFont (PodcastRemote.toolBarFont);
			tbbuttonEmail.setDefaultCapable (false);
			tbbuttonEmail.setToolTipText ("Click to email information");
			tbbuttonEmail.setMnemonic ( 'E' );
			tbbuttonEmail.addActionListener (listener);

			tbbuttonSelectAll = new JButton ("Select All", iconEmail);
			tbbuttonSelectAll.setFont (PodcastRemote.toolBarFont);
			tbbuttonSelectAll.setDefaultCapable (false);
			tbbuttonSelectAll.setToolTipText ("Click to select all the dupe entries");
			tbbuttonSelectAll.setMnemonic ( 'A' );
			tbbuttonSelectAll.addActionListener (listener);

			tbbuttonSelectNone = new JButton ("Select None", iconEmail);
			tbbuttonSelectNone.setFont (PodcastRemote.toolBarFont);
			tbbuttonSelectNone.setDefaultCapable (false);
			tbbuttonSelectNone.setToolTipText ("Click to clear selection of the dupe entries");
			tbbuttonSelectNone.setMnemonic ( 'N' );
			tbbuttonSelectNone.addActionListener (listener);

			tbbuttonShowLibrary= new JButton ("Refresh", iconFindDupes);
			tbbuttonShowLibrary.setFont (PodcastRemote.toolBarFont);
			tbbuttonShowLibrary.setDefaultCapable (false);
			tbbuttonShowLibrary.setToolTipText ("Click to show the iTunes Music Library with duplicates highlighted");
			tbbuttonShowLibrary.setMnemonic ( 'F' );
			tbbuttonShowLibrary.addActionListener (listener);
			toolBar.add(tbbuttonShowLibrary);
			buttonBounds.x += buttonBounds.width;
													
			tbbuttonRemoveLibraryFileDupes = new JButton ("Remove", iconRemoveLibraryDupes);
			tbbuttonRemoveLibraryFileDupes.setFont (PodcastRemote.toolBarFont);
			tbbuttonRemoveLibraryFileDupes.setDefaultCapable (false);
			tbbuttonRemoveLibraryFileDupes.setToolTipText ("Click to remove the selected iTunes Library duplications and their associated files");
			tbbuttonRemoveLibraryFileDupes.setMnemonic ( 'R' );
			tbbuttonRemoveLibraryFileDupes.addActionListener (listener);
			toolBar.add(tbbuttonRemoveLibraryFileDupes);
			buttonBounds.x += buttonBounds.width;
													
			toolBar.addSeparator (separatorDim);

			tbbuttonSelectDupes = new JButton ("All", iconShowAll);
			tbbuttonSelectDupes.setFont (PodcastRemote.toolBarFont);
			tbbuttonSelectDupes.setDefaultCapable (false);
			tbbuttonSelectDupes.setToolTipText ("Click to show all the entries with dupes selected in red.");
			tbbuttonSelectDupes.setMnemonic ( 'A' );
			tbbuttonSelectDupes.addActionListener (listener);
			toolBar.add(tbbuttonSelectDupes);
			buttonBounds.x += buttonBounds.width;
													
			tbbuttonShowOnlyDupes = new JButton ("Only Dupes", iconShowOnlyDupes);
			tbbuttonShowOnlyDupes.setFont (PodcastRemote.toolBarFont);
			tbbuttonShowOnlyDupes.setDefaultCapable (false);
			tbbuttonShowOnlyDupes.setToolTipText ("Click to show only the dupe entries.");
			tbbuttonShowOnlyDupes.setMnemonic ( 'D' );
			tbbuttonShowOnlyDupes.addActionListener (listener);
			toolBar.add(tbbuttonShowOnlyDupes);
			buttonBounds.x += buttonBounds.width;
													
			tbbuttonShowOnlyDead = new JButton ("Only Dead", iconShowOnlyDead);
			tbbuttonShowOnlyDead.setFont (PodcastRemote.toolBarFont);
			tbbuttonShowOnlyDead.setDefaultCapable (false);
			tbbuttonShowOnlyDead.setToolTipText ("Click to show only the dead link entries.");
			tbbuttonShowOnlyDead.setMnemonic ( 'L' );
			tbbuttonShowOnlyDead.addActionListener (listener);
			toolBar.add(tbbuttonShowOnlyDead);
			
			toolBar.addSeparator (separatorDim);

			buttonBounds.x += buttonBounds.width;
													
			tbbuttonSearch = new JButton ("Search", iconSearch);
			tbbuttonSearch.setFont (PodcastRemote.toolBarFont);
			tbbuttonSearch.setDefaultCapable (false);
			tbbuttonSearch.setToolTipText ("Click to search for text");
			tbbuttonSearch.setMnemonic ( 'S' );
			tbbuttonSearch.addActionListener (listener);
			toolBar.add(tbbuttonSearch);
			buttonBounds.x += buttonBounds.width;

			tbbuttonRemoveLibraryDupes = new JButton ("Remove Library Dupes", iconRemoveLibraryDupes);
			tbbuttonRemoveLibraryDupes.setFont (PodcastRemote.toolBarFont);
			tbbuttonRemoveLibraryDupes.setDefaultCapable (false);
			tbbuttonRemoveLibraryDupes.setToolTipText ("Click to remove the selected iTunes Music Library dupes only");
			tbbuttonRemoveLibraryDupes.setMnemonic ( 'L' );
			tbbuttonRemoveLibraryDupes.addActionListener (listener);
													
			toolBar.addSeparator (separatorDim);

			tbbuttonFindFirstDupe = new JButton ("Find Dupe", iconFindDupes);
			tbbuttonFindFirstDupe.setFont (PodcastRemote.toolBarFont);
			tbbuttonFindFirstDupe.setDefaultCapable (false);
			tbbuttonFindFirstDupe.setToolTipText ("Click to Find the first dupe");
			tbbuttonFindFirstDupe.setMnemonic ( 'F' );
			tbbuttonFindFirstDupe.addActionListener (listener);
			// Starts disabled. setFindDupeStates enables it once at least one dupe is selected.
			tbbuttonFindFirstDupe.setEnabled (false);
			buttonBounds.x += buttonBounds.width;

			tbbuttonFindNextDupe = new JButton ("Next Dupe", iconFindDupes);
			tbbuttonFindNextDupe.setFont (PodcastRemote.toolBarFont);
			tbbuttonFindNextDupe.setDefaultCapable (false);
			tbbuttonFindNextDupe.setToolTipText ("Click to Find the next dupe");
			tbbuttonFindNextDupe.setMnemonic ( 'F' );
			tbbuttonFindNextDupe.addActionListener (listener);
			// Starts disabled. setFindDupeStates enables it only when more than one dupe is
			// selected.
			tbbuttonFindNextDupe.setEnabled (false);
			buttonBounds.x += buttonBounds.width;
													
			tbbuttonShowSongDetails= new JButton ("Song Details", iconSongDetails);
			tbbuttonShowSongDetails.setFont (PodcastRemote.toolBarFont);
			tbbuttonShowSongDetails.setDefaultCapable (false);
			tbbuttonShowSongDetails.setToolTipText ("Click to show song details for the selected song");
			tbbuttonShowSongDetails.setMnemonic ( 'O' );
			tbbuttonShowSongDetails.addActionListener (listener);
			// Song and play buttons start disabled. rowSelected enables them when exactly one row
			// is selected.
			tbbuttonShowSongDetails.setEnabled (false);
			toolBar.add(tbbuttonShowSongDetails);
			buttonBounds.x += buttonBounds.width;
													
			tbbuttonPlaySong= new JButton ("Play", iconPlay);
			tbbuttonPlaySong.setFont (PodcastRemote.toolBarFont);
			tbbuttonPlaySong.setDefaultCapable (false);
			tbbuttonPlaySong.setToolTipText ("Click to Play the selected song using iTunes");
			tbbuttonPlaySong.setMnemonic ( 'P' );
			tbbuttonPlaySong.addActionListener (listener);
			tbbuttonPlaySong.setEnabled (false);
			toolBar.add(tbbuttonPlaySong);
			buttonBounds.x += buttonBounds.width;
													
			tbbuttonPlayNextSong= new JButton ("Next", iconNext);
			tbbuttonPlayNextSong.setFont (PodcastRemote.toolBarFont);
			tbbuttonPlayNextSong.setDefaultCapable (false);
			tbbuttonPlayNextSong.setToolTipText ("Click to Play the next song using iTunes");
			tbbuttonPlayNextSong.setMnemonic ( 'N' );
			tbbuttonPlayNextSong.addActionListener (listener);
			tbbuttonPlayNextSong.setEnabled (false);
			toolBar.add(tbbuttonPlayNextSong);
			buttonBounds.x += buttonBounds.width;
													
			tbbuttonPlayRandomSong= new JButton ("Play Random", iconPlay);
			tbbuttonPlayRandomSong.setFont (PodcastRemote.toolBarFont);
			tbbuttonPlayRandomSong.setDefaultCapable (false);
			tbbuttonPlayRandomSong.setToolTipText ("Click to Play Song randomly using iTunes");
			tbbuttonPlayRandomSong.setMnemonic ( 'P' );
			tbbuttonPlayRandomSong.addActionListener (listener);
			tbbuttonPlayRandomSong.setEnabled (false);
			buttonBounds.x += buttonBounds.width;

			toolBar.addSeparator (separatorDim);

			tbbuttoniTunesMusicStoreHomePage= new JButton ("Store", iconLaunchStore);
			tbbuttoniTunesMusicStoreHomePage.setFont (PodcastRemote.toolBarFont);
			tbbuttoniTunesMusicStoreHomePage.setDefaultCapable (false);
			tbbuttoniTunesMusicStoreHomePage.setToolTipText ("Click to go to iTunes Music Store Home Page");
			tbbuttoniTunesMusicStoreHomePage.setMnemonic ( 'T' );
			tbbuttoniTunesMusicStoreHomePage.addActionListener (listener);
			toolBar.add(tbbuttoniTunesMusicStoreHomePage);
			buttonBounds.x += buttonBounds.width;

			tbbuttonLaunchiTunes= new JButton ("iTunes", iconLaunchiTunes);
			tbbuttonLaunchiTunes.setFont (PodcastRemote.toolBarFont);
			tbbuttonLaunchiTunes.setDefaultCapable (false);
			tbbuttonLaunchiTunes.setToolTipText ("Click to Launch iTunes");
			tbbuttonLaunchiTunes.setMnemonic ( 'I' );
			tbbuttonLaunchiTunes.addActionListener (listener);
			toolBar.add(tbbuttonLaunchiTunes);
			buttonBounds.x += buttonBounds.width;

			tbbuttonSyncIPod= new JButton ("Sync iPod", iconIPod);
			tbbuttonSyncIPod.setFont (PodcastRemote.toolBarFont);
			tbbuttonSyncIPod.setDefaultCapable (false);
			tbbuttonSyncIPod.setToolTipText ("Click to sync iTunes Music Library with your iPod");
			tbbuttonSyncIPod.setMnemonic ( 'P' );
			tbbuttonSyncIPod.addActionListener (listener);
			toolBar.add(tbbuttonSyncIPod);
			buttonBounds.x += buttonBounds.width;

			// Reached only if no exception was thrown while building the buttons.
			retVal = true;
		}
		catch (Exception e)
		{
			
		}

		return retVal;
	}

	/**
	 * Recomputes which toolbar buttons and menu items are enabled from the current view and the
	 * counts. It must run after the toolbar and menus exist. If any of those fields is still null,
	 * the exception is caught and printed, and the remaining items keep their old state.
	 */
	private void setButtonStates ()
	{
		try
		{
			boolean enable = false;

			DebugTools.debugOut ("iTunes data size: " + iTunesData.size ());
			
			// In the full view, the data-dependent actions are enabled only when the library is
			// not empty.
			if (! showingOnlyDupes && ! showingOnlyDead && iTunesData.size () > 0)
			{
				enable = true;
			}
			
			// Each filter overrides the full-view result with the size of its own list. An empty
			// filtered view disables the actions even if the library has entries.
			if (showingOnlyDupes) 
			{
				if (iTunesDupeOnlyData.size () > 0)
				{
					enable = true;
				}
				else
				{
					enable = false;
				}
			}
			
			// Tested last, so it wins when both view flags are set.
			if (showingOnlyDead)
			{
				if (iTunesDeadOnlyData.size () > 0)
				{
					enable = true;
				}
				else
				{
					enable = false;
				}
					
			}
			
			tbbuttonSave.setEnabled (enable);
			tbbuttonPrint.setEnabled (enable);
			tbbuttonCopy.setEnabled (enable);
			tbbuttonEmail.setEnabled (enable);
			tbbuttonSelectAll.setEnabled (enable);
			// Selection-based actions are reset to disabled here. rowSelected turns them on again
			// when the table reports a selection.
			tbbuttonSelectNone.setEnabled (false);
			tbbuttonRemoveLibraryDupes.setEnabled (false);
			tbbuttonRemoveLibraryFileDupes.setEnabled (false);
			// "All" always stays available so the user can leave a filtered view.
			tbbuttonSelectDupes.setEnabled (true);
			
			tbbuttonSearch.setEnabled (enable);
			tbbuttonShowLibrary.setEnabled (enable);
			tbbuttonPlayNextSong.setEnabled (enable);
			tbbuttonShowSongDetails.setEnabled (enable);

			// Refresh is always allowed, so an empty library can be reloaded.
			tbbuttonRefresh.setEnabled (true);
			refreshMenu.setEnabled (true);

			// The dupe-only view and the remove menu make sense only when dupes were found.
			if (dupeCount > 0)
			{
				tbbuttonShowOnlyDupes.setEnabled (true);
				showOnlyDupesMenu.setEnabled (true);
				removeMenu.setEnabled (true);
			}
			else
			{
				tbbuttonShowOnlyDupes.setEnabled (false);
				showOnlyDupesMenu.setEnabled (false);
				removeMenu.setEnabled (false);
			}
			
			// The dead-only view is offered only when dead entries were counted.
			if (deadCount > 0)
			{
				tbbuttonShowOnlyDead.setEnabled (true);
				showOnlyDeadMenu.setEnabled (true);
			}
			else
			{
				tbbuttonShowOnlyDead.setEnabled (false);
				showOnlyDeadMenu.setEnabled (false);
			}
			
			showDupesMenu.setEnabled (true);
			
			// The artwork menu depends only on the artwork count, not on the current view.
			if (totalArtworkCount > 0)
			{
				showAllArtworkMenu.setEnabled (true);
			}
			else
			{
				showAllArtworkMenu.setEnabled (false);
			
			}

			
			// Runs after the general states so that the find-dupe buttons reflect the current
			// selection.
			setFindDupeStates ();
			
			selectAllMenu.setEnabled (enable);
			selectNoneMenu.setEnabled (false);
		}
		catch (Exception e)
		{
			e.printStackTrace ();
		}
	}

	/**
	 * Enables Find Dupe when at least one selected dupe exists, and Next Dupe when there are two
	 * or more. Returns false if an exception was swallowed.
	 */
	private boolean setFindDupeStates ()
	{
		boolean retVal = false;

		try
		{
			// Get list of all selected dupes.
			int[] selectedDupeList = getSelectedDupeList ();
			// The count is used on its own here. The selected list fetched above does not take
			// part in the decision.
			int entries = getSelectedDupeCount ();

			if (entries > 0)
			{
				tbbuttonFindFirstDupe.setEnabled (true);
				
				if (entries > 1)
				{
					tbbuttonFindNextDupe.setEnabled (true);
				}
			}
			else
			{
				// With no selected dupes, both find buttons are turned off.
				tbbuttonFindFirstDupe.setEnabled (false);
				tbbuttonFindNextDupe.setEnabled (false);
			}
			retVal = true;
		}
		catch (Exception e)
		{

		}
		return retVal;
	}

	/**
	 * Called when the table selection changes. It updates every action that depends on how many
	 * rows are selected and where they are.
	 */
	public void rowSelected (boolean state)
	{
		int[] selectedRows = iTunesTable.getSelectedRows ();
		
		int numberSelected = 0;
		
		boolean rowsSelected  = false;
		
		// Guards against a null array so that an empty selection counts as zero rows.
		if (selectedRows != null)
		{
			numberSelected = selectedRows.length;
		}
		
		if (selectedRows != null && numberSelected > 0)
		{
			rowsSelected = true;
		}
		
		// Remove and Select None need at least one selected row.
		tbbuttonRemoveLibraryDupes.setEnabled (rowsSelected);
		tbbuttonRemoveLibraryFileDupes.setEnabled (rowsSelected);
		tbbuttonSelectNone.setEnabled (rowsSelected);
		
		selectNoneMenu.setEnabled (rowsSelected);
		

		// Play and song details act on a single song, so they are enabled only when exactly one
		// row is selected. A multi-row selection turns them off.
		if (numberSelected == 1)
		{
			tbbuttonPlaySong.setEnabled (true);
			playMenu.setEnabled (true);
			playNextMenu.setEnabled (true);
			tbbuttonShowSongDetails.setEnabled (true);
			showSongDetailsMenu.setEnabled (true);
		}
		else
		{
			tbbuttonPlaySong.setEnabled (false);
			playMenu.setEnabled (false);
			playNextMenu.setEnabled (false);
			tbbuttonShowSongDetails.setEnabled (false);
			showSongDetailsMenu.setEnabled (false);
		}
		
		// The row count covers the rows currently shown in the table, so a filtered view gives a
		// smaller limit.
		int maxRows = iTunesTable.getRowCount ();
		
		if (numberSelected > 0)
		{
			// Next is judged from the first selected row. With 10 rows, selecting row 8 gives 9,
			// which is less than 10, so Next is enabled. Selecting row 9 gives 10, so Next is
			// disabled.
			int lastRow = selectedRows[0] + 1;
			
			if (lastRow < maxRows)
			{
				tbbuttonPlayNextSong.setEnabled (true);
			}
			else
			{
				tbbuttonPlayNextSong.setEnabled (false);
			}
		}
		else
		{
			// With no selection there is no current song to advance from.
			tbbuttonPlayNextSong.setEnabled (false);
		}
	}
}
