/*
 * Shows a modal startup dialog that lets the user decline, try, buy or activate the program, and
 * records activation in static state and a key file. The static block and activateProduct set the
 * "trial" system property that isTrial reads. The constructor first checks a key read by
 * loadKeyFromDisk, and only builds and shows the dialog while isTrial still holds. While the
 * dialog is open, ButtonsEnabledDelayThread counts down before enabling No Thanks and Try.
 * actionPerformed sets the isNoThanks, isTry and isBuy flags, which trial inspects after the modal
 * dialog returns.
 */
import com.renvenia.jbrowser.WebSiteDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

/**
 * TrialDialog
 *
 * TrialDialog.java - allows (ships with) trial software and prompts to buy it. Additionally allows the
 *                    user to activate the software so the trial period ends.
 */
public class TrialDialog extends JDialog implements ActionListener {
    private static final String WARNING = "<html>Warning: this computer program is protected by copyright law and international" +
                                          "<br>treaties.  Unauthorized reproduction of it may result in severe civil and criminal" +
                                          "<br>penalties, and will be prosecuted to the maximum extent possible under the law.</html>";

    /**
     * Page opened through WebSiteDialog by buyProduct when the user presses Buy.
     */
    public final static String BUY_URL = "http://www.vendor.example/html/product_catalog.html#podcastremote";

                               public final static String TRYBUY_DUPEELIMINATOR_URL = "http://www.vendor.example/html/dupe_eliminator_help.html";
    public final static String TRYBUY_MYREPORTS_URL = "http://www.vendor.example/html/my_reports_help.html";
    /**
     * Default body text that trial passes to the constructor as the message shown above the
     * activation fields.
     */
    private static final String MESSAGE_TRIAL = "We appreciate your trust in downloading our product and hope you enjoy your trial version of our" +
                                                "\nsoftware application.  Please view the program help and visit us online for our product catalog." +
                                                "\n\nAfter the trial period you must buy it or remove it from your computer." +
                                                "\n\nIf you have paid for the product and received an activation number from VENDOR.EXAMPLE, please" +
                                                "\nenter your name and activation number here EXACTLY as they appear in the instructions.";


    private static final String FILE_DIR = "config";
    public static final String FILE_ACTIVATE_EXTENSION = ".key";
    public static final String FILE_ACTIVATE_DIR = "." + File.separator + FILE_DIR + File.separator;
    /**
     * Resolved against the working directory; with "/" as the separator this is
     * ./config/activate.key, the single file both saveKeyToDisk and loadKeyFromDisk use.
     */
    private static final String FILE_KEY = FILE_ACTIVATE_DIR + "activate" + FILE_ACTIVATE_EXTENSION;

    /**
     * Canonical path from the most recent constructor call, handed to TrialClock; if
     * canonicalization throws it keeps its previous value, which is null on first use.
     */
    private static String fileInput = null;
    /**
     * Seconds ButtonsEnabledDelayThread waits before enabling No Thanks and Try.
     */
    private static int buttonDelay = 6;
    /**
     * The activation values are static so the static getters and loadKeyFromDisk share them with
     * the dialog; loadKeyFromDisk sets the user id, and the Activate button sets all three.
     */
    private static String activateUserID = null;
    private static String activateEmail = null;
    private static String activateKey = null;

    /**
     * Becomes true from the static block when the live property exists, or from a successful
     * activation; isActivated reports it.
     */
    private static boolean activate = false;

    static {

        // activate flag from system property
        boolean isLive = System.getProperty("live") != null;
        // Without the live property the trial property starts as "true", so isTrial holds until
        // activateProduct sets it to "false".
        if (!isLive) {
            // mark as trial initially
            System.setProperty("trial", "true");
        } else {
            // only if live config parameter specified
            activate = true;
        }
    }

    /** Main GUI */
    private JFrame parent = null;

    /** The no thanks button. */
    private JButton noThanksButton = null;

    /** The try button. */
    private JButton tryButton = null;

    /** The buy button. */
    private JButton buyButton = null;

    /** The activation button. */
    private JButton activateButton = null;

    /** The paste from clipboard button. */
    private JButton pasteFromClipboardButton = null;

    /** The tick button. */
    private JButton tickButton = null;

    /** The activate userID text field. */
    private JTextField activateUserIDTextField = null;
    private JTextField activateEmailTextField = null;
    private JTextField activateKeyTextField = null;

    private String applicationTitle = null;

    /** Trial clock. */
    private TrialClock trialClock = null;

    /** No Thanks? */
    private boolean isNoThanks = true;

    /** Try? */
    private boolean isTry = false;

    /** Buy? */
    private boolean isBuy = false;

    /** Is this only for activation? */
    private boolean activateOnly = false;

    /**
     * flag when trial is expired.
     */
    private boolean trialExpired = false;


    /**
     * Default constructor.
     */
    public TrialDialog() {
    }


    /**
     * TrialDialog  creates a new trial dialog box, to ask
     * the user to buy or try software.
     *
     * @param frame       Frame
     * @param title       String
     * @param prodName    String
     * @param infoMessage String
     * @param fileInput   String
     * @param imagePanel  ImageIcon
     * @param activateOnly boolean
     */
    public TrialDialog(JFrame frame, String title, String prodName,
                       String infoMessage, String fileInput,
                       ImageIcon imagePanel, boolean activateOnly) {
        // Modal, so the show() call at the end of this constructor blocks until dispose, which
        // lets trial read the result flags as soon as construction returns.
        super(frame, true);
        this.activateOnly = activateOnly;
        setTitle(title);
        parent = frame;
        applicationTitle = prodName;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        // canonicalize the path
        try {
            TrialDialog.fileInput = new File(fileInput).getCanonicalPath();
        } catch (IOException ignored) {

        }

        // initial screen
        JPanel mainPanel = new JPanel(new BorderLayout());

        mainPanel.setBorder(Borders.emptyBigPaddedBorder);

        getContentPane().add(mainPanel);

        JPanel centerPanel = new JPanel(new BorderLayout());

        // Message area of 8 rows by 60 columns, read-only, wrapped and given the dialog
        // background.
        JTextArea messageTE = new JTextArea(infoMessage, 8, 60);

        messageTE.setFont(new Font("Helvetica", Font.PLAIN, 12));
        messageTE.setBackground(getBackground());
        messageTE.setEditable(false);
        messageTE.setLineWrap(true);

        JScrollPane messageSP = new JScrollPane(messageTE, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        messageSP.setBorder(Borders.emptyBorder);

        centerPanel.add(messageSP, BorderLayout.CENTER);

        // activate panel
        JPanel activatePanel = new JPanel(new BorderLayout());
        // Two rows: name and email on the first, activation key and paste button on the second.
        JPanel textFieldsPanel = new JPanel(new GridLayout(2, 1));

        JPanel rowPanel = new JPanel(new FlowLayout());
        rowPanel.add(new JLabel("*Name:"));

        activateUserIDTextField = new JTextField("", 30);
        rowPanel.add(activateUserIDTextField);

        JLabel label = new JLabel("*Email:");
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        rowPanel.add(label);

        activateEmailTextField = new JTextField("", 30);
        rowPanel.add(activateEmailTextField);

        textFieldsPanel.add(rowPanel);

        rowPanel = new JPanel(new FlowLayout());
        rowPanel.add(new JLabel("*Activation #"));

        activateKeyTextField = new JTextField("", 50);
        rowPanel.add(activateKeyTextField);

        pasteFromClipboardButton = new JButton("Paste from clipboard");
        pasteFromClipboardButton.addActionListener(this);
        rowPanel.add(pasteFromClipboardButton);

        textFieldsPanel.add(rowPanel);

        activatePanel.add(textFieldsPanel, BorderLayout.NORTH);

        activatePanel.setBackground(Color.black);
        activatePanel.setForeground(Color.yellow);

        trialClock = new TrialClock(frame, this, TrialDialog.fileInput);

        activatePanel.add(trialClock, BorderLayout.WEST);

        label = new JLabel(WARNING);
        label.setBackground(Color.black);
        label.setForeground(Color.white);
        label.setHorizontalAlignment(SwingConstants.CENTER);

        activatePanel.add(label, BorderLayout.SOUTH);

        centerPanel.add(activatePanel, BorderLayout.SOUTH);

        mainPanel.add(centerPanel, BorderLayout.SOUTH);

        ImagePanel ip = new ImagePanel(imagePanel);

        ip.setBorder(Borders.emptyBorder);

        mainPanel.add(ip, BorderLayout.CENTER);

        // Ten equal grid rows with at most five filled, so each button gets a fixed tenth of the
        // east column's height.
        JPanel buttonsPanel = new JPanel(new GridLayout(10, 1));

        // No Thanks and Try start disabled and are enabled later by ButtonsEnabledDelayThread,
        // while Buy can be used at once; in activate-only mode these three fields stay null.
        if (!activateOnly) {
            ButtonPanel buttonPanel = new ButtonPanel();

            noThanksButton = buttonPanel.add("No Thanks", 'N',
                                             "Click to say no thanks.",
                                             this);
            noThanksButton.setEnabled(false);
            buttonsPanel.add(buttonPanel);

            buttonPanel = new ButtonPanel();
            tryButton = buttonPanel.add("Try", 'T', "Click to try this product.",
                                        this);
            tryButton.setEnabled(false);
            buttonsPanel.add(buttonPanel);

            buttonPanel = new ButtonPanel();
            buyButton = buttonPanel.add("Buy", 'B', "Click to buy this product.",
                                        this);
            buttonsPanel.add(buttonPanel);
        }

        ButtonPanel buttonPanel = new ButtonPanel();
        activateButton = buttonPanel.add("Activate", 'A',
                                         "Click to activate this product.",
                                         this);
        buttonsPanel.add(buttonPanel);

        // tick
        if (!activateOnly) {
            buttonPanel = new ButtonPanel();
            // Blank, borderless button used as the countdown label that the delay thread rewrites
            // every second.
            tickButton = buttonPanel.add("", 'T', "", this);
            tickButton.setBorder(Borders.emptyBorder);

            buttonsPanel.add(buttonPanel);
        }

        mainPanel.add(buttonsPanel, BorderLayout.EAST);

        // check for activation
        activateKey = loadKeyFromDisk();
        if (activateKey != null) {

            // check for key == prodName
            activate = this.activateProduct(prodName, null, null, activateKey);
            if (activate) {
                isNoThanks = false;
            }
        }
        // When the trial property is not "true", either after a good stored key or because it was
        // never set, the dialog is disposed without ever being shown.
        if (!isTrial()) {
            dispose();
        } else {
            pack();

            Dimension d = getSize();

            d.width *= 1;
            setSize(d);
            Tools.centerDialogOnScreen(this);
            if (!this.activateOnly) {
                // The countdown runs while show() below blocks; in activate-only mode there is no
                // countdown, so the Activate button is enabled straight away.
                new ButtonsEnabledDelayThread(this, buttonDelay).start();
            } else {
                activateButton.setEnabled(true);
            }
            this.activateUserIDTextField.requestFocus();
            // Blocks until a button handler or the window close disposes the dialog.
            show();
        }
    }


    /**
     * Trial
     *
     * @param parent         JFrame
     * @param applicationTitle String
     * @param fileInput      String
     * @param imagePanel     ImageIcon
     * @param activateOnly   boolean
     * @return TrialDialog
     */
    public static TrialDialog trial(JFrame parent,
                                    String applicationTitle,
                                    String fileInput, ImageIcon imagePanel,
                                    boolean activateOnly) {
        // Builds the dialog and inspects its outcome only after the user has closed it; any
        // exception during construction is swallowed, so the return value can be null.
        TrialDialog td = null;

        try {

            // main trial title
            String mainTitle = "Trial for " + applicationTitle;
            String infoMessage = MESSAGE_TRIAL;
            td = new TrialDialog(parent, mainTitle, applicationTitle, infoMessage,
                                 fileInput, imagePanel, activateOnly);

            // isNoThanks starts true, so pressing No Thanks, closing the window without choosing,
            // or letting the trial expire without activating all end the program with status -1.
            if (td.isNoThanks()) {
                System.exit( -1);
            }
        } catch (Exception ignored) {
        }

        return td;
    }


    /**
     * trialExpired - called by the Trial  when time has expired.
     *
     * @param trialDialog the trial dialog
     */
    public void trialExpired(TrialDialog trialDialog) {
        // ButtonsEnabledDelayThread reads this flag before each tick; once it is set the countdown
        // stops and Try stays disabled.
        this.trialExpired = true;
    }


    /**
     * getTrialClock
     *
     * @return TrialClock
     */
    public TrialClock getTrialClock() {
        return trialClock;
    }


    /**
     * isNoThanks  returns the "no thanks" flag.
     *
     * @return boolean
     */
    public boolean isNoThanks() {
        return isNoThanks;
    }


    /**
     * isTry - checks for try, returning true if it is.
     *
     * @return boolean
     */
    public boolean isTry() {
        return isTry;
    }


    /**
     * isBuy - checks for buy, returning true if it is.
     *
     * @return boolean
     */
    public boolean isBuy() {
        return isBuy;
    }


    /**
     * isActivated
     *
     * @return boolean
     */
    public static boolean isActivated() {
        // True after the live property or a successful activation; the trial system property
        // records the same outcome separately.
        return activate;
    }


    /**
     * Accessor for activate user id.
     *
     * @return <code>String</code> activate user id.
     */
    public static String getActivateUserID() {
        return activateUserID;
    }


    /**
     * Accessor for activate key.
     *
     * @return <code>String</code> activate key.
     */
    public static String getActivateKey() {
        return activateKey;
    }


    /**
     * No Thanks - thanks the user for looking at the product.
     *
     * @param prod String
     */
    public void noThanksProduct(String prod) {
        Tools.displayMessage(parent,
                             "Thanks for looking at " + prod);
    }


    /**
     * buyProduct.
     *
     * @param prod String
     */
    public void buyProduct(String prod) {
        Tools.displayMessage(parent,
                             "Thanks for being interested in buying " + prod + ".  Sending you to our web site...");
        WebSiteDialog.showWebSiteUsingIE(BUY_URL);
    }


    /**
     * tryProduct
     *
     * @param prod String
     */
    public void tryProduct(String prod) {
        Tools.displayMessage(parent,
                             "Thanks for choosing to try " + prod);
    }


    /**
     * activateProduct  reactivates the product, determining if the
     * user is permitted.
     *
     * @param prod   String
     * @param userId String
     * @param email  String
     * @param key    String
     * @return boolean
     */
    public boolean activateProduct(String prod, String userId,
                                   String email, String key) {
        // The key passes only when Tools.b64Decode of it equals the product name, ignoring case; a
        // decoding exception is printed and counts as failure.
        boolean pass = false;

        try {
            String key2 = Tools.b64Decode(key);
            Tools.b64Encode(prod);

            if (key2.equalsIgnoreCase(prod)) {
                // Clearing the trial property is what makes isTrial false for the rest of the run.
                System.setProperty("trial", "false");
                // saveKeyToDisk writes the static activateUserID, so callers set it beforehand;
                // the Activate handler and loadKeyFromDisk both do.
                saveKeyToDisk(key);
                // The constructor passes a null email when it checks a stored key, so only
                // interactive activation sends a registration email.
                if (email != null) {
                    Emailer.sendRegistrationEmail(userId, email, prod);
                }
                pass = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pass;
    }


    /**
     * Returns whether a trial is in progress.
     *
     * @return boolean
     */
    public static boolean isTrial() {
        boolean isTrial = false;
        String trialProperty = System.getProperty("trial");

        // Only a case-insensitive "true" counts; a missing property or any other value means the
        // program is not in trial.
        if (trialProperty != null && "TRUE".equalsIgnoreCase(trialProperty)) {
            isTrial = true;
        }

        return isTrial;
    }


    /**
     * actionPerformed.
     *
     * @param actionEvent ActionEvent
     */
    public void actionPerformed(ActionEvent actionEvent) {
        Object source = actionEvent.getSource();

        // isNoThanks stays true, so trial exits once the dialog has closed.
        if (source == noThanksButton) {
            this.isNoThanks = true;
            noThanksProduct(applicationTitle);

            dispose();
        } else if (source == tryButton) {

            // try email
            try {
                Tools.b64Encode(applicationTitle);

                // if there is an email, send it
                String userId = this.activateUserIDTextField.getText();
                String email = this.activateEmailTextField.getText();

                // Email is optional when trying; an invalid address keeps the dialog open and
                // focuses the field, and a blank name is sent as "?".
                if (email.trim().length() > 0) {
                    // validate
                    if (!Emailer.isValidEmailAddress(email)) {
                        Tools.displayErrorMessage(parent, "Please enter your email address.");
                        this.activateEmailTextField.requestFocus();
                        return;
                    }
                    if (userId.trim().length() == 0) {
                        userId = "?";
                    }
                    Emailer.sendTryingEmail(userId, email, applicationTitle);
                }
            } catch (Exception e) {
                // Failures while sending are only printed, so trying goes ahead even if the email
                // step throws.
                e.printStackTrace();
            }

            this.isNoThanks = false;
            this.isTry = true;
            String prod = applicationTitle;

            this.tryProduct(prod);

            dispose();
        } else if (source == buyButton) {
            // Clearing isNoThanks keeps the program running in trial after the buy page is opened
            // and the dialog closes.
            this.isNoThanks = false;
            this.isBuy = true;
            this.buyProduct(applicationTitle);
            dispose();
            activateButton.setEnabled(true);
        } else if (source == activateButton) {
            String prod = applicationTitle;

            // user id
            activateUserID = this.activateUserIDTextField.getText();
            if (activateUserID.trim().length() == 0) {
                Tools.displayErrorMessage(parent, "Please enter a your name...");
                activateUserIDTextField.requestFocus();
                return;
            }

            // email
            activateEmail = this.activateEmailTextField.getText();
            if (activateEmail.trim().length() == 0 ||
                !Emailer.isValidEmailAddress(activateEmail)) {
                Tools.displayErrorMessage(parent, "Please enter your email address...");
                activateEmailTextField.requestFocus();
                return;
            }

            // key
            activateKey = this.activateKeyTextField.getText();
            if (activateKey.trim().length() == 0) {
                Tools.displayErrorMessage(parent, "Please enter your activation key or paste it from the clipboard...");
                activateKeyTextField.requestFocus();
                return;
            }

            if (this.activateProduct(prod, activateUserID, activateEmail, activateKey)) {

                // turn off trial/remove it from buttons
                ( (PodcastRemote) parent).removeTrial();

                Tools.displayMessage(parent,
                                     "Thanks for buying and activating " + prod);
                this.isNoThanks = false;
                this.activate = true;
                dispose();
            } else {
                // A wrong key leaves the dialog open so the user can enter it again.
                Tools.displayErrorMessage(parent, "Your activation key is incorrect.  Please reenter...");
                activateKeyTextField.requestFocus();
            }

        } else if (source == pasteFromClipboardButton) {
            // Replaces whatever is in the key field with the clipboard text.
            String txtClipboard = ClipboardTools.getClipboardContents();
            activateKeyTextField.setText(txtClipboard);
        }
    }


    /**
     * saveKeyToDisk  writes the user id and the activation key to the key file.
     *
     * @param key String
     * @return boolean
     */
    public boolean saveKeyToDisk(String key) {
        boolean pass = false;

        try {
            DebugTools.debugOut("saving activate key to disk...");
            DebugTools.debugOut("[saveKeyToDisk] key filename: " + FILE_KEY);

            // Writes two newline-terminated lines, the user id and then the key, which is the
            // layout loadKeyFromDisk parses; any failure, such as a missing config directory,
            // returns false silently.
            FileOutputStream fos = new FileOutputStream(new File(FILE_KEY));
            fos.write(activateUserID.getBytes());
            fos.write("\n".getBytes());
            fos.write(key.getBytes());
            fos.write("\n".getBytes());
            fos.close();
            DebugTools.debugOut("Saved activation key.");
            pass = true;
        } catch (Exception ignored) {
        }

        return pass;
    }


    /**
     * loadKeyFromDisk  reads the user id and the activation key from the key file.
     *
     * @return String the key, or null if it could not be read
     */
    public static String loadKeyFromDisk() {
        String key = null;

        try {
            DebugTools.debugOut("loading activation key from disk...");

            FileInputStream fis = new FileInputStream(new File(FILE_KEY));
            // A single read of up to 30000 bytes; unused bytes stay zero and decode to NUL
            // characters, which getStringList trims away, so a file "bob\nKEY\n" gives the lines
            // ["bob", "KEY"].
            byte[]          data = new byte[30000];

            fis.read(data);
            fis.close();

            String[] lines = TrialDialog.getStringList(new String(data), "\n");
            // A file with fewer than two non-blank lines throws here and is reported as no key
            // (null).
            activateUserID = lines[0];
            key = lines[1];

            DebugTools.debugOut("Loaded activation key.");
        } catch (Exception e) {
            key = null;
        }

        return key;
    }


    /**
     * Returns the list of strings delimited by the delimiters.
     *
     * @param data      String
     * @param delimiter String
     * @return String [ ]
     */
    public static String[] getStringList(String data, String delimiter) {
        String[] list = null;

        ArrayList fa = new ArrayList();

        try {
            // Every character in delimiter is a separator, runs of separators produce no empty
            // tokens, and tokens are trimmed with blank ones dropped; for example "a\n \nb" gives
            // ["a", "b"]. The result is null only if an exception occurs.
            StringTokenizer st = new StringTokenizer(data, delimiter);
            String          f = null;

            for (;
                 st.hasMoreTokens();) {
                f = st.nextToken().trim();
                if (f.length() == 0) {
                    continue;
                }
                fa.add(f);
            }

            list = (String[]) fa.toArray(new String[0]);
        } catch (Exception ignored) {
        }

        return list;
    }


    /**
     * Validates the key and enables the key field only if it passes.
     *
     * @return boolean
     */
    private boolean validateKey() {
        boolean pass = false;

        try {
            activateKeyTextField.getText();
            // Checks the stored static user, email and key against the application title; a
            // non-null activateEmail also makes activateProduct send a registration email.
            pass = activateProduct(applicationTitle, activateUserID, activateEmail, activateKey);
        } catch (Exception ignored) {
        }

        activateKeyTextField.setEnabled(pass);

        return pass;
    }


    /**
     * <code>ButtonsEnabledDelayThread</code> - thread to delay re-enabling no thanks and try buttons.
     */
    static class ButtonsEnabledDelayThread extends Thread {
        private TrialDialog td = null;
        private int seconds = 0;

        /**
         * Constructor for ButtonsEnabledDelayThread.
         * Must run as a thread.
         *
         * @param td TrialDialog
         * @param interval  <code>int</code> number of seconds to delay.
         */
        public ButtonsEnabledDelayThread(TrialDialog td, int interval) {
            // Runs off the event thread while the modal dialog blocks, and writes to the dialog's
            // buttons and fields directly.
            this.td = td;

            // # seconds to delay
            seconds = interval;
        }


        /**
         * Run thread.
         */
        public void run() {
            // Counts down, sleeping one second per step and writing the remaining time onto the
            // tick button; starting from 6 it shows "(5 seconds)" down to "(1 second)", then a
            // blank label after about six seconds.
            StringBuffer buffer = new StringBuffer();

            for (;
                  !this.td.trialExpired && seconds-- > 0;) {
                try {
                    Thread.sleep(1000);

                    buffer.setLength(0);
                    if (seconds > 0) {
                        buffer.append("(");
                        buffer.append(seconds);
                        buffer.append(" second");
                        if (seconds > 1) {
                            buffer.append("s");
                        }
                        buffer.append(")");
                    }

                    td.tickButton.setText(buffer.toString());
                } catch (InterruptedException ignored) {
                }
            }
            // After expiry the user can still quit, buy or activate but cannot try; isNoThanks is
            // forced true, so trial exits unless an activation clears it.
            if (td.trialExpired) {
                td.isNoThanks = true;
                td.activateKeyTextField.setText("TRIAL EXPIRED!");

                // make buttons
                if (!td.activateOnly) {
                    td.noThanksButton.setEnabled(true);
                    td.tryButton.setEnabled(false);
                }
            } else if (!td.activateOnly) {
                td.noThanksButton.setEnabled(true);
                td.tryButton.setEnabled(true);
            }

            // always need to buy
            td.buyButton.setEnabled(true);
            td.activateButton.setEnabled(true);
        }
    }
}
