package com.renvenia.jbrowser;

import java.io.IOException;

import javax.swing.JEditorPane;

/**
 * Stand-in for the maker's browser component, which no registry serves: Swing's JEditorPane loads
 * and shows the page. A page that can't be loaded (these machines have no network) says so. The
 * four-flag form loads its page at once; the five-flag form waits for initialize().
 */
public class JBrowser extends JEditorPane {

    private String url;

    public JBrowser(String url, boolean a, boolean b, boolean c) {
        this(url, a, b, c, false);
        initialize();
    }

    public JBrowser(String url, boolean a, boolean b, boolean c, boolean d) {
        this.url = url;
        setEditable(false);
    }

    public void initialize() {
        setPage(url);
    }

    public void setPage(String url) {
        this.url = url;
        try {
            super.setPage(url);
        } catch (IOException e) {
            setContentType("text/html");
            setText("<html><body><p>The page " + url + " could not be loaded (" + e + ").</p></body></html>");
        }
    }
}
