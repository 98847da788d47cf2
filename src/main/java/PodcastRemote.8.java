import com.renvenia.jbrowser.HelpDialog;
import com.renvenia.jcontroller.IITTrack;
import com.renvenia.jcontroller.JController;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JSlider;

public class PodcastRemote extends JFrame implements ComponentListener, MouseListener, MouseMotionListener
{
	private static int     frameWidth            = 500;
	private static int     frameHeight           = 120;
	
    private static String  selectedPodcast       = null;

    private JSlider              tbbuttonSlider          = null;
    private ImageIcon            iconSplash              = null;
    private Vector               iTunesAllData           = new Vector();
    private Vector               iTunesData              = iTunesAllData;
    private Vector               iTunesDupeOnlyData      = new Vector();
    private Vector               iTunesDeadOnlyData      = new Vector();
    private HashMap              iTunesAllTrackMap       = new HashMap();
    private HashMap              iTunesTrackMap          = iTunesAllTrackMap;
    private HashMap              iTunesDupeOnlyTrackMap  = new HashMap();
    private HashMap              iTunesDeadOnlyTrackMap  = new HashMap();
    private Vector               columns                 = new Vector();
    private JComboBox            podcastList             = null;
    private ImagePanel           imagePanel              = null;
    private IITTrack             currentTrack            = null;
    private int                  currentTrackIndex       = -1;
    private int                  totalTrackCount         = 0;
    private String[]             listWithTrackID         = null;
    private JButton              topStatus               = null;
    private JButton              tbbuttonSave            = null;
    private JButton              tbbuttonPrint           = null;
    private JButton              tbbuttonCopy            = null;
    private JButton              tbbuttonEmail           = null;
    private JButton              tbbuttonSelectAll       = null;
    private JButton              tbbuttonSelectNone      = null;
    private JButton              tbbuttonSelectDupes     = null;
    private JButton              tbbuttonShowOnlyDupes   = null;
    private JButton              tbbuttonShowOnlyDead    = null;
    private JButton              tbbuttonSearch          = null;
    private JButton              tbbuttonFindDupes       = null;
    private JButton              tbbuttonShowLibrary     = null;
    private JButton              tbbuttonRemoveLibraryDupes     = null;
    private JButton              tbbuttonRemoveLibraryFileDupes = null;
    private JButton              tbbuttonLaunchiTunes    = null;
    private JButton              tbbuttoniTunesMusicStoreHomePage    = null;
    private JButton              tbbuttonPlaySong        = null;
    private JButton              tbbuttonPlayNextSong    = null;
    private JButton              tbbuttonPlayRandomSong  = null;
    private JButton              tbbuttonSyncIPod        = null;
    private JButton              tbbuttonShowSongDetails = null;
    private JButton              tbbuttonPodcastMenu     = null;
    private JButton              tbbuttonExpandCollapse  = null;
    private JSlider              tbbuttonPosition        = null;
    private JButton              tbbuttonRefresh         = null;
    private JButton              tbbuttonDetails         = null;
    private JButton              tbbuttonPrevious        = null;
    private JButton              tbbuttonPlay            = null;
    private JButton              tbbuttonNext            = null;
    private JButton              tbbuttonAbout           = null;
    private JButton              tbbuttonHelp            = null;
    private JButton              tbbuttonMinimize        = null;
    private JButton              tbbuttonExit            = null;
    private JButton              tbbuttonTryBuyDupe      = null;
    private JButton              tbbuttonTryBuyMyReports = null;
    private iTunesTableModel     iTunesTableModel        = null;
    private JController          controllerForiTunes     = null;
    private boolean              firstTime               = true;
    private boolean              showLibrary             = false;
    private boolean              showingOnlyDupes        = false;
    private boolean              showingOnlyDead         = false;

    private static final String  DEFAULT_TITLE   = "Podcast Remote for iTunes [User is " + userName + "]";

    private PodcastMenu      podcastPopupMenu;
    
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
            	
            	if ( actionCmd.equals("$PODCAST$") )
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
                    String n = values[0];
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
                removeLibraryFileDupes(true);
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

    static class GotoMusicStoreHomePageThread extends Thread
    {
        private boolean result;
    	private final PodcastRemote owner;
        
        public GotoMusicStoreHomePageThread(PodcastRemote owner)
        {
            this.owner = owner;
            result = false;
        }
        
        @Override
		public void run()
        {
            try
            {
                result = owner.controllerForiTunes.gotoMusicStoreHomePage();
            }
            catch (Exception ex) { }
        }
        
        public boolean getResult()
        {
            return result;
        }
    }

    static class FindDupesThread extends Thread
    {
        private boolean cancel;
        private boolean showLibrary;
        private final PodcastRemote owner;
        
        public FindDupesThread(PodcastRemote owner, boolean showLibrary)
        {
            this.owner = owner;
            cancel = false;
            this.showLibrary = false;
            this.showLibrary = showLibrary;
        }
    }

    static class LaunchITunesThread extends Thread
    {
        private boolean result;
    	private final PodcastRemote owner;
        
        public LaunchITunesThread(PodcastRemote owner)
        {
            this.owner = owner;
            result = false;
        }
        
        @Override
		public void run()
        {
            try
            {
                result = owner.controllerForiTunes.launchiTunes();
                owner.controllerForiTunes.minimizeiTunes(true);
                owner.controllerForiTunes.maximizeiTunes(true);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        
        public boolean getResult()
        {
            return result;
        }
    }

    static class SyncIPodThread extends Thread
    {
        private boolean result;
    	private final PodcastRemote owner;
        
        public SyncIPodThread(PodcastRemote owner)
        {
            this.owner = owner;
            result = false;
        }
        
        @Override
		public void run()
        {
            StatusDialog iPodStatus = null;
            
            try
            {
                iPodStatus = StatusDialog.showStatusDialog(owner, "Syncing iPod", "<html>One moment please.&nbsp;&nbsp;Syncing iTunes Music Library with your iPod...</html>");
                result = owner.controllerForiTunes.syncIPod();
            }
            catch (Exception ex) { }
            
            if ( iPodStatus != null )
            {
                Tools.sleep(4 * 1000L);
                iPodStatus.dispose();
            }
        }
        
        public boolean getResult()
        {
            return result;
        }
    }
}
