/*
 * Two stacked labels in a black panel hold the date and time, and a Swing Timer started by the
 * constructor calls updateClock every 1000 ms; stop and start pause and resume it. Each update
 * sets a Calendar shared by all instances to the system time and formats it with two shared
 * formatters.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * JDigitalClock shows the current date and time, updated every second.
 */ 
public final class JDigitalClock extends JPanel {

  /**
   * Shared by all clocks; the Swing timer calls updateClock on the event dispatch thread.
   */
  private static final SimpleDateFormat dateFormatter =
    new SimpleDateFormat("EEE, MMM-dd, yyyy");
  /**
   * 12-hour time with an AM/PM marker, so 14:05:09 shows as "02:05:09 PM" in an English locale.
   */
  private static final SimpleDateFormat timeFormatter =
    new SimpleDateFormat("hh:mm:ss a");
  private static final Font clockFont = new Font("Courier", Font.PLAIN, 8);

  private JLabel   currentDateField = null;
  private JLabel   currentTimeField = null;
  private String   currentDate = "";
  private String   currentTime = "";

  private static Calendar  clock = Calendar.getInstance();

  private Timer    timer;

  public JDigitalClock() {
    this(Color.yellow);
  }

  /**
   * textColor applies only to the two labels; the panel's own foreground is yellow whatever is
   * passed.
   */
  public JDigitalClock(Color textColor) {
    setLayout(new BorderLayout(0, 0));
    setFont(clockFont);
    setBorder(Borders.emptyBorder);
    setBackground(Color.black);
    setForeground(Color.yellow);
    clock.setTime(new Date());
    GridPanel gridPanel = new GridPanel(2,1);
    gridPanel.setBorder(Borders.emptyBorder);
    gridPanel.setBackground(Color.black);
    gridPanel.setForeground(Color.white);
    gridPanel.setBorder(Borders.emptyBorder);
    currentDateField = gridPanel.addLabel("Jan 12, 2004");
    currentDateField.setBorder(Borders.emptyBorder);
    currentDateField.setBackground(Color.black);
    currentDateField.setForeground(textColor);
    currentTimeField = gridPanel.addLabel("12:23:23");
    currentTimeField.setBorder(Borders.emptyBorder);
    currentTimeField.setBackground(Color.black);
    currentTimeField.setForeground(textColor);
    add(gridPanel, BorderLayout.CENTER);
    // Filling the labels now lets them show the real time before the first timer tick, one second
    // later.
    updateClock();

    timer = new Timer(1000, new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        updateClock();
      }
    });
    start();
  }

  public void start() {
    timer.start();
  }

  public void stop() {
    timer.stop();
  }

  /**
   * Any exception while formatting or setting the text is caught and ignored, which leaves the
   * labels as they were.
   */
  public void updateClock() {
    Date time;

    try {

      clock.setTime(new Date());
      time = clock.getTime();

      String date = dateFormatter.format(time);
      currentDateField.setText("<html><b>" + date + "</b></html");

      String timeText = timeFormatter.format(time);
      currentTimeField.setText("<html><b>" + timeText + "</b></html");

    }
    catch(Exception e) {
    }

  }

}
