import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 *  Displays a (modal) message or status dialog box. Also can be used to show a
 *  progress  indicator.
 *
 *
 */

public class StatusDialog extends JDialog {

	/**
	 * Declared but unused in this class.
	 */
	private final static int PROGRESS_UPDATE_DELAY = 500;
	private final static int IMAGE_PAD = 160;
	private static int imageWidthMax = 600;
	private static int imageHeightMax = 600;

	private final static String[] DEFAULT_QUANTITIES = {"1"};


	private PodcastRemote podcastRemote = null;
	private JProgressBar progressBar = null;
	private JLabel messageLabel = null;
	private JLabel messageLabelAdditional = null;
	private JLabel messageLabelAdditional2 = null;

	
	/**
	 *  Constructor for the StatusDialog UI object
	 */
	public StatusDialog() {
	}


	/**
	 *  Constructor for the StatusDialog UI object
	 *
	 *@param  parent   parent frame of the dialog
	 *@param  title    title of the dialog
	 *@param  message  message to display
	 *@param  modal    true if the dialog is modal
	 */
	public StatusDialog(PodcastRemote parent, String title, String message, boolean modal) {
		// Non-modal in showStatusDialog, so show() in the constructor returns immediately and the
		// caller can update progress.
		super(parent, modal);
		this.setTitle(title);
		this.setResizable(true);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// Keep a reference to the parent
		podcastRemote = parent;

		// Font setting for this object
		this.setFont(new Font("MS Sans Serif", Font.BOLD, 14));

		getContentPane().setLayout(new BorderLayout());

		JPanel labelPanel = new JPanel(new BorderLayout());

		// Add the message label
		messageLabel = new JLabel("<html><b>" + message + "</b></html>");
		messageLabel.setHorizontalAlignment(JLabel.CENTER);
		labelPanel.add(messageLabel, BorderLayout.CENTER);

		// Label to show additional message
		messageLabelAdditional = new JLabel("");
		messageLabelAdditional.setHorizontalAlignment(JLabel.CENTER);
		labelPanel.add(messageLabelAdditional, BorderLayout.NORTH);

		messageLabelAdditional2 = new JLabel("");
		messageLabelAdditional2.setHorizontalAlignment(JLabel.CENTER);
		labelPanel.add(messageLabelAdditional2, BorderLayout.SOUTH);

		getContentPane().add(labelPanel, BorderLayout.CENTER);

		progressBar = new JProgressBar(0, 100);
		progressBar.setVisible(true);
		progressBar.setIndeterminate(true);
		getContentPane().add(progressBar, BorderLayout.SOUTH);

		// Lay out the components, then use a fixed window size
		pack();
		// The size is set after pack(), so this fixed size overrides the packed size; long
		// messages may be clipped.
		setSize(new Dimension(570, 100));

		Tools.centerDialogOnScreen(this);
		this.show();
	}


	/**
	 *  Create the status dialog in one step
	 *
	 *@param  globTopFrame  parent frame to attach this dialog to
	 *@param  title         title for the top of the message dialog
	 *@param  msg           message to display. May contain html styled text
	 *@return               The statusDialog value, or null on failure
	 */
	public static StatusDialog showStatusDialog(PodcastRemote globTopFrame, String title, String msg) {
		
		// Returns null on any construction failure, so callers must check it.
		StatusDialog s = null;
		try {
			s = new StatusDialog(globTopFrame, title, msg, false);
		} catch (Exception ex) {
			s = null;
		}
		
		return s;
	}


	/**
	 *  Sets the progress attribute of the StatusDialog object
	 *
	 *@param  percent  The new progress value
	 */
	public void setProgress(int percent) {
		this.setProgress(percent, false);
	}


	/**
	 *  Sets the progress attribute of the StatusDialog object
	 *
	 *@param  percent        The new progress value
	 *@param  indeterminate  whether the progress bar is indeterminate
	 */
	public void setProgress(int percent, boolean indeterminate) {

		// Set first because the out-of-range branch below forces it off again.
		progressBar.setIndeterminate(indeterminate);
		
		// Exactly 0 or 100 (or anything outside) hides the bar; only values strictly between are
		// shown.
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
	 *  Sets the message to show on the screen in the status dialog.
	 *
	 *@param  message  The new message value
	 */
	public void setMessage(String message) {
		messageLabel.setText("<html><b>" + message + "</b></html>");
	}


	/**
	 *  Sets the additionalMessage attribute of the StatusDialog object
	 *
	 *@param  message  The new additionalMessage value
	 */
	public void setAdditionalMessage(String message) {
		messageLabelAdditional.setText(message);
	}


	/**
	 *  Sets the additionalMessage2 attribute of the StatusDialog object
	 *
	 *@param  message  The new additionalMessage2 value
	 */
	public void setAdditionalMessage2(String message) {
		messageLabelAdditional2.setText(message);
	}

}
