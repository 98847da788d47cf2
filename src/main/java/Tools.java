/*
 * Static helpers for a Swing desktop program: Base64 and URL text coding, option-pane dialogs,
 * window placement and state, file save and delete, beeps, and running external commands. Every
 * command runner wraps the process in a CommandThread, which drains the process's standard output
 * and records its exit value. The caller then joins that thread for up to 200 seconds and counts
 * an exit value of 0 as success. Most helpers swallow exceptions and return a null, false or -1
 * default instead of throwing.
 */
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.border.Border;

import java.util.Base64;

public class Tools {

	
	// String replacement tools
	public static final String TAG_DRIVE					= "<drive>";
	
	public static final String TAG_WINDIR           		= "<windir>";
	
	// default windows and ie dir. This is a good last-resort
	// default directory.
	public static final String DEFAULT_WINDIR           	= "c:/windows/system32";
	/**
	 * Fallback used by launchIE when findIEDir finds nothing on any drive.
	 */
	public static final String DEFAULT_IEDIR           		= "c:/Program Files/Internet Explorer";
	
	// find Windows folder where regsvr32.exe is expected to be found
	// allows you to easily tailor the path to regsvr32.exe and/or another default location
	private static final String REGSVR32 = "regsvr32.exe";
	private static final String IE = "iexplore.exe";
	/**
	 * The first template of each pair names a file whose existence is tested; the second, shorter
	 * one is what findWindowsDir returns.
	 */
	private static String TEMPLATE_FIND_WINDIR = TAG_DRIVE + "/windows/system32/" + REGSVR32;
	private static String TEMPLATE_FIND_WINDIR2 = TAG_DRIVE + "/windows/system32/";
	private static String TEMPLATE_FIND_IEDIR = TAG_DRIVE + "/Program Files/Internet Explorer/" + IE;
	private static String TEMPLATE_FIND_IEDIR2 = TAG_DRIVE + "/Program Files/Internet Explorer/";

    /**
     * Drives are searched in this order and the first hit wins, so a copy on c: hides one on d:.
     */
    private static final String[] drives =
		{
			"c:", "d:", "e:", "f:"
		};


	// - Encodes a String as base 64
	public static String b64Encode(String str) {
		String encodedStr = null;
		
		try {
			// getBytes uses the platform default charset, so the same text can encode differently
			// on different machines; a null str throws inside the try and the method returns null.
			byte[] buffer = str.getBytes();
			encodedStr = Base64.getEncoder().encodeToString(buffer); 
		} catch (Exception ex) {}
		
		return encodedStr;
	}
	
	
	// - Decodes a Base 64 encoded String
	public static String b64Decode(String str) {
		String decodedStr = null;
		
		try {
			// The MIME decoder ignores characters outside the Base64 alphabet, such as line
			// breaks; input it still rejects leaves decodedStr null.
			byte[] buffer = Base64.getMimeDecoder().decode(str); 
			decodedStr = new String(buffer);
		} catch (Exception ex) {}
		
		return decodedStr;
	}
	
	public static String showInputDialog(JFrame parent, String title) {
		String inputStr = null;

		try {
			// Loops until the user cancels, which returns null, or enters text that is not blank
			// after trimming; blank input shows a message and asks again.
			while (true) {
				inputStr = JOptionPane.showInputDialog(title);
				
				if (inputStr == null) {
					break;
				} else if (inputStr != null && inputStr.trim().length() > 0) {
					break;
				} else {
					displayMessage(parent, "Please enter an email address", title);
				}
			}
		} catch (Exception ex) {}
	
		return inputStr;
	}
	
	
	public static boolean showConfirmMessage(JFrame parent, String message, String title) {		
		boolean proceed = false;
		
		try {
			// A result of 0 is JOptionPane.YES_OPTION; No, closing the dialog, or any exception
			// all give false.
			if ((JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) == 0) {
				proceed = true;
			}
		} catch (Exception ex) {}
		
		return proceed;
	}
	
	
	public static boolean showConfirmMessage2(JFrame parent, String message, String title) {		
		boolean proceed = false;
		
		try {
			if ((JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) == 0) {
				proceed = true;
			}
		} catch (Exception ex) {}
		
		return proceed;
	}
	
	
	public static int showOptionMessage(JFrame parent, String[] buttonNames, String message, String title) {		
		int button = -1;
		
		try {
			// Returns the index of the chosen button in buttonNames, or -1 when the dialog is
			// closed; an empty buttonNames array throws at buttonNames[0] and also yields -1.
			button = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, buttonNames, buttonNames[0]);
		} catch (Exception ex) {}
		
		return button;
	}
	
	public static int showOptionMessage2(JFrame parent, String[] buttonNames, String message, String title) {		
		int button = -1;
		
		try {
			button = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, buttonNames, buttonNames[0]);
		} catch (Exception ex) {}
		
		return button;
	}
	
	public static void displayMessage(JFrame parent, String message) {
		displayMessage(parent, message, "");
	}
	
	
	public static void displayMessage(JFrame parent, String message, String title) {		
		try {
			JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
		} catch (Exception ex) {}
	}
	
	
	public static void displayErrorMessage(JFrame parent, String message) {
		displayErrorMessage(parent, message, "");
	}
	
	
	public static void displayErrorMessage(JFrame parent, String message, String title) {		
		try {
			JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
		} catch (Exception ex) {}
	}
	
	
	public static void centerDialog(JFrame parent, JDialog dialogBox) {
		Dimension boxDimensions = dialogBox.getSize(); 
		dialogBox.getLocation();
		
		Dimension size = parent.getSize();
		Point location = parent.getLocation();
	
		
		double x = 0;
		double y = 0;
			    
	    //Center the window
	    x = location.getX() + ((size.getWidth() - boxDimensions.getWidth())/2);
	    // Example: parent at x=100, 800 wide, and dialog 400 wide give 100 + (800-400)/2 = 300; a
	    // negative result is clamped to 0, and one above the parent's width becomes the parent's
	    // width minus the dialog's width.
	    int centerX = (int)x;
	    if((centerX) < 0) {
	    	centerX = 0;
	    } else if (centerX > size.getWidth()) {
	    	centerX = (int)(size.getWidth() - boxDimensions.getWidth());
	    }
	    
	    
	    // The vertical position follows the same rule: parent at y=50, 600 high, and dialog 300
	    // high give 50 + 150 = 200.
	    y = location.getY() + ((size.getHeight() - boxDimensions.getHeight())/2);
	    int centerY = (int)y;
	    if((centerY) < 0) {
	    	centerY = 0;
	    } else if (centerY > size.getHeight()) {
	    	centerY = (int)(size.getHeight() - boxDimensions.getHeight());
	    }
	    
	    dialogBox.setLocation(centerX, centerY);
	}
	
	
	public static void centerFrame(JFrame parent, JFrame frame) {
		Dimension boxDimensions = frame.getSize(); 
		frame.getLocation();
		
		Dimension size = parent.getSize();
		Point location = parent.getLocation();
	
		
		double x = 0;
		double y = 0;
			    
	    //Center the window
	    x = location.getX() + ((size.getWidth() - boxDimensions.getWidth())/2);
	    // Unlike centerDialog, only negative positions are clamped here; no upper limit is
	    // applied.
	    int centerX = (int)x;
	    if((centerX) < 0) {
	    	centerX = 0;
	    }
	    
	    
	    y = location.getY() + ((size.getHeight() - boxDimensions.getHeight())/2);
	    int centerY = (int)y;
	    if((centerY) < 0) {
	    	centerY = 0;
	    }

	    frame.setLocation(centerX, centerY);
	}
	
	
	public static void centerDialogOnScreen(JDialog dialogBox) {
		Dimension boxDimensions = dialogBox.getSize(); 
		dialogBox.getLocation();
		
		Dimension size = getScreenSize();
		Point location = new Point(0,0);
	
		
		double x = 0;
		double y = 0;
			    
	    //Center the window
	    x = location.getX() + ((size.getWidth() - boxDimensions.getWidth())/2);
	    // Centres against the whole screen from origin (0,0) with no clamping, so a dialog larger
	    // than the screen gets negative coordinates.
	    int centerX = (int)x;
	    
	    
	    y = location.getY() + ((size.getHeight() - boxDimensions.getHeight())/2);
	    int centerY = (int)y;
	    
	    dialogBox.setLocation(centerX, centerY);
	}
	
	
	public static Dimension getScreenSize() {
		return Toolkit.getDefaultToolkit().getScreenSize();		
	}
	
	
	public static boolean setBackgroundImage(JComponent c, ImageIcon icon, boolean useIconSize) {
		boolean success = false;
		
		 try {
			Image img = icon.getImage();
			Dimension size = c.getSize();
			int width = size.width;
			int height = size.height;
			
	        // Without useIconSize the image is squeezed or stretched to 100x100 pixels; with it,
	        // the icon keeps its natural size.
	        int iW = 100;
	        int iH = 100;
	        
	        if (useIconSize) {
		        iW = icon.getIconWidth();
		        iH = icon.getIconHeight();
	        }
	        
	        c.setOpaque(false);
	        // Component.createImage returns null when the component is not yet displayable, so
	        // this step must run after c is shown; otherwise the exception is swallowed and no
	        // border is set.
	        BufferedImage bImg = (BufferedImage)c.createImage(iW, iH);
	        Graphics2D g2d = bImg.createGraphics();
	        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                RenderingHints.VALUE_ANTIALIAS_ON);
	        g2d.drawImage(img, 0, 0, iW, iH, null);
	        
	        // The image goes in as a border because Swing paints a border after the component's
	        // own content and before its children, so it shows behind child components.
	        BackgroundBorder bgb = new BackgroundBorder(bImg);
	        
	        c.setBorder(bgb);
	        c.repaint();
		} catch (Exception ex) {}
				
		return success;
	}
	
	
	
	
    /**
     * Border that draws one fixed image at the border's origin, unscaled; the component's size is
     * ignored.
     */
    static class BackgroundBorder implements Border {
        private final BufferedImage master;
        
        public BackgroundBorder(BufferedImage master) {
            this.master = master;
        }
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            g.drawImage(master, x, y, null);
        }
        /**
         * Zero insets keep the image from shifting or shrinking the component's content area.
         */
        public Insets getBorderInsets(Component c) {
            return new Insets(0, 0, 0, 0);
        }
        public boolean isBorderOpaque() {
            return true;
        }
    }	


	/**
	 * Runnable wrapper that sets a border and repaints, so the change can be queued as a single
	 * task, for example on the Swing event thread.
	 */
	static class BorderSetter implements Runnable {
		private final JComponent component;
		private final Border border;

		BorderSetter(JComponent component, Border border) {
			this.component = component;
			this.border = border;
		}

		public void run() {
			component.setBorder(border);
			component.repaint();
		}
	}
	

	/**
	 * Iconify the JFrame. The desktop icon of the parent window normally appears as
	 * an icon in the taskbar when it is minimized.
	 * @param frame
	 */
	public static void iconify(JFrame frame) {
		frame.setState(Frame.ICONIFIED);
	}
	
	
	/**
	 * De-Iconify/restore the JFrame. The desktop icon of the parent window normally appears as
	 * an icon in the taskbar when it is minimized.
	 * @param frame
	 */
	public static void deiconify(JFrame frame) {
		// Clears only the ICONIFIED bit, so a frame minimized from a maximized state comes back
		// maximized; restore, by contrast, sets the plain NORMAL state.
		frame.setExtendedState(frame.getExtendedState() & ~Frame.ICONIFIED);
	}
	
	
	
	/**
	 * Determine whether the JFrame is minimized or not.
	 * @param frame
	 * @return true if the frame is iconified
	 */
	public static boolean isMinimized(JFrame frame) {
		boolean minimized = false;
		
		int state = frame.getState();
		if (state == Frame.ICONIFIED) {
			minimized = true;
		}
		
		return minimized;
	}
	
	/**
	 * Determine whether the JFrame is currently maximized or not.
	 * @param frame
	 * @return true if the frame is maximized in both directions
	 */
	public static boolean isMaximized(JFrame frame) {
		boolean maximized = false;
		
		int state = frame.getExtendedState();
		// Exact equality, so an extended state that combines MAXIMIZED_BOTH with ICONIFIED counts
		// as not maximized.
		if (state == Frame.MAXIMIZED_BOTH) {
			maximized = true;
		}
		
		return maximized;
	}
	
	
	public static void minimize(JFrame frame) {
		iconify(frame);
	}
	
	
	public static void maximize(JFrame frame) {
		frame.setExtendedState(Frame.MAXIMIZED_BOTH);
	}

	
	
	public static void restoreIfMinimized(JFrame frame) {
		if (isMinimized(frame)) {
			restore(frame);
		}
	}
	
	
	public static void restore(JFrame frame) {
		frame.setState(Frame.NORMAL);	
	}
	
	
    public static String encodeURL(String input) {
    	// The one-argument URLEncoder and URLDecoder methods use the platform default charset.
    	return URLEncoder.encode(input);
    }
    
    public static String decodeURL(String input) {
    	return URLDecoder.decode(input);
    }
	
    
    public static boolean saveFile(String sPath, String[] strs) {
    	// Strings are joined with no separator, so add line endings to the array entries yourself.
    	StringBuffer sb = new StringBuffer();
    	for (String str : strs) {
    		sb.append(str);
    	}
    	
    	return saveFile(sPath, sb.toString().getBytes());
    	
    }
    
    public static boolean saveFile(String sPath, String contents) {
    	return saveFile(sPath, contents.getBytes());
    }
    

    public static boolean saveFile(String sPath, byte[] buffer) {
    	boolean success = false;
    	
    	try {
    		// remove any existing file first
    		deleteFile(sPath);
    		
			// The old file has already been deleted, so its contents are lost even when the write
			// below fails; the bytes come from getBytes in the platform charset.
			OutputStream os = null;
			
			try {
					os = new FileOutputStream(sPath);
					os.write(buffer);
					success = true;
			} catch (IOException ex) {} finally {
				try {
					if (os != null) {
						os.close();
					}
				} catch (IOException ex) {}
			}
    		
    	} catch (Exception ex) {}
    	
    	return success;
    }
    
    
    public static boolean deleteFile(String path) {
    	boolean success = false;
    	try {
			File file = new File(path);
			// The String form wraps the path in a File and defers to the File form.
			success = Tools.deleteFile( file );
    	} catch (Exception ex) {}
    	
    	return success;
    }
    
    
    public static boolean deleteFile(File file) {
    	boolean success = false;
		
    	try {
			// The boolean that File.delete returns is not checked, so true here only means no
			// exception was thrown.
			file.delete();
			success = true;
    	} catch (Exception ex) {}
    	
    	return success;
    }

    public static String getFullFilename(String filename) {
        String fullFilename = null;
        
        try {
        	File file = new File(filename);
        	// The canonical path is absolute with . and .. resolved; an IOException leaves the
        	// result null.
        	fullFilename = file.getCanonicalPath();
        } catch (Exception ex) {}
        
        return fullFilename;
    }
    
    
    public static void beep() {
    	beep(1, 100);
    }
    
    public static void beep(int count) {
    	beep(count, 100);
    }

    public static void beep(int count, int intervalSleep) {    	
    	// Sleeps after every beep, the last one included, so beep(3, 100) takes at least 300 ms;
    	// an interrupt only cuts short the current pause.
    	for (int i=0; i<count; i++) {
    		Toolkit.getDefaultToolkit().beep();
    		
    		try {
    			Thread.sleep(intervalSleep);
    		} catch (InterruptedException e) {}
    	}
    	
    }
    
    public static void sleep(long ms) {
    	try {
    		Thread.sleep(ms);
    	} catch (InterruptedException e) {}
    }
	
	
	public static boolean launchIE(String url) {
		boolean success = false;
		
		try {
	    	// ie should (sometimes) be in Program Files
			String iedir = findIEDir();
	    	
	    	// findIEDir returns the full path to iexplore.exe when it finds one, so that path is
	    	// used directly as the program to run.
	    	System.out.println("locStr: " + iedir);
	    	
	    	if (iedir == null) {
	    		iedir = DEFAULT_IEDIR;
	    	}

	    	// The URL goes in as its own array element, so spaces in the program path do not split
	    	// the command; this call waits up to 200 s and succeeds only on exit value 0.
	    	success = executeCommandArray(new String[] { iedir, url });
	    	
		} catch (Exception ex) {
			
		}
		
		return success;
	}
	
	
	/**
	 * Every execute method is static synchronized on Tools, so a call that waits for its process
	 * blocks all other command calls for up to 200 s.
	 */
	public static synchronized boolean executeCommand(String fullPathToScript) {
		return executeCommand(fullPathToScript, false, false);
	}
	
	
	public static synchronized boolean executeCommandOneTime(String fullPathToScript) {
		// Treats the script as temporary, deletes it after a zero exit, and waits for the command
		// to finish.
		return executeCommand(fullPathToScript, true, false, true);
	}
	

	public static synchronized boolean executeCommand(String filenameOfScript, boolean scriptIsTemporary, boolean deleteWhenFinished) {
		return executeCommand(filenameOfScript, scriptIsTemporary, deleteWhenFinished, false);
	}
	

	/**
	 * Reads a command line from the script file and executes it.
	 * If wait is set, waits for it to complete; a temporary script is removed from the disk
	 * when deleteWhenFinished is set and the command exited with 0.
	 * Note: The executable file should do it's own logging.
	 * @param filenameOfScript
	 * @return true if the script file exists and the command was started without waiting or its
	 * exit value was 0, false otherwise
	 */
	public static synchronized boolean executeCommand(String filenameOfScript, boolean scriptIsTemporary, boolean deleteWhenFinished, boolean wait) {
		boolean success = false;
		
		try {
			if (doesFileExist(filenameOfScript)) {
				// execute the file ...				
				File file = new File(filenameOfScript);
								
		        // The file's contents are treated as one command line and passed to Runtime.exec,
		        // which splits it on whitespace.
		        FileInputStream in = new FileInputStream( file );
		        
				// A single read fills at most 30000 bytes; the unused tail stays zero, and trim
				// strips those NUL characters along with surrounding whitespace because they are
				// below U+0020.
				int size = 30000;
		        byte[] buff = new byte[size];
		        
		        // read the file into byte array
		        in.read(buff);
		        in.close();
		        
		        // convert to string (for windows command)
		        String commandStr = new String(buff).trim();
		        
		        // call File to put in canonical path (will also resolve . and .. as well)
		        if (commandStr.startsWith(".")) {
		        	// Only a command that starts with . is made canonical, so ./run.bat becomes an
		        	// absolute path relative to the working directory; other commands are used as
		        	// written.
		        	File fileCommandStr = new File(commandStr);
		        	commandStr = fileCommandStr.getCanonicalPath();
		        }
		        
	        	CommandThread commandThread = new CommandThread(commandStr);
	        	
	        	// Without wait, exitValue stays 0, so the call reports success and may delete a
	        	// temporary script while the command is still running.
	        	int exitValue = 0;
	        	
	        	commandThread.start();
	        	if (wait) {
		        	// wait 200 seconds (200,000 ms) for commandThread to finish
		        	commandThread.join(200000);

		        	// If the thread has not finished within the timeout, this reads the thread's
		        	// initial -1, which counts as failure.
		        	exitValue = commandThread.getExitValue();
	        	}
		        	

		        
		        // if file was expected to be a one-time script, delete it when done
		        if (exitValue == 0) {
		        	// A script is deleted only when both flags are set and the exit value is 0, so
		        	// a failed script stays on disk.
		        	if (scriptIsTemporary && deleteWhenFinished) {
		        		Tools.deleteFile(file);
		        	}
		        
		        	success = true;
		        }
		        
			}
	        
			
		} catch (Exception ex) { ex.printStackTrace(); }
		
		return success;
	}
	
	
	public static synchronized boolean executeCommandStr(String commandStr) {
		return executeCommandStr(commandStr, true);
	}
	
	
	/**
	 * Always waits for the process, unlike executeCommandStr, which can start a command and return
	 * at once.
	 */
	private static synchronized boolean executeCommandArray(String[] commandArray) {
		boolean success = false;
		
		try {
	        CommandThread commandThread = new CommandThread(commandArray);
	        commandThread.start();
	        
	        // wait 200 seconds (200,000 ms) for commandThread to finish
	        commandThread.join(200000);
	        
	        int exitValue = commandThread.getExitValue();
	        System.out.println("-back from wait for commandThread. exitValue: " + exitValue);
	        
	        if (exitValue == 0) {
	        	success = true;
	        }
		} catch (Exception ex) { ex.printStackTrace(); }
		
		return success;
	}
	
	
	public static synchronized boolean executeCommandStr(String commandStr, boolean wait) {
		boolean success = false;
		
		try {
	        // Starting at 0 means a call that does not wait reports success as soon as the thread
	        // starts.
	        int exitValue = 0;
	        CommandThread commandThread = new CommandThread(commandStr);
	        
        	commandThread.start();
        	if (wait) {
	        	// wait 200 seconds (200,000 ms) for commandThread to finish
	        	commandThread.join(200000);
	        	
	        	exitValue = commandThread.getExitValue();
	        	System.out.println("-back from wait for commandThread. exitValue: " + exitValue);
        	}
        	
        	if (exitValue == 0) {
        		success = true;
        	}
        

		} catch (Exception ex) { ex.printStackTrace(); }
		
		return success;
	}
	
	
	public static String findWindowsDir() {
		String windowsDir = null;
				
		try {
			String location = null;
			
			int maxDrives = drives.length;
			// step thru the drives looking for windows
			for (int i=0; i<maxDrives; i++) {
				// Each drive is substituted for TAG_DRIVE, and the path to regsvr32.exe is checked
				// for existence.
				location = Template.getFromTemplate(TEMPLATE_FIND_WINDIR, TAG_DRIVE, drives[i]);
			
				File file = new File(location);
				if(file.exists()) {
					// The directory template is returned, not the file path just tested, so the
					// result ends with a slash and does not name the file.
					windowsDir = Template.getFromTemplate(TEMPLATE_FIND_WINDIR2, TAG_DRIVE, drives[i]);
					break;
				}
			}
			
			
		} catch (Exception ex) {}
		
		return windowsDir;
	}
	
	
	public static String findIEDir() {
		String iedir = null;
		
		try {
			String location = null;
			
			int maxDrives = drives.length;
			// step thru the drives looking for Internet Explorer
			for (int i=0; i<maxDrives; i++) {
				location = Template.getFromTemplate(TEMPLATE_FIND_IEDIR, TAG_DRIVE, drives[i]);
			
				File file = new File(location);
				if(file.exists()) {
					// The same template used for the existence check is used for the result, so
					// the returned path includes the iexplore.exe file name.
					iedir = Template.getFromTemplate(TEMPLATE_FIND_IEDIR, TAG_DRIVE, drives[i]);
					break;
				}
			}
			
			
		} catch (Exception ex) {}
		
		return iedir;
	}
	
	
	
	
	public static boolean doesFileExist(String filenameOfScript) {
    	boolean exists = false;
		
    	try {
    		// A null name throws inside the try and is reported as not existing.
    		exists = new File(filenameOfScript).exists();
    	} catch (Exception ex) {}
		
		return exists;
	}
	
	
	/**
	 * Runs a command, either as one string split by Runtime.exec or as an argument array, on its
	 * own thread so callers can join it with a timeout.
	 */
	static class CommandThread extends Thread {
		private String commandStr = null;
		private String[] commandArray = null;
		/**
		 * Static, so all CommandThread instances share it, and each run that finishes overwrites
		 * the output of the one before.
		 */
		private static String stdout = null;
		/**
		 * Stays -1 if exec throws or the thread has not finished, which the callers treat as
		 * failure.
		 */
		private int exitValue = -1;
		
		public CommandThread(String commandStr) {
			this.commandStr = commandStr;
		}
		
		public CommandThread(String[] commandArray) {
			this.commandArray = commandArray;
		}
		
		public int getExitValue() {
			return exitValue;
		}
		
		public void run() {
	        try {
		        StringBuffer buffer = new StringBuffer();
				int size = 30000;
		        byte[] buff = new byte[size];
		        
				
		        Runtime runtime;
		        Process process;
		        
		        //Create Runtime object
		        runtime = Runtime.getRuntime();

        		// The array form wins when both fields are set; each constructor sets only one of
        		// them.
        		if (commandArray != null) {
        			process = runtime.exec(commandArray);
        		} else {
        			process = runtime.exec(commandStr);
        		}
        		if (process != null) {
            		InputStream is = process.getInputStream();
            		
            		// read the stdout for the executed command before waiting, so a full pipe
            		// cannot block the process
            		int count;
        			// Only standard output is drained, and it is decoded in 30000-byte chunks with
        			// the platform charset, so a multi-byte character split across chunks can be
        			// garbled.
        			while ((count = is.read(buff)) > 0) {
        		        buffer.append(new String(buff, 0, count));
        			}
        			is.close();

            		process.waitFor();
            		
            		exitValue = process.exitValue();
            	}
	        
        		// Also runs when process is null, leaving the shared stdout empty.
        		stdout = buffer.toString();			
	        } catch (Exception ex) {
	        	ex.printStackTrace();
	        }
		}
		
		public static String getStdout() {
			return stdout;
		}

	}
	

  public static void showWaitCursor(JFrame frame) {
	  frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  }

  
  public static void showNormalCursor(JFrame frame) {
	  // A null cursor makes the frame use its parent's cursor again, which undoes showWaitCursor.
	  frame.setCursor(null);
  }
  
  
  public static char[] getCharArray(String str) {
	  char[] charArray = null;
	  
	  try {
	    	byte[] barray = str.getBytes();
	    	int size = barray.length;
	    	charArray = new char[size];
	    	
	    	for (int i=0; i<size; i++) {
	    		// Bytes are signed, so any non-ASCII byte is sign-extended: byte 0xC3 (-61)
	    		// becomes char 0xFFC3, not U+00C3.
	    		charArray[i] = (char)barray[i];
	    	}
	  } catch (Exception ex) {
	    	ex.printStackTrace();
	  }
	  
	  return charArray;
  }
  
}
// end class Tools
