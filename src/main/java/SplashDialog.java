import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 *  Modal splash dialog showing an image with continue and exit buttons and an
 *  option to not show it again.
 *
 */

public class SplashDialog extends JDialog implements ActionListener {

	/**
	 * Relative path, so it resolves against the working directory; if the config directory is
	 * missing, writing fails and the splash keeps showing.
	 */
	private static final String FILE_SHOWFLAG = "./config/donotshowsplash.cfg";
	private static final int IMAGE_PAD = 100;
	private static boolean debug = false;
	/**
	 * Static, so once Cancel is pressed every later instance also reports exit; nothing shown
	 * resets it.
	 */
	private static boolean exitProgram = false;
	private JFrame parent = null;
	private JButton okButton = null;
	private JButton cancelButton = null;
	private ImageIcon iconSplash = null;


	/**
	 *  Constructor for the SplashDialog UI object
	 *
	 *@param  parent   parent frame of the dialog
	 *@param  caption  caption, not used
	 *@param  image    image to show in the dialog
	 */
	public SplashDialog(JFrame parent, String caption, ImageIcon image) {
		// Modal, so show() below blocks until OK or Cancel disposes the dialog; the whole splash
		// runs inside the constructor.
		super(parent, true);
		this.parent = parent;
		this.setTitle("");

		getContentPane().setLayout(new BorderLayout());

		ImagePanel imagePanel = new ImagePanel(image);
		getContentPane().add(imagePanel, BorderLayout.CENTER);

		// build the button panels
		JPanel p = new JPanel(new BorderLayout());
		ButtonPanel buttonPanel = new ButtonPanel();
		// These references are compared against the event source in actionPerformed, so they must
		// be the buttons actually added.
		okButton = buttonPanel.add("OK", 'O', "Click to continue", this);
		cancelButton = buttonPanel.add("Cancel", 'C', "Click to exit the program", this);

        JPanel checkboxPanel = new JPanel(new FlowLayout());
		JCheckBox checkbox = new JCheckBox("Do not show this again");
		checkbox.setToolTipText("Check to not show the spash window again");
		// Each toggle writes or deletes the flag file at once, before OK or Cancel is pressed.
		checkbox.addActionListener(new ShowActionListener());
		checkboxPanel.add(checkbox);

        p.add(buttonPanel, BorderLayout.CENTER);
        p.add(checkboxPanel, BorderLayout.SOUTH);
		this.getContentPane().add(p, BorderLayout.SOUTH);

		// determine if we should show the dialog?
		// if yes, then show
		boolean showSplash = loadShowFlag();
		if(showSplash){
			checkbox.setSelected(false);
		} else {
			checkbox.setSelected(true);
		}

		if(debug) System.out.println("show splash? " + showSplash);

		// show() must come after pack() and centering; because the dialog is modal it blocks here
		// until disposed.
		if(showSplash){
			this.pack();
			Tools.centerDialogOnScreen(this);
			this.show();
			this.requestFocus();
		} else {
            // If the do not show flag is set, don't show the splash dialog
			// just dispose of the dialog and return
			this.dispose();
			return;
		}
	}


	/**
	 *  Handles the OK and Cancel buttons
	 *
	 *@param  e  the button event
	 */
	public void actionPerformed(ActionEvent e) {
		// Any other source, such as the window close button, leaves exitProgram unchanged.
		Object source = e.getSource();
        if(source == okButton){
            this.dispose();
        } else if (source == cancelButton) {
        	// user wants to quit the program
        	exitProgram = true;
            this.dispose();
        }
    }


	/**
	 *  Returns true if the user has clicked the exit program option instead of
	 *  the continue option
	 *
	 *@return    The exitProgram value
	 */
    public boolean isExitProgram() {
		// Read this after the constructor returns; the modal show() guarantees a button has been
		// pressed by then.
		return exitProgram;
	}


	/**
	 *  Write the flag (the preference) to disk so that in future the dialog
	 *  does not appear
	 *
	 *@param  doNotShow  true to write the flag, false to delete it
	 *@return            true if no exception occurred
	 */
	public boolean saveShowFlagToDisk(boolean doNotShow) {
		// Also returns true when doNotShow is false, whatever deleteShowFlagFromDisk returned.
		boolean rc = false;
		FileOutputStream fileOutputStream = null;
		try {
			System.out.println("saving do not show flag to disk...");
			if (doNotShow) {
				// Create the file
				fileOutputStream = new FileOutputStream(new File(FILE_SHOWFLAG));
				// Content is arbitrary; only the file's existence is checked by loadShowFlag.
				fileOutputStream.write("donotshowsplash".getBytes());
				fileOutputStream.close();
				if(debug) System.out.println("Saved do not show splash flag");
			} else {
				// delete the flag on disk
				deleteShowFlagFromDisk();
			}

			rc = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (fileOutputStream != null) fileOutputStream.close();
			} catch (Exception ex) {
			}
		}
		return rc;
	}


	/**
	 *  determine if the splash window should be shown
	 *
	 *@return    True if we should show the splash dialog
	 */
	public boolean loadShowFlag() {
		// Any failure to open or read the file, including absence, means the splash is shown.
		boolean rc = true;
		FileInputStream fileInputStream = null;
		try {
			// Check if file exists
			fileInputStream = new FileInputStream(new File(FILE_SHOWFLAG));
			// The bytes read are discarded; reading only proves the file can be opened.
			byte [] buffer = new byte[100];
			fileInputStream.read(buffer);
			fileInputStream.close();
			rc = false;
		} catch (Exception ex) {
			// do nothing
		}
		return rc;
    }


	/**
	 *  Delete the flag file that determines whether the splash should be shown
	 *
	 *@return    True if the file was successfully deleted
	 */
	public boolean deleteShowFlagFromDisk() {
		boolean rc = false;
		try {
			if(debug) System.out.println("deleting do not show show splash flag from disk...");
			File f = new File(FILE_SHOWFLAG);
			// Returns false when the file does not exist.
			rc = f.delete();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return rc;
	}


	/**
	 *  convenience method for centering a dialog on the parent frame
	 *
	 *@param  d  reference to the JDialog we want to center
	 */
	public void centerDialog(JDialog d) {
		// Needs a non-null parent; clamping keeps the top-left corner on screen but not the far
		// edges.
		Dimension dialogSize = d.getSize();
		Point dialogLocation = d.getLocation();
		Dimension parentSize = parent.getSize();
		Point parentLocation = parent.getLocation();
		int x = 0;
		int y = 0;
		// Example: parent at x=100, width 800, dialog width 400 gives 100 + (800 - 400) / 2 = 300.
		x = (int) (parentLocation.getX() + (parentSize.getWidth() - dialogSize.getWidth()) / 2);
		if (x < 0) {
			x = 0;
		}
		y = (int) (parentLocation.getY() + (parentSize.getHeight() - dialogSize.getHeight()) / 2);
		if (y < 0) {
			y = 0;
		}
		d.setLocation(x, y);
	}


	/**
	 *  convenience method for centering a jframe on the parent frame
	 *
	 *@param  f  reference to the JFrame we want to center
	 */
	public void centerFrame(JFrame f) {
		// Same centering and clamping as centerDialog, applied to a frame.
		Dimension dialogSize = f.getSize();
		Point dialogLocation = f.getLocation();
		Dimension parentSize = parent.getSize();
		Point parentLocation = parent.getLocation();
		int x = 0;
		int y = 0;
		x = (int) (parentLocation.getX() + (parentSize.getWidth() - dialogSize.getWidth()) / 2);
		if (x < 0) {
			x = 0;
		}
		y = (int) (parentLocation.getY() + (parentSize.getHeight() - dialogSize.getHeight()) / 2);
		if (y < 0) {
			y = 0;
		}
		f.setLocation(x, y);
	}


    /**
	 *  Sets the debug
	 *
	 *@param  debug  The debug to set
	 */
	public static void setDebug(boolean debug) {
		SplashDialog.debug = debug;
	}


	/**
	 *  Saves or deletes the do not show flag when the checkbox changes
	 *
	 */
	class ShowActionListener implements ActionListener {
		public ShowActionListener() {
		}

		/**
		 * The source is always the checkbox registered in the constructor, so the cast holds.
		 */
		public void actionPerformed(ActionEvent e) {
			JCheckBox c = (JCheckBox) e.getSource();
			boolean doNotShow = c.isSelected();
			if(debug) System.out.println("doNotShow ?" + doNotShow);
			// write the flag to disk so that in
			// future the dialog does not show
			if (doNotShow) {
				saveShowFlagToDisk(true);
			} else {
				saveShowFlagToDisk(false);
			}
		}
    }

}
