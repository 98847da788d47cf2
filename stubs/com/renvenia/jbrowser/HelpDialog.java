package com.renvenia.jbrowser;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

/**
 * Stand-in for the maker's help dialog: a window showing a page in a JBrowser.
 */
public class HelpDialog extends JDialog {

    public HelpDialog(JFrame owner, String url, boolean flag) {
        super(owner, url, false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(new JScrollPane(new JBrowser(url, false, false, false)));
        setSize(new Dimension(640, 480));
        setLocationRelativeTo(owner);
        setVisible(true);
    }

    public static void addHelpListener(final JFrame owner, JMenuItem item, final String url, final boolean flag) {
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new HelpDialog(owner, url, flag);
            }
        });
    }

    /** The Windows browser can't be had here, so the page opens in the same dialog. */
    public static void addHelpListenerUsingIE(JMenuItem item, String url) {
        addHelpListener(null, item, url, false);
    }
}
