/*
 * A modeless dialog that searches the owner's track list for the entered text. The search button's
 * label holds the mode: on "Search" it runs a fresh search and then relabels itself "Next", and on
 * "Next" it continues from just past the previous hit. Search All asks the owner for every match
 * and leaves the label and position alone. Top resets the label and, when text is present, runs a
 * fresh search. Pressing Enter in the field acts like the search button.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SearchDialog extends JDialog implements ActionListener
{
    private PodcastRemote podcastRemote = null;
    private String title = null;
    private JTextField searchField = null;
    private JButton topButton = null;
    private JButton searchButton = null;
    private JButton searchAllButton = null;
    private JButton closeButton = null;
    private Font font14Bold = new Font("Arial", Font.BOLD, 14);
    private Font font14Plain = new Font("Arial", Font.PLAIN, 14);
    private String dupeSelectionText = "Name/Artist/Album";
    /**
     * Start position for the next "Next" search, one past the last hit; -1 until a search
     * succeeds.
     */
    private int searchIndex = -1;
    private boolean debug = false;

    public SearchDialog(PodcastRemote w, String title)
    {
        super(w, false);
        setTitle(title);
        podcastRemote = w;
        this.title = title;

        getContentPane().setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new BorderLayout());
        northPanel.setBorder(Borders.emptyBigPaddedBorder);
        getContentPane().add(northPanel, BorderLayout.CENTER);

        // Add the center panel
        JPanel centerPanel = new JPanel(new FlowLayout());
        JLabel dupeLabel = new JLabel("Search for:");
        centerPanel.add(dupeLabel);
        searchField = new JTextField("", 40);
        searchField.addActionListener(this);
        centerPanel.add(searchField);
        northPanel.add(centerPanel, BorderLayout.CENTER);

        ButtonPanel buttonPanel = new ButtonPanel();
        searchButton = buttonPanel.add("Search", 'S',
            "Click to search for the specified text", this);
        searchAllButton = buttonPanel.add("Search All", 'A',
            "Click to search for all occurrences of the specified text", this);
        topButton = buttonPanel.add("Top", 'T', "Click to restart search at the top", this);
        closeButton = buttonPanel.add("Cancel", 'C', "Click to close this window", this);
        
        northPanel.add(buttonPanel, BorderLayout.SOUTH);
        
        pack();
        Tools.centerDialog(w, this);
        searchField.requestFocus();
        show();
    }

    public void actionPerformed(ActionEvent e)
    {
        Object object = e.getSource();

        if (object == topButton)
        {
            // With empty text, Top only resets the label to "Search" and does nothing more.
            String searchText = searchField.getText().trim();
            searchButton.setText("Search");
            if (searchText.length() <= 0)
                return;
            object = searchButton; // so it branches to the next 'if'
        }
        if (object == searchButton || object == searchField || object == searchAllButton)
        {
            String searchButtonText = searchButton.getText();
            String searchString = searchField.getText().trim();
            if (searchString == null || searchString.length() == 0)
            {
                Tools.displayErrorMessage(podcastRemote, "Please enter your search text.");
                searchField.requestFocus();
                return;
            }
            int index = -1;
            // "Next" mode, reached only after a first search succeeded and relabelled the button.
            if (!"Search".equals(searchButtonText) && object != searchAllButton)
            {
                // Continues from searchIndex; e.g. a hit at index 7 sets searchIndex to 8, so the
                // same entry is not found again.
                index = podcastRemote.search(searchString, searchIndex);
                // On a miss the label stays "Next" and searchIndex is kept, so only Top starts
                // over from the beginning.
                if (index == -1)
                {
                    Tools.displayErrorMessage(podcastRemote, "The search text was not found!");
                    searchField.requestFocus();
                    return;
                }
                else
                {
                    // Search for next place where found, but don't find same place 
                    searchIndex = index + 1;
                }
            }
            else
            {
                // Search All always takes this branch, whatever the button label, and leaves
                // searchIndex unchanged.
                if (object == searchAllButton)
                    index = podcastRemote.searchAll(searchString);
                else
                    index = podcastRemote.search(searchString);
                if (index == -1)
                {
                    Tools.displayErrorMessage(podcastRemote, "The search text was not found!");
                    searchField.requestFocus();
                    return;
                }
                else
                {
                    // Search for next place where found, but don't find same place 
                    if (object != searchAllButton)
                    {
                        searchIndex = index + 1;
                        // From now on, Enter and this button take the "Next" branch.
                        searchButton.setText("Next");
                    }
                }
            }
        }
        else if (object == closeButton)
            dispose();
    }
}
