/*
 * Builds a Swing dialog that collects From and To addresses and sends an email on a background
 * thread. It can also show a message, either as editable plain text or as read-only HTML. The
 * constructor builds, sizes and shows the window, so creating a dialog displays it. The static
 * helpers only construct one and report whether construction threw. On Email, or Enter in either
 * address field, actionPerformed validates the input, disables the controls and starts
 * EmailOnThread. That thread reports through setProgress, disposes the dialog on success or shows
 * an error, and then re-enables the controls.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class EmailDialog extends JDialog implements ActionListener
{
   //--- Constants
   private static final int IMAGE_PAD = 160;
   private static int imageWidthMax = 600;
   private static int imageHeightMax = 600;

   private static final String[] DEFAULT_QUANTITIES = new String[] {"1"};

   //--- Member Variables
   private PodcastRemote podcastRemote = null;
   /**
    * Used only when there is no HTML and no message: the thread then calls its three-argument
    * email instead of going through podcastRemote.
    */
   private Emailable mailer = null;
   private String userId = null;

   private JTextField fromEmailField = null;
   private JTextField emailField = null;
   /**
    * At most one of the two message components is non-null, and only when a message was passed in;
    * actionPerformed uses that to choose the text to send and whether an empty body is refused.
    */
   private JTextArea emailMessageTextArea = null;
   private JLabel emailMessageHtmlTextArea = null;

   private JProgressBar progressBar = null;

   private JButton emailButton = null;
   private JButton previewButton = null;
   private JButton closeButton = null;

   private String title = null;
   private String emailTitle = null;
   /**
    * Chooses the thread's send path and whether newlines are turned into HTML line breaks before
    * sending.
    */
   private boolean html = false;


   /**
    * Constructor
    */
   public EmailDialog()
   {
      super();
   }  // end of EmailDialog()


   /**
    * Constructor during runtime (non-modal.)
    */
   public EmailDialog(PodcastRemote podcastRemote, Emailable mailer, String title, String emailTitle)
   {
      // A null message means no message panel is built, so the thread sends through mailer rather
      // than through podcastRemote.
      this(podcastRemote, mailer, title, emailTitle, null, false, false);   // non-modal.
   }


   /**
    * Constructor
    */
   public EmailDialog(PodcastRemote podcastRemote, Emailable mailer, String title, String emailTitle, String emailMessage)
   {
      this(podcastRemote, mailer, title, emailTitle, emailMessage, false, false);
   }


   /**
    * Constructor
    */
   public EmailDialog(PodcastRemote podcastRemote, Emailable mailer, String title, String emailTitle, String emailMessage, boolean html, boolean modal)
   {
      // podcastRemote is the owner window and is also used for centering and as the parent of
      // every error dialog.
      super(podcastRemote, modal);

      this.setTitle(title);

      this.podcastRemote = podcastRemote;
      this.mailer = mailer;
      this.emailTitle = emailTitle;
      this.html = html;

      this.setResizable(true);

      JPanel dialogPanel = new JPanel(new BorderLayout());
      dialogPanel.setBorder(Borders.emptyBorder);
      this.getContentPane().add(dialogPanel);

      JPanel contentPanel = new JPanel(new BorderLayout());
      dialogPanel.add(new JPanel(), BorderLayout.NORTH);  // spacer

      // From:  xxxxx@yyyyyy.zzz
      JPanel toPanel = new JPanel(new FlowLayout());
      toPanel.setBorder(Borders.emptyPaddedBorder);
      JLabel fromLabel = new JLabel("<html>&nbsp;From:</html>");
      fromLabel.setHorizontalAlignment(JLabel.RIGHT);
      toPanel.add(fromLabel);
      fromEmailField = new JTextField("", 20);
      // Pressing Enter in either address field fires actionPerformed, the same as clicking Email.
      fromEmailField.addActionListener(this);
      toPanel.add(fromEmailField);

      JLabel toLabel = new JLabel("<html>&nbsp;To:</html>");
      toLabel.setHorizontalAlignment(JLabel.RIGHT);
      toPanel.add(toLabel);
      emailField = new JTextField("", 20);
      toPanel.add(emailField);
      emailField.addActionListener(this);

      contentPanel.add(toPanel, BorderLayout.NORTH);

      // Message: [   $..... ]
      JPanel labelEmailMessagePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

      if(emailMessage != null)
      {
         // With a message area below it, the address row is left aligned to match the message
         // panel.
         toPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

         JLabel messageLabel = new JLabel("<html>&nbsp;Message:</html>");
         messageLabel.setHorizontalAlignment(JLabel.LEFT);
         messageLabel.setVerticalAlignment(JLabel.TOP);
         labelEmailMessagePanel.add(messageLabel);

         if(!html)
         {
            emailMessageTextArea = new JTextArea(emailMessage, 10, 40);
            emailMessageTextArea.setLineWrap(true);

            JScrollPane scrollPane = new JScrollPane(emailMessageTextArea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            labelEmailMessagePanel.add(scrollPane);

            contentPanel.add(labelEmailMessagePanel, BorderLayout.CENTER);
         }
         else
         {
            JPanel scrollPanel = new JPanel(new BorderLayout());
            scrollPanel.setBorder(Borders.loweredBorder);

            // A JLabel renders text that starts with "<html>" as HTML; it cannot be edited, and
            // getText later returns the string as passed in, which is what gets sent.
            emailMessageHtmlTextArea = new JLabel(emailMessage);

            emailMessageHtmlTextArea.setHorizontalAlignment(JLabel.LEFT);
            emailMessageHtmlTextArea.setVerticalAlignment(JLabel.TOP);
            scrollPanel.add(emailMessageHtmlTextArea, BorderLayout.CENTER);
            labelEmailMessagePanel.add(scrollPanel);

            contentPanel.add(labelEmailMessagePanel, BorderLayout.CENTER);
         }
      }

      dialogPanel.add(contentPanel, BorderLayout.CENTER);

      // Buttons:  Email, Close
      ButtonPanel buttonPanel = new ButtonPanel();
      emailButton = buttonPanel.add("Email", 'E', "Click to email information.", this);
      closeButton = buttonPanel.add("Close", 'C', "Click to close this window.", this);

      JPanel buttonPanelAndStatusPanel = new JPanel(new BorderLayout());
      // Because the bar is indeterminate, it animates while visible, and the values from
      // setProgress only decide whether it is shown.
      progressBar = new JProgressBar(0, 100);
      progressBar.setVisible(false);
      progressBar.setIndeterminate(true);

      buttonPanelAndStatusPanel.add(new JPanel(), BorderLayout.CENTER);  // dummy placholder
      buttonPanelAndStatusPanel.add(progressBar, BorderLayout.SOUTH);

      JPanel southPanel = new JPanel(new BorderLayout());
      southPanel.add(buttonPanel, BorderLayout.CENTER);
      southPanel.add(buttonPanelAndStatusPanel, BorderLayout.SOUTH);

      dialogPanel.add(southPanel, BorderLayout.SOUTH);

      // pack sizes to fit the components and the next lines add 20%; the compound assignment
      // truncates to int, so a packed height of 333 becomes 399 (399.6 cut down).
      this.pack();

      // Enlarge window
      Dimension dialogSize = this.getSize();
      dialogSize.height *= 1.2;
      dialogSize.width *= 1.2;
      this.setSize(dialogSize);

      Tools.centerDialog(podcastRemote, this);

      fromEmailField.requestFocus();

      // With modal true, as emailHtmlMessage passes, this call blocks until the dialog is hidden
      // or disposed, so that helper returns only after the window closes.
      this.show();
   }  // end of EmailDialog(PodcastRemote, Emailable, String, String, String, boolean, boolean)


   /**
    * Convenience method for emailing information.
    *
    * @param podcastRemote
    * @param mailer
    * @param title
    * @param emailTitle
    *
    * @return boolean
    */
   public static boolean emailInfo(PodcastRemote podcastRemote, Emailable mailer, String title, String emailTitle)
   {
      // True only means the dialog was built and shown without an exception; it says nothing about
      // whether an email was sent.
      boolean noErrors = false;

      try
      {
         EmailDialog emailDialog = new EmailDialog(podcastRemote, mailer, title, emailTitle);
         noErrors = true;
      }
      catch(Exception e)
      {

      }

      return noErrors;
   }  // end of emailInfo(PodcastRemote, Emailable, String, String)


   /**
    * Convenience method for emailing custom messages.
    *
    * @param podcastRemote
    * @param mailer
    * @param title
    * @param emailTitle
    * @param emailMessage
    *
    * @return boolean
    */
   public static boolean emailMessage(PodcastRemote podcastRemote, Emailable mailer, String title, String emailTitle, String emailMessage)
   {
      boolean noErrors = false;

      try
      {
         EmailDialog emailDialog = new EmailDialog(podcastRemote, mailer, title, emailTitle, emailMessage);
         noErrors = true;
      }
      catch(Exception e)
      {

      }

      return noErrors;
   }  // end of emailMessage(PodcastRemote, Emailable, String, String, String)


   /**
    * Convenience method for emailing custom HTML messages.
    *
    * @param podcastRemote
    * @param mailer
    * @param title
    * @param emailTitle
    * @param emailMessage
    *
    * @return boolean
    */
   public static boolean emailHtmlMessage(PodcastRemote podcastRemote, Emailable mailer, String title, String emailTitle, String emailMessage)
   {
      boolean noErrors = false;

      try
      {
         // Use the HTML option.
         EmailDialog emailDialog = new EmailDialog(podcastRemote, mailer, title, emailTitle, emailMessage, true, true);
         // Reached only after the modal dialog has closed, since the constructor blocks until
         // then.
         noErrors = true;
      }
      catch(Exception e)
      {

      }

      return noErrors;
   }  // end of emailHtmlMessage(PodcastRemote, Emailable, String, String, String)


   /**
    * Set percent complete value from 1 to 100 percent completed.
    * If value is less than 1 or 100 or more the progress bar will not be visible.
    *
    * @param progress
    */
   public void setProgress(int progress)
   {
      // Always indeterminate, so the value set next does not change what is drawn.
      progressBar.setIndeterminate(true);  // doing work
      progressBar.setValue(progress);
      if(progress >= 100)
      {
         try
         {
            // In the shown code this is called from EmailOnThread.run, so the half-second pause
            // happens on the sending thread before the bar is hidden.
            Thread.sleep(500);
         }
         catch(InterruptedException ie)
         {

         }
      }

      // Visible only for 1 to 99: setProgress(1) shows the bar, while 0 or 100 hides it.
      if(progress > 0 && progress < 100)
         progressBar.setVisible(true);
      else
         progressBar.setVisible(false);

      DebugTools.debugOut("progress: " + progress + "%");
   }  // end of setProgress(int)


   /**
    * Process click actions from the dialog.
    */
   public void actionPerformed(ActionEvent actionEvent)
   {
      Object source = actionEvent.getSource();
      // The checks run in order: From is empty, To is empty, From is invalid, To is invalid, then
      // the message is empty. The first one that fails shows an error, moves focus to the
      // offending field and returns without sending.
      if(source == emailButton || source == fromEmailField || source == emailField)
      {
         String fromEmailAddress = fromEmailField.getText();
         String toEmailAddress = emailField.getText();
         String emailMessage = null;

         if(fromEmailAddress.trim().length() == 0)
         {
            Tools.displayErrorMessage(podcastRemote, "Please enter From: email address.");
            fromEmailField.requestFocus();
            return;  // -->
         }

         if(toEmailAddress.trim().length() == 0)
         {
            Tools.displayErrorMessage(podcastRemote, "Please enter To: email address..");
            emailField.requestFocus();
            return;  // -->
         }

         // isValidEmailAddress requires that InternetAddress accepts the text and that it splits
         // into two tokens around "@".
         if(!Emailer.isValidEmailAddress(fromEmailAddress.trim()))
         {
            Tools.displayErrorMessage(podcastRemote, "Please enter a valid From: email address.  e.g. me@you.com");
            fromEmailField.requestFocus();
            return;  // -->
         }

         if(!Emailer.isValidEmailAddress(toEmailAddress.trim()))
         {
            Tools.displayErrorMessage(podcastRemote, "Please enter a valid To: email address.  e.g. me@you.com");
            emailField.requestFocus();
            return;  // -->
         }

         // Only check for email MESSAGE if textarea is displayed.
         if(emailMessageTextArea != null)
         {
            emailMessage = emailMessageTextArea.getText();
            // The trimmed text is used only for this check; the untrimmed text is what gets sent.
            if(emailMessage.trim().length() == 0)
            {
               Tools.displayErrorMessage(podcastRemote, "Please enter an email message.");
               emailMessageTextArea.requestFocus();
               return;  // -->
            }
         }
         else
         if(emailMessageHtmlTextArea != null)
         {
            // HTML is already formatted - just email it.
            emailMessage = emailMessageHtmlTextArea.getText();
         }

         // Sending runs off the event thread, so the dialog stays responsive. The thread disposes
         // the dialog on success; the controls stay disabled until it is done, so it runs once.
         emailButton.setEnabled(false);
         fromEmailField.setEnabled(false);
         emailField.setEnabled(false);
         // The untrimmed addresses are passed on; the trimmed forms were used only for validation.
         emailOnThread(mailer, fromEmailAddress, toEmailAddress, emailTitle, emailMessage, html);
      }
      else
      if(source == closeButton)
      {
         // Closing disposes the dialog at once, even while a send thread is still running.
         this.dispose();
      }
   }  // end of actionPerformed(ActionEvent)


   /**
    * Start a thread to email the message.
    */
   protected boolean emailOnThread(Emailable mailer, String fromEmailAddress, String toEmailAddress, String emailTitle, String emailMessage, boolean html)
   {
      boolean noErrors = false;

      try
      {
         // The thread keeps a reference to this dialog so it can drive the progress bar, reach
         // podcastRemote and re-enable the controls.
         EmailOnThread emailThread = new EmailOnThread(this, mailer, fromEmailAddress, toEmailAddress, emailTitle, emailMessage, html);
         emailThread.start();

         noErrors = true;
      }
      catch(Exception e)
      {

      }

      return noErrors;
   }  // end of emailOnThread(Emailable, String, String, String, String, boolean)


   /**
    * Email the selected information to the specified email address.
    */
   static class EmailOnThread extends Thread
   {
      //--- Member Variables
      private Emailable mailer = null;

      private String fromEmailAddress = null;
      private String toEmailAddress = null;

      private String emailTitle = null;
      private String emailMessage = null;
      private boolean html = false;

      /**
       * As a nested class, the thread can read and change the dialog's private fields directly.
       */
      private final EmailDialog emailDialog;


      /**
       * Constructor
       */
      public EmailOnThread(EmailDialog emailDialog, Emailable mailer, String fromEmailAddress, String toEmailAddress, String emailTitle, String emailMessage, boolean html)
      {
         this.emailDialog = emailDialog;

         this.mailer = mailer;

         this.fromEmailAddress = fromEmailAddress;
         this.toEmailAddress = toEmailAddress;
         this.emailTitle = emailTitle;
         this.emailMessage = emailMessage;
         this.html = html;
      }  // end of EmailOnThread(...)


      /**
       * Email the information.
       */
      public void run()
      {
         try
         {
            // Inform user that we are working.
            emailDialog.setProgress(1);

            // Three send paths: plain with a message goes through podcastRemote.email, plain with
            // no message goes through mailer.email, and HTML goes through
            // podcastRemote.emailHtmlInfo after the newline conversion.
            boolean noErrors = false;
            if(!html)
            {
               if(emailMessage != null)
               {
                  // Custom email message.
                  noErrors = emailDialog.podcastRemote.email(this.fromEmailAddress, this.toEmailAddress, this.emailTitle, this.emailMessage);
               }
               else
               {
                  // Email item details.
                  noErrors = this.mailer.email(this.fromEmailAddress, this.toEmailAddress, this.emailTitle);
               }
            }
            else
            {
               // Email HTML info/message.  Carriage returns need to become HTML line breaks.
               this.emailMessage = Template.getFromTemplate(this.emailMessage, "\n", "<br>");
               noErrors = emailDialog.podcastRemote.emailHtmlInfo(this.fromEmailAddress, this.toEmailAddress, this.emailTitle, this.emailMessage);
            }

            if(noErrors)
            {
               // After dispose, the progress and re-enable calls below still run against the
               // disposed dialog's components.
               emailDialog.dispose();
            }
            else
            {
               System.out.println("error sending email to " + this.toEmailAddress);

               // Makes sure the window is shown again before the error dialog appears, so the user
               // can retry.
               emailDialog.setVisible(true);

               // Hides the progress bar before the blocking error message is shown.
               emailDialog.setProgress(100);

               Tools.displayErrorMessage(emailDialog.podcastRemote, "Error sending email to: " + this.toEmailAddress);
            }
         }
         catch(Exception e)
         {
            // An exception shows the same message as a false result but does not call setVisible
            // on the dialog.
            Tools.displayErrorMessage(emailDialog.podcastRemote, "Error sending email to: " + this.toEmailAddress);
         }

         // Indicate we are done.
         emailDialog.setProgress(100);
         // Runs after success, failure and exception alike, so the inputs become editable again
         // once the send has finished.
         emailDialog.emailButton.setEnabled(true);
         emailDialog.fromEmailField.setEnabled(true);
         emailDialog.emailField.setEnabled(true);
      }  // end of run(...)

   }  // end of inner class EmailOnThread
}
