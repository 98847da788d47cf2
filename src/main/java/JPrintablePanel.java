/*
 * Prints a Swing panel as a single page. pageSetup lets the user replace the stored page format,
 * and print(String) shows a page dialog and then a print dialog before it starts the job. The
 * printing system then calls the Printable callback, which draws the panel scaled down to fit the
 * page width. The stored PageFormat starts in landscape and is shared by both entry points. Only
 * page index 0 produces output.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class JPrintablePanel extends JPanel implements Printable {

	/**
	 * Kept between calls, so a format chosen in pageSetup is offered again as the starting point
	 * of the next dialog.
	 */
	private PageFormat pageFormat = null;

	
	public JPrintablePanel() {
	  pageFormat = new PageFormat();
	  pageFormat.setOrientation(PageFormat.LANDSCAPE);
	}
	  
	/**
	 * Returns true only when the user confirmed a different format. A thrown exception is printed
	 * and gives false.
	 */
	public boolean pageSetup(String jobName) {
		boolean result = false;
		try {			
			PrinterJob thePrintJob = PrinterJob.getPrinterJob();
			thePrintJob.setJobName(jobName);
		    thePrintJob.setPrintable(this);
		    // pageDialog returns the format it was given when the dialog is cancelled, so the
		    // stored format is kept and false is returned.
		    PageFormat tmpFormat = thePrintJob.pageDialog(pageFormat);
		    if (tmpFormat != pageFormat) {
		       pageFormat = tmpFormat;
		       result = true;
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	  
	/**
	 * A cancelled page dialog leaves the old format in place because pageDialog hands back the
	 * format it was given. The method returns true only when the print dialog is confirmed and the
	 * job runs without an exception.
	 */
	public boolean print(String jobName) {
	    boolean result = false;
	    try {
	    	// Get a PrinterJob
	    	PrinterJob thePrintJob = PrinterJob.getPrinterJob();
	        thePrintJob.setJobName(jobName);
	    
	        // Print this panel
	        thePrintJob.setPrintable(this);
		
	        // Ask user for page format (e.g., portrait/landscape)
	        pageFormat = thePrintJob.pageDialog (pageFormat);
	        // Rebinding with the chosen format makes the callback receive that format rather than
	        // the job default.
	        thePrintJob.setPrintable(this, pageFormat);
	    
	        // Ask user for print settings
	        if (thePrintJob.printDialog()) {
			    // Now print the job
			    thePrintJob.print();
			    result = true;
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return result;
	}
	
	public int print(Graphics g, PageFormat format, int page)
	  throws PrinterException
	{
		try {
			Graphics2D g2 = (Graphics2D)g;
			
			g2.setColor(Color.black);
			
			int fontHeight = g2.getFontMetrics().getHeight();
			int fontDescent = g2.getFontMetrics().getDescent();
			
			double pageHeight = format.getImageableHeight() - fontHeight;
			double pageWidth = format.getImageableWidth();
			double panelWidth = (double)this.getSize().width;
			double scale = 1;
			// The panel is only ever shrunk. For example, a panel 1000 wide on an imageable width
			// of 500 gives scale 0.5, while a narrower panel prints at natural size.
			if (panelWidth >= pageWidth) {
			    scale =  pageWidth / panelWidth;
			}
			
			JLabel jLabel = new JLabel("");
			double headerHeightOnPage = jLabel.getSize().height;
			double panelWidthOnPage = panelWidth * scale;

			double pHeight = this.getSize().height;
			
			// Every index from 1 up is reported missing, which limits the job to one page.
			if (page >= 1) return Printable.NO_SUCH_PAGE;
			
			g2.translate(format.getImageableX(), format.getImageableY());
			
			//***** panel ************/
			g2.translate(0f, headerHeightOnPage);
			// With only page 0 reaching this point, the page offsets here and in the clip are
			// zero. The clip width is in scaled page units, while the height is the unscaled panel
			// height.
			g2.translate(0f, -page*pHeight);
			g2.setClip(0, (int)(pHeight*page), (int) Math.ceil(panelWidthOnPage), (int) Math.ceil(pHeight));
			
			g2.scale(scale, scale);
			this.paint(g2);
			// The scale is undone before the translations are reversed, so those translations act
			// in page units again.
			g2.scale(1/scale, 1/scale);
			g2.translate(0f, pHeight*page);
			g2.translate(0f, -headerHeightOnPage);

			//***** label ************/
			g2.setClip(0, 0, (int) Math.ceil(panelWidthOnPage), (int) Math.ceil(headerHeightOnPage));
			g2.scale(scale, scale);			
			jLabel.paint(g2);
		}
		catch(Exception e) {
		}

		// Exceptions thrown while drawing are caught without output, and the page is still
		// reported as existing.
		return Printable.PAGE_EXISTS;
	}
}
