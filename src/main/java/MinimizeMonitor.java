/*
 * A thread that polls a frame's minimized state at a fixed interval and relabels a tray menu item:
 * "Show" with the restore icon while minimized, "Hide" with the hide icon otherwise. Both the
 * check and the update are queued onto the event dispatch thread, so the polling thread touches no
 * Swing state itself.
 */
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

//*********************************************************
//                   MinimizeMonitor
//*********************************************************
class MinimizeMonitor extends Thread {
	private JFrame frame = null;
	private JMenuItem menuItemTrayHide = null;
	private int sleepDelay = 1000;
	private boolean cancel = false;
	private ImageIcon iconHide = null;
	private ImageIcon iconRestore = null;
	
	public MinimizeMonitor(JFrame frame, JMenuItem menuItemTrayHide, int sleepDelay, ImageIcon iconHide, ImageIcon iconRestore) {
		this.frame = frame;
		this.menuItemTrayHide = menuItemTrayHide;
		this.sleepDelay = sleepDelay;
		this.iconHide = iconHide;
		this.iconRestore = iconRestore;
	}
	
	public void run() {
		while (!cancel) {
			try {
				// The first update comes after one full delay, not at start.
				sleep(sleepDelay);
				// Swing components are updated on the event dispatch thread.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (Tools.isMinimized(frame)) {
							menuItemTrayHide.setText("Show");
							menuItemTrayHide.setIcon(iconRestore);
						} else {
							menuItemTrayHide.setText("Hide");
							menuItemTrayHide.setIcon(iconHide);
						}
					}
				});
			} catch (InterruptedException e) {
			}
		}
	}
}
