package com.renvenia.jbrowser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Stand-in for the maker's web site opener: the Windows browser can't be had here, so the page
 * opens in a HelpDialog.
 */
public class WebSiteDialog {

    public static void showWebSiteUsingIE(String url) {
        new HelpDialog(null, url, false);
    }

    public static void addWebSiteListenerUsingIE(JButton button, final String url) {
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showWebSiteUsingIE(url);
            }
        });
    }
}
