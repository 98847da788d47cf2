import com.renvenia.jcontroller.IITLibraryPlaylist;
import com.renvenia.jcontroller.IITTrack;
import com.renvenia.jcontroller.IITTrackCollection;
import com.renvenia.jcontroller.JController;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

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



}
