package org.jdesktop.jdic.tray;

import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

/**
 * Stand-in for JDIC's tray icon: a java.awt.TrayIcon that shows its Swing popup menu where the icon
 * is clicked. Where the desktop has no tray it stays unused; nothing here throws.
 */
public class TrayIcon {

    java.awt.TrayIcon awtIcon;

    public TrayIcon(ImageIcon icon, String toolTip, final JPopupMenu menu) {
        try {
            awtIcon = new java.awt.TrayIcon(icon.getImage(), toolTip);
            awtIcon.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    menu.setLocation(e.getX(), e.getY());
                    menu.setInvoker(menu);
                    menu.setVisible(true);
                }
            });
        } catch (Throwable t) {
            System.err.println("No tray icon: " + t);
        }
    }

    public void setIconAutoSize(boolean autoSize) {
        if (awtIcon != null) awtIcon.setImageAutoSize(autoSize);
    }

    public void addActionListener(ActionListener listener) {
        if (awtIcon != null) awtIcon.addActionListener(listener);
    }
}
