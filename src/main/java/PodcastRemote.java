import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;
import com.renvenia.jbrowser.HelpDialog;
import com.renvenia.jcontroller.IITArtwork;
import com.renvenia.jcontroller.IITArtworkCollection;
import com.renvenia.jcontroller.IITLibraryPlaylist;
import com.renvenia.jcontroller.IITTrack;
import com.renvenia.jcontroller.IITTrackCollection;
import com.renvenia.jcontroller.InvalidControllerType;
import com.renvenia.jcontroller.JController;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class PodcastRemote extends JFrame
    implements ComponentListener, MouseListener, MouseMotionListener
{
    private static final boolean debug = false;

    private static int DAYS_TRIAL = 30;

    private static final String MAIN_JAR = "podcastremote.jar";

    private static final int DEBUGMEMORY_FINE_SLEEP = 1000; // 1 seconds
    private static final int DEBUG_MEMORY_SLEEP = 60000; // 60 seconds

    private static final String CMD_PODCAST = "$PODCAST$";

    //Constants
    private final static String HELP_URL = "http://www.appmaker.example/html/podcast_remote_help.html";
    private final static String SLIDESHOW_URL = "http://www.appmaker.example/slideshow/podcastremote/podcastremote.html";
    private final static String WEBSITE_URL = "http://www.appmaker.example";
    private final static String DEMO_URL = "http://www.appmaker.example/demo/podcastremote/podcastremote.html";
    private final static String GETITUNES_URL = "http://www.apple.com/itunes";

    private final static String MESSAGE_TRIAL = "We appreciate your trust in downloading our product and hope you enjoy your " + DAYS_TRIAL + "-day trial version of our software\n" + // DO NOT EDIT
                "application.  Please view the program help and visit us online for our product catalog.";


    // Application Information and Constants.
    private static final String APPLICATION_TITLE         = "Podcast Remote for iTunes";
    private static final String APPLICATION_NAME          = "Podcast Remote";
    private static final String APPLICATION_VERSION       = "Version 1.7";
    private static final String APPLICATION_INFO          = "Remote control for iTunes Podcasts.";
    private static final String COMPANY_NAME              = "Example Software, Inc.";

    private static final String userName                  = System.getProperty("user.name");

    // Files, Folders and related constants.
    private static final String FILENAME_DEFAULT_PREFS =
            "." + File.separator + "config" + File.separator + "preferences.cfg";
    private static final String FILENAME_PREFS =
            "." + File.separator + "config" + File.separator + userName + "_preferences.cfg";
    private static final String ARTWORK_PREFIX =
            "." + File.separator + "artwork" + File.separator;

    //Constants
    public static final double MB   = 1024D * 1024D;
    public static final int MBI   = 1024 * 1024;
    public static final double GB   = MB * 1024D;
    public static final double GBI   = MBI * 1024;

    // Default height of each table cell.
    private static final int    DEFAULT_CELL_HEIGHT = 20;
    private static int          cellHeight          = DEFAULT_CELL_HEIGHT;

    private static int             sortedColumn       = 1;
    private static int             sortOrder          = TableHeaderRenderer.ASCENDING;

    // Font choices.
    private static Font toolBarFont = new Font("Arial", Font.PLAIN, 10);
    private static Font tableFont = new Font("Arial", Font.PLAIN, 12);
    private static Font statusFont = new Font("Arial", Font.PLAIN, 12);
    private static Font positionSelectorFont = new Font("Arial", Font.BOLD, 12);
    
    // Array to hold original values for each column so no formatting takes place.
    private static java.util.HashMap originals = new java.util.HashMap();

    // Used for sorting of the table.
    private static final java.text.SimpleDateFormat dateAddedFormatter = new java.text.SimpleDateFormat("MM/dd/yyyy");

    // Collection of Renderers and sorters.
    private final static CellAlignRenderer cellLeftAlignRenderer = new CellAlignRenderer(SwingConstants.LEFT, Font.PLAIN);
    private final static CellAlignRenderer cellRightAlignRenderer = new CellAlignRenderer(SwingConstants.RIGHT, Font.PLAIN);
    private final static HiddenTableHeaderRenderer hiddenTableHeaderRenderer = new HiddenTableHeaderRenderer();
    private final static TableHeaderRenderer tableHeaderRenderer = new TableHeaderRenderer();
    private final static ImageHeaderRenderer imageHeaderRenderer = new ImageHeaderRenderer();
    private final static ImageCellRenderer imageCellRenderer = new ImageCellRenderer();

    private final static ColumnStringSorter columnStringSorter = new ColumnStringSorter();
    private final static ColumnIntSorter columnIntSorter = new ColumnIntSorter();
    private final static ColumnSizeSorter columnSizeSorter = new ColumnSizeSorter();
    private final static ColumnTimeSorter columnTimeSorter = new ColumnTimeSorter();

    private final static NoEditCellEditor noEditCellEditor = new NoEditCellEditor();
    private final static CellEditor cellEditor = new CellEditor();

    // Constants that map to the array of numbers for the columns of the spreadsheet.
    private static final int COLUMN_TRACKID     = 0;
    private final static int COLUMN_SONGNAME        = 1;
    private static final int COLUMN_ARTIST          = 2;
    private static final int COLUMN_KIND            = 3;
    private static final int COLUMN_SIZE            = 4;
    private final static int COLUMN_ALBUM           = 6;
    private static final int COLUMN_TRACKINFO       = 9; // hidden column, Report column for duplicate info.
    private static final int COLUMN_TRACK           = 10; // hidden column, track reference.
    private static final int COLUMN_DUPETRACK       = 11; // hidden column, duplicate track reference.


    private static final String headings[] = new String[]
            // DO NOT EDIT THESE HEADINGS!!!!!!!!!!!!!!!
        {
        "Track ID",         // COLUMN_TRACKID
                "Song Name",  // COLUMN_SONGNAME
                "Artist",           // COLUMN_ARTIST
                "Kind",             // COLUMN_KIND
                "Size",             // COLUMN_SIZE
                "Time",           //
                "Album",       // COLUMN_ALBUM
                "Year",
                "Genre",
                //Column 9
                "",                 // intentionally blank, track info
                //Column 10
                "",                 // intentionally blank, actual track reference
                //Column 11
                "",                 // intentionally blank, actual duplicate track reference

                };



    // Tool tips for each column.  The last three columns are hidden columns.
    // Each corresponds with the next column in spreadsheet.
    private static final String toolTips[] = new String[]
        {
        "The Track ID for the song.  Click to toggle sort.",
                "Name of the song.  Click to toggle sort.  Double-click song entry to play the song.",
                "The name of the artist.  Click to toggle sort.",
                "The kind of song file: AAC, MP3, WMA.  Click to toggle sort.",
                "The size of the file.  Click to toggle sort.",
                "The playing time.  Click to toggle sort.",
                "The album name.  Click to toggle sort.",
                "The year the album was released.  Click to toggle sort.",
                "The genre of music.  Click to toggle sort.",
                //Column 9
                "",                 // intentionally blank
                //Column 10
                "",                 // intentionally blank
                //Column 11
                "",                 // intentionally blank
                };

    // Table headers that make each column header act differently.
    private static final TableCellRenderer headerRenderers[] = new TableCellRenderer[]
        {
        tableHeaderRenderer,
                tableHeaderRenderer,
                tableHeaderRenderer,
                tableHeaderRenderer,
                tableHeaderRenderer,
                tableHeaderRenderer,
                tableHeaderRenderer,
                tableHeaderRenderer,
                tableHeaderRenderer,
                hiddenTableHeaderRenderer,
                hiddenTableHeaderRenderer,
                hiddenTableHeaderRenderer,
                };

    // Renderers that define how each table cell should appear for each column.
    private final static TableCellRenderer cellRenderers[] = new TableCellRenderer[]
        {
        cellLeftAlignRenderer,    // 0. Align left.
                cellLeftAlignRenderer,    // 1. Align left.
                cellLeftAlignRenderer,    // 2. Align left.
                cellLeftAlignRenderer,    // 3. Align left.
                cellRightAlignRenderer,   // 4. Align right.
                cellRightAlignRenderer,   // 5. Align right.
                cellLeftAlignRenderer,    // 6. Align left.
                cellLeftAlignRenderer,    // 7. Align left.
                cellLeftAlignRenderer,    // 8. Align left.
                // Hidden Columns, Left Align.
                cellLeftAlignRenderer,    // 9.
                cellLeftAlignRenderer,    // 10.
                cellLeftAlignRenderer,    // 11.
                };

    // Editor classes for each column; none of the cells can be edited.
    private final static TableCellEditor cellEditors[] = new TableCellEditor[]
        {noEditCellEditor,
                noEditCellEditor,
                noEditCellEditor,
                noEditCellEditor,
                noEditCellEditor,
                noEditCellEditor,
                noEditCellEditor,
                noEditCellEditor,
                noEditCellEditor,
                // Hidden Columns.
                noEditCellEditor,
                noEditCellEditor,
                noEditCellEditor
                };

    // Collection of ColumnSorter objects.
    private final static ColumnSorter[] columnSorters = new ColumnSorter[]
            {columnIntSorter, columnStringSorter, columnStringSorter, columnStringSorter, columnSizeSorter, columnTimeSorter, columnStringSorter, columnIntSorter, columnStringSorter,
                    columnStringSorter, columnStringSorter,  columnStringSorter };

    // Default column widths.
    private static final int[] widths =
        {
        80,  // 0
                300,   // 1
                200,   // 2
                140,   // 3
                80,    // 4
                80,    // 5
                200,   // 6
                80,    // 7
                120,   // 8
                0,     // 9, hidden
                0,     // 10, hidden
                0,     // 11, hidden
                };



  

    // Used for dragging the window.
    private static Point lastDragOffset = null;

    // Constants for driving the size of the main window.
    private static int frameWidth = 500;
    private static int frameHeight = 120;
    private static int collapsedFrameHeight = (int)(frameHeight / 1.8);
    private static int defaultFrameHeight = (int)frameHeight;
    private static int frameX = -1;
    private static int frameY = -1;

    private static String selectedPodcast = null;

    // Whether the window is being dragged.
    private static boolean dragging = false;

    // Trial dialog.
    private TrialDialog trialDialog = null;

    // Slider.
    private javax.swing.JSlider tbbuttonSlider = null;

    // Icons
    private ImageIcon iconPodcasts = null;

    private ImageIcon iconBackground = null;

    private ImageIcon iconSplash = null;

    private ImageIcon iconPrint = null;

    private ImageIcon iconPageSetup = null;

    private ImageIcon iconSave = null;

    private ImageIcon iconCopy = null;

    private ImageIcon iconEmail = null;

    private ImageIcon iconSelectAll = null;

    private ImageIcon iconSelectNone = null;

    private ImageIcon iconFindDupes = null;

    private ImageIcon iconSearch = null;

    private ImageIcon iconRemoveLibraryDupes = null;

    private ImageIcon iconLaunchiTunes = null;

    private ImageIcon iconLaunchStore = null;

    private ImageIcon iconSongDetails = null;

    private ImageIcon iconPlay = null;

    private ImageIcon iconPause = null;

    private ImageIcon iconNext = null;

    private ImageIcon iconIPod = null;

    private ImageIcon iconShowOnlyDupes = null;

    private ImageIcon iconShowOnlyDead = null;

    private ImageIcon iconShowAll = null;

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

    private ImageIcon tbiconTryBuyDupe = null;

    private ImageIcon tbiconTryBuyMyReports = null;

    private ImageIcon tbiconMinimize = null;

    private ImageIcon tbiconExit = null;

    // Instance elements that need to be shared across methods.
    // Vector to hold ALL data, used to toggle showing only duplicate segments.
    private Vector iTunesAllData = new Vector();

    // Vector to hold current data.
    private Vector iTunesData = iTunesAllData;

    // Vector to hold ONLY duplicate data, used to toggle showing only duplicate segments.
    private Vector iTunesDupeOnlyData = new Vector();

    // Vector to hold ONLY dead data, used to toggle showing only dead segments.
    private Vector iTunesDeadOnlyData = new Vector();

    // Map to hold ALL tracks, used to toggle showing only duplicate segments.
    private HashMap iTunesAllTrackMap = new HashMap();

    // Map to hold current tracks.
    private HashMap iTunesTrackMap = iTunesAllTrackMap;

    // Map to hold ONLY duplicate tracks, used to toggle showing only duplicate segments.
    private HashMap iTunesDupeOnlyTrackMap = new HashMap();

    // Map to hold ONLY dead tracks, used to toggle showing only dead segments.
    private HashMap iTunesDeadOnlyTrackMap = new HashMap();

    private Vector columns = new Vector();

    private String currentStatus = "";

    private JScrollPane iTunesTableView = null;

    private JComboBox podcastList = null;

    private ImagePanel imagePanel = null;

    private IITLibraryPlaylist libraryPlaylist = null;

    private IITTrackCollection tracks = null;

    private IITTrack currentTrack = null;

    private int currentVolume = 50;

    private int currentPosition = 0;

    private int currentTrackIndex = -1;

    private int totalTrackCount = 0;

    private String[] listWithTrackID = null;

    // Used for selecting files.
    private JFileChooser fileChooser = new JFileChooser();

    private JProgressBar progressBar = null;

    private JPanel podcastPanel = null;

    private JPanel podcastSubPanel = null;

    private JToolBar toolBar = null;

    private JToolBar podcastToolBar = null;

    private JMenu trayMenuPodcasts = null;

    private JLabel positionTimePlayedField = null;

    private JLabel positionTimeLeftField = null;

    // Menus that need to be able to be disabled.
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

    private JPanel gridPanel = null;

    private JPanel padPanel = null;

    // Panel for user information and status.
    private JPanel statusPanel = null;

    private JLabel statusLabel = new JLabel(" ");

    private JButton topStatus = null;

    // ButtonBar and associated buttons for controlling functions of the application.
    private JButton tbbuttonSave = null;

    private JButton tbbuttonPrint = null;

    private JButton tbbuttonCopy = null;

    private JButton tbbuttonEmail = null;

    private JButton tbbuttonSelectAll = null;

    private JButton tbbuttonSelectNone = null;

    private JButton tbbuttonSelectDupes = null;

    private JButton tbbuttonShowOnlyDupes = null;

    private JButton tbbuttonShowOnlyDead = null;

    private JButton tbbuttonSearch = null;

    private JButton tbbuttonFindDupes = null;

    private JButton tbbuttonShowLibrary = null;

    private JButton tbbuttonRemoveLibraryDupes = null;

    private JButton tbbuttonRemoveLibraryFileDupes = null;

    private JButton tbbuttonLaunchiTunes = null;

    private JButton tbbuttoniTunesMusicStoreHomePage = null;

    private JButton tbbuttonPlaySong = null;

    private JButton tbbuttonPlayNextSong = null;

    private JButton tbbuttonPlayRandomSong = null;

    private JButton tbbuttonFindFirstDupe = null;

    private JButton tbbuttonFindNextDupe = null;

    private JButton tbbuttonSyncIPod = null;

    private JButton tbbuttonShowSongDetails = null;

    private JButton tbbuttonPodcastMenu = null;

    private JButton tbbuttonExpandCollapse = null;

    private JSlider tbbuttonVolume = null;

    private JSlider tbbuttonPosition = null;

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

    // Used to set full screen mode.
    private JMenuItem fullScreenMenu = null;

    // Table, the table view, and the model containing the data.
    private JPanel topPanel = null;

    private JPrintableTable iTunesTable = null;

    private iTunesTableModel iTunesTableModel = null;

    private JTableHeader iTunesTableHeader = null;

    // For looking through the iTunes library and finding duplicates.
    private FindDupesThread findDupesThread = null;

    private JController controllerForiTunes = null;

    private PlaySongThread playSongThread = null;

    // Fonts used throughout the application.
    private Font menuFont = new Font("Helvetica", Font.PLAIN, 9);
    private Font buttonFont = new Font("Helvetica", Font.PLAIN, 11);
    private Font buttonBoldFont = new Font("Helvetica", Font.BOLD, 11);
    private Font searchTextFont = new Font("Helvetica", Font.PLAIN, 11);

    // Used for statistics to track the total number of items, duplicates, total size, etc.
    private long listCount = 0;
    private long dupeCount = 0;
    private long deadCount = 0;
    private long totalArtworkCount = 0;
    private double totalBytes = 0.0d;
    private double totalBytesDead = 0.0d;
    private double totalGB = 0.0d;
    private double totalMB = 0.0d;
    private double totalGBDead = 0.0d;
    private double totalMBDead = 0.0d;
    private double grandTotalBytes = 0.0d;
    private double grandTotalGB = 0.0d;
    private double grandTotalMB = 0.0d;
    private long grandTotalTime = 0;
    private int searchItems= 0;
    private int selectedRowCount = 0;
    private int totalColumnWidth = 0;
    private int buttonCount = 0;

    // Boolean flags used in the class.
    private boolean firstTime = true;
    private boolean isFullScreen = false;
    private boolean showLibrary = false;
    private boolean needITunes = false;
    private boolean shouldNormalizeName = false;
    private boolean shouldTrimBraces = false;
    private boolean removeActualFile = true;
    private boolean showingOnlyDupes = false;
    private boolean showingOnlyDead = false;
    private boolean undecorated = true;
    private boolean expandedView = true;
    private boolean playingFirstTime = true;
    private boolean savingDefaultArtwork = false;
    private boolean playing = false;
    private boolean paused = false;
    private boolean settingCurrentPosition = false;

    private static final boolean debugMemory = false;
    private static final boolean debugMemoryFine = false;

    private static final String DEFAULT_TITLE = "Podcast Remote for iTunes [User is " + userName + "]";

    // Preferences object containing serialized properties.
    private Properties preferences = null;

    // Tray menu.
    private MyTray trayMenu = null;

    // Tray menu for podcasts.
    private PodcastMenu podcastPopupMenu = null;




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
				pageSetup();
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
		removeMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, KeyEvent.CTRL_DOWN_MASK));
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
		Dimension toolBarSeparatorSize = new Dimension(5, 5);	
		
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
		
		podcastToolBar.addSeparator(toolBarSeparatorSize);
		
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
										
		podcastToolBar.addSeparator(toolBarSeparatorSize);
		podcastToolBar.addSeparator(toolBarSeparatorSize);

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
		
		podcastToolBar.addSeparator(toolBarSeparatorSize);
		podcastToolBar.addSeparator(toolBarSeparatorSize);
				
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
		
		podcastToolBar.addSeparator(toolBarSeparatorSize);
		podcastToolBar.addSeparator(toolBarSeparatorSize);
		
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
	
		podcastToolBar.addSeparator(toolBarSeparatorSize);
		podcastToolBar.addSeparator(toolBarSeparatorSize);
		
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
		trial();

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
			(new RequestFocusThread(this, 1000L, this)).start();
			showLibraryWithDupesSelected();
		}
	}

	static class GotoMusicStoreHomePageThread extends Thread {
		private boolean result;
		private final PodcastRemote remote;

		public GotoMusicStoreHomePageThread(PodcastRemote remote) {
			this.remote = remote;
			result = false;
		}
		/**
		 * Exceptions are swallowed, so result stays false on failure; getResult is meaningful only
		 * after the thread has finished.
		 */
		public void run () {
			try {
				result = remote.controllerForiTunes.gotoMusicStoreHomePage();
			} catch (Exception e) {}
		}
		public boolean getResult() {
			return result;
		}
	}

	static class LaunchITunesThread extends Thread {
		private boolean result;
		private final PodcastRemote remote;

		public LaunchITunesThread(PodcastRemote remote) {
			this.remote = remote;
			result = false;
		}
		/**
		 * Minimizing and then maximizing iTunes brings its window to the front. result reflects
		 * only the launch call.
		 */
		public void run () {
			try {
				// start iTunes
				result = remote.controllerForiTunes.launchiTunes();
				// bring iTunes to the foreground
				remote.controllerForiTunes.minimizeiTunes(true);
				remote.controllerForiTunes.maximizeiTunes(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		public boolean getResult() {
			return result;
		}
	}

	static class SyncIPodThread extends Thread {
		private boolean result;
		private final PodcastRemote remote;

		public SyncIPodThread(PodcastRemote remote) {
			this.remote = remote;
			result = false;
		}
		/**
		 * The dialog stays up 4 more seconds after the sync call returns or fails. Any exception
		 * from the sync is dropped, and result stays false.
		 */
		public void run () {
			StatusDialog dialog = null;
			try {
				dialog = StatusDialog.showStatusDialog(remote, "Syncing iPod",
					"<html>One moment please.&nbsp;&nbsp;Syncing iTunes Music Library with your iPod...</html>");
				result = remote.controllerForiTunes.syncIPod();
			} catch (Exception e) {}
			if (dialog != null) {
				Tools.sleep(4000);
				dialog.dispose();
			}
		}
		public boolean getResult() {
			return result;
		}
	}

	static class ShowCDDBInfoThread extends Thread {
		private boolean result;
		private final PodcastRemote remote;

		public ShowCDDBInfoThread(PodcastRemote remote) {
			this.remote = remote;
			result = false;
		}
		/**
		 * Only shows and then disposes the status dialog; result is never set and stays false.
		 */
		public void run () {

			StatusDialog dialog = null;

			// show "Getting CDDB Info" dialog
			try {
				dialog = StatusDialog.showStatusDialog(remote, "Getting CDDB Info",
					"<html>One moment please.&nbsp;&nbsp;Acquiring CDDB information for all iTunes Music Library tracks...</html>");
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (dialog != null) {
				dialog.dispose();
			}
		}
		public boolean getResult() {
			return result;
		}
	}

	/**
	 * Returns false if any step throws, leaving the tray partly built. iconSplash and
	 * iconFindDupes are read here as they stand, possibly null, because this method does not
	 * assign them.
	 */
	private boolean initSystemTray() {
        boolean okay = false;
        try {

            // get all of the icons for the systems tray menu
            iconPodcasts = new ImageIcon("images/tbpodcasts_24.png");
            ImageIcon iconMinimize = new ImageIcon("images/tbminimize_24.png");
            ImageIcon iconRestore = new ImageIcon("images/restore_24.png");
            ImageIcon iconPrevious = new ImageIcon("images/tbprevious_24.png");
            ImageIcon iconNext = new ImageIcon("images/tbnext_24.png");
            ImageIcon iconDetails = new ImageIcon("images/tbdetails_24.png");
            ImageIcon iconMusicStore = new ImageIcon("images/tbmusicstore_24.png");
            ImageIcon iconITunes = new ImageIcon("images/tbitunes_24.png");
            ImageIcon iconIPod = new ImageIcon("images/tbipod_24.png");
            ImageIcon iconAbout = new ImageIcon("images/tbabout_24.png");
            ImageIcon iconHelp = new ImageIcon("images/tbhelp_24.png");
            ImageIcon iconClose = new ImageIcon("images/tbclose_24.png");

            // create the tray menu (icon, tip, title)
            trayMenu = new MyTray(iconSplash, "Podcast Remote for iTunes", "Podcast Remote for iTunes");

            // create the popup menu for the Podcasts list
            podcastPopupMenu = new PodcastMenu();

            // One item serves as both Hide and Show; its label decides the action, and the
            // MinimizeMonitor below switches that label once per second to match the window state.
            final JMenuItem menuItemTrayHide = trayMenu.addMenu("Hide", null, iconMinimize, 'H');
            menuItemTrayHide.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    if ("Hide".equalsIgnoreCase(menuItemTrayHide.getText())) Tools.minimize(PodcastRemote.this);
                    else if ("Show".equalsIgnoreCase(menuItemTrayHide.getText())) {
                        Tools.restore(PodcastRemote.this);
                        PodcastRemote.this.requestFocus();
                    }
                }
            });
            trayMenu.addSeparator();

            // build other tray menu items
            trayMenuPodcasts = trayMenu.addMainMenu("Podcasts", iconPodcasts);

            // add Refresh and Details items
            trayMenu.addSeparator();
            trayMenu.addMenu("Refresh", new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    findDupesOnThread(true);
                }
            }, iconFindDupes, 'R');

            trayMenu.addSeparator();
            trayMenu.addMenu("Details", new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    showSongDetailsForCurrentTrack();
                    Tools.restoreIfMinimized(PodcastRemote.this);
                }
            }, iconDetails, 'D');

            trayMenu.addSeparator();
            trayMenu.addMenu("Previous", new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    playPreviousSong();
                }
            }, iconPrevious, 'P');

            trayMenu.addMenu("Next", new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    playNextSong();
                }
            }, iconNext, 'N');

            trayMenu.addSeparator();

            // add iTunes items
            trayMenu.addMenu("iTunes Music Store", new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    gotoMusicStoreHomePageOnThread();
                }
            }, iconMusicStore, 'M');

            trayMenu.addMenu("Launch iTunes", new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    launchITunesOnThread();
                }
            }, iconITunes, 'L');

            trayMenu.addMenu("Sync With iPod", new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    syncIPodOnThread();
                }
            }, iconIPod, 'S');

            // add Help and About menu items
            trayMenu.addSeparator();
            JMenuItem menuItemHelp = trayMenu.addMenu("Help", null, iconHelp, 'H');
            HelpDialog.addHelpListener(this, menuItemHelp,
                "http://www.vendor.example/html/podcast_remote_help.html", false);

            JMenuItem menuItemAbout = trayMenu.addMenu("About...", null, iconAbout, 'A');
            menuItemAbout.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    showAboutInfo();
                }
            });

            // add Exit menu item
            trayMenu.addSeparator();
            // Exit goes through windowClosing(null), so the close path must accept a null event.
            JMenuItem menuItem = trayMenu.addMenu("Exit", null, iconClose);
            menuItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    windowClosing(null);
                }
            });

            // watch for minimize/restore to toggle the Hide/Show menu item
            MinimizeMonitor monitor = new MinimizeMonitor(this,
                menuItemTrayHide, 1000, iconMinimize, iconRestore);
            monitor.start();

            okay = true;
        } catch (Exception e) {
        }
        return okay;
    }

    private void showAboutInfo() {
		new AboutDialog(this, "About", "Podcast Remote for iTunes",
			"Example Software Co.", "Version 1.7",
			"Remote control for iTunes Podcasts.", iconSplash);
    }

    public void tryOrBuyDupeEliminator() {
		new HelpDialog(this, "http://www.vendor.example/html/dupe_eliminator_help.html", false);
    }

    public void tryOrBuyMyReports() {
		new HelpDialog(this, "http://www.vendor.example/html/my_reports_help.html", false);
    }

    public void mouseClicked(MouseEvent event) {
        // A double-click toggles the view only once firstTime is false; double-clicks before that
        // are ignored.
        if (event.getClickCount() == 2 && !firstTime) {
            expandCollapseView();
        }
    }
	public void mousePressed(MouseEvent event) {}
	public void mouseReleased(MouseEvent event) {

		// Clearing the offset ends the drag, so the next drag captures a fresh offset instead of
		// jumping by the old one.
		lastDragOffset = null;
		dragging = false;
    }
	public void mouseEntered(MouseEvent event) {}
	public void mouseExited(MouseEvent event) {}
	/**
	 * The first drag event only records the cursor's offset inside the frame and does not move it;
	 * later events place the frame so that offset stays fixed under the cursor. For example, a
	 * press at screen (350, 230) on a frame at (300, 200) stores (50, 30), and a drag to (400,
	 * 260) moves the frame to (350, 230).
	 */
	public void mouseDragged(MouseEvent event) {
		Point point = new Point(event.getX(), event.getY());
		SwingUtilities.convertPointToScreen(point, this);
		int newX = point.x;
		int newY = point.y;
		dragging = true;
		if (lastDragOffset != null) {
			Point thisP = getLocation();
			thisP.x = newX - lastDragOffset.x;
			thisP.y = newY - lastDragOffset.y;
			setLocation(thisP);
		}
		else {
			// remember where within the frame the drag started
			Point thisP = getLocation();
			int diffX = newX - thisP.x;
			int diffY = newY - thisP.y;
			lastDragOffset = new Point(diffX, diffY);
		}
	}
	public void componentHidden(ComponentEvent ex) { }

	/**
	 * Records the new location in the shared fields on every move, including moves made by
	 * dragging.
	 */
	public void componentMoved(ComponentEvent ex) {

		Point p = getLocation();
		frameX = p.x;
		frameY = p.y;
	}
	/**
	 * Records the new size in the shared fields on every resize.
	 */
	public void componentResized(ComponentEvent ex) {

		Dimension d = getSize();
		frameWidth = d.width;
		frameHeight = d.height;
	}
	public void componentShown(ComponentEvent ex) { }
	public void mouseMoved(MouseEvent event) {}

	private boolean showLibraryWithDupesSelected() {
		boolean success = false;
		try {

			// search for tracks
			findDupesOnThread(true);
			success = true;

		} catch (Exception e) {
		}
		return success;
	}

	/**
	 * Writes the report to a fixed file in the working directory and opens it from there; any
	 * failure is silently ignored.
	 */
	public void showReport() {
		try {
			String topStatusText = topStatus.getText();
			String[] lines = iTunesTable.getLines(true, topStatusText, getTopStatus());
			Tools.saveFile("dupeEliminator_Report.xml", lines);
			new BrowserDialog(this, "Podcast Remote Report", "file://./dupeEliminator_Report.xml");
		} catch (Exception ex) {
		}
	}

	public void doubleClick(MouseEvent event) { }
	public boolean refresh() {
		return showLibraryWithDupesSelected();
	}

	/**
	 * These helpers return true as soon as the thread has started, not when the work succeeds.
	 */
	private boolean launchITunesOnThread() {
		boolean success = false;

		try {
			new LaunchITunesThread(this).start();
			success = true;
		} catch (Exception e) {
		}

		return success;
	}

	private boolean syncIPodOnThread() {
		boolean success = false;

		try {
			new SyncIPodThread(this).start();
			success = true;
		} catch (Exception e) {
		}

		return success;
	}

	private boolean gotoMusicStoreHomePageOnThread() {
		boolean success = false;

		try {
			new GotoMusicStoreHomePageThread(this).start();
			success = true;
		} catch (Exception e) {
		}

		return success;
	}

	/**
	 * Only one search runs at a time: a running one is cancelled and given up to 5 seconds to
	 * finish before a new thread replaces it. If it is still alive after the join, the new thread
	 * starts anyway and the reference to the old one is dropped.
	 */
	private boolean findDupesOnThread(boolean showLibrary) {
		boolean success = false;

		try {
			// Stored on the frame before the thread starts, so the frame holds the mode of the
			// latest request even while an older search is being cancelled.
			this.showLibrary = showLibrary;
			// if currently finding dupes, stop current and wait for it to die
			if (findDupesThread != null && findDupesThread.isAlive()) {
				try {
					findDupesThread.cancel();
					findDupesThread.join(5000);
				} catch (Exception ex) {}
			}
			// start finding dupes
			findDupesThread = new FindDupesThread(this, showLibrary);
			findDupesThread.start();
			success = true;

		} catch (Exception e) {}

		return success;
	}

	private boolean showCDDBInfoOnThread() {
		boolean success = false;

		try {
			new ShowCDDBInfoThread(this).start();
			success = true;
		} catch (Exception e) {
		}

		return success;
	}

	public void trial() { trial(false); }
	/**
	 * In trial mode the clock is added to the toolbar unless standardMode is set; once no longer a
	 * trial, it is removed.
	 */
	public void trial(boolean standardMode) {
		trialDialog = TrialDialog.trial(PodcastRemote.this, "Podcast Remote for iTunes",
			"podcastremote.jar", iconSplash, standardMode);
		if (!standardMode && TrialDialog.isTrial()) {
			toolBar.add(trialDialog.getTrialClock());
		} else if (!TrialDialog.isTrial()) {
			toolBar.remove(trialDialog.getTrialClock());
		}
	}
	/**
	 * Guards against being called before the toolbar or trial dialog exists.
	 */
	public void removeTrial() {
		if (toolBar != null && trialDialog != null) toolBar.remove(trialDialog.getTrialClock());
	}

	public void setDebug(boolean debug) {
		DebugTools.setDebug(this, debug);
	}
	/**
	 *  Shows the debug panel.
	 */
	public void statusPanelClicked(MouseEvent event) {
		DebugTools.showDebugPanel(this, true);
	}

	private String getStatus() {
		String status = "";
		try {
			status = statusLabel.getText();
		} catch (Exception e) {}
		return status;
	}

	public void setStatus(String status) { setStatus(status, -1); }
	/**
	 * A null or empty status becomes a single space, which keeps the label's height fixed. A
	 * percentValue of -1 leaves the progress bar untouched. Every call sleeps 200 ms, so calling
	 * this on the event thread stalls the UI.
	 */
	private void setStatus(String status, int percentValue) {

		if (status == null || status.length() == 0) status = " ";
		statusLabel.setText(status);
		if (percentValue != -1) setProgress(percentValue);

		Tools.sleep(200);
	}

	public void setProgress(int percent) {
		setProgress(percent, false); }
	/**
	 * Values from 1 to 99 show the bar; 0, 100 or anything out of range hides it and clears
	 * indeterminate mode, whatever flag was passed.
	 */
	public void setProgress(int percent, boolean indeterminate) {

		progressBar.setIndeterminate(indeterminate);
		if (percent > 0 && percent < 100) {
			progressBar.setVisible(true);
		} else {
			progressBar.setIndeterminate(false);
			progressBar.setVisible(false);
		}
		progressBar.setValue(percent);
		DebugTools.debugOut("progress: " + percent + "%");
	}

	/**
	 * Returns false for No, for closing the dialog, and if showing the dialog throws.
	 */
	public boolean showConfirmMessage(String message, String title) {
		boolean yesSelected = false;

		try {
			int n = JOptionPane.showConfirmDialog(
				this, message, title,
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE);
			if (n == JOptionPane.YES_OPTION) {
				yesSelected = true;
			}
		} catch (Exception e) {}

		return yesSelected;
	}

	/**
	 * An interrupt ends the sleep early and is dropped without restoring the interrupt flag.
	 */
	public void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {}
	}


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

	////////////////////////////////////////////////////////////////////////
	//////////////////////////// EVENT HANDLERS ////////////////////////////
	////////////////////////////////////////////////////////////////////////
	
	public boolean splash() {
		// Returns true when the user chose to exit from the splash dialog. If the dialog itself
		// fails, it returns false and startup continues.
		boolean isExiting = false;
		try {
			SplashDialog splashDialog = new SplashDialog(this, 
				"Welcome to PodcastRemote", iconSplash);
			isExiting = splashDialog.isExitProgram();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return isExiting;
	}

	void windowClosing(Event e) {
		try
		{
			Toolkit.getDefaultToolkit().beep();
			int result = JOptionPane.showConfirmDialog(this, 
				"Do you really want to exit Podcast Remote?", "Exit", 
				JOptionPane.YES_NO_OPTION, 
				JOptionPane.QUESTION_MESSAGE);

			// Preferences are saved and a playing track is paused before the window is disposed.
			// System.exit ends the JVM, so nothing after this branch runs.
			if (result == JOptionPane.YES_OPTION) {
				savePreferences();
				if (playing && (currentTrack != null)) {
					controllerForiTunes.playPause();
				}

				boolean iTunesQuit = false;

				setVisible(false);
				dispose();

				// iTunesQuit is always false here, so the controller is never asked to quit
				// iTunes.
				if (iTunesQuit) controllerForiTunes.quit();

				System.exit(0);
			}
		}
		catch (Exception ex) {}
	}

	////////////////////////////////////////////////////////////////////////
	//////////////////////////// HELPER METHODS ////////////////////////////
	////////////////////////////////////////////////////////////////////////

	public static void main(String[] args)
	{
		try {
			SkinLookAndFeel.setSkin(SkinLookAndFeel.loadThemePack("./lnf/aquathemepack.zip"));
			UIManager.setLookAndFeel("com.l2fprod.gui.plaf.skin.SkinLookAndFeel");
		} catch (Exception e) {
			e.printStackTrace();
		}

		new PodcastRemote();
	}

	public String getStartingDirectory(String path)
	{
		String startingPath = null;
		try {
			File filePath = new File(path);
			startingPath = filePath.getCanonicalPath();
		}
		catch (Exception e) {}

		return startingPath;
	}

	private int getTime(String timeStr)
	{
		int milliseconds = 0;
		try
		{
			// The tokenizer skips empty fields, so "3::25" still yields two entries, while ":25"
			// yields one and is read as 25 minutes with no seconds.
			String[] timeList = getStringList(timeStr, ":");

			// Converts "m:ss" into milliseconds, not seconds: "3:25" gives 3*60000 + 25*1000 =
			// 205000. Fewer than two fields, a non-numeric field or a null string drops into the
			// catch and returns 0, or the minutes-only part if only the second field fails.
			milliseconds = (Integer.parseInt(timeList[0]) * 1000) * 60;
			milliseconds += Integer.parseInt(timeList[1]) * 1000;
		}
		catch (Exception e) {}

		return milliseconds;
	}

	private String getPlayingTimeStr(int seconds)
	{
		String timeStr = null;
		try {
			// Formats whole seconds as m:ss with the seconds padded to two digits: 125 gives
			// "2:05". Minutes are not wrapped into hours, so 3725 gives "62:05".
			timeStr = (seconds / 60) + ":";
			if ((seconds % 60) < 10) {
				timeStr += "0";
			}
			timeStr += seconds % 60;
		}
		catch (Exception e) {}

		return timeStr;
	}

	private String getTimeLeftStr(int seconds)
	{
		String timeStr = null;
		try {
			// Same m:ss layout with a leading minus, for a countdown display: 65 gives "-1:05".
			timeStr = "-" + (seconds / 60) + ":";
			if ((seconds % 60) < 10) {
				timeStr += "0";
			}
			timeStr += seconds % 60;
		}
		catch (Exception e) {}

		return timeStr;
	}

	private String[] getStringList(String theString, String delims)
	{
		String[] stringList = null;
		ArrayList list = new ArrayList();
		try
		{
			StringTokenizer st = new StringTokenizer(theString, delims);
			String tempStr = null;

			while (st.hasMoreTokens())
			{
				// Tokens are trimmed, and tokens that are blank after trimming are dropped, so the
				// result holds only non-empty values. A null input string is caught and returns
				// null rather than an empty array.
				tempStr = st.nextToken().trim();

				if (tempStr.length() == 0) {
					continue;
				}

				list.add(tempStr);
			}

			stringList = (String[])list.toArray(new String[0]);
		}
		catch (Exception e) {}
		return stringList;
	}

	private void delay(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (Exception e) {}
	}

	public void enterFullScreen()
	{
		try {
			// If the menu is still null, this call throws into the silent catch before any layout
			// is changed.
			fullScreenMenu.getText();

			boolean isDisplayed = false;

			Tools.maximize(this);
			fullScreenMenu.setText("Exit Full Screen");
			toolBar.setVisible(isDisplayed);
			gridPanel.setVisible(isDisplayed);
			padPanel.setVisible(true);
			Dimension dim = padPanel.getSize();
			// In full screen, only a 20-pixel pad panel stays visible in place of the toolbar and
			// grid.
			dim.height = 20;
			padPanel.setPreferredSize(dim);

			isFullScreen = true;
		}
		catch (Exception e) {}
	}

	public void exitFullScreen()
	{
		try {
			fullScreenMenu.getText();

			boolean isDisplayed = true;
			Tools.restore(this);
			fullScreenMenu.setText("Full Screen");
			toolBar.setVisible(isDisplayed);
			gridPanel.setVisible(isDisplayed);
			padPanel.setVisible(false);

			isFullScreen = false;
		}
		catch (Exception e) {}
	}

	public boolean toggleControlsWindow()
	{
		boolean done = false;
		try {
			String menuText = fullScreenMenu.getText();
			// The menu label is the only record of which mode is active, so it must stay exactly
			// "Full Screen" or "Exit Full Screen". Any other text does nothing.
			if ("Full Screen".equalsIgnoreCase(menuText))
			{
				enterFullScreen();
			}
			else if ("Exit Full Screen".equalsIgnoreCase(menuText))
			{
				exitFullScreen();
			}
		}
		catch (Exception e) {}

		return done;
	}

	public int getSortColumn()
	{
		return sortedColumn;
	}

	public void toggleSortOrder()
	{
		if (sortOrder == TableHeaderRenderer.ASCENDING)
		{
			sortOrder = TableHeaderRenderer.DESCENDING;
		}
		else if (sortOrder == TableHeaderRenderer.DESCENDING)
		{
			sortOrder = TableHeaderRenderer.ASCENDING;
		}
		DebugTools.debugOut("setting sort order to: " + sortOrder);
	}

	public boolean getSelectedMode(int column, TableHeaderRenderer thr)
	{
		boolean selected = false;
		try {
			if (((PreferencesDialog.isSongNameArtist()) && (
				(column == COLUMN_SONGNAME) || (column == COLUMN_ARTIST)))
				|| ((PreferencesDialog.isSongNameSize()) && (
				(column == COLUMN_SONGNAME) || (column == COLUMN_SIZE)))
				|| ((PreferencesDialog.isSongNameArtistKind()) && (
				(column == COLUMN_SONGNAME) || (column == COLUMN_ARTIST) || (column == COLUMN_KIND)))
				|| ((PreferencesDialog.isSongNameArtistAlbum()) && (
				(column == COLUMN_SONGNAME) || (column == COLUMN_ARTIST) || (column == COLUMN_ALBUM)))
				|| ((PreferencesDialog.isSongNameArtistKind()) && (
				(column == COLUMN_SONGNAME) || (column == COLUMN_ARTIST) || (column == COLUMN_KIND)))
				|| ((PreferencesDialog.isSongNameArtistAlbum()) && (
				(column == COLUMN_SONGNAME) || (column == COLUMN_ARTIST) || (column == COLUMN_ALBUM)))
				|| ((PreferencesDialog.isSongNameArtistSize()) && (
				(column == COLUMN_SONGNAME) || (column == COLUMN_ARTIST) || (column == COLUMN_SIZE)))
				|| ((PreferencesDialog.isSongNameSizeKind()) && (
				(column == COLUMN_SONGNAME) || (column == COLUMN_SIZE) || (column == COLUMN_KIND)))
				|| ((PreferencesDialog.isSongNameArtistSizeKind()) && (
				(column == COLUMN_SONGNAME) || (column == COLUMN_ARTIST) || (column == COLUMN_SIZE) || (column == COLUMN_KIND)))
				|| ((PreferencesDialog.isSongNameArtistAlbumKind()) && (
				(column == COLUMN_SONGNAME) || (column == COLUMN_ARTIST) || (column == COLUMN_ALBUM) || (column == COLUMN_KIND)))
				|| ((PreferencesDialog.isSongNameArtistAlbumSize()) && (
				(column == COLUMN_SONGNAME) || (column == COLUMN_ARTIST) || (column == COLUMN_ALBUM) || (column == COLUMN_SIZE))))
			{
				selected = true;
			}
		}
		catch (Exception e) {}

		return selected;
	}

	public boolean sortTable(int column)
	{
		boolean sorted = false;

		try
		{
			sortedColumn = column;
			DebugTools.debugOut("sort table on column: " + column);

			// The static sortOrder decides the direction. toggleSortOrder must be called before
			// this if a header click should flip the direction.
			if (sortOrder == TableHeaderRenderer.ASCENDING)
			{
				sortAllRowsBy(columnSorters, headerRenderers, iTunesData,
					sortedColumn, true);
			}
			else
			{
				sortAllRowsBy(columnSorters, headerRenderers, iTunesData,
					sortedColumn, false);
			}

			// The arrow is shown only on a column that has both a renderer and a sorter, matching
			// sortAllRowsBy, which skips columns without a sorter.
			if ((headerRenderers[column] != null) && (columnSorters[column] != null))
			{
				if ((headerRenderers[column] instanceof TableHeaderRenderer)) {
					((TableHeaderRenderer)headerRenderers[column]).setSortingOrder(sortOrder);
				}
				else if ((headerRenderers[column] instanceof HiddenTableHeaderRenderer)) {
					((HiddenTableHeaderRenderer)headerRenderers[column]).setSortingOrder(sortOrder);
				}

				iTunesTableHeader.repaint();
			}

			// After the rows are reordered, the active filter or the dupe highlighting is applied
			// again, so the visible selection still matches the new row order. Dead-only takes
			// precedence over dupes-only.
			if (showingOnlyDead)
			{
				showOnlyDead();
			}
			else
			{
				if (showingOnlyDupes)
				{
					showOnlyDupes();
				}
				else
				{
					selectAllCurrentDupes();
				}
			}

			sorted = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return sorted;
	}

	public void sortAllRowsBy(ColumnSorter[] columnSorters, TableCellRenderer[] headerRenderers, Vector data, int col, boolean order)
	{
		ColumnSorter sorter = columnSorters[col];

		try
		{
			if (sorter != null) {
				// The selected rows are saved before sorting and selected again afterwards at
				// their new positions, so the same tracks stay selected.
				int[] selectedRows = this.iTunesTable.getSelectedRows();
				Object[] selectedData = new Object[selectedRows.length];
				for (int i = 0; i < selectedRows.length; i++)
					selectedData[i] = data.get(selectedRows[i]);

				DebugTools.debugOut("-sorter...");
				// Every other column's header indicator is cleared, so at most one column shows a
				// sort arrow.
				for (int i = 0; i < headerRenderers.length; i++) {
					if (i != col)
					{
						if ((headerRenderers[i] instanceof TableHeaderRenderer)) {
							((TableHeaderRenderer)headerRenderers[i]).setSortingOrder(TableHeaderRenderer.NONE);
						}
						else if ((
							(headerRenderers[i] instanceof HiddenTableHeaderRenderer)))
							((HiddenTableHeaderRenderer)headerRenderers[i]).setSortingOrder(HiddenTableHeaderRenderer.NONE);
					}
				}
				sorter.setColIndex(col);
				sorter.setOrder(order);
				Collections.sort(data, sorter);
				// A structure change, not just a data change, is fired, so JTable rebuilds its
				// columns and clears the selection. This is why the saved rows are re-added after
				// this line.
				indicateTableDataChanged(this.iTunesTable);

				int selRows = selectedRows.length;
				for (int i = 0; i < selRows; i++)
				{
					int row = data.indexOf(selectedData[i]);
					this.iTunesTable.addRowSelectionInterval(row, row);
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	public void sortAllRowsBy(ColumnSorter[] columnSorters, TableCellRenderer[] headerRenderers, JTable parent, DefaultTableModel model, int col, boolean order)
	{
		// Sorts the model's own backing vector in place, so the model sees the new order without
		// copying any rows.
		Vector data = model.getDataVector();
		ColumnSorter sorter = columnSorters[col];

		try
		{
			if (sorter != null) {
				int[] selectedRows = this.iTunesTable.getSelectedRows();
				Object[] selectedData = new Object[selectedRows.length];
				for (int i = 0; i < selectedRows.length; i++)
					selectedData[i] = data.get(selectedRows[i]);

				DebugTools.debugOut("-sorter...");
				for (int i = 0; i < headerRenderers.length; i++) {
					if (i != col)
					{
						if ((headerRenderers[i] instanceof TableHeaderRenderer)) {
							((TableHeaderRenderer)headerRenderers[i]).setSortingOrder(TableHeaderRenderer.NONE);
						}
						else if ((
							(headerRenderers[i] instanceof HiddenTableHeaderRenderer)))
							((HiddenTableHeaderRenderer)headerRenderers[i]).setSortingOrder(HiddenTableHeaderRenderer.NONE);
					}
				}
				sorter.setColIndex(col);
				sorter.setOrder(order);
				Collections.sort(data, sorter);
				indicateTableDataChanged(parent);

				int selRows = selectedRows.length;
				for (int i = 0; i < selRows; i++)
				{
					int row = data.indexOf(selectedData[i]);
					this.iTunesTable.addRowSelectionInterval(row, row);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static boolean emailInfo(String emailFrom, String emailTo, String subjectStr, String bodyStr)
	{
		return email(emailFrom, emailTo, subjectStr, bodyStr);
	}

	public static boolean email(String emailFrom, String emailTo, String subjectStr, String bodyStr)
	{
		return Emailer.sendEmail(emailFrom, emailTo, subjectStr, bodyStr);
	}

	public static boolean emailHtmlInfo(String emailFrom, String emailTo, String subjectStr, String bodyStr)
	{
		return Emailer.sendHtmlEmail(emailFrom, emailTo, subjectStr, bodyStr);
	}

	public static String getFullFilename(String filename)
	{
		String absolutePath = null;
		try {
			File file = new File(filename);
			absolutePath = file.getCanonicalPath();
		}
		catch (Exception e) {}

		return absolutePath;
	}

	public iTunesTableModel getTableModel()
	{
		return iTunesTableModel;
	}

	public static String getCurrentDirectory()
	{
		String currentPath = null;
		try
		{
			currentPath = new File(".").getCanonicalPath();
		}
		catch (Exception e)
		{
		}
		return currentPath;
	}

	public void indicateTableDataChanged(JTable table)
	{
		// Only a DefaultTableModel is notified; any other model type is left unrefreshed.
		if ((table.getModel() instanceof DefaultTableModel))
		{
			((DefaultTableModel)table.getModel()).fireTableStructureChanged();
		}
	}

	public void indicateTableDataCellUpdated(JTable table, int row, int col)
	{
		if ((table.getModel() instanceof DefaultTableModel))
		{
			((DefaultTableModel)table.getModel()).fireTableCellUpdated(row, col);
		}
	}

	//save iTunes Library report
	private boolean saveInformation()
	{
		boolean saved = false;
		try
		{
			String filename = null;

			File currentPath = new File(".");

			fileChooser.setCurrentDirectory(currentPath);
			// Only a file approved in this dialog is written; the shared chooser may still hold an
			// earlier choice after a cancel.
			if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION
				&& fileChooser.getSelectedFile() != null)
			{
				filename = fileChooser.getSelectedFile().getAbsolutePath();
				if (filename != null)
				{
					DebugTools.debugOut("exporting iTunes Library info to: " + filename);
					saved = this.iTunesTable.save(filename);
					if (saved)
					{
						Tools.displayMessage(this, "Exported iTunes Library " +
							"information to " + filename,
							"Export iTunes Library Info");
					}
					else
					{
						Tools.displayErrorMessage(this, "Error exporting " +
							"iTunes Library information to " + filename,
							"Export iTunes Library Info");
					}
				}
			}
		}
		catch (Exception e) {}

		return saved;
	}

	//print iTunes Library report
	private boolean printInformation()
	{
		boolean printed = false;

		try
		{
			printed = this.iTunesTable.printOnThread(
				"iTunes Library Report", this);
		}
		catch (Exception e) {}

		return printed;
	}

	//page layout for iTunes Library report
	private boolean pageSetup()
	{
		boolean pagedSetup = false;

		try
		{
			this.iTunesTable.pageSetup("iTunes Library Report");

			pagedSetup = true;
		}
		catch (Exception e) {}

		return pagedSetup;
	}

	//copy iTunes Library report
	private boolean copyInformation()
	{
		boolean copied = false;

		try
		{
			copied = this.iTunesTable.copy("iTunes Library Report");
			
			if (copied)
			{
				Tools.displayMessage(this, "Copied iTunes Library " +
					"information to the clipboard",
					"Copy iTunes Library Info");
			}
		}
		catch (Exception e) {}

		return copied;
	}

	//toolbar selector for look and feel
	private boolean selectLookNFeel()
	{
		boolean isSelected = false;
		try
		{
			String filename = null;

			// Opens the chooser in the lnf folder, where the theme pack from main is loaded. The
			// chosen file is applied as a skin and replaces the current look and feel at runtime.
			File currentPath = new File("./lnf");
			File file = new File("*");

			fileChooser.setCurrentDirectory(currentPath);
			fileChooser.setSelectedFile(file);
			fileChooser.showOpenDialog(this);

			if (fileChooser.getSelectedFile() != null)
			{
				filename = fileChooser.getSelectedFile().getAbsolutePath();
				if (filename != null)
				{
					DebugTools.debugOut("look and feel filename: " + filename);
					SkinLookAndFeel.setSkin(SkinLookAndFeel.loadThemePack(filename));
					UIManager.setLookAndFeel("com.l2fprod.gui.plaf.skin.SkinLookAndFeel");
					repaint();
				}
			}
		}
		catch (Exception e)
		{
		}

		return isSelected;
	}

	//opens a popup window with the iTunes download web site
	private boolean getITunes()
	{
		boolean downloadOpened = false;
		try
		{
			new BrowserDialog(
				this, "Download iTunes", "http://www.apple.com/itunes");
		}
		catch (Exception e)
		{
		}
		return downloadOpened;
	}

	//email iTunes Library report
	private boolean emailInformation()
	{
		boolean hasSent = false;
		try
		{
			hasSent = EmailDialog.emailInfo(this, this.iTunesTable,
				"Email iTunes Library Report", "iTunes Library Report");
		}
		catch (Exception e)
		{
		}
		return hasSent;
	}

	private void setTopStatus()
	{
		try {
			StringBuffer sb = new StringBuffer();
			int numLinks = 0;

			sb.setLength(0);
			sb.append("<html>");
			if (showingOnlyDead)
			{
				sb.append("Dead links found: ");
				sb.append("<font color=\"blue\">");
				sb.append(deadCount);
			}
			else
			{
				sb.append("Dupes found: ");
				sb.append("<font color=\"blue\">");
				sb.append(dupeCount);
			}
			sb.append(" of ");
			sb.append(listCount);
			sb.append(" files ");

			if (listCount > 0L)
			{
				// Integer percentage of the listed files, truncated: 7 dupes of 40 files gives
				// 700/40 = 17. The listCount guard keeps this from dividing by zero, leaving 0%
				// for an empty list.
				numLinks = (int)((dupeCount * 100L) / listCount);
				if (showingOnlyDead)
				{
					numLinks = (int)((deadCount * 100L) / listCount);
				}
			}
			sb.append("-> ");
			sb.append(numLinks);
			sb.append("% (");
			if (showingOnlyDead)
			{
				// Binary units: GB is 2^30 bytes and MB is 2^20 bytes. Only the pair for the current
				// view (dead or dupes) is refreshed here.
				totalGBDead = totalBytesDead / GB;
				totalMBDead = totalBytesDead / MB;
			}
			else
			{
				totalGB = totalBytes / GB;
				totalMB = totalBytes / MB;
			}
			if (showingOnlyDead)
			{
				if (totalGBDead >= 1.00D)
				{
					sb.append(formatGB(totalGBDead));
				}
				else if (totalMBDead >= 1.00D)
				{
					sb.append(formatMB(totalMBDead));
				}
				else
				{
					sb.append(formatB((int)totalBytesDead));
				}
			}
			else
			{
				if (totalGB >= 1.00D)
				{
					sb.append(formatGB(totalGB));
				}
				else if (totalMB >= 1.00D)
				{
					sb.append(formatMB(totalMB));
				}
				else
				{
					sb.append(formatB((int)totalBytes));
				}
			}
			sb.append("/");
			grandTotalGB = grandTotalBytes / GB;
			grandTotalMB = grandTotalBytes / MB;
			// The largest unit whose value reaches 1 is shown, so 1.5E09 bytes prints in GB and
			// 5.0E08 prints in MB. The byte fallback casts to int, which only fits totals under
			// 2^31 bytes, and that branch is reached only below 1 MB.
			if ((int)(grandTotalBytes / GB) >= 1)
			{
				sb.append(formatGB(grandTotalGB));
			}
			else if ((int)(grandTotalBytes / MB) >= 1)
			{
				sb.append(formatMB(grandTotalMB));
			}
			else
			{
				sb.append(formatB((int)grandTotalBytes));
			}
			sb.append(")</font>");

			// grandTotalTime is in milliseconds, matching getTime. It is split into h, m and s:
			// 3725000 ms gives 1 h, 2 min, 5 s.
			int totalSeconds = (int)(grandTotalTime / 1000);
			int hours = totalSeconds / 3600;
			int minutes = 0;
			int seconds = 0;
			totalSeconds -= hours * 3600;
			minutes = totalSeconds / 60;
			totalSeconds -= minutes * 60;
			seconds = totalSeconds;

			// The brackets are emitted only when some part is non-zero, so a total under one
			// second adds nothing.
			if ((hours > 0) || (minutes > 0) || (seconds > 0)) {
				sb.append(" [");
			}
			if (hours > 0)
			{
				sb.append(String.valueOf(hours));
				sb.append(":");
			}
			// Zero parts are left out entirely rather than printed as "00", so 1 h 0 min 5 s
			// renders as "[1:05]".
			if (minutes > 0)
			{
				if (minutes < 10) {
					sb.append("0");
				}
				sb.append(String.valueOf(minutes));
				sb.append(":");
			}
			if (seconds > 0)
			{
				if (seconds < 10) {
					sb.append("0");
				}
				sb.append(String.valueOf(seconds));
			}
			if ((hours > 0) || (minutes > 0) || (seconds > 0))
				sb.append("] ");

			sb.append("&nbsp;&nbsp;<b><font color=\"");
			if (dupeCount > 0L)
			{
				sb.append("red\">DUPES IN RED");
			}
			else
			{
				sb.append("blue\">NO DUPES");
			}
			sb.append("</font></b>");

			sb.append("&nbsp;&nbsp;<b><font color=\"");
			if (deadCount > 0L)
			{
				sb.append("red\">DEAD LINKS");
			}
			else
			{
				sb.append("blue\">NO DEAD LINKS");
			}
			sb.append("</font></b>");

			sb.append("&nbsp;&nbsp;<b>Criteria:&nbsp;</b><font color=\"blue\">");
			sb.append(PreferencesDialog.getDupeSelectionText());
			sb.append("</font>");

			sb.append("&nbsp;&nbsp;<b>Showing:&nbsp;</b><font color=\"blue\">");
			if (showingOnlyDead)
			{
				sb.append("dead links");
			}
			else if (showingOnlyDupes)
			{
				sb.append("dupes");
			}
			else
			{
				sb.append("all");
			}
			sb.append("</font>");

			sb.append("&nbsp;&nbsp;<b>Remove actual file?&nbsp;</b><font color=\"blue\">");
			if (removeActualFile)
			{
				sb.append("yes");
			}
			else
			{
				sb.append("no");
			}
			sb.append("</font></html>");

			setTopStatus(sb.toString());
		}
		catch (Exception e) {}
	}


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
			totalGB = totalBytes/GB;
			totalMB = totalBytes/MB;
		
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
			grandTotalGB = grandTotalBytes/GB;
			grandTotalMB = grandTotalBytes/MB;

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
		
			grandTotalGB = grandTotalBytes/GB;
			grandTotalMB = grandTotalBytes/MB;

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

    public void applyPreferencesDupeSelection(int dupeSelection, String dupeSelectionText, boolean removeSongFile, boolean dupeCriteriaChanged)
   	{
    	for (int i = 0; i < headerRenderers.length; i++) 
		{
			 if (headerRenderers[i] instanceof TableHeaderRenderer) 
			 	((TableHeaderRenderer)headerRenderers[i]).setSelected(getSelectedMode(i,((TableHeaderRenderer)headerRenderers[i])));
		 }
	
    	removeActualFile = removeSongFile;
    	
    	if (dupeCriteriaChanged)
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
			
			if (obj == tbbuttonSave)
				saveInformation();
    }
}

	class MyListActionListener implements ActionListener 
	{
		public void actionPerformed (ActionEvent ev) 
		{
			Object obj = ev.getSource();
			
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
    

    public boolean playSelectedSongOnThread(boolean random)
	{
    	boolean success = false;
    	
		try
		{
			int[] rows = iTunesTable.getSelectedRows();
			// Playback starts from the first selected row only, and nothing is played when no row
			// is selected.
			String trackInfo = getTrackInfoForRow(rows[0]);
			
			success = playSongOnThread(trackInfo, rows[0], random, false);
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
			String trackInfo = getTrackInfoForRow(nextRow);
			
			success = playSongOnThread(trackInfo, nextRow, false, false);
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
	
    public boolean playSongOnThread(String trackInfo, int rowNum, boolean random, boolean all)
	{
    	boolean success = false;
    	
		try
		{
			String trackID = getTrackIDForRow(rowNum);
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
				playSongThread = new PlaySongThread(this, trackID, track, trackInfo, rowNum, random, all);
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

  private boolean removeLibraryFileDupesOnThread(boolean deleteFiles) {
    boolean success = false;
    try {
      RemoveLibraryFileDupesThread t = new RemoveLibraryFileDupesThread(this, deleteFiles);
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
      // Only the file name is upper-cased, so it depends only on track text regardless of case,
      // while the artwork folder keeps its own name.
      filename = ARTWORK_PREFIX + ("_" + trackInfo + ".gif").toUpperCase();
      filename = Tools.getFullFilename(filename);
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
          getValueAt(row, COLUMN_TRACKID);
    }
    catch (Exception e) {
    }
    return ret;
  }

  private String getTrackInfoForRow(int row) {
    String ret = null;
    try {
      ret = (String)this.iTunesTableModel.
          getValueAt(row, COLUMN_TRACKINFO);
    }
    catch (Exception e) {
    }
    return ret;
  }

  private String getTrackIDForRow(int selectedRow) {
    String trackID = null;
    try {
      trackID = (String) iTunesTableModel.getValueAt(selectedRow, COLUMN_TRACKID);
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
        value = this.iTunesTableModel.getValueAt(i, COLUMN_TRACKID);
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
        value = this.iTunesTableModel.getValueAt(i, COLUMN_TRACKID);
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
        value = this.iTunesTableModel.getValueAt(i, COLUMN_TRACKID);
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
      // The originals map is static; each scan clears it before its pass, so the first track seen
      // for a key in this pass is the original.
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
      track = (IITTrack) iTunesTableModel.getValueAt(selectedRow, COLUMN_TRACK);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return track;
  }

  private IITTrack getDupeTrackForRow(int selectedRow) {
    IITTrack track = null;
    try {
      track = (IITTrack) iTunesTableModel.getValueAt(selectedRow, COLUMN_DUPETRACK);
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

  private boolean removePlayListEntry(IITTrack track, String trackID) {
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


    static class DupeWindowAdapter extends WindowAdapter
    {
    	PodcastRemote adaptee;
    	private final PodcastRemote owner;
    	
        DupeWindowAdapter(PodcastRemote owner, PodcastRemote adaptee)
        {
            this.owner = owner;
            this.adaptee = adaptee;
        }
        
        @Override
		public void windowClosing(WindowEvent e)
        {
        	adaptee.windowClosing(null);
        }
    }

    class ToolbarActionListener implements ActionListener
    {
        @Override
		public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            
            // Menu item selected
            if ( source instanceof JMenuItem )
            {
            	JMenuItem menuItem = (JMenuItem) source;
            	String actionCmd = menuItem.getActionCommand();
            	
            	if ( actionCmd.equals(CMD_PODCAST) )
            	{
            		String title = menuItem.getText();
            		podcastList.setSelectedItem(title);
            		return;
            	}
            }
            
            // Refresh button clicked
            if ( source == tbbuttonRefresh )
            {
                showLibraryWithDupesSelected();
            }
            // Podcast menu button clicked 
            else if ( source == tbbuttonPodcastMenu )
            {
                Point pos = tbbuttonPodcastMenu.getLocation();
                podcastPopupMenu.show(PodcastRemote.this, pos.x - 40, pos.y);            	
            }
            // Details button clicked
            else if ( source == tbbuttonDetails || source == imagePanel.getButton() )
            {
                showSongDetailsForCurrentTrack();
            }
            else if ( source == tbbuttonExit )
            {
                windowClosing(null);
            }
            else if ( source == tbbuttonMinimize )
            {
                Tools.minimize(PodcastRemote.this);
            }
            else if ( source == tbbuttonAbout )
            {
                // Show about dialog
                new AboutDialog(PodcastRemote.this, "About", "Podcast Remote for iTunes", "Sample Vendor, Inc.", "Version 1.7", "Remote control for iTunes Podcasts.", iconSplash);
            }
            else if ( source == tbbuttonHelp )
            {
                new HelpDialog(PodcastRemote.this, "http://www.vendor.example/html/podcast_remote_help.html", false);
            }
            else if ( source == tbbuttonTryBuyDupe )
            {
                tryOrBuyDupeEliminator();
            }
            else if ( source == tbbuttonTryBuyMyReports )
            {
                tryOrBuyMyReports();
            }
            else if ( source == podcastList )
            {
                int selectedIndex = podcastList.getSelectedIndex();
                // Each entry holds the title and the track ID separated by a tab
                String title = listWithTrackID[selectedIndex];
                String[] values = title.split("\\t");
                if ( values.length > 1 )
                {
                    String trackID = values[1].trim();
                    
                    try
                    {
                        IITTrack track = getTrackforTrackID(trackID);
                        int trackIndex = getTrackIndexforTrackID(trackID);
                        if ( track != null )
                        {
                            tbbuttonSlider.setValue(selectedIndex);
                            currentTrack = track;
                            currentTrackIndex = trackIndex;
                            PodcastRemote.selectedPodcast = (String) podcastList.getSelectedItem();
                            tbbuttonDetails.setEnabled(true);
                            tbbuttonPlay.setEnabled(true);
                            
                            if ( currentTrackIndex > 0 )
                            {
                                tbbuttonPrevious.setEnabled(true);
                            }
                            else
                            {
                                tbbuttonPrevious.setEnabled(false);
                            }
                            
                            if ( currentTrackIndex < totalTrackCount )
                            {
                                tbbuttonNext.setEnabled(true);
                            }
                            else
                            {
                                tbbuttonNext.setEnabled(false);
                            }
                            
                            String strFilename = getTrackArtworkFilename(track);
                            if ( strFilename != null )
                            {
                                ImageIcon imgIcon = new ImageIcon(strFilename);
                                Thumbnail thumb = Thumbnail.getThumbnail("", imgIcon, 35, 35, false);
                                imagePanel.setImage(thumb);
                                imagePanel.addActionListener(this);
                                setSize(frameWidth, frameHeight);
                                validate();
                                repaint();
                            }
                            else
                            {
                                imagePanel.removeActionListener(this);
                                imagePanel.setNoImage("No Artwork");
                                setSize(frameWidth, frameHeight);
                                validate();
                                repaint();
                            }
                            setTitle(title);
                            playCurrentSong();
                            if ( ! firstTime )
                            {
                                tbbuttonPosition.setValue(0);
                            }
                        }
                        else
                        {
                            if ( currentTrack != null )
                            {
                                controllerForiTunes.stop();
                            }
                            currentTrack = null;
                            imagePanel.removeActionListener(this);
                            tbbuttonDetails.setEnabled(false);
                            tbbuttonPrevious.setEnabled(false);
                            tbbuttonPlay.setEnabled(false);
                            tbbuttonNext.setEnabled(false);
                            tbbuttonPosition.setMinimum(0);
                            tbbuttonPosition.setValue(0);
                            tbbuttonPosition.setMaximum(0);
                            setTitle(DEFAULT_TITLE);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                else
                {
                    if ( currentTrack != null )
                    {
                        controllerForiTunes.stop();
                    }
                    currentTrack = null;
                    imagePanel.removeActionListener(this);
                    tbbuttonDetails.setEnabled(false);
                    tbbuttonPrevious.setEnabled(false);
                    tbbuttonPlay.setEnabled(false);
                    tbbuttonPosition.setMinimum(0);
                    tbbuttonPosition.setValue(0);
                    tbbuttonPosition.setMaximum(0);
                    imagePanel.setNoImage("No Artwork");
                    setTitle(DEFAULT_TITLE);
                    setSize(frameWidth, frameHeight);
                    validate();
                    repaint();
                }
            }
            else if ( source == tbbuttonSave )
            {
                saveInformation();
            }
            else if ( source == tbbuttonPrint )
            {
                printInformation();
            }
            else if ( source == tbbuttonCopy )
            {
                copyInformation();
            }
            else if ( source == tbbuttonEmail )
            {
                emailInformation();
            }
            else if ( source == tbbuttonFindDupes )
            {
            	tbbuttonRemoveLibraryFileDupes.setToolTipText("Click to remove the selected iTunes Music Library entries and the associated file");
                showLibraryWithDupesSelected();
            }
            else if ( source == tbbuttonShowLibrary )
            {
                findDupesOnThread(true);
            }
            else if ( source == tbbuttonRemoveLibraryDupes || source == tbbuttonRemoveLibraryFileDupes )
            {
                // Only the file button may delete the files; the other removes library entries.
                removeLibraryFileDupes(source == tbbuttonRemoveLibraryFileDupes);
            }
            else if ( source == tbbuttonSearch )
            {
                showSearch();
            }
            else if ( source == tbbuttonSelectAll )
            {
            	showingOnlyDead = false;
                selectAllDupes();               
            }
            else if ( source == tbbuttonSelectNone )
            {
                selectNoDupes();               
            }
            else if ( source == tbbuttonShowOnlyDupes )
            {
                showingOnlyDupes = true;
                showingOnlyDead = false;
                iTunesData = iTunesDupeOnlyData;
                iTunesTrackMap = iTunesDupeOnlyTrackMap;
                iTunesTableModel.setDataVector(iTunesData, columns);
                showOnlyDupes();               
            }
            else if ( source == tbbuttonShowOnlyDead )
            {
                showingOnlyDead= true;
                showingOnlyDupes = false;
                iTunesData = iTunesDeadOnlyData;
                iTunesTrackMap = iTunesDeadOnlyTrackMap;
                iTunesTableModel.setDataVector(iTunesData, columns);
                showOnlyDead();               
            }
            else if ( source == tbbuttonSelectDupes )
            {
                showingOnlyDupes = false;
                showingOnlyDead = false;
                iTunesData = iTunesAllData;
                iTunesTrackMap = iTunesAllTrackMap;
                iTunesTableModel.setDataVector(iTunesData, columns);
                selectAllCurrentDupes();               
            }
            else if ( source == tbbuttonShowSongDetails )
            {
                showSongDetails();
            }
            else if ( source == tbbuttonPlaySong )
            {
                playSelectedSongOnThread(false);
            }
            else if ( source == tbbuttonPlayRandomSong )
            {
                playSelectedSongOnThread(true);
            }
            else if ( source == tbbuttonPlayNextSong )
            {
                playNextSongOnThread();
            }
            else if ( source == tbbuttonLaunchiTunes )
            {
                launchITunesOnThread();
            }
            else if ( source == tbbuttonSyncIPod )
            {
                syncIPodOnThread();
            }
            else if ( source == tbbuttoniTunesMusicStoreHomePage )
            {
                gotoMusicStoreHomePageOnThread();
            }
            else if ( source == topStatus )
            {
                showPreferences();
            }
            else if ( source == tbbuttonPrevious )
            {
                playPreviousSong();
            }
            else if ( source == tbbuttonPlay )
            {
                playCurrentSong();
            }
            else if ( source == tbbuttonNext )
            {
                playNextSong();
            }
            else if ( source == tbbuttonExpandCollapse )
            {
                expandCollapseView();
            }
        }
    }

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
        final PodcastRemote remote;

        public void cancel() { cancel = true; }

        /**
         * Scans the library for podcasts, fills the table data, the menus and the combo box, then
         * builds the toolbar sliders. Order matters: the Swing widgets are built only after the
         * data vectors and the list are complete. It always ends by re-enabling controls and
         * starting a TrackMonitorThread, even if the scan threw.
         */
        public void run() {
            IITTrack track = null;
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
                IITTrack originalTrack = null;
                StringBuffer buff = new StringBuffer();
                String moreInfo = null;
                String trackLength = null;
                int progress = 0;
                long processed = 0L;
                long iSize = 0L;
                int trackMillis = 0;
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
                        track = null;
                        String location = "";
                        String origKind = "";
                        int artCount = 0;
                        trackMillis = 0;
                        wasDead = false;
                        try {
                            track = remote.tracks.getItem(i);
                            trackId = String.valueOf(track.gettrackID());
                            trackName = remote.getTrackInfo(track);
                            name = track.getName();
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
                            String[] results = remote.getArtworkFilenames(track);
                            if (results != null) {
                                try {
                                    artCount = results.length;
                                    if (artCount > 0) {
                                        artworkCollection = track.getArtwork();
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
                                                        String temp = remote.getTrackArtworkFilename(track, false);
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
                            artist = track.getArtist();
                            album = track.getAlbum();
                            comp = track.getComposer();
                            genre = track.getGenre();
                            kind = track.getKindAsString();
                            iSize = track.getSize();
                            trackTime = track.getTime();
                            discNum = "" + track.getDiscNumber();
                            discCount = "" + track.getDiscCount();
                            trackNum = "" + track.getTrackNumber();
                            year = "" + track.getYear();
                            // iTunes reports an unknown year as 0. It is shown as an empty cell.
                            if ("0".equals(year) || (year == null) || (year.length() == 0)) {
                                year = "";
                            }
                            trackCount = "" + track.getTrackCount();
                            dateAdded = track.getDateAdded().toString();
                            bitRate = "" + track.getBitRate();
                            sampleRate = "" + track.getSampleRate();
                            playedCount = "" + track.getPlayedCount();

                            originalTrack = null;

                            // The grand total counts every track, not only duplicates.
                            remote.grandTotalBytes += iSize;
                            if (name != null) {
                                // originalTrack is the earlier track this one duplicates, or null
                                // if it is unique.
                                originalTrack = remote.isDupe(track);
                            }
                            // wasDead is reset for each track and set further down for this
                            // track. In duplicates-only mode this branch updates progress and then
                            // skips the row.
                            if ((originalTrack == null) || wasDead) {
                                // Integer percent, e.g. processed = 50 of listCount = 200 gives 25.
                                // The displayed text updates only at 0 and at multiples of 5.
                                progress = (int) (processed * 100 / remote.listCount);
                                if ((processed == 0) || ((progress % 5) == 0)) {
                                    moreInfo = String.valueOf(progress);
                                }
                                if (processed > 0) {
                                    dlg.setProgress(progress);
                                }
                                if (!showLibrary) {
                                    // In library mode processed is incremented later, once the row
                                    // has been built, so it is not counted twice.
                                    processed++;
                                }
                                if (wasDead || ((origKind != null) && (origKind.length() > 0))) {
                                    buff.setLength(0);
                                    buff.append("[");
                                    buff.append(moreInfo);
                                    buff.append("% done] ");
                                    buff.append("Processed ");
                                    buff.append(processed);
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
                                    remote.totalGB = remote.totalBytes / GB;
                                    remote.totalMB = remote.totalBytes / MB;
                                    buff.append(" (");
                                    if ((remote.totalBytes / GB) > 0.0D) {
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
                                    remote.totalGB = remote.totalBytes / GB;
                                    remote.totalMB = remote.totalBytes / MB;
                                    buff.append(" (");
                                    if ((remote.totalBytes / GB) > 0.0D) {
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
                            remote.iTunesAllTrackMap.put(trackId, track);
                            if (originalTrack != null) {
                                remote.iTunesDupeOnlyTrackMap.put(trackId, track);
                            }

                            if (originalTrack != null) {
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

                            // The size in MB with its fraction, e.g. 3,670,016 bytes gives 3.5,
                            // passed to formatMB.
                            trackSize = remote.formatMB(iSize / MB);
                            DebugTools.debugOut("-size: " + trackSize);
                            vrow.add(trackSize);

                            if ((trackTime != null)) {
                                // Only duplicates add to grandTotalTime.
                                trackMillis = remote.getTime(trackTime);
                                if (originalTrack != null) {
                                    remote.grandTotalTime += trackMillis;
                                }
                            }
                            // The value is divided by 1000 to get seconds and shown as m:ss, e.g.
                            // 125000 gives 125 s, shown as "2:05". The zero pad keeps the seconds
                            // two digits wide.
                            totalTime = (trackMillis / 1000);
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
                            vrow.add(track);

                            vrow.add(originalTrack);

                            // Only genre "Podcast" in any case goes into the visible data, the
                            // combo list and the podcast menus. Other search hits still go into
                            // the maps and can be listed as dead.
                            if ("PODCAST".equalsIgnoreCase(genre)) {
                                remote.iTunesAllData.add(vrow);
                                if (originalTrack != null) {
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
                                podcasts.add(album, title, remote.getTrackArtworkFilename(track));
                            }

                            location = track.getLocation();
                            wasDead = false;
                            // A missing file marks the row dead whatever its genre, so the dead
                            // list can include rows not shown in the main data.
                            if (!Tools.doesFileExist(location)) {
                                remote.iTunesDeadOnlyTrackMap.put(trackId, track);
                                remote.iTunesDeadOnlyData.add(vrow);
                                wasDead = true;
                                remote.totalBytesDead += iSize;
                                remote.deadCount++;
                            }

                            progress = (int) (processed * 100 / remote.listCount);
                            if ((processed == 0) || ((progress % 5) == 0)) {
                                moreInfo = String.valueOf(progress);
                            }
                            if (processed > 0) {
                                dlg.setProgress(progress);
                            }
                            // In library mode every built row advances processed, so "Found N
                            // podcasts" counts rows, not only podcast-genre rows.
                            processed++;
                            buff.setLength(0);
                            buff.append("[");
                            buff.append(moreInfo);
                            buff.append("% done] ");
                            buff.append("Found ");
                            buff.append(processed);
                            buff.append(" podcast");
                            if (processed > 1L) {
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
                    String[] podcastNames = null;
                    String[] episodeTitles = null;
                    int podcastCount = 0;
                    int episodeCount = 0;
                    podcastNames = podcasts.getNames();
                    if (podcastNames != null) {
                        podcastCount = podcastNames.length;
                        for (int i1 = 0; i1 < podcastCount; i1++) {
                            episodeTitles = podcasts.getValues(podcastNames[i1]);
                            // Falls back to the generic podcast icon when an album has no usable
                            // artwork.
                            ImageIcon podcastIcon = remote.getPodcastIcon(podcasts.getArtwork(podcastNames[i1]));
                            if (podcastIcon == null) {
                                podcastIcon = remote.iconPodcasts;
                            }
                            JMenu menu = remote.trayMenu.addMainMenu(remote.trayMenuPodcasts, podcastNames[i1], podcastIcon);
                            JMenu popupMenu = remote.podcastPopupMenu.addMainMenu(podcastNames[i1], podcastIcon);
                            if (podcasts != null) {
                                episodeCount = episodeTitles.length;
                                for (int i2 = 0; i2 < episodeCount; i2++) {
                                    try {
                                        // Each episode gets an item in both the tray menu and the
                                        // popup menu. The action command marks it as a podcast
                                        // pick for the shared listener.
                                        mi = remote.trayMenu.addMenu(menu, episodeTitles[i2], null, null);
                                        mi.setActionCommand(CMD_PODCAST);
                                        mi.addActionListener(remote.new ToolbarActionListener());
                                        mi = remote.trayMenu.addMenu(popupMenu, episodeTitles[i2], null, null);
                                        mi.setActionCommand(CMD_PODCAST);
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
                remote.totalGB = remote.totalBytes / GB;
                remote.totalMB = remote.totalBytes / MB;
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

                // The rebuilt panel is laid out again, so a rescan shows its new list and sliders.
                remote.podcastSubPanel.revalidate();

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
    private final boolean deleteFiles;

    public RemoveLibraryFileDupesThread(PodcastRemote outer, boolean deleteFiles) {
      this.outer = outer;
      this.deleteFiles = deleteFiles;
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
          // the caller asked for it and removeActualFile is set; a failed delete is printed but
          // still counts the entry as removed.
          if (outer.removePlayListEntry(track, trackID)) {
            if (deleteFiles && outer.removeActualFile) {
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
          while ((cancel == false) && (outer.controllerForiTunes.getCurrentTrack().gettrackID() == track.gettrackID())) {
            Tools.sleep(1000);
            }
          int trackCount = outer.iTunesTable.getRowCount();
          // The Random is seeded with the row count, so a table of the same size always yields the
          // same "random" row sequence; nextInt(trackCount) gives 0..trackCount-1 and throws on an
          // empty table, which the surrounding catch swallows.
          trackIndex = (new Random(trackCount)).nextInt(trackCount);
          trackID = outer.getTrackIDForRow(trackIndex);
          track = outer.getTrackForRow(trackIndex);
          outer.controllerForiTunes.playTrack(track);
          }
        }
      catch (Exception e) { }
      if (status != null) {
        Tools.sleep(2000);
        status.dispose();
        }
      try {
        // Runs even when the random branch was skipped or failed; it waits until the current
        // iTunes track, compared by ID, is the one held in track, so without cancel() it can spin
        // forever if that track never plays.
        while ((cancel == false) && (outer.controllerForiTunes.getCurrentTrack().gettrackID() != track.gettrackID())) {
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
