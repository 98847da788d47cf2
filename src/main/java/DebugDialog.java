/*
 * Non-modal window that collects debug lines in a list and lets the user switch the shared debug
 * flag held by DebugTools, clear the list, print it or close the window. DebugTools feeds lines in
 * through addDebug, while the enable and disable buttons write back through DebugTools.setDebug.
 * Printing runs a page dialog, then a print dialog, and the job then calls back into the Printable
 * print method, which paints the dialog onto a single page. save and copy both export getLines,
 * which is the title followed by each entry with its HTML markup stripped.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

//////////////////
//DebugDialog class
/////////////////

public class DebugDialog extends JDialog
        implements ActionListener, Printable
{
  //just use window frame for parent
  private JFrame parent = null;

  /**
   * Kept between print calls so the page settings chosen last are reused; the constructor starts
   * it in landscape.
   */
  private PageFormat pageFormat = null;
  /**
   * Used as the print job name and as the first line of every saved or copied export;
   * print(String) replaces it.
   */
  private String title = null;
  private Font listFont = new Font("Courier", Font.PLAIN, 12);

  private JList debugList = null;
  private DefaultListModel debugListModel = null;
  private JButton enableDebugButton = null;
  private JButton disableDebugButton = null;
  private JButton clearButton = null;
  private JButton printButton = null;
  private JButton closeButton = null;

  private boolean debug = false;

  public DebugDialog(JFrame parent, String title)
  {
    // Passing false makes the dialog non-modal, so the parent frame stays usable while log lines
    // arrive.
    super(parent, false); //not modal
    this.setTitle(title);
    this.title = title;

    this.parent = parent;
    debug = DebugTools.getDebug();

    this.getContentPane().setLayout(new BorderLayout());
    pageFormat = new PageFormat();
    pageFormat.setOrientation(PageFormat.LANDSCAPE);

    this.setBackground(Color.black);
    this.setForeground(Color.white);

    debugListModel = new DefaultListModel();
    debugList = new JList(debugListModel);
    debugList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    debugList.setFont(listFont);
    debugList.setBackground(Color.black);
    debugList.setForeground(Color.white);

    this.getContentPane().add(new JScrollPane(debugList,
            ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED),
            BorderLayout.CENTER);

    ButtonPanel panel = new ButtonPanel();

    enableDebugButton = panel.add("Enable Debug", 'E',
            "Click to enable debug", this);
    disableDebugButton = panel.add("Disable Debug", 'D',
            "Click to disable debug", this);
    clearButton = panel.add("Clear", 'L',
            "Click to clear the log list", this);
    printButton = panel.add("Print", 'P',
            "Click to print the log list", this);
    closeButton = panel.add("Close", 'L',
            "Click to close the log list", this);
    this.getContentPane().add(panel, BorderLayout.SOUTH);

    // Must run after both debug buttons exist, since it hides one of them.
    setDebugButtonStates();

    pack();

    // The size is doubled after pack, so the window opens at twice its preferred width and height.
    Dimension size = getSize();
    size.width *= 2;
    size.height *= 2;
    setSize(size);
  }

  public JList getList()
  {
    return debugList;
  }

  /**
   * Appends one entry to the list model and returns false instead of throwing if that fails; it
   * shares the dialog's lock with clearDebug, so an append and a clear do not interleave.
   */
  public synchronized boolean addDebug(String debug)
  {
    boolean ok = false;

    try
    {
      debugListModel.addElement(debug);
      ok = true;
    } catch (Exception e)
    {
    }

    return ok;
  }

  public synchronized boolean clearDebug()
  {
    boolean ok = false;

    try
    {
      debugListModel.clear();
      ok = true;
    } catch (Exception e)
    {
    }

    return ok;
  }

  public boolean pageSetup(String title)
  {
    boolean ok = false;

    try
    {
      DebugTools.debugOut("page setup for: " + title);

      PrinterJob printJob = PrinterJob.getPrinterJob();
      printJob.setJobName(title);
      printJob.setPrintable(this);

      // pageDialog returns the format it was given when the user cancels, and the stored format
      // is then kept.
      PageFormat pf = printJob.pageDialog(pageFormat);

      if (pf != pageFormat)
      {
        pageFormat = pf;
        ok = true;
      }
    } catch (Exception e)
    {
      e.printStackTrace();
    }

    return ok;
  }

  public boolean print(String title)
  {
    boolean ok = false;

    try
    {
      DebugTools.debugOut("printing: " + title);

      PrinterJob printJob = PrinterJob.getPrinterJob();
      printJob.setJobName(title);
      this.title = title;

      printJob.setPrintable(this);
      // A cancelled page dialog returns the format it was given; the format is the job's page.
      pageFormat = printJob.pageDialog(pageFormat);
      printJob.setPrintable(this, pageFormat);
      // The job prints only if the user confirms the print dialog; cancelling there returns false
      // but keeps the page format just chosen.
      if (pageFormat != null && printJob.printDialog() == true)
      {
        printJob.print();
        ok = true;
      }
    } catch (Exception e)
    {
      e.printStackTrace();
    }

    return ok;
  }

  /**
   * Renders the whole dialog with paintAll onto page 0 only, moved to the imageable origin and
   * clipped to the imageable height less one font line.
   */
  public int print(Graphics g, PageFormat pf, int page)
          throws PrinterException
  {
    try
    {
      Graphics2D g2 = (Graphics2D) g;
      g2.setColor(Color.black);
      int fontHeight = g2.getFontMetrics().getHeight();
      int fontDescent = g2.getFontMetrics().getDescent();

      double pageHeight = pf.getImageableHeight() - fontHeight;
      double pageWidth = pf.getImageableWidth();
      double listWidth = getSize().width;

      //set list width to page width
      double panelWidth = pageWidth;

      DebugTools.debugOut("panelWidth: " + panelWidth);
      DebugTools.debugOut("pageWidth: " + pageWidth);

      double horizontalScale = 1;
      // panelWidth equals pageWidth, so horizontalScale works out to 1 and nothing is shrunk; for
      // example, a 648-point wide area gives 648/648.
      if (panelWidth >= pageWidth)
        horizontalScale = pageWidth / panelWidth;

      double horizOffset = 0;
      double newWidth = panelWidth * horizontalScale;
      double newHeight = pageHeight * horizontalScale;

      //only show one page
      if (page >= 1)
        return Printable.NO_SUCH_PAGE;

      DebugTools.debugOut("totalPageHeight: " + newHeight);

      g2.translate(pf.getImageableX(), pf.getImageableY());

      g2.translate(0, horizOffset);
      g2.translate(0f, -page * newHeight);

      g2.setClip(0, (int) (pageHeight * page), (int) Math.ceil(newWidth), (int) Math.ceil(newHeight));
      g2.scale(horizontalScale, horizontalScale);

      this.paintAll(g2);
    } catch (Exception e)
    {
    }

    return Printable.PAGE_EXISTS;
  }

  public boolean save(String fileToSave)
  {
    boolean ok = false;

    try
    {
      // Each line is written in the platform default charset and ended by a single "\n"; an
      // existing file is overwritten.
      FileOutputStream fos = new FileOutputStream(new File(fileToSave));
      String[] lines = getLines();
      for (String line : lines)
      {
        fos.write(line.getBytes());
        fos.write("\n".getBytes());
      }
      fos.close();

      if (lines != null)
        ok = true;
    } catch (Exception e)
    {
    }

    return ok;
  }

  /**
   * Builds the same export as save, with each line ending in "\n", and returns whatever
   * ClipboardTools reports.
   */
  public boolean copy(String title)
  {
    boolean ok = false;

    try
    {
      StringBuffer sb = new StringBuffer();

      String[] lines = getLines();
      int newTotal = lines.length;
      DebugTools.debugOut("found " + newTotal + " lines");

      for (int i = 0; i < newTotal; ++i)
      {
        sb.append(lines[i]);
        sb.append("\n");
      }

      ok = ClipboardTools.setClipboardContents(sb.toString());
    } catch (Exception e)
    {
    }

    return ok;
  }

  /**
   * Enable and disable change the global flag through DebugTools.setDebug, which also stores this
   * dialog's parent frame in DebugTools.
   */
  public void actionPerformed(ActionEvent ev)
  {
    Object source = ev.getSource();

    if (source == enableDebugButton)
    {
      debug = true;
      DebugTools.setDebug(parent, debug);
      setDebugButtonStates();
    } else if (source == disableDebugButton)
    {
      debug = false;
      DebugTools.setDebug(parent, debug);
      setDebugButtonStates();
    } else if (source == clearButton)
    {
      clearDebug();
    } else if (source == printButton)
    {
      print(title);
    } else if (source == closeButton)
    {
      // DebugTools still holds this dialog afterwards, and showDebugPanel shows the same instance
      // again.
      this.dispose();
    }
  }

  /**
   * Shows only the button that flips the current state: with debug on, only Disable Debug is
   * visible.
   */
  public void setDebugButtonStates()
  {
    debug = DebugTools.getDebug();
    if (debug)
    {
      enableDebugButton.setVisible(false);
      disableDebugButton.setVisible(true);
    } else
    {
      enableDebugButton.setVisible(true);
      disableDebugButton.setVisible(false);
    }
  }

  /**
   * Export list made of the title first, then every entry passed through stripHtml; returns null
   * if any step throws, for example when an entry is not a String.
   */
  private String[] getLines()
  {
    String[] lines = null;

    try
    {
      ArrayList<String> al = new ArrayList<String>();
      int i = 0;
      int newTotal = debugListModel.size();

      al.add(title);

      for (i = 0; i < newTotal; ++i)
      {
        al.add(stripHtml((String) debugListModel.get(i)));
      }

      lines = al.toArray(new String[]{});
    } catch (Exception e)
    {
    }

    return lines;
  }

  /**
   * Turns a list entry into plain text by removing the html, b and i tags, turning br and &nbsp;
   * into spaces and dropping every closing font tag. Example: <html><font
   * color="red">Error</font><br>x</html> becomes "Error x".
   */
  private String stripHtml(String text)
  {
    String newString = null;

    try
    {
      String oldString = text;
      int begin1 = -1;

      newString = oldString.replaceAll("<html>", "");
      newString = newString.replaceAll("</html>", "");
      newString = newString.replaceAll("<br>", " ");
      newString = newString.replaceAll("<b>", "");
      newString = newString.replaceAll("</b>", "");
      newString = newString.replaceAll("<i>", "");
      newString = newString.replaceAll("</i>", "");

      oldString = newString;
      // indexOf finds only the first yellow opening tag, so a second one stays in the text; the
      // red tag below is handled the same way.
      begin1 = oldString.indexOf("<font color=\"yellow\">");
      if (begin1 != -1)
      {
        newString = oldString.substring(0, begin1) +
                oldString.substring(begin1 + "<font color=\"yellow\">".length());
      }

      oldString = newString;
      begin1 = oldString.indexOf("<font color=\"red\">");
      if (begin1 != -1)
      {
        newString = oldString.substring(0, begin1) +
                oldString.substring(begin1 + "<font color=\"red\">".length());
      }

      //blow away remaining color tags
      newString = newString.replaceAll("</font>", "");

      //replace any instances of &nbsp; with spaces
      newString = newString.replaceAll("&nbsp;", " ");

    } catch (Exception e)
    {
      // On failure, for example with null text, the trace is printed and null is returned.
      e.printStackTrace();
    }

    return newString;
  }
}
