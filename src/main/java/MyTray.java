/*
 * A popup menu that, on construction, installs itself as the menu of a new JDIC system tray icon.
 * It offers helpers that add submenus and items either to itself or to a given parent menu. Each
 * helper catches exceptions and returns whatever it had built, which may be null or a component
 * that was never attached. The item helpers treat a mnemonic of -1 as none.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.jdesktop.jdic.tray.SystemTray;
import org.jdesktop.jdic.tray.TrayIcon;

public class MyTray extends JPopupMenu {

	public MyTray(ImageIcon icon, String tip, String title) {
		super(title);
		
		SystemTray tray = SystemTray.getDefaultSystemTray();
		
		// The icon uses this popup as its menu and sizes its image to the tray.
		TrayIcon trayIcon = new TrayIcon(icon, tip, this);
		trayIcon.setIconAutoSize(true);
		
		// Action events on the icon itself do nothing here.
		trayIcon.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		tray.addTrayIcon(trayIcon);
	}
	
	public JMenu addMainMenu(String menuName, ImageIcon icon) {
		JMenu mainMenu = null;
		try {
			mainMenu = new JMenu(menuName);
			mainMenu.setIcon(icon);
			// Adds the submenu directly to this popup's top level.
			super.add(mainMenu);
		} catch (Exception e) {
		}
		return mainMenu;
	}

	public JMenu addMainMenu(JMenu parentMainMenu, String menuName, ImageIcon icon) {
		JMenu mainMenu = null;
		try {
			mainMenu = new JMenu(menuName);
			mainMenu.setIcon(icon);
			parentMainMenu.add(mainMenu);
		} catch (Exception e) {
		}
		return mainMenu;
	}

	public JMenuItem addMenu(String menuName, ActionListener handler, ImageIcon icon) {
		return addMenu(menuName, handler, icon,  -1);
	}

	public JMenuItem addMenu(String menuName, ActionListener handler, ImageIcon icon, int mnemonic) {
		JMenuItem menuItem = null;
		try {
			if (mnemonic != -1) {
				menuItem = new JMenuItem(menuName, mnemonic);
			} else {
				menuItem = new JMenuItem(menuName);
			}
			// Each item gets an empty accessible description.
			menuItem.getAccessibleContext().setAccessibleDescription("");
			if (handler != null) {
				menuItem.addActionListener(handler);
			}
			// The top-level form passes the icon through even when it is null, unlike the
			// parent-menu form below.
			menuItem.setIcon(icon);
			super.add(menuItem);
		} catch (Exception e) {
		}
		return menuItem;
	}
	
	public JMenuItem addMenu(JMenu parentMenu, String menuName, ActionListener handler, ImageIcon icon) {
		return addMenu(parentMenu, menuName, handler, icon,  -1);
	}


	
	public JMenuItem addMenu(JMenu parentMenu, String menuName, ActionListener handler, ImageIcon icon, int mnemonic) {
		JMenuItem menuItem = null;
		try {
			if (mnemonic != -1) {
				menuItem = new JMenuItem(menuName, mnemonic);
			} else {
				menuItem = new JMenuItem(menuName);
			}
			menuItem.getAccessibleContext().setAccessibleDescription("");
			if (handler != null) {
				menuItem.addActionListener(handler);
			}
			// A null icon is skipped here, so the item keeps its default.
			if (icon != null) {
				menuItem.setIcon(icon);
			}
			parentMenu.add(menuItem);
		} catch (Exception e) {
		}
		return menuItem;
	}
}
