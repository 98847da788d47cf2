/*
 * Shows a trial-period countdown label and ends the trial when the time runs out. The trial starts
 * at the license file's last-modified time and ends DAYS days later. A background DaysLeftThread
 * refreshes the shared current time every second, recomputes the days left, and updates the label
 * only when that number changes. Once the end time is passed, it calls the dialog's trialExpired
 * and stops.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.io.File;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TrialClock extends JPanel {
	/**
	 * These calendars are static, so all TrialClock instances share them, and a later constructor
	 * call replaces the dates earlier clocks use.
	 */
	private static Calendar now = null;
	private static Calendar start = null;
	private static Calendar end = null;
	/**
	 * setDays must be called before the constructor, because end is fixed from DAYS there; later
	 * changes only affect the cap in getDaysLeft.
	 */
	private static int DAYS = 30;

	private JFrame parent = null;
	private TrialDialog trialDialog = null;
	private JLabel daysLeftLabel = null;

	
	// no work constructor
	public TrialClock() {
	}

	public TrialClock(JFrame parent, TrialDialog trialDialog, String licenseFile) {
	    this.parent = parent;
	    this.trialDialog = trialDialog;
	
	    this.setLayout(new BorderLayout());
	    
	    this.setBackground(Color.black);
	    this.setForeground(Color.yellow);
	    
	    daysLeftLabel = new JLabel("");
	    daysLeftLabel.setBackground(Color.black);
	    daysLeftLabel.setForeground(Color.yellow);
	    this.add(daysLeftLabel, BorderLayout.CENTER);
	    
	    // the trial starts at the license file's last-modified date
	    File file = new File(licenseFile);
	    // A missing license file gives lastModified 0, so the trial starts at the epoch and the
	    // thread expires it on its first pass.
	    long lngSeconds = file.lastModified();
	    Date dtDate = new Date(lngSeconds);

	    start = Calendar.getInstance();
	    start.setTime(dtDate);
	    
	    now = Calendar.getInstance();
	    now.setTime(new Date());
	
	    end = Calendar.getInstance();
	    end.setTime(dtDate);
	    end.add(Calendar.DATE, DAYS);
	    
	    DaysLeftThread daysLeftThread = new DaysLeftThread(this);
	    daysLeftThread.start();
	}
	
	public static int getDays() {
		return DAYS;
	}
	
	public static void setDays(int days) {
		DAYS = days;
	}
	
	public int getDaysLeft() {
		int daysLeft = 0;
		
		Calendar cal = now;
	    int thisMnth = cal.get(Calendar.MONTH);
	    int thisDay = cal.get(Calendar.DAY_OF_MONTH);
	    int daysInMonth = 0;
	    int days = 0;
	    
	    
	    // Works from day-of-year numbers rather than elapsed time; within one year, now on day 100
	    // and end on day 110 gives 10.
	    int nowDay = now.get(Calendar.DAY_OF_YEAR);
	    int endDay = end.get(Calendar.DAY_OF_YEAR);
	    
	    int nowYear = now.get(Calendar.YEAR);
	    int endYear = end.get(Calendar.YEAR);
	    
        // calc how many days are left based on the provided end calendar date
	    if (thisMnth == Calendar.JANUARY) {
	    	daysInMonth = 31;
	    } else if (thisMnth == Calendar.FEBRUARY) {
	    	daysInMonth = 28;
	    } else if (thisMnth == Calendar.MARCH) {
	    	daysInMonth = 31;
	    } else if (thisMnth == Calendar.APRIL) {
	    	daysInMonth = 30;
	    } else if (thisMnth == Calendar.MAY) {
	    	daysInMonth = 31;
	    } else if (thisMnth == Calendar.JUNE) {
	    	daysInMonth = 30;
	    } else if (thisMnth == Calendar.JULY) {
	    	daysInMonth = 31;
	    } else if (thisMnth == Calendar.AUGUST) {
	    	daysInMonth = 31;
	    } else if (thisMnth == Calendar.SEPTEMBER) {
	    	daysInMonth = 30;
	    } else if (thisMnth == Calendar.OCTOBER) {
	    	daysInMonth = 31;
	    } else if (thisMnth == Calendar.NOVEMBER) {
	    	daysInMonth = 30;
	    } else if (thisMnth == Calendar.DECEMBER) {
	    	daysInMonth = 31;
	    }

	    
	    
	    // end date falls in a later year
	    if (endDay < nowDay && endYear > nowYear) {
	    	// Year-end case example: now on December 16 (day 350, thisDay 16, daysInMonth 31) and
	    	// end on day 10 of the next year give endDay = 10 + 15 + 350 + 1 = 376, so 26 days.
	    	endDay += (daysInMonth - thisDay) + nowDay + 1;
	    }
	    days = (endDay-nowDay);
	    
	    daysLeft = days;
	    
        // The result is capped at DAYS, so a file dated in the future never shows more than the
        // full trial length.
        if (daysLeft > DAYS) daysLeft = DAYS;
		
	    return daysLeft;
	}

	
	/**
	* Updates the days-left label every second and expires the trial once the end date has passed.
	*/
	static class DaysLeftThread extends Thread {
	   private final TrialClock clock;

	   public DaysLeftThread(TrialClock clock) {
		   this.clock = clock;
	   }
	
	   public void run() {
			StringBuffer buffer = new StringBuffer();
			int daysLeft = -1;
			int lastDaysLeft = -1;
			
	       while (true) {
	           try {
	               // Writes into the static calendar that getDaysLeft reads, so the count reflects
	               // the time of this pass.
	               now.setTime(new Date());
	
                   // The thread ends after the first call to trialExpired, so the dialog is
                   // notified only once.
                   if (now.after(end)) {
           		       clock.trialDialog.trialExpired(clock.trialDialog);
                   	    break;
                   }
	               
	               daysLeft = clock.getDaysLeft();
	               
	               buffer.setLength(0);
	             
	               buffer.append("<html>&nbsp;&nbsp;<b>TRIAL COPY&nbsp;&nbsp;You have ");
	               buffer.append(daysLeft);
	               buffer.append(" day");
	               // Only values above 1 get the plural, so 0 and 1 both read as day.
	               if (daysLeft > 1) {
		               buffer.append("s");
	               }
	               buffer.append(" left.</b></html>");
	
	               // Skips setText when the count is unchanged, so the label is touched only about
	               // once a day.
	               if (daysLeft != lastDaysLeft) {
	            	   lastDaysLeft = daysLeft;
	            	   clock.daysLeftLabel.setText(buffer.toString());
	               }
	
	               sleep(1000);
	           } catch (InterruptedException ex) {}
	       }
		}
	}
	

}
