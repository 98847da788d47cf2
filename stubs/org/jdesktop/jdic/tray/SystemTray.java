package org.jdesktop.jdic.tray;

/**
 * Stand-in for JDIC's system tray, which no registry serves: hands on to Java's own
 * java.awt.SystemTray where the desktop has a tray, and does nothing where it has none. It never
 * throws, so a desktop without a tray can't stop the window from appearing.
 */
public class SystemTray {

    private static final SystemTray tray = new SystemTray();

    public static SystemTray getDefaultSystemTray() {
        return tray;
    }

    public void addTrayIcon(TrayIcon icon) {
        try {
            if (java.awt.SystemTray.isSupported()) {
                java.awt.SystemTray.getSystemTray().add(icon.awtIcon);
            }
        } catch (Throwable t) {
            System.err.println("No system tray: " + t);
        }
    }
}
