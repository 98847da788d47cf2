/*
 * A modeless dialog that picks one duplicate-matching criterion from a column of radio buttons and
 * toggles whether removing an entry also deletes its file. The chosen index, the per-criterion
 * flags, the remove flag and the controls are static, so they outlive the dialog and other code
 * can read them through the static getters. Each constructor replaces the static controls. Clicks
 * update that static state at once, and OK only reports it to the owning PodcastRemote. Cancel
 * closes without calling the owner but does not undo those updates.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PreferencesDialog extends JDialog implements ActionListener, ChangeListener
{
    /**
     * Index 4 in dupeSelectionTextValues, "Song Name/Artist/Album".
     */
    public static final int DEFAULT_DUPESELECTION = 4;
    /**
     * The position of each text is its criterion number: it matches the DSI_ indexes, the stored
     * dupeSelection and the numbers written into the preferences header.
     */
    private static String[] dupeSelectionTextValues = new String[]
    {
        "Song Name",
        "Song Name/Artist",
        "Song Name/Size",
        "Song Name/Artist/Kind",
        "Song Name/Artist/Album",
        "Song Name/Artist/Size",
        "Song Name/Size/Kind",
        "Song Name/Artist/Size/Kind",
        "Song Name/Artist/Album/Kind",
        "Song Name/Artist/Album/Size",
        "Song Name/Artist/Album/Size/Kind"
    };
    /**
     * Each DSI_ value must equal the position of its text in dupeSelectionTextValues, because the
     * isSongName... getters read dupeSelectionSelected at these indexes.
     */
    private static int DSI_SongName = 0;
    private static int DSI_SongNameArtist = 1;
    private static int DSI_SongNameSize = 2;
    private static int DSI_SongNameArtistKind = 3;
    private static int DSI_SongNameArtistAlbum = 4;
    private static int DSI_SongNameArtistSize = 5;
    private static int DSI_SongNameSizeKind = 6;
    private static int DSI_SongNameArtistSizeKind = 7;
    private static int DSI_SongNameArtistAlbumKind = 8;
    private static int DSI_SongNameArtistAlbumSize = 9;
    private static int DSI_SongNameArtistAlbumSizeKind = 10;
    
    private static final String HEADER_PREFS_PART1 =
    "# Preferences\n" +
    "#\n" +
    "removeActualFile determines if the actual file is remove along with the playlist entry\n" +
    "                  Value settings are {true|false}\n" +
    "# dupeSelection determines what criteria makes an entry a dupe\n" +
    "#\n" +
    "# A dupe is a dupe if:\n" +
    "\n";
    /**
     * Holds only part one until a dialog is built; the constructor appends one line per criterion.
     */
    private static String HEADER_PREFS = HEADER_PREFS_PART1;
    private static int dupeSelectionTextValueCount = dupeSelectionTextValues.length;
    /**
     * One flag per criterion; setDupeSelection leaves exactly one true when dupeSelection is in
     * range.
     */
    private static boolean [] dupeSelectionSelected = new boolean[dupeSelectionTextValueCount];
    /**
     * Stays null until the first dialog is built, which is why setDupeSelection and
     * setRemoveActualFile check for null.
     */
    private static JRadioButton [] radioButtons = new JRadioButton[dupeSelectionTextValueCount];
    private static JCheckBox removeActualFileCheckBox = null;
    
    private static int dupeSelection = DEFAULT_DUPESELECTION;
    private static boolean removeActualFile = false;
    
    private PodcastRemote podcastRemote= null;
    private String title = null;

    private JButton okButton = null;
    private JButton defaultsButton = null;
    private JButton closeButton = null;
    private Font font14Bold = new Font("Arial", Font.BOLD, 14);
    private Font font14Plain = new Font("Arial", Font.PLAIN, 14);
    /**
     * Only stateChanged updates this copy of the text, and OK passes it to the owner.
     */
    private String dupeSelectionText = dupeSelectionTextValues[DEFAULT_DUPESELECTION];
    /**
     * Tells the owner on OK whether the user picked a radio button while this dialog was open.
     */
    private boolean dupeCriteriaChanged = false;
    private boolean debug = false;

    public PreferencesDialog(PodcastRemote w, String title)
    {
        // false makes the dialog modeless, so the constructor returns while the dialog stays open.
        super(w, false);
        setTitle(title);
        podcastRemote = w;
        this.title = title;

        getContentPane().setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new BorderLayout());
        northPanel.setBorder(Borders.emptyBigPaddedBorder);
        ImageIcon listImageIcon = new ImageIcon("images/preferences_48.png");
        getContentPane().add(northPanel, BorderLayout.CENTER);
        JLabel dupeLabel = new JLabel("Dupe criteria:");
        dupeLabel.setFont(font14Bold);
        northPanel.add(dupeLabel, BorderLayout.NORTH);
        // One row per criterion plus two for the "Options:" label and the checkbox.
        JPanel centerPanel = new JPanel(new GridLayout(dupeSelectionTextValueCount+2, 1));
        ButtonGroup buttonGroup = new ButtonGroup();
        // Reset before appending, so building a second dialog does not repeat the criterion lines.
        HEADER_PREFS = HEADER_PREFS_PART1;
        for (int index = 0; index < dupeSelectionTextValueCount; ++index)
        {
            radioButtons[index] = new JRadioButton(dupeSelectionTextValues[index], false);
            radioButtons[index].setFont(font14Plain);
            radioButtons[index].addChangeListener(this);
            // Each line lists a number and its text, e.g. index 4 gives # 4 - "Song
            // Name/Artist/Album" match.
            HEADER_PREFS += "# " + index + " - \"" + dupeSelectionTextValues[index] + "\" match\n";
            
            buttonGroup.add(radioButtons[index]);
            centerPanel.add(radioButtons[index]);
        }

        JLabel optionsLabel = new JLabel("Options:");
        optionsLabel.setFont(font14Bold);
        centerPanel.add(optionsLabel);
        removeActualFileCheckBox = new JCheckBox("Also remove actual file", PreferencesDialog.removeActualFile);
        removeActualFileCheckBox.setFont(font14Plain);
        removeActualFileCheckBox.addActionListener(this);
        centerPanel.add(removeActualFileCheckBox);

        // Selects the stored criterion's button. That fires stateChanged, which sets
        // dupeCriteriaChanged, so the flag is cleared again before the dialog is shown.
        setDupeSelection();
            
        northPanel.add(centerPanel, BorderLayout.CENTER);

        ButtonPanel buttonPanel = new ButtonPanel();
        okButton = buttonPanel.add("OK", 'O',
            "Click to accept the preferences", this);
        defaultsButton = buttonPanel.add("Use defaults", 'D', "Click to use defaults", this);
        closeButton = buttonPanel.add("Cancel", 'C', "Click to close this window", this);
        
        northPanel.add(buttonPanel, BorderLayout.SOUTH);
        // Undoes the change flag set while the initial selection was applied above.
        dupeCriteriaChanged = false;
        
        pack();
        Tools.centerDialog(w, this);
        show();
    }

    public static String getHeader()
    {
        return HEADER_PREFS;
    }

    public static boolean isSongName()
    {
        return dupeSelectionSelected[DSI_SongName];
    }

    public static boolean isSongNameArtist()
    {
        return dupeSelectionSelected[DSI_SongNameArtist];
    }

    public static boolean isSongNameSize()
    {
        return dupeSelectionSelected[DSI_SongNameSize];
    }

    public static boolean isSongNameArtistKind()
    {
        return dupeSelectionSelected[DSI_SongNameArtistKind];
    }

    public static boolean isSongNameArtistAlbum()
    {
        return dupeSelectionSelected[DSI_SongNameArtistAlbum];
    }

    public static boolean isSongNameArtistSize()
    {
        return dupeSelectionSelected[DSI_SongNameArtistSize];
    }

    public static boolean isSongNameSizeKind()
    {
        return dupeSelectionSelected[DSI_SongNameSizeKind];
    }

    public static boolean isSongNameArtistSizeKind()
    {
        return dupeSelectionSelected[DSI_SongNameArtistSizeKind];
    }

    public static boolean isSongNameArtistAlbumKind()
    {
        return dupeSelectionSelected[DSI_SongNameArtistAlbumKind];
    }

    public static boolean isSongNameArtistAlbumSize()
    {
        return dupeSelectionSelected[DSI_SongNameArtistAlbumSize];
    }

    public static boolean isSongNameArtistAlbumSizeKind()
    {
        return dupeSelectionSelected[DSI_SongNameArtistAlbumSizeKind];
    }

    /**
     * Has no range check: a value outside 0 to 10 leaves every flag false and makes
     * getDupeSelectionText throw ArrayIndexOutOfBoundsException.
     */
    public static void setDupeSelection(int dupeSelect)
    {
        dupeSelection = dupeSelect;
        setDupeSelection();
    }

    public static int getDupeSelection()
    {
        return dupeSelection;
    }

    /**
     * Syncs the flags, and the matching radio button if one exists, to dupeSelection. Other
     * buttons are not cleared here; the ButtonGroup deselects them when one is selected.
     */
    private static void setDupeSelection()
    {
        for (int index = 0; index < dupeSelectionTextValueCount; ++index)
        {
            if (index == dupeSelection)
            {
                if (radioButtons[index] != null)
                    radioButtons[index].setSelected(true);
                dupeSelectionSelected[index] = true;
            }
            else
                dupeSelectionSelected[index] = false;
        }
    }

    /**
     * Also updates the checkbox when a dialog has built it, so settings loaded from elsewhere show
     * up in the open dialog.
     */
    public static void setRemoveActualFile(boolean remove)
    {   
        removeActualFile = remove;
        if (removeActualFileCheckBox != null)
            removeActualFileCheckBox.setSelected(removeActualFile);
    }

    public static boolean getRemoveActualFile()
    {
        return removeActualFile;
    }

    /**
     * Every button change, including hover and deselection, runs this; only a selected radio
     * button becomes the selection and sets dupeCriteriaChanged.
     */
    public void stateChanged(ChangeEvent event)
    {
        Object source = event.getSource();
        // The cast relies on only radio buttons being registered as change sources.
        if (!((JRadioButton) source).isSelected())
            return;
        for (int index = 0; index < dupeSelectionTextValueCount; ++index)
        {
            if (source == radioButtons[index])
            {
                dupeSelection = index;
                dupeSelectionText = radioButtons[index].getText();
                dupeSelectionSelected[index] = true;
            }
            else
                dupeSelectionSelected[index] = false;
            dupeCriteriaChanged = true;
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        Object object = e.getSource();

        if (object == okButton)
        {
            // Also passes dupeCriteriaChanged so the owner can tell a real change from an OK with
            // no new pick.
            podcastRemote.applyPreferencesDupeSelection(dupeSelection, dupeSelectionText,
                removeActualFile, dupeCriteriaChanged);
            dispose();

        }
        else if (object == defaultsButton)
        {
            // Applies the default at once rather than on OK. Selecting button 4 fires stateChanged
            // only if it was not already selected, so the shown text and change flag follow only
            // in that case.
            dupeSelection = DEFAULT_DUPESELECTION;
            setDupeSelection();
            setRemoveActualFile(false);
        }
        else if (object == closeButton)
        {
            dispose();
        }
        else if (object == PreferencesDialog.removeActualFileCheckBox)
        {   
            // The static flag follows the checkbox on every click, not only on OK.
            PreferencesDialog.removeActualFile =
                PreferencesDialog.removeActualFileCheckBox.isSelected();
        }
    }

    /**
     * Derived from the stored index, so it can differ from the dialog's dupeSelectionText field
     * when no radio button was clicked.
     */
    public static String getDupeSelectionText()
    {
        return dupeSelectionTextValues[dupeSelection];
    }
}
