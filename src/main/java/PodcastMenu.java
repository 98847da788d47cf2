/*
 * Builds a popup menu from submenus and items. Each helper creates one Swing component, adds an
 * optional icon, listener and mnemonic, attaches it to the popup or to a given submenu, and
 * returns it so callers can nest further entries. Any exception is swallowed, so the caller may
 * get null, or a component that was never attached.
 */
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class PodcastMenu extends JPopupMenu
{
	public PodcastMenu()
	{
		super("");
	}
	public JMenu addMainMenu(String menuText, ImageIcon icon)
	{
		JMenu menu = null;
		try
		{
			menu = new JMenu(menuText);
			menu.setIcon(icon);
			add(menu);
		}
		catch (Exception e) {}
		
		return menu;
	}
	/**
	 * Same as the single-argument form, but nests the new submenu under mainMenu instead of the
	 * popup itself; a null mainMenu is swallowed by the catch.
	 */
	public JMenu addMainMenu(JMenu mainMenu, String menuText, ImageIcon icon)
	{
		JMenu subMenu = null;
		try
		{
			subMenu = new JMenu(menuText);
			subMenu.setIcon(icon);
			mainMenu.add(subMenu);
		}
		catch (Exception e) {}
		
		return subMenu;
	}
	public JMenuItem addMenu(String menuText, ActionListener listener, ImageIcon icon)
	{
		// A mnemonic of -1 means no mnemonic key is given to the item.
		return addMenu(menuText, listener, icon, -1);
	}
	/**
	 * A mnemonic of -1 picks the constructor without a mnemonic key; any other value becomes the
	 * item's key.
	 */
	public JMenuItem addMenu(String menuText, ActionListener listener, ImageIcon icon, int mnemonic)
	{
		JMenuItem menuItem = null;
		try
		{
			if (mnemonic != -1)
				menuItem = new JMenuItem(menuText, mnemonic);
			else
				menuItem = new JMenuItem(menuText);
			menuItem.getAccessibleContext().setAccessibleDescription("");
			if (listener != null)
				menuItem.addActionListener(listener);
			menuItem.setIcon(icon);
			add(menuItem);
		}
		catch (Exception e) {}

		return menuItem;
	}
	public JMenuItem addMenu(JMenu menu, String menuText, ActionListener listener, ImageIcon icon)
	{
		return addMenu(menu, menuText, listener, icon, -1);
	}
	/**
	 * Unlike the popup-level overload, a null icon is skipped here rather than passed to setIcon.
	 */
	public JMenuItem addMenu(JMenu menu, String menuText, ActionListener listener, ImageIcon icon, int mnemonic)
	{
		JMenuItem menuItem = null;
		try
		{
			if (mnemonic != -1)
				menuItem = new JMenuItem(menuText, mnemonic);
			else
				menuItem = new JMenuItem(menuText);
			menuItem.getAccessibleContext().setAccessibleDescription("");
			if (listener != null)
				menuItem.addActionListener(listener);
			if (icon != null)
				menuItem.setIcon(icon);
			menu.add(menuItem);
		}
		catch (Exception e) {}

		return menuItem;
	}
}
