import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;
import com.renvenia.jcontroller.IITTrack;
import com.renvenia.jcontroller.JController;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Toolkit;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

public class PodcastRemote
  extends JFrame
  implements ComponentListener, MouseListener, MouseMotionListener
{

	////////////////////////////////////////////////////////////////////////
	//////////////////////////// MEMBERS ///////////////////////////////////
	////////////////////////////////////////////////////////////////////////

	private static int sortedColumn = 1;
	private static int sortOrder = TableHeaderRenderer.ASCENDING;

	private ImageIcon iconSplash = null;
	/**
	 * Starts out sharing the same Vector as iTunesAllData, so sorting this list reorders that one
	 * too until the field is reassigned.
	 */
	private Vector iTunesData = iTunesAllData;
	private IITTrack currentTrack = null;

	private JFileChooser fileChooser = new JFileChooser();

	private JToolBar toolBar = null;
	private JPanel gridPanel = null;
	private JPanel padPanel = null;
	private JMenuItem fullScreenMenu = null;

	private JPrintableTable iTunesTable = null;
	private iTunesTableModel iTunesTableModel = null;
	private JTableHeader iTunesTableHeader = null;
	private JController controllerForiTunes = null;

	private long listCount = 0L;
	private long dupeCount = 0L;
	private long deadCount = 0L;

	private double totalBytes = 0.00D;
	private double totalBytesDead = 0.00D;

	private double totalGB = 0.00D;
	private double totalMB = 0.00D;
	private double totalGBDead = 0.00D;
	private double totalMBDead = 0.00D;

	private double grandTotalBytes = 0.00D;
	private double grandTotalGB = 0.00D;
	private double grandTotalMB = 0.00D;

	private long grandTotalTime = 0L;

	/* indicators */
	private boolean isFullScreen = false;
	private boolean removeActualFile = true;
	private boolean showingOnlyDupes = false;
	private boolean showingOnlyDead = false;
	private boolean playing = false;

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
		int secondTime = 0;
		try
		{
			// The tokenizer skips empty fields, so "3::25" still yields two entries, while ":25"
			// yields one and is read as 25 minutes with no seconds.
			String[] timeList = getStringList(timeStr, ":");

			// Converts "m:ss" into milliseconds, not seconds: "3:25" gives 3*60000 + 25*1000 =
			// 205000. Fewer than two fields, a non-numeric field or a null string drops into the
			// catch and returns 0, or the minutes-only part if only the second field fails.
			secondTime = (Integer.parseInt(timeList[0]) * 1000) * 60;
			secondTime += Integer.parseInt(timeList[1]) * 1000;
		}
		catch (Exception e) {}

		return secondTime;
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
			Thread.currentThread(); Thread.sleep(millis);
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

	// columns: 1 = name, 2 = artist, 3 = kind, 4 = size, 6 = album
	public boolean getSelectedMode(int mode, TableHeaderRenderer thr)
	{
		boolean selected = false;
		try {
			if (((PreferencesDialog.isSongNameArtist()) && (
				(mode == 1) || (mode == 2)))
				|| ((PreferencesDialog.isSongNameSize()) && (
				(mode == 1) || (mode == 4)))
				|| ((PreferencesDialog.isSongNameArtistKind()) && (
				(mode == 1) || (mode == 2) || (mode == 3)))
				|| ((PreferencesDialog.isSongNameArtistAlbum()) && (
				(mode == 1) || (mode == 2) || (mode == 6)))
				|| ((PreferencesDialog.isSongNameArtistKind()) && (
				(mode == 1) || (mode == 2) || (mode == 3)))
				|| ((PreferencesDialog.isSongNameArtistAlbum()) && (
				(mode == 1) || (mode == 2) || (mode == 6)))
				|| ((PreferencesDialog.isSongNameArtistSize()) && (
				(mode == 1) || (mode == 2) || (mode == 4)))
				|| ((PreferencesDialog.isSongNameSizeKind()) && (
				(mode == 1) || (mode == 4) || (mode == 3)))
				|| ((PreferencesDialog.isSongNameArtistSizeKind()) && (
				(mode == 1) || (mode == 2) || (mode == 4) || (mode == 3)))
				|| ((PreferencesDialog.isSongNameArtistAlbumKind()) && (
				(mode == 1) || (mode == 2) || (mode == 6) || (mode == 3)))
				|| ((PreferencesDialog.isSongNameArtistAlbumSize()) && (
				(mode == 1) || (mode == 2) || (mode == 6) || (mode == 4))))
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
				// The selected indices are saved before sorting and added back afterwards by
				// index, not by row content. The same positions stay selected even though
				// different tracks now occupy them.
				int[] selectedRows = this.iTunesTable.getSelectedRows();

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
					this.iTunesTable.addRowSelectionInterval(
						selectedRows[i], selectedRows[i]);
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
					this.iTunesTable.addRowSelectionInterval(
						selectedRows[i], selectedRows[i]);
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
			// The dialog's result is not checked. A file chosen before a cancel, still held by the
			// shared chooser, would be used anyway.
			fileChooser.showSaveDialog(this);

			if (fileChooser.getSelectedFile() != null)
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
				// Binary units: 1.073741824E09 is 2^30 bytes per GB and 1.048576E06 is 2^20 bytes
				// per MB. Only the pair for the current view (dead or dupes) is refreshed here.
				totalGBDead = totalBytesDead / 1.073741824E09;
				totalMBDead = totalBytesDead / 1.048576E06;
			}
			else
			{
				totalGB = totalBytes / 1.073741824E09;
				totalMB = totalBytes / 1.048576E06;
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
			grandTotalGB = grandTotalBytes / 1.073741824E09;
			grandTotalMB = grandTotalBytes / 1.048576E06;
			// The largest unit whose value reaches 1 is shown, so 1.5E09 bytes prints in GB and
			// 5.0E08 prints in MB. The byte fallback casts to int, which only fits totals under
			// 2^31 bytes, and that branch is reached only below 1 MB.
			if ((int)(grandTotalBytes / 1.073741824E09) >= 1)
			{
				sb.append(formatGB(grandTotalGB));
			}
			else if ((int)(grandTotalBytes / 1.048576E06) >= 1)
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

}
