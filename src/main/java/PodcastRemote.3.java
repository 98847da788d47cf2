import com.renvenia.jbrowser.HelpDialog;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * Podcast Remote for iTunes window.
 */
public class PodcastRemote extends JFrame implements ComponentListener, MouseListener, MouseMotionListener {

	/**
	 * These fields are static, so the drag state and the saved frame bounds are shared by every
	 * instance of this class; frameX and frameY stay -1 until the first move event.
	 */
	private static Point lastDragOffset = null;
	private static int frameWidth = 500;
	private static int frameHeight = 120;
	private static int frameX = -1;
	private static int frameY = -1;
	private static boolean dragging = false;

	private FindDupesThread findDupesThread = null;

	private ImageIcon iconPodcasts = null;
	private ImageIcon iconSplash = null;
	private ImageIcon iconFindDupes = null;

	private JProgressBar progressBar = null;
	private JLabel statusLabel = new JLabel(" ");
	private JButton topStatus = null;
	private JToolBar toolBar = null;

	private JPrintableTable iTunesTable = null;

	private boolean firstTime = true;
	private boolean showLibrary = false;

	private JMenu trayMenuPodcasts = null;

	private PodcastMenu podcastPopupMenu = null;

	private MyTray trayMenu = null;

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
		new AboutDialog(null, "About", "Podcast Remote for iTunes",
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
			String lines = iTunesTable.getLines(true, topStatusText, getTopStatus());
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

	private TrialDialog trialDialog = null;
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
		DebugTools.setDebug(PodcastRemote.this, debug);
	}
	/**
	 *  Shows the debug panel.
	 */
	public void statusPanelClicked(MouseEvent event) {
		DebugTools.showDebugPanel(PodcastRemote.this, true);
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

}
