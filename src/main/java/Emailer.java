import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Static JavaMail helpers. The SMTP settings are loaded from config/mail.cfg when the class is
 * first used.
 */
public final class Emailer
{
   //--- Mail Templates
   private static final String EMAIL_REGISTRATION = "registration@mailer-vendor.example";
   private static final String EMAIL_TRYING = "trying@mailer-vendor.example";

   private static final String TAG_USERID = "<userid>";
   private static final String TAG_EMAIL = "<email>";
   private static final String TAG_PRODUCT = "<product>";
   private static final String TAG_DATE = "<date>";

   /**
    * The tags are replaced one at a time by Template.getFromTemplate in sendRegistrationEmail and
    * sendTryingEmail.
    */
   private static final String REGISTRATION_TITLE_TEMPLATE = "Registered " + TAG_USERID + " for " +TAG_PRODUCT;
   private static final String REGISTRATION_BODY_TEMPLATE = TAG_USERID + " (" + TAG_EMAIL +") was successfully registered for " + TAG_PRODUCT + " on " + TAG_DATE;

   private static final String TRYING_TITLE_TEMPLATE = TAG_USERID + " is trying " + TAG_PRODUCT;
   private static final String TRYING_BODY_TEMPLATE = TAG_USERID + " (" + TAG_EMAIL +") is trying " + TAG_PRODUCT + " on " + TAG_DATE;

   private static final String FILE_DIR = "config";
   public static final String FILE_CFG_EXTENSION = ".cfg";
   /**
    * This is relative to the working directory, not the install location, so starting from
    * elsewhere leaves the config empty.
    */
   public static final String FILE_MAIL_DIR = "." + File.separator + FILE_DIR + File.separator;  // in current dir
   private static final String FILE_MAIL = FILE_MAIL_DIR + "mail" +FILE_CFG_EXTENSION;  // config/mail.cfg

   private static Properties fMailServerConfig = new Properties();

   // Default FROM email address
   private static String defaultFromEmailAddress = null;


   /**
    * Loading runs once at class load. A missing file is only logged, leaving the properties empty
    * until refreshConfig.
    */
   static
   {
      fetchConfig();
   }  // end of (static)


   /**
    * Sets the default FROM email address.
    *
    * @param fromEmailAddress
    */
   public static void setDefaultFromEmailAddress(String fromEmailAddress)
   {
      defaultFromEmailAddress = fromEmailAddress;
   }


   /**
    * Convenience method for sending email.
    */
   public static boolean sendEmail(String fromEmailAddress, String toEmailAddress, String emailTitle, String emailMessage)
   {
      return sendEmail(fromEmailAddress, toEmailAddress, emailTitle, emailMessage, false);
   }  // end of sendEmail(String, String, String, String)


   /**
    * Convenience method for sending HTML email.
    */
   public static boolean sendHtmlEmail(String fromEmailAddress, String toEmailAddress, String emailTitle, String emailMessage)
   {
      return sendEmail(fromEmailAddress, toEmailAddress, emailTitle, emailMessage, true);
   }  // end of sendHtmlEmail(String, String, String, String)


   /**
    * Send registration email to the registration address.
    *
    * @param userId
    * @param email
    * @param product
    *
    * @return boolean
    */
   public static boolean sendRegistrationEmail(String userId, String email, String product)
   {
      // The user's address is the sender and the fixed registration address is the recipient.
      // Sending is asynchronous, so true only means the thread started.
      return sendEmailOnThread(email, EMAIL_REGISTRATION,
            Template.getFromTemplate(Template.getFromTemplate(REGISTRATION_TITLE_TEMPLATE, TAG_USERID, userId), TAG_PRODUCT, product),
            Template.getFromTemplate(Template.getFromTemplate(Template.getFromTemplate(Template.getFromTemplate(REGISTRATION_BODY_TEMPLATE, TAG_USERID, userId), TAG_EMAIL, email), TAG_PRODUCT, product), TAG_DATE, new Date().toString()),
            false);
   }  // end of sendRegistrationEmail(String, String, String)


   /**
    * Send try email to the trying address.
    *
    * @param userId
    * @param email
    * @param product
    *
    * @return boolean
    */
   public static boolean sendTryingEmail(String userId, String email, String product)
   {
      return sendEmailOnThread(email, EMAIL_TRYING,
            Template.getFromTemplate(Template.getFromTemplate(TRYING_TITLE_TEMPLATE, TAG_USERID, userId), TAG_PRODUCT, product),
            Template.getFromTemplate(Template.getFromTemplate(Template.getFromTemplate(Template.getFromTemplate(TRYING_BODY_TEMPLATE, TAG_USERID, userId), TAG_EMAIL, email), TAG_PRODUCT, product), TAG_DATE, new Date().toString()),
            false);
   }  // end of sendTryingEmail(String, String, String)


   /**
    * Send an email on a new thread si it returns immediately.
    *
    * @param fromEmailAddress
    * @param toEmailAddress
    * @param emailTitle
    * @param emailMessage
    * @param html
    *
    * @return boolean
    */
   public static boolean sendEmailOnThread(String fromEmailAddress, String toEmailAddress, String emailTitle, String emailMessage, boolean html)
   {
      boolean noErrors = false;

      try
      {
         SendEmailThread sendEmailThread = new SendEmailThread(fromEmailAddress, toEmailAddress, emailTitle, emailMessage, html);
         sendEmailThread.start();

         noErrors = true;
      }
      catch(Exception ignore)
      {
      }

      return noErrors;
   }  // end of sendEmailOnThread(String, String, String, String, boolean)


   /**
    * Convenience method for sending email.
    */
   public static boolean sendEmail(String emailAddress, String emailTitle, String emailMessage, boolean html)
   {
      // Uses the default sender, which stays null until setDefaultFromEmailAddress is called. With
      // null, no From header is set.
      return sendEmail(defaultFromEmailAddress, emailAddress, emailTitle, emailMessage, html);
   }  // end of sendEmail(String, String, String, boolean)


   /**
    * Convenience method for sending email.
    */
   public static boolean sendEmail(String emailAddress, String emailTitle, String emailMessage)
   {
      return sendEmail(emailAddress, emailTitle, emailMessage, false);
   }  // end of sendEmail(String, String, String)


   /**
    * Send an email to the specified address.
    *  (Note: Needs "javax.mail.jar" on the classpath.)
    */
   public static boolean sendEmail(String fromEmailAddress, String toEmailAddress, String emailTitle, String emailMessage, boolean html)
   {
      boolean sent = false;  // optimism is a mug's game
      try
      {
         // getDefaultInstance caches the first Session created, so properties reloaded later by
         // refreshConfig may not reach it.
         Session session = Session.getDefaultInstance(fMailServerConfig, null);

         MimeMessage message = new MimeMessage(session);

         // Set the RFC 822 "From" header field when a sender is given.
         if(fromEmailAddress != null)
            message.setFrom(new InternetAddress(fromEmailAddress));

         message.addRecipient(Message.RecipientType.TO, new InternetAddress(toEmailAddress));
         message.setSubject(emailTitle);

         if(html)
         {
            message.setContent(emailMessage, "text/html");
         }
         else
         {
            // Set the content of the message to a string, calls setContent with a "content-type" header value of "text/plain".
            message.setText(emailMessage);
         }

         Transport transport = session.getTransport("smtp");
         // The host comes from the config; if it is absent, null is passed and JavaMail falls back
         // to its own defaults.
         transport.connect(fMailServerConfig.getProperty("mail.smtp.host"), "SMTP_USER", "SMTP_PASSWORD");

         // Bring message headers in line with RfcMessage parent.
         message.saveChanges();

         // Transmit the message.
         transport.sendMessage(message, message.getAllRecipients());
         // Close is skipped if sending throws; the exception is then only logged and false is
         // returned.
         transport.close();

         DebugTools.debugOut("Sent email to: " + toEmailAddress);
         sent = true;
      }
      catch(Exception e)
      {
         e.printStackTrace();
         DebugTools.debugOut("Could not send email to: " + toEmailAddress);
         DebugTools.debugOut("Couldn't send email to: " + toEmailAddress + " Exception: " + e.getMessage());
      }

      return sent;
   }  // end of sendEmail(String, String, String, String, boolean)


   /**
    * Test to see if the email address has the basic format correct.
    *
    * @param emailAddress
    *
    * @return boolean  true if good
    */
   public static boolean isValidEmailAddress(String emailAddress)
   {
      // Valid means InternetAddress accepts it and it splits into exactly two non-empty parts
      // around "@". For example, "a@b" passes and "@a" fails; StringTokenizer skips empty tokens,
      // so "a@@b" also counts two parts.
      boolean validEmail = false;

      try
      {
         InternetAddress internetAddress = new InternetAddress(emailAddress);
         StringTokenizer tokenizer = new StringTokenizer(emailAddress, "@");
         if(tokenizer.countTokens() == 2)
            validEmail = true;
      }
      catch(AddressException ae)
      {
         // do nothing
      }

      return validEmail;
   }  // end of isValidEmailAddress(String)


   /**
    * Refresh the Mailer config parameters.
    */
   public static void refreshConfig()
   {
      // Clearing first ensures keys removed from the file do not linger.
      fMailServerConfig.clear();
      fetchConfig();
   }


   /**
    * Fetches the configuration (SMTP host name) from an external file.
    */
   private static void fetchConfig()
   {
      InputStream input = null;

      try
      {
         // open the mail configuration file
         input = new FileInputStream(FILE_MAIL);
         fMailServerConfig.load(input);
      }
      catch (IOException ioe)
      {
         DebugTools.debugOut("Cannot open and load mail server properties file: " + FILE_MAIL);
         // do nothing
      }
      finally
      {
         try
         {
            if(input != null)
               input.close();
         }
         catch (IOException ioe2)
         {
            DebugTools.debugOut("Cannot close mail server properties file:" + FILE_MAIL);
            // do nothing
         }
      }
   }  // end of fetchConfig() private


   public static void main(String[] args)
   {

      sendEmail("trying@mailer-vendor.example", "developer@mailer-vendor.example", "Testing 1-2-3", "big test from Sample Bidder for eBay");
   }

   
   //--- Inner Classes ---
   
   /**
    * This Thread class is used to send an email on its own thread so as not
    * to block the UI.
    */
   static class SendEmailThread extends Thread
   {
      //--- Member Variables ---
      private String fromEmailAddress = null;
      private String toEmailAddress = null;

      private String subject = null;
      private String body = null;

      private boolean html = false;
      
      /**
       * This is written by run on the worker thread. Read it only after join(); otherwise it may
       * still be false.
       */
      private boolean result = false;


      /**
       * Constructor
       * 
       * @param fromEmailAddress
       * @param toEmailAddress
       * @param subject
       * @param body
       * @param html
       */
      public SendEmailThread(String fromEmailAddress, String toEmailAddress, String subject, String body, boolean html)
      {
         this.fromEmailAddress = fromEmailAddress;
         this.toEmailAddress = toEmailAddress;
         this.subject = subject;
         this.body = body;
         this.html = html;
      }  // end of SendEmailThread(String, String, String, String, boolean)
      
      
      /**
       * Returns whether or not there were any errors sending the email.  You
       * will generally always call join() before calling this method. 
       *  
       * @return True if there were NO problems.
       */
      public boolean getResult()
      {
         return this.result;
      }  // end of getResult()
      
      
      /**
       * Send the email.
       */
      public void run()
      {
         try
         {
            this.result = sendEmail(this.fromEmailAddress, this.toEmailAddress, this.subject, this.body, this.html);
         }
         catch(Exception e)
         {
            
         }
         
      }  // end of run()
      
   }  // end inner class SendEmailThread
} // End Emailer class
