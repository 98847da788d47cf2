/*
 * A JTable that prints across several pages and exports its rows as text or HTML for saving,
 * copying to the clipboard or emailing. pageSetup and print(String) share a PrinterJob created on
 * first use and a PageFormat that starts in landscape. print(String) records the job name as the
 * footer title, and the Printable callback cuts the rows into page-high slices scaled to the page
 * width. printOnThread runs print(String) on a PrintThread. The export methods turn each model
 * cell into a string: thumbnails become "orig", "dupe" or their URL, tracks go through
 * podcastRemote, and other values are cast to String.
 */
import com.renvenia.jcontroller.IITTrack;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.GrayFilter;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class JPrintableTable extends JTable implements Emailable, Printable  {

	/**
	 * Supplies the top status line for exports and the text for IITTrack cells.
	 */
	private PodcastRemote podcastRemote = null;
	/**
	 * Created by whichever of pageSetup or print runs first, then reused, so print sees the format
	 * set up on the same job.
	 */
	private PrinterJob thePrintJob = null;
	private PageFormat pageFormat = null;
	private Image backgroundImage = null;
	/**
	 * Exports read cells by model index, so their column and row order follows the model, not any
	 * rearrangement in the view.
	 */
	private TableModel model = null;
	/**
	 * Null until print(String) runs; while null, the footer leaves out the " for ..." part.
	 */
	private String title = null;
    
	public JPrintableTable(PodcastRemote podcastRemote, TableModel model) {
		this(podcastRemote, model, null);
	}

	public JPrintableTable(PodcastRemote podcastRemote, TableModel model, ImageIcon backgroundImage) {
		super(model);
		this.podcastRemote = podcastRemote;
		this.model = model;
		if (backgroundImage != null) {
		    this.backgroundImage = GrayFilter.createDisabledImage(backgroundImage.getImage());
			// With a background image set, the table is made non-opaque.
			this.setOpaque(false);
		}
		pageFormat = new PageFormat();
		pageFormat.setOrientation(PageFormat.LANDSCAPE);
	}
	
	public boolean pageSetup(String jobName) {
		boolean result = false;
		try {
			DebugTools.debugOut("page setup for: " + jobName);
			if (thePrintJob == null) {
				thePrintJob = PrinterJob.getPrinterJob();
			}
			thePrintJob.setJobName(jobName);
		    // Ask user for page format (e.g., portrait/landscape)
		    pageFormat = thePrintJob.pageDialog (pageFormat);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public boolean printOnThread(String jobName) {
		return printOnThread(jobName, null);
	}

	/**
	 * Returns true as soon as the thread starts, not when printing finishes; the print outcome is
	 * in PrintThread.getResult. A non-null caller must be a PodcastRemote, because the thread
	 * casts it.
	 */
	public boolean printOnThread(String jobName, Object caller) {
		boolean result = false;
		try {
			PrintThread thread = new PrintThread(this, jobName, caller);
			thread.start(); 
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	public boolean print(String jobName) {
	    boolean result = false;
	    // Set before printing starts, so every page footer drawn by the callback shows this name.
	    title = jobName;
	    try {
			DebugTools.debugOut("printing: " + jobName);
			if (thePrintJob == null) {
				thePrintJob = PrinterJob.getPrinterJob();
			}
			
	        thePrintJob.setJobName(jobName);
	        
			// Print this table on the stored format, landscape or as chosen in page setup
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
			
			double tableWidth = (double)this.getColumnModel().getTotalColumnWidth();
			double pageWidth = format.getImageableWidth();
			// One font line is held back at the bottom of the imageable area for the page footer.
			double pageHeight =  format.getImageableHeight() - fontHeight;
			double scale = 1;
			// Example: total column width 1200 on an imageable width of 600 gives scale 0.5; a
			// narrower table keeps scale 1.
			if (tableWidth >= pageWidth) {
			    scale =  pageWidth / tableWidth;
			}
			
			double headerHeightOnPage = this.getTableHeader().getHeight() * scale;
			double tableWidthOnPage = tableWidth * scale;

			double oneRowHeight = (this.getRowHeight()+this.getRowMargin()) * scale;
			// Worked example: pageHeight 500, scaled header 20 and row height 16 give (480/16) =
			// 30 rows and 480 units of table per page. With 95 rows this makes ceil(95/30) = 4
			// pages.
			int numRowsOnAPage = (int)((pageHeight - headerHeightOnPage) / oneRowHeight);
			double pageHeightForTable = oneRowHeight * numRowsOnAPage;
			int totalNumPages = (int)Math.ceil( ((double)this.getRowCount()) / ((double)numRowsOnAPage));
			// Check for empty pages
			if (page >= totalNumPages) {
			    return Printable.NO_SUCH_PAGE;
			}
			
			g2.translate(format.getImageableX(), format.getImageableY());
			
			//***** page text at the bottom of page *****/		
            StringBuffer pageFooter = new StringBuffer();
            pageFooter.append("Page: ");
            pageFooter.append(String.valueOf(page+1));
            pageFooter.append(" of ");
            pageFooter.append(String.valueOf(totalNumPages));
            if (title != null) {
				pageFooter.append(" for ");
				pageFooter.append(title);
            }
			pageFooter.append(" printed at ");
			pageFooter.append(new Date());
		    // pageHeight plus fontHeight is the imageable height, so the baseline sits one font
		    // descent above the bottom edge.
		    g2.drawString(pageFooter.toString(), 0, (int)(pageHeight + fontHeight - fontDescent));

		    g2.translate(0f, headerHeightOnPage);
			//***** table body ************/
			g2.translate(0f, -page*pageHeightForTable);
			//If this piece of the table is smaller than the size available,
			//clip to the appropriate bounds.
			if (page + 1 == totalNumPages){
			    // The last page is clipped to its leftover rows. With 95 rows at 30 per page, page
			    // 3 starts at row 90, leaves 5 rows, and clips to 5 × 16 = 80 units.
			    int lastRowPrinted = numRowsOnAPage * page;
			    int numRowsLeft = this.getRowCount() - lastRowPrinted;
			    g2.setClip(0, (int)(pageHeightForTable*page), (int) Math.ceil(tableWidthOnPage),
			      (int) Math.ceil(oneRowHeight * numRowsLeft));
			}
			
			//else clip to the entire area available. 
			else{
			    g2.setClip(0, (int)(pageHeightForTable*page),
			      (int) Math.ceil(tableWidthOnPage), (int) Math.ceil(pageHeightForTable));
			}

			g2.scale(scale, scale);
			this.paint(g2);
			g2.scale(1/scale, 1/scale);
			// The translations are undone in reverse order, so the header below is drawn at the
			// top of the imageable area.
			g2.translate(0f, pageHeightForTable * page);
			g2.translate(0f, -headerHeightOnPage);

			//****** tableheader at the top of page *****/		
			g2.setClip(0, 0, (int) Math.ceil(tableWidthOnPage), (int) Math.ceil(headerHeightOnPage));
			g2.scale(scale, scale);			
			this.getTableHeader().paint(g2);
						
			System.out.println("-processed page.");
		}
		catch(Exception e) {
		    // Exceptions are printed, but the index is still reported as an existing page.
		    e.printStackTrace();		
		}

		return Printable.PAGE_EXISTS;
	}
	
	/**
	 * Writes the plain-text export, one element per line, each followed by "\n" and encoded with
	 * the platform default charset. The top status passed in is used only by HTML output, so it
	 * does not appear here. Returns true only after every line is written and the stream is
	 * closed.
	 */
	public boolean save(String filename) {
		boolean result = false;
		try {
			FileOutputStream fos = new FileOutputStream(new File(filename));
			String[] lines = getLines(false, null, podcastRemote.getTopStatus());
			if (lines != null) {
				int size = lines.length;
				DebugTools.debugOut("found " + size + " lines");
				for (int i=0; i<size; i++) {
					fos.write((lines[i]).getBytes());
					fos.write(("\n").getBytes());
				}
				fos.close();
				result = true;
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Joins the plain-text lines with "\n" and returns the clipboard helper's result. Any
	 * exception, such as a null export, gives false.
	 */
	public boolean copy(String clipboardName) {
		boolean result = false;
		try {
			StringBuffer contents = new StringBuffer();
			String[] lines = getLines(false, null, podcastRemote.getTopStatus());
			for (String line : lines) {
				contents.append(line);
				contents.append("\n");
			}
			result = ClipboardTools.setClipboardContents(contents.toString());
		} catch (Exception e) {
		}
		return result;
	}

	public boolean email(String recipients, String subject) {
		// An empty user string is passed on to the three-argument form.
		return email("", recipients, subject);
	}

	public boolean email(String user, String recipients, String subject) {
		boolean result = false;
		try {
			StringBuffer contents = new StringBuffer();
			// In HTML mode the subject becomes the page title and the top status becomes a heading
			// row. The lines are joined with no separator because the markup carries the
			// structure.
			String[] lines = getLines(true, subject, podcastRemote.getTopStatus());
			for (String line : lines) {
				contents.append(line);
			}
			result = PodcastRemote.emailHtmlInfo(user, recipients, subject, contents.toString());
		} catch (Exception e) {
		}
		return result;
	}
	
	private String[] getLines() {
		return getLines(false, null);
	}

	public String[] getLines(boolean bHtml, String title) {
		return getLines(bHtml, title, null);
	}

	/**
	 * The first element holds the column-name row, plus the opening HTML and status row when bHtml
	 * is set. Each following element is one model row. HTML adds three closing elements. For
	 * example, 2 columns and 3 rows give 4 elements as text or 7 as HTML. Returns null if an
	 * exception escapes.
	 */
	public String[] getLines(boolean bHtml, String title, String overrideTopStatus) {
		String[] result = null;
		try {
			ArrayList list = new ArrayList();
			StringBuffer line = new StringBuffer();
			String tempStr = null;
			int columns = model.getColumnCount();
			int rows = model.getRowCount();
			int colCount = 0;
			Object objVal;
			if (bHtml) {
				line.append("<html>");
				line.append("<header>");
				line.append("<title>");
				line.append(title);
				line.append("</title>");
				line.append("</header>");
				line.append("<body>");
				line.append("<table cellpadding=\"0\" cellspacing=\"0\">");
				if (overrideTopStatus != null) {
					line.append("<tr>");
					line.append("<td colspan=\"");
					line.append(columns);
					line.append("\"><h2>");
					line.append(overrideTopStatus);
					line.append("</h2></td></tr>");
				}
				
				line.append("<tr>");
			}
			for (colCount=0; colCount<columns; colCount++) {
				if (bHtml) {
					line.append("<td bgcolor=\"#fff6e6\">");
				}
				line.append(model.getColumnName(colCount));
				if (bHtml) {
					line.append("&nbsp;&nbsp;</td>");
				} else {
					// Every column name and cell in text mode is followed by a tab, so each line
					// ends with a trailing tab.
					line.append("\t");
				}
			}
			if (bHtml) {
				line.append("</tr>");
			}
			list.add(line.toString());
			for (int rowCount=0; rowCount<rows; rowCount++) {
				line.setLength(0);
				if (bHtml) {
					line.append("<tr>");
				}
				for (colCount=0; colCount<columns; colCount++) {
					objVal = model.getValueAt(rowCount, colCount);
					try {
						if (objVal == null) {
							objVal = "";
						}
						// Thumbnails are compared by identity with the two shared renderer
						// instances; any other thumbnail falls back to its URL, or "none" when
						// that is null.
						if (objVal instanceof Thumbnail) {
							if (objVal == ImageCellRenderer.thumbnailOriginal) {
								tempStr = "orig";
							} else if (objVal == ImageCellRenderer.thumbnailDuplicate) {
								tempStr = "dupe";
							} else {
								tempStr = ((Thumbnail) objVal).getUrl();
							}
							if (tempStr == null) tempStr = "none";
						} else if (objVal instanceof IITTrack) {
							IITTrack track = (IITTrack) objVal;
							tempStr = podcastRemote.getTrackInfo(track);
						} else {
							// A value that is not a String fails this cast, and the inner catch
							// turns the cell into an empty string.
							tempStr = ((String) objVal);
						}
					} catch (Exception e) {
						tempStr = "";
					}
					
					// HTML output keeps bold, italic, line-break and space markup, while text
					// output strips it too.
					if (bHtml) {
						tempStr = stripHtmlPartial(tempStr);
					} else {
						tempStr = stripHtml(tempStr);
					}
					if (bHtml) {
						line.append("<td>");
						if (tempStr.toLowerCase().startsWith("http://") || tempStr.toLowerCase().startsWith("file://")) {
							line.append("<a href=\"");
						}
					}
					line.append(tempStr);
					if (bHtml) {
						if (tempStr.toLowerCase().startsWith("http://") || tempStr.toLowerCase().startsWith("file://")) {
							line.append("\" target=\"_blank\">");
							line.append(tempStr.substring(7));
							line.append("</a>");
						}
					}
					if (bHtml) {
						line.append("&nbsp;&nbsp;</td>");
					} else {
						line.append("\t");
					}
				}
				if (bHtml) {
					line.append("</tr>");
				}
				list.add(line.toString());
			}
			if (bHtml) {
				list.add("</table>");
				list.add("</body>");
				list.add("</html>");
			}
			result = (String[]) list.toArray(new String[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Uses the same cell conversion as getLines but has no header row and does no HTML stripping.
	 * Each line ends with a tab.
	 */
	public String[] getLinesNoHeader() {
		String[] result = null;
		try {
			ArrayList list = new ArrayList();
			StringBuffer line = new StringBuffer();
			String tempStr = null;
			int rows = model.getRowCount();
			int columns = model.getColumnCount();
			Object objVal;
			for (int rowCount=0; rowCount<rows; rowCount++) {
				line.setLength(0);
				for (int colCount=0; colCount<columns; colCount++) {
					objVal = model.getValueAt(rowCount, colCount);
					try {
						if (objVal == null) {
							objVal = "";
						}
						if (objVal instanceof Thumbnail) {
							if (objVal == ImageCellRenderer.thumbnailOriginal) {
								tempStr = "orig";
							} else if (objVal == ImageCellRenderer.thumbnailDuplicate) {
								tempStr = "dupe";
							} else {
								tempStr = ((Thumbnail) objVal).getUrl();
							}
							if (tempStr == null) tempStr = "none";
						} else if (objVal instanceof IITTrack) {
							IITTrack track = (IITTrack) objVal;
							tempStr = podcastRemote.getTrackInfo(track);
						} else {
							tempStr = ((String) objVal);
						}
					} catch (Exception e) {
						tempStr = "";
					}
					
					line.append(tempStr);
					line.append("\t");
				}
				list.add(line.toString());
			}
			result = (String[]) list.toArray(new String[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Converts one row, addressed by model index, into tab-terminated text. Returns null if the
	 * row lookup throws.
	 */
	public String getLine(int row) {
		String result = null;
		try {
			StringBuffer line = new StringBuffer();
			String tempStr = null;
			int columns = model.getColumnCount();
			Object objVal;
			for (int colCount=0; colCount<columns; colCount++) {
				objVal = model.getValueAt(row, colCount);
				try {
					if (objVal == null) {
						objVal = "";
					}
					if (objVal instanceof Thumbnail) {
						if (objVal == ImageCellRenderer.thumbnailOriginal) {
							tempStr = "orig";
						} else if (objVal == ImageCellRenderer.thumbnailDuplicate) {
							tempStr = "dupe";
						} else {
							tempStr = ((Thumbnail) objVal).getUrl();
						}
						if (tempStr == null) tempStr = "none";
					} else if (objVal instanceof IITTrack) {
						IITTrack track = (IITTrack) objVal;
						tempStr = podcastRemote.getTrackInfo(track);
					} else {
						tempStr = ((String) objVal);
					}
				} catch (Exception e) {
					tempStr = "";
				}
				
				line.append(tempStr);
				line.append("\t");
			}
			result = line.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	// remove some html
	public static String stripHtml(String input) {
		String result = null;
		try {
			// The patterns contain no regex metacharacters, so each call removes exact lowercase
			// tag literals only. Example: "<html><b>Title</b><br>Sub</html>" becomes "Title Sub".
			result = input.replaceAll("<html>", "");
			result = result.replaceAll("</html>", "");
			result = result.replaceAll("<br>", " ");
			result = result.replaceAll("<b>", "");
			result = result.replaceAll("</b>", "");
			result = result.replaceAll("<i>", "");
			result = result.replaceAll("</i>", "");
			result = result.replaceAll("&nbsp;", " ");
			result = result.replaceAll("</a>", " ");
			// Only a javascript anchor at the very start is removed; the closing anchor tag was
			// already turned into a space above.
			if (result.startsWith("<a href=\"javascript:void()\">")) {
				result = result.substring( ("<a href=\"javascript:void()\">").length() );
			}
		} catch (Exception eAll) {
		}
		return result;
	}
	
	// remove some html
	public static String stripHtmlPartial(String input) {
		String result = null;
		try {
			result = input.replaceAll("<html>", "");
			result = result.replaceAll("</html>", "");
			result = result.replaceAll("</a>", " ");
			if (result.startsWith("<a href=\"javascript:void()\">")) {
				result = result.substring( ("<a href=\"javascript:void()\">").length() );
			}
		} catch (Exception eAll) {
		}
		return result;
	}
	
	/**
	 * Runs one print(String) call off the calling thread and, when a caller is given, posts status
	 * text before and after the call.
	 */
	static class PrintThread extends Thread {
		private boolean result;
		private String title = null;
		private Object caller = null;
		private final JPrintableTable table;
		
		public PrintThread(JPrintableTable table, String title, Object caller) {
			this.table = table;
			result = false;
			this.title = title;
			this.caller = caller;
		}
		
		public void run() {
			try {
				if (caller != null) {
					((PodcastRemote) caller).setStatus("Printing "+title+"...");
				}
				// print(String) catches its own exceptions and returns false on cancel or failure;
				// that boolean is kept for getResult.
				result = table.print(title);
				if (caller != null) {
					((PodcastRemote) caller).setStatus("Printed "+title+".");
				}
			} catch (Exception e) {
				if (caller != null) {
					((PodcastRemote) caller).setStatus("Error printing "+title+".");
				}
			}
		}
		
		public boolean getResult() {
			return result;
		}
	}
	
}
