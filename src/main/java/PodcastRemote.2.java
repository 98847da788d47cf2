import com.renvenia.jbrowser.HelpDialog;
import com.renvenia.jcontroller.InvalidControllerType;
import com.renvenia.jcontroller.JController;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class PodcastRemote extends JFrame implements ComponentListener, MouseListener, 
	MouseMotionListener
{
	/**
	 * Length of the trial in days, passed to TrialClock near the end of construction.
	 */
	private static int DAYS_TRIAL = 30;	
	private static int cellHeight = 20;	
	private static int sortedColumn = 1;
	/**
	 * Starting sort direction, applied together with sortedColumn to the header arrow at startup.
	 */
	private static int sortOrder = TableHeaderRenderer.ASCENDING;
	
	private static Font toolBarFont = new Font("Arial", Font.PLAIN, 10);
	private static Font tableFont = new Font("Arial", Font.PLAIN, 12);
	private static Font statusFont = new Font("Arial", Font.PLAIN, 12);
							
	private static final CellAlignRenderer cellLeftAlignRenderer = new CellAlignRenderer(SwingConstants.LEFT, SwingConstants.CENTER);
	private static final CellAlignRenderer cellRightAlignRenderer = new CellAlignRenderer(SwingConstants.RIGHT, SwingConstants.CENTER);

	/**
	 * headings and widths are parallel arrays, one entry per column, and both must keep the same
	 * length and order; the last three columns have empty headings and width 0 so they stay
	 * hidden.
	 */
	private static final String[] headings = { "Track ID", "Song Name", "Artist", "Kind", "Size", "Time", "Album", "Year", "Genre", "", "", "" };
	/**
	 * A width of 0 hides a column and -1 leaves the default width; these values are grown in place
	 * by the sort icon width when the frame is built.
	 */
	private static final int[] widths = 	 { 80, 300, 200, 140, 80, 80, 200, 80, 120, 0, 0, 0 };

	private ImageIcon iconBackground = null;
	private ImageIcon iconSplash = null;
	private ImageIcon iconPageSetup = null;
	private ImageIcon iconSave = null;
	private ImageIcon iconCopy = null;
	private ImageIcon iconEmail = null;
	private ImageIcon iconSelectAll = null;
	private ImageIcon iconSelectNone = null;
	private ImageIcon iconFindDupes = null;
	private ImageIcon iconRemoveLibraryDupes = null;

	private ImageIcon tbiconExpanded = null;
	private ImageIcon tbiconCollapsed = null;
	private ImageIcon tbiconRefresh = null;
	private ImageIcon tbiconDetails = null;
	private ImageIcon tbiconVolumeUp = null;
	private ImageIcon tbiconVolumeDown = null;
	private ImageIcon tbiconPrevious = null;
	private ImageIcon tbiconPlay = null;
	private ImageIcon tbiconPause = null;
	private ImageIcon tbiconNext = null;
	private ImageIcon tbiconMusicStore = null;
	private ImageIcon tbiconITunes = null;
	private ImageIcon tbiconSync = null;
	private ImageIcon tbiconAbout = null;
	private ImageIcon tbiconHelp = null;
	private ImageIcon tbiconMinimize = null;
	private ImageIcon tbiconExit = null;

	private Vector iTunesAllData = new Vector();
	/**
	 * iTunesData is not a copy; it aliases whichever vector is on show, starting with the full
	 * library, and the View menu items repoint it.
	 */
	private Vector iTunesData = iTunesAllData;

	private Vector iTunesDupeOnlyData = new Vector();
	private Vector iTunesDeadOnlyData = new Vector();

	private HashMap iTunesAllTrackMap = new HashMap();
	/**
	 * iTunesTrackMap aliases the track map for the current view and must always be switched
	 * together with iTunesData so that rows and map describe the same set.
	 */
	private HashMap iTunesTrackMap = iTunesAllTrackMap;

	private HashMap iTunesDupeOnlyTrackMap = new HashMap();
	private HashMap iTunesDeadOnlyTrackMap = new HashMap();

	private Vector columns = new Vector();

	private JScrollPane iTunesTableView = null;
	private ImagePanel imagePanel = null;
	private JProgressBar progressBar = null;
	private JPanel podcastPanel = null;
	private JPanel podcastSubPanel = null;

	private JToolBar toolBar = null;
	private JToolBar podcastToolBar = null;

	private JMenuItem showOnlyDupesMenu = null;
	private JMenuItem showOnlyDeadMenu = null;
	private JMenuItem showDupesMenu = null;
	private JMenuItem expandCollapseMenu = null;
	private JMenuItem refreshMenu = null;
	private JMenuItem removeMenu = null;
	private JMenuItem showSongDetailsMenu = null;
	private JMenuItem playMenu = null;
	private JMenuItem playNextMenu = null;
	private JMenuItem showAllArtworkMenu = null;
	private JMenuItem selectAllMenu = null;
	private JMenuItem selectNoneMenu = null;
	private JMenuItem lookNFeelMenu = null;

	private JLabel statusLabel = new JLabel(" ");
	private JButton topStatus = null;
	private JButton tbbuttonLaunchiTunes = null;
	private JButton tbbuttoniTunesMusicStoreHomePage = null;
	private JButton tbbuttonSyncIPod = null;
	private JButton tbbuttonExpandCollapse = null;
	private JButton tbbuttonVolumeUp = null;
	private JButton tbbuttonVolumeDown = null;
	private JButton tbbuttonRefresh = null;
	private JButton tbbuttonDetails = null;
	private JButton tbbuttonPrevious = null;
	private JButton tbbuttonPlay = null;
	private JButton tbbuttonNext = null;
	private JButton tbbuttonAbout = null;
	private JButton tbbuttonHelp = null;
	private JButton tbbuttonMinimize = null;
	private JButton tbbuttonExit = null;
	private JButton tbbuttonTryBuyDupe = null;
	private JButton tbbuttonTryBuyMyReports = null;

	private JPrintableTable iTunesTable = null;
	private iTunesTableModel iTunesTableModel = null;
    private JTableHeader iTunesTableHeader = null;

	private JController controllerForiTunes = null;

	private int totalColumnWidth = 0;
	private int buttonCount = 0;

	private boolean isFullScreen = false;
	private boolean needITunes = false;

    public PodcastRemote()
	{
		// create the window
		super( DEFAULT_TITLE );
		
		// close operation
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		if (undecorated) { setUndecorated(true); }
		this.addComponentListener(this);
    	this.addWindowListener(new DupeWindowAdapter(this, this));

		// set debug off
		DebugTools.setDebug(this, false);

		// init controller for iTunes 
		try
		{
			// If the controller type is rejected, the stack trace is printed and construction
			// carries on.
			controllerForiTunes = new JController("itunes");
		}
		catch(InvalidControllerType error)
		{
			error.printStackTrace();
		}

		// load preferences
		loadPreferences();

		// load image icons 
		iconBackground = new ImageIcon("images/renvenia-podcastremote.jpg");
		iconSplash = new ImageIcon("images/renvenia-podcastremote.jpg");
		this.setIconImage(iconSplash.getImage());

		// init renderers
		cellLeftAlignRenderer.setListener(this);
		cellRightAlignRenderer.setListener(this);

		// init cell editors
		int cellEditorCount = cellEditors.length;
		for(int index = 0; index < cellEditorCount; index++)
		{
			// An editor slot holding a CellEditor marks where an editor is wanted; it is replaced
			// by one bound to this frame so edits can reach it.
			if(cellEditors[index] instanceof CellEditor)
			{
				cellEditors[index] = new CellEditor(this);
			}
		}	

		// test availabilty of iTunes for control
		if(!controllerForiTunes.isiTunesInstalled())
		{
			Tools.displayErrorMessage(this, "Could not find your iTunes!\nIs iTunes installed?\n\n"+
				"Click OK to continue to the Apple Web Site to download iTunes\n\nBe sure to restart " + 
				"Podcast Remote once iTunes is installed.");
			needITunes = true;
		}
		else
		{
			// When iTunes is present it is minimized so this window stays in front.
			controllerForiTunes.minimizeiTunes(true);
		}

		// init menu
		JMenuBar menuBar = new JMenuBar();
		
		// file menu
		JMenu fileMenu = new JMenu("File");
		
		// save
		JMenuItem saveMenu = new JMenuItem("Save As...");
		saveMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				saveInformation();
			} 
		});
		saveMenu.setIcon(iconSave);
		fileMenu.add(saveMenu);
		
		fileMenu.addSeparator();

		// print
		JMenuItem printMenu = new JMenuItem("Print...");
		printMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				printInformation();
			} 
		});
		fileMenu.add(printMenu);
		
		// page setup
		JMenuItem pageSetupMenu = new JMenuItem("Page Setup...");
		pageSetupMenu.setIcon(iconPageSetup);
		pageSetupMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				saveInformation();
			} 
		});
		fileMenu.add(pageSetupMenu);
		
		// e-mail
		fileMenu.addSeparator();

		JMenuItem eMailMenu = new JMenuItem("Email...");
		eMailMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK));
		eMailMenu.setIcon(iconEmail);
		eMailMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				emailInformation();
			} 
		});
		fileMenu.add(eMailMenu);
		
		// exit
		fileMenu.addSeparator();
		JMenuItem exitMenu = new JMenuItem("Exit");
		exitMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				windowClosing(null);
			} 
		});
		fileMenu.add(exitMenu);
		menuBar.add(fileMenu);
		
		// edit menu
		JMenu editMenu = new JMenu("Edit");
		
		// copy
		JMenuItem copyMenu = new JMenuItem("Copy...");
		copyMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_DOWN_MASK));
		copyMenu.setIcon(iconCopy);
		copyMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				copyInformation();
			} 
		});
		editMenu.add(copyMenu);
		
		// search
		editMenu.addSeparator();
		JMenuItem searchMenu = new JMenuItem("Search...");
		searchMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK));
		searchMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				showSearch();
			} 
		});
		editMenu.add(searchMenu);
		
		// remove
		editMenu.addSeparator();
		removeMenu = new JMenuItem("Remove");
		removeMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_DOWN_MASK));
		removeMenu.setIcon(iconRemoveLibraryDupes);
		removeMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				removeLibraryFileDupes(true);
			} 
		});
		editMenu.add(removeMenu);
		
		// preferences
		editMenu.addSeparator();
		JMenuItem setupMenu = new JMenuItem("Preferences...");
		setupMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				showPreferences();
			} 
		});
		editMenu.add(setupMenu);

		JMenuItem viewLibraryXMLMenu = new JMenuItem("View Library XML...");
		viewLibraryXMLMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
			} 
		});

		// select/deselect all
		selectAllMenu = new JMenuItem("Select All");
		selectAllMenu.setIcon(iconSelectAll);
		selectAllMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				selectAllDupes();
			} 
		});

		selectNoneMenu = new JMenuItem("Select None");
		selectNoneMenu.setIcon(iconSelectNone);
		selectNoneMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				selectNoDupes();
			} 
		});
		
		menuBar.add(editMenu);
		
		// view menu
		JMenu viewMenu = new JMenu("View");
		
		// expand/collapse
		expandCollapseMenu = new JMenuItem("Collapse");
		expandCollapseMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_DOWN_MASK));
		expandCollapseMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				expandCollapseView();
			} 
		});
		viewMenu.add(expandCollapseMenu);

		// rescan
		refreshMenu = new JMenuItem("Refresh");
		refreshMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_DOWN_MASK));
		refreshMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				findDupesOnThread(true);
			} 
		});
		viewMenu.add(refreshMenu);

		// find & show dupes
		viewMenu.addSeparator();
		showDupesMenu = new JMenuItem("All");
		showDupesMenu.setIcon(iconFindDupes);
		showDupesMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				// Each view switch sets both flags first, then swaps data and track map as a pair,
				// and only then resets the model, so the later selection call sees a consistent
				// view.
				showingOnlyDupes = false;
				showingOnlyDead = false;

				PodcastRemote.this.iTunesData = iTunesAllData;
				PodcastRemote.this.iTunesTrackMap = iTunesAllTrackMap;

				// The shared columns vector is passed again so the headings stay the same whenever
				// the rows change.
				PodcastRemote.this.iTunesTableModel.setDataVector(iTunesData, columns);
				
				selectAllCurrentDupes();
			} 
		});
		viewMenu.add(showDupesMenu);

		showOnlyDupesMenu = new JMenuItem("Only Dupes");
		showOnlyDupesMenu.setIcon(iconFindDupes);
		showOnlyDupesMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				showingOnlyDupes = true;					
				showingOnlyDead = false;					

				PodcastRemote.this.iTunesData = iTunesDupeOnlyData;
				PodcastRemote.this.iTunesTrackMap = iTunesDupeOnlyTrackMap;

				PodcastRemote.this.iTunesTableModel.setDataVector(iTunesData, columns);

				showOnlyDupes();
			} 
		});
		viewMenu.add(showOnlyDupesMenu);

		showOnlyDeadMenu = new JMenuItem("Only Dead");
		showOnlyDeadMenu.setIcon(iconFindDupes);
		showOnlyDeadMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				showingOnlyDead = true;					
				showingOnlyDupes = false;					

				PodcastRemote.this.iTunesData = iTunesDeadOnlyData;
				PodcastRemote.this.iTunesTrackMap = iTunesDeadOnlyTrackMap;

				PodcastRemote.this.iTunesTableModel.setDataVector(iTunesData, columns);

				showOnlyDead();
			} 
		});
		viewMenu.add(showOnlyDeadMenu);

		// show data
		viewMenu.addSeparator();
		showSongDetailsMenu = new JMenuItem("Song Details...");
		showSongDetailsMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_DOWN_MASK));
		showSongDetailsMenu.setIcon(iconFindDupes);
		showSongDetailsMenu.setEnabled(false);
		showSongDetailsMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				showSongDetails();
			} 
		});
		viewMenu.add(showSongDetailsMenu);

		showAllArtworkMenu = new JMenuItem("All Artwork...");
		showAllArtworkMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_DOWN_MASK));
		showAllArtworkMenu.setEnabled(false);
		showAllArtworkMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				showAllArtwork();
			} 
		});
		viewMenu.add(showAllArtworkMenu);

		// lookNFeel
		lookNFeelMenu = new JMenuItem("Look N' Feel");
		lookNFeelMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				selectLookNFeel();
			} 
		});

		menuBar.add(viewMenu);
		
		// controls menu
		JMenu controlsMenu = new JMenu("Controls");
		
		playMenu = new JMenuItem("Play");
		playMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK));
		playMenu.setEnabled(false);
		playMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				playSelectedSongOnThread(false);
			} 
		});
		controlsMenu.add(playMenu);

		// next
		playNextMenu = new JMenuItem("Next");
		playNextMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, KeyEvent.CTRL_DOWN_MASK));
		playNextMenu.setEnabled(false);
		playNextMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				playNextSongOnThread();
			} 
		});
		controlsMenu.add(playNextMenu);

		menuBar.add(controlsMenu);
		
		// help menu
		JMenu helpMenu = new JMenu("Help");
		
		// contents
		JMenuItem helpContentsMenu = new JMenuItem("Contents...");
		HelpDialog.addHelpListener(this, helpContentsMenu, "http://www.vendor.example/html/podcast_remote_help.html", false);
		
		JMenuItem helpRenveNiaWebSiteMenu = new JMenuItem("Web Site...");
		HelpDialog.addHelpListener(this, helpRenveNiaWebSiteMenu, "http://www.vendor.example", true);

		JMenuItem helpDownloadiTunesMenu = new JMenuItem("Download iTunes...");
		HelpDialog.addHelpListener(this, helpDownloadiTunesMenu, "http://www.apple.com/itunes", true);

		JMenuItem helpMarkeliTunesMusicStoreHomePageMenu = null;
		JMenuItem helpPlugInSupportForiTunesMenu = null;

		helpMarkeliTunesMusicStoreHomePageMenu = new JMenuItem("iTunes Music Store Home Page...");
		helpMarkeliTunesMusicStoreHomePageMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				gotoMusicStoreHomePageOnThread();
			} 
		});

		JMenuItem helpDemoMenu = null;
		JMenuItem buyMenu = null;
		
		helpDemoMenu = new JMenuItem("Demo...");

		buyMenu = new JMenuItem("Buy Podcast Remote...");
		HelpDialog.addHelpListenerUsingIE(buyMenu, "http://www.vendor.example/html/product_catalog.html#podcastremote");

		JMenuItem downloadDupeEliminatorForiTunes = null;
		downloadDupeEliminatorForiTunes = new JMenuItem("Try or Buy Dupe Eliminator for iTunes...");
		HelpDialog.addHelpListenerUsingIE(downloadDupeEliminatorForiTunes, "http://www.vendor.example/html/my_reports_help.html");

		JMenuItem downloadMyReportsForiTunes = null;
		downloadMyReportsForiTunes = new JMenuItem("Try or Buy My Reports for iTunes...");
		HelpDialog.addHelpListenerUsingIE(downloadMyReportsForiTunes, "http://www.vendor.example/html/my_reports_help.html");

		JMenuItem helpTechnicalSupportMenu = null;
			
		// about
		JMenuItem aboutMenu = new JMenuItem("About PodcastRemote...");
		aboutMenu.setBackground(Color.white);
		aboutMenu.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event)
			{
				showAboutInfo();
			} 
		});
		
		helpMenu.add(helpContentsMenu);
		helpMenu.add(helpRenveNiaWebSiteMenu);
		helpMenu.add(helpDownloadiTunesMenu);
		helpMenu.add(helpMarkeliTunesMusicStoreHomePageMenu);
	
		helpMenu.add(aboutMenu);
		menuBar.add(helpMenu);
		
		// build columns
		for(int index = 0; index < headings.length; index++)
		{
			// columns takes the headings in array order; the per-column renderer, editor and width
			// arrays are indexed against this same order.
			columns.add(headings[index]);
		}
			
		// create the iTunesTable table model
		iTunesTableModel = new iTunesTableModel(iTunesData, columns);
		
		iTunesTable = new JPrintableTable(this, iTunesTableModel);
		// The row height of 20 and the 8-pixel horizontal intercell spacing set below together set
		// how dense the table looks.
		iTunesTable.setRowHeight(cellHeight);
		iTunesTable.setBorder(Borders.etchedBorder);

		// set iTunesTable auto resize mode
		iTunesTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// set iTunesTable font
		iTunesTable.setFont(tableFont);

		// set iTunesTable color
		iTunesTable.setSelectionBackground(Color.black);
		iTunesTable.setSelectionForeground(Color.white);
	
		// set iTunesTable selection mode
		iTunesTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		iTunesTable.setRowSelectionAllowed(true);

		// increase inter cell spacing
		Dimension intercellSpacing = iTunesTable.getIntercellSpacing();
		intercellSpacing.width = 8;
		iTunesTable.setIntercellSpacing(intercellSpacing);

		iTunesTable.addMouseListener(new TableMouseListener(this));
		iTunesTable.addMouseMotionListener(new TableMouseListener(this));
		// With auto-create off, replacing the data with setDataVector keeps the renderers, editors
		// and widths set up below instead of rebuilding plain default columns.
		iTunesTable.setAutoCreateColumnsFromModel(false);

		// create iTunesTableHeader
	    iTunesTableHeader = iTunesTable.getTableHeader();
	    iTunesTableHeader.addMouseListener(new iTunesColumnListener(this, iTunesTable));
	    iTunesTableHeader.setResizingAllowed(true);
	    iTunesTableHeader.setReorderingAllowed(true);

	    // create columns and their renderers and editors
		TableColumnModel columnModel = iTunesTable.getColumnModel();
		TableColumn tableColumn = null;

		// process each column to set renderers, editors, and set width
		int columnCount = columnModel.getColumnCount();
		totalColumnWidth = 0;
		columnModel.setColumnMargin(4);
    	
		for(int columnIndex = 0; columnIndex < columnCount; columnIndex++)
	    {
			// get column
			tableColumn = columnModel.getColumn(columnIndex);

			// process header renderers
			if(headerRenderers[columnIndex] != null)
			{
				if(headerRenderers[columnIndex] instanceof TableHeaderRenderer)
				{
					// A renderer slot that already holds a TableHeaderRenderer acts only as a
					// marker of the kind wanted; a new instance takes its place for this frame,
					// which then receives its tooltip and selected state.
					headerRenderers[columnIndex] = new TableHeaderRenderer();

					((TableHeaderRenderer) headerRenderers[columnIndex]).setToolTipText(
						toolTips[columnIndex]);

					boolean selectedMode = getSelectedMode(columnIndex,
						(TableHeaderRenderer) headerRenderers[columnIndex]);

					((TableHeaderRenderer) headerRenderers[columnIndex]).setSelected(
						selectedMode);
				}	    	
				else if(headerRenderers[columnIndex] instanceof HiddenTableHeaderRenderer)
				{
					headerRenderers[columnIndex] = new HiddenTableHeaderRenderer();

					((HiddenTableHeaderRenderer) headerRenderers[columnIndex]).setToolTipText(
						toolTips[columnIndex]);
				}	    	
				
				tableColumn.setHeaderRenderer(headerRenderers[columnIndex]);

				// set initial sorting
				if((columnSorters[columnIndex] != null) && (columnIndex == sortedColumn))
				{
					if(headerRenderers[columnIndex] instanceof TableHeaderRenderer)
					{
						((TableHeaderRenderer) headerRenderers[columnIndex]).setSortingOrder(sortOrder);
					}
					else if(headerRenderers[columnIndex] instanceof HiddenTableHeaderRenderer)
					{
						((HiddenTableHeaderRenderer) headerRenderers[columnIndex]).setSortingOrder(sortOrder);
					}
				}
			}
			
			// process cell renderers
			if(cellRenderers[columnIndex] != null)
			{
				tableColumn.setCellRenderer(cellRenderers[columnIndex]);
			}
			
			// process cell editors
			if(cellEditors[columnIndex] != null)
			{
				tableColumn.setCellEditor(cellEditors[columnIndex]);
			}
			
			// process width
			if(widths[columnIndex] != -1)
			{
				if(headerRenderers[columnIndex] instanceof TableHeaderRenderer)
				{
					// The sort arrow icon width is added to the stored width itself, so a
					// 300-pixel Song Name column with a 16-pixel icon becomes 316, and that larger
					// value is what gets summed below.
					widths[columnIndex] += TableHeaderRenderer.ICON_DESCENDING_ORDER.getIconWidth();
				}

				// A column with width 0 gets its current width, preferred width and maximum all
				// pinned to 0, which keeps it invisible and impossible to drag open.
				if(widths[columnIndex] == 0)
				{
					tableColumn.setWidth(widths[columnIndex]);
				}

				// The minimum is always 0 so that any column, visible or not, can be shrunk all
				// the way by the user.
				tableColumn.setMinWidth(0);

				tableColumn.setPreferredWidth(widths[columnIndex]);

				if(widths[columnIndex] == 0)
				{
					tableColumn.setMaxWidth(widths[columnIndex]);
				}
				
				// totalColumnWidth is the sum of every width that was not -1, counting any icon
				// widths added above.
				totalColumnWidth += widths[columnIndex];			
				DebugTools.debugOut("set column " + (columnIndex + 1) + " width to " + widths[columnIndex]);
			}
		}

		// build base panel
		JPanel basePanel = new JPanel();
		basePanel.setLayout(new BorderLayout());

		// determine scroll bar increments
		FontMetrics metrics = basePanel.getFontMetrics(basePanel.getFont());
		// The vertical scroll step is one line of the base font and the horizontal step is its
		// widest character, so each click moves by about one line or one character.
		int verticalUnitIncrement = metrics.getHeight();
		int horizontalUnitIncrement = metrics.getMaxAdvance();

		// set up table display scroll pane
		iTunesTableView = new JScrollPane(iTunesTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);		  
		// New scroll bars replace the defaults because a scroll bar's unit increment is set on the
		// bar itself.
		JScrollBar verticalScrollBar = new JScrollBar(JScrollBar.VERTICAL);
		verticalScrollBar.setUnitIncrement(verticalUnitIncrement);

		JScrollBar horizontalScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
		horizontalScrollBar.setUnitIncrement(horizontalUnitIncrement);
							
		iTunesTableView.setVerticalScrollBar(verticalScrollBar);
		iTunesTableView.setHorizontalScrollBar(horizontalScrollBar);

		// set border
		JPanel borderPanel = new JPanel();
		borderPanel.setLayout(new BorderLayout());
		borderPanel.setBorder(Borders.loweredBorder);
		
		// create toolbar panel
		JPanel toolBarPanel = new JPanel();
		toolBarPanel.setLayout(new BorderLayout());
		// The toolbar panel is fixed at 60 pixels high, with the top status button below the
		// toolbar inside that space.
		toolBarPanel.setPreferredSize(new Dimension(800, 60));

		// build toolbar
		toolBar = new JToolBar();
		tbAddButtons(toolBar);
		
		// add toolbar
		toolBarPanel.add(toolBar, BorderLayout.CENTER);

		// add top status button
		JPanel topStatusPanel = new JPanel();
		topStatusPanel.setLayout(new BorderLayout());

		// The status button starts at zero and is expected to be updated once dupes are counted.
		topStatus = new JButton("Dupes found: 0");		
		topStatus.addActionListener(new ToolbarActionListener());
		topStatus.setFont(statusFont);
				
		topStatusPanel.add(topStatus, BorderLayout.CENTER);
		toolBarPanel.add(topStatusPanel, BorderLayout.SOUTH);		

		// create podcast panel
		podcastPanel = new JPanel();
		podcastPanel.setLayout(new BorderLayout());

		podcastSubPanel = new JPanel();
		podcastSubPanel.setLayout(new BorderLayout());
		
		// set up image canvas
		imagePanel = new ImagePanel();
		imagePanel.setToolTipText("Double-click to toggle view.  Click and drag to move.");
		imagePanel.addMouseListener(this);
		imagePanel.addMouseMotionListener(this);
		imagePanel.setNoImage("No Artwork");	
	
		podcastSubPanel.add(imagePanel, BorderLayout.WEST);

		podcastPanel.add(podcastSubPanel, BorderLayout.CENTER);		
			
		// assemble
		basePanel.add(podcastPanel, BorderLayout.CENTER);

		// podcast toolbar
		tbiconExpanded = new ImageIcon("images/tbexpand_24.png");
		tbiconCollapsed = new ImageIcon("images/tbcollapse_24.png");
		tbiconRefresh = new ImageIcon("images/tbrefresh_24.png");
		tbiconDetails = new ImageIcon("images/tbdetails_24.png");
		tbiconVolumeUp = new ImageIcon("images/tbvolumeup_24.png");
		tbiconVolumeDown = new ImageIcon("images/tbvolumedown_24.png");
		tbiconPrevious = new ImageIcon("images/tbprevious_24.png");
		tbiconPlay = new ImageIcon("images/tbplay_24.png");
		tbiconPause = new ImageIcon("images/tbpause_24.png");
		tbiconNext = new ImageIcon("images/tbnext_24.png");
		tbiconMusicStore = new ImageIcon("images/tbmusicstore_24.png");
		tbiconITunes = new ImageIcon("images/tbitunes_24.png");
		tbiconSync = new ImageIcon("images/tbipod_24.png");
		tbiconHelp = new ImageIcon("images/tbhelp_24.png");
		tbiconAbout = new ImageIcon("images/tbabout_24.png");
		tbiconMinimize = new ImageIcon("images/tbminimize_24.png");
		tbiconExit = new ImageIcon("images/tbclose_24.png");

		// Both product thumbnails are scaled to 16 by 16 so they sit in the toolbar next to the
		// 24-pixel icons.
		ImageIcon dupeEliminatorIcon = Thumbnail.getThumbnail("", 
			new ImageIcon("images/renvenia-dupeeliminator-thumbnail.jpg"), 
				16, 16, false).getThumbnail();

		ImageIcon myReportsIcon = Thumbnail.getThumbnail("", 
			new ImageIcon("images/renvenia-myreports-thumbnail.jpg"), 
				16, 16, false).getThumbnail();

		podcastToolBar = new JToolBar();
		Dimension toolBarSeperatorSize = new Dimension(5, 5);	
		
		podcastToolBar.setFloatable(false);
		podcastToolBar.setRequestFocusEnabled(false);		
		podcastToolBar.addMouseListener(this);
		podcastToolBar.addMouseMotionListener(this);

		tbbuttonExpandCollapse = new JButton(tbiconCollapsed);
		tbbuttonExpandCollapse.setRequestFocusEnabled(false);
		tbbuttonExpandCollapse.setFont(toolBarFont);
		tbbuttonExpandCollapse.setDefaultCapable(false);
		tbbuttonExpandCollapse.setToolTipText("Click to switch to collapsed view");
		tbbuttonExpandCollapse.setMnemonic('C');
		tbbuttonExpandCollapse.addActionListener(new ToolbarActionListener());					
		tbbuttonExpandCollapse.setEnabled(false);					
		podcastToolBar.add(tbbuttonExpandCollapse);			
		// buttonCount goes up only where a button is added to the podcast toolbar, right after the
		// add.
		buttonCount++;					

		tbbuttonVolumeUp = new JButton(tbiconVolumeUp);
		tbbuttonVolumeUp.setRequestFocusEnabled(false);
		tbbuttonVolumeUp.setFont(toolBarFont);
		tbbuttonVolumeUp.setDefaultCapable(false);
		tbbuttonVolumeUp.setToolTipText("Click to turn up volume");
		tbbuttonVolumeUp.setMnemonic('+');
		tbbuttonVolumeUp.addActionListener(new ToolbarActionListener());					
		// The volume buttons are built and enabled here but are not added to the podcast toolbar
		// in this constructor.
		tbbuttonVolumeUp.setEnabled(true);					

		tbbuttonVolumeDown = new JButton(tbiconVolumeDown);
		tbbuttonVolumeDown.setRequestFocusEnabled(false);
		tbbuttonVolumeDown.setFont(toolBarFont);
		tbbuttonVolumeDown.setDefaultCapable(false);
		tbbuttonVolumeDown.setToolTipText("Click to turn down volume");
		tbbuttonVolumeDown.setMnemonic('-');
		tbbuttonVolumeDown.addActionListener(new ToolbarActionListener());					
		tbbuttonVolumeDown.setEnabled(true);					
		
		podcastToolBar.addSeparator(toolBarSeperatorSize);
		
		tbbuttonRefresh = new JButton(tbiconRefresh);
		tbbuttonRefresh.setRequestFocusEnabled(false);
		tbbuttonRefresh.setFont(toolBarFont);
		tbbuttonRefresh.setDefaultCapable(false);
		tbbuttonRefresh.setToolTipText("Click to refresh Podcast list");
		tbbuttonRefresh.setMnemonic('R');
		tbbuttonRefresh.addActionListener(new ToolbarActionListener());					
		tbbuttonRefresh.setEnabled(false);					
		podcastToolBar.add(tbbuttonRefresh);			
		buttonCount++;					

		tbbuttonDetails = new JButton(tbiconDetails);
		tbbuttonDetails.setRequestFocusEnabled(false);
		tbbuttonDetails.setFont(toolBarFont);
		tbbuttonDetails.setDefaultCapable(false);
		tbbuttonDetails.setToolTipText("Click to view Podcast details");
		tbbuttonDetails.setMnemonic('D');
		tbbuttonDetails.addActionListener(new ToolbarActionListener());					
		tbbuttonDetails.setEnabled(false);					
		podcastToolBar.add(tbbuttonDetails);			
		buttonCount++;					
										
		podcastToolBar.addSeparator(toolBarSeperatorSize);
		podcastToolBar.addSeparator(toolBarSeperatorSize);

		tbbuttonPrevious = new JButton(tbiconPrevious);
		tbbuttonPrevious.setRequestFocusEnabled(false);
		tbbuttonPrevious.setFont(toolBarFont);
		tbbuttonPrevious.setDefaultCapable(false);
		tbbuttonPrevious.setToolTipText("Click to goto previous Podcast");
		tbbuttonPrevious.setMnemonic('L');
		tbbuttonPrevious.addActionListener(new ToolbarActionListener());					
		tbbuttonPrevious.setEnabled(false);					
		podcastToolBar.add(tbbuttonPrevious);			
		buttonCount++;					

		tbbuttonPlay = new JButton(tbiconPlay);
		tbbuttonPlay.setRequestFocusEnabled(false);
		tbbuttonPlay.setFont(toolBarFont);
		tbbuttonPlay.setDefaultCapable(false);
		tbbuttonPlay.setToolTipText("Click to play");
		tbbuttonPlay.setMnemonic('P');
		tbbuttonPlay.addActionListener(new ToolbarActionListener());					
		tbbuttonPlay.setEnabled(false);					
		podcastToolBar.add(tbbuttonPlay);			
		buttonCount++;					

		tbbuttonNext = new JButton(tbiconNext);
		tbbuttonNext.setRequestFocusEnabled(false);
		tbbuttonNext.setFont(toolBarFont);
		tbbuttonNext.setDefaultCapable(false);
		tbbuttonNext.setToolTipText("Click to goto the next Podcast");
		tbbuttonNext.setMnemonic('R');
		tbbuttonNext.addActionListener(new ToolbarActionListener());					
		tbbuttonNext.setEnabled(false);					
		podcastToolBar.add(tbbuttonNext);			
		buttonCount++;					
		
		podcastToolBar.addSeparator(toolBarSeperatorSize);
		podcastToolBar.addSeparator(toolBarSeperatorSize);
				
		tbbuttoniTunesMusicStoreHomePage = new JButton(tbiconMusicStore);
		tbbuttoniTunesMusicStoreHomePage.setFont(toolBarFont);
		tbbuttoniTunesMusicStoreHomePage.setDefaultCapable(false);
		tbbuttoniTunesMusicStoreHomePage.setToolTipText("Click to go to iTunes Music Store Home Page where you can subscribe to podcasts");
		tbbuttoniTunesMusicStoreHomePage.setMnemonic('T');
		tbbuttoniTunesMusicStoreHomePage.addActionListener(new ToolbarActionListener());					
		podcastToolBar.add(tbbuttoniTunesMusicStoreHomePage);

		tbbuttonLaunchiTunes = new JButton(tbiconITunes);
		tbbuttonLaunchiTunes.setFont(toolBarFont);
		tbbuttonLaunchiTunes.setDefaultCapable(false);
		tbbuttonLaunchiTunes.setToolTipText("Click to Launch iTunes");
		tbbuttonLaunchiTunes.setMnemonic('I');
		tbbuttonLaunchiTunes.addActionListener(new ToolbarActionListener());					
		podcastToolBar.add(tbbuttonLaunchiTunes);

		tbbuttonSyncIPod = new JButton(tbiconSync);
		tbbuttonSyncIPod.setFont(toolBarFont);
		tbbuttonSyncIPod.setDefaultCapable(false);
		tbbuttonSyncIPod.setToolTipText("Click to sync iTunes Music Library with your iPod");
		tbbuttonSyncIPod.setMnemonic('P');
		tbbuttonSyncIPod.addActionListener(new ToolbarActionListener());					
		podcastToolBar.add(tbbuttonSyncIPod);
		
		podcastToolBar.addSeparator(toolBarSeperatorSize);
		podcastToolBar.addSeparator(toolBarSeperatorSize);
		
		tbbuttonHelp = new JButton(tbiconHelp);
		tbbuttonHelp.setRequestFocusEnabled(false);
		tbbuttonHelp.setFont(toolBarFont);
		tbbuttonHelp.setDefaultCapable(false);
		tbbuttonHelp.setToolTipText("Click to view Help information");
		tbbuttonHelp.setMnemonic('H');
		tbbuttonHelp.addActionListener(new ToolbarActionListener());					
		podcastToolBar.add(tbbuttonHelp);			
		buttonCount++;					
	
		tbbuttonAbout = new JButton(tbiconAbout);
		tbbuttonAbout.setRequestFocusEnabled(false);
		tbbuttonAbout.setFont(toolBarFont);
		tbbuttonAbout.setDefaultCapable(false);
		tbbuttonAbout.setToolTipText("Click to view About information");
		tbbuttonAbout.setMnemonic('A');
		tbbuttonAbout.addActionListener(new ToolbarActionListener());					
		podcastToolBar.add(tbbuttonAbout);			
		buttonCount++;					
	
		tbbuttonTryBuyDupe = new JButton(dupeEliminatorIcon);
		tbbuttonTryBuyDupe.setRequestFocusEnabled(false);
		tbbuttonTryBuyDupe.setFont(toolBarFont);
		tbbuttonTryBuyDupe.setDefaultCapable(false);
		tbbuttonTryBuyDupe.setToolTipText("Click to try/buy Acme Dupe Eliminator for " + 
			"iTunes - remove duplicate and dead links in iTunes Music Library.");
		tbbuttonTryBuyDupe.setMnemonic('D');
		tbbuttonTryBuyDupe.addActionListener(new ToolbarActionListener());					
		podcastToolBar.add(tbbuttonTryBuyDupe);			
		buttonCount++;					
	
		tbbuttonTryBuyMyReports = new JButton(myReportsIcon);
		tbbuttonTryBuyMyReports.setRequestFocusEnabled(false);
		tbbuttonTryBuyMyReports.setFont(toolBarFont);
		tbbuttonTryBuyMyReports.setDefaultCapable(false);
		tbbuttonTryBuyMyReports.setToolTipText("Click to try/buy Acme My Reports for " +
			"iTunes - visualize your iTunes Music Library.");
		tbbuttonTryBuyMyReports.setMnemonic('M');
		tbbuttonTryBuyMyReports.addActionListener(new ToolbarActionListener());					
		podcastToolBar.add(tbbuttonTryBuyMyReports);			
		buttonCount++;					
	
		podcastToolBar.addSeparator(toolBarSeperatorSize);
		podcastToolBar.addSeparator(toolBarSeperatorSize);
		
		tbbuttonMinimize = new JButton(tbiconMinimize);
		tbbuttonMinimize.setRequestFocusEnabled(false);
		tbbuttonMinimize.setFont(toolBarFont);
		tbbuttonMinimize.setDefaultCapable(false);
		tbbuttonMinimize.setToolTipText("Click to minimize");
		tbbuttonMinimize.setMnemonic('M');
		tbbuttonMinimize.addActionListener(new ToolbarActionListener());					
		podcastToolBar.add(tbbuttonMinimize);			
		buttonCount++;					
	
		tbbuttonExit = new JButton(tbiconExit);
		tbbuttonExit.setRequestFocusEnabled(false);
		tbbuttonExit.setFont(toolBarFont);
		tbbuttonExit.setDefaultCapable(false);
		tbbuttonExit.setToolTipText("Click to exit");
		tbbuttonExit.setMnemonic('X');
		tbbuttonExit.addActionListener(new ToolbarActionListener());					
		podcastToolBar.add(tbbuttonExit);			
		buttonCount++;					
	
		// add podcast toolbar
		podcastSubPanel.add(podcastToolBar, BorderLayout.NORTH);			

		// set button states
		setButtonStates();
		
		// status panel to add bar details to
		JPanel statusPanel = new JPanel();
		statusPanel.setLayout(new BorderLayout());
		statusPanel.addMouseListener(new StatusPanelMouseListener(this));
		statusPanel.setBorder(Borders.raisedBorder);
		
		statusLabel.setHorizontalAlignment(SwingConstants.LEFT);
		statusPanel.add(statusLabel, BorderLayout.CENTER);
		
		// The progress bar runs from 0 to 100 and stays hidden until a long task shows it.
		progressBar = new JProgressBar(0, 100);
		progressBar.setVisible(false);
		statusPanel.add(progressBar, BorderLayout.SOUTH);
				
		// The content pane is set before the background image is applied to basePanel.
		this.setContentPane(basePanel);
		
		// set images
		Tools.setBackgroundImage( basePanel, iconBackground, false );
		
		// check demo
		TrialClock.setDays(DAYS_TRIAL);

		if(!TrialDialog.isActivated())
		{
			helpMenu.add(buyMenu);
		}
		
		// intro splash
		if(splash())
		{
	    	System.exit(0);
		}
		
		// listen for mouse clicks
		addMouseListener(this);
		addMouseMotionListener(this);
		initSystemTray();

		// full screen mode
		if(isFullScreen)
		{
			// Full screen is entered only after the window and its listeners are complete.
			enterFullScreen();
		}
	
		// get iTunes or show the library
		if(needITunes)
		{
			getITunes();
		}
		else
		{
			(new RequestFocusThread(PodcastRemote.this, 1000L, PodcastRemote.this)).start();
			showLibraryWithDupesSelected();
		}
	}
}
