import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 *  Thumbnail holds the original and thumbnail image of an ImageIcon for cover
 *  graphics.
 *
 *
 */

public class Thumbnail {

	/**
	 * Static defaults shared by all callers; the three-argument getThumbnail caps them at the
	 * original's size for its own thumbnail.
	 */
	private static int height = 40;
	private static int width = 40;

	private ImageIcon original = null;
	private ImageIcon thumbnail = null;
	private String title = null;
	private String url = null;

	/**
	 *  Constructor for the Thumbnail object
	 *
	 *@param  title      title of the thumbnail
	 *@param  original   ImageIcon for the original cover graphic
	 *@param  thumbnail  ImageIcon for the resized thumbnail graphic
	 */
	public Thumbnail(String title, ImageIcon original, ImageIcon thumbnail) {
		this.title = title;
		this.original = original;
		this.thumbnail = thumbnail;
	}


	/**
	 *  Gets the title attribute of the Thumbnail object
	 *
	 *@return    The title value
	 */
	public String getTitle() {
		return title;
	}


	/**
	 *  Gets the url attribute of the Thumbnail object
	 *
	 *@return    The url value
	 */
	public String getUrl() {
		return url;
	}


	/**
	 *  Sets the url attribute of the Thumbnail object
	 *
	 *@param  url  The new url value
	 */
	public void setUrl(String url) {
		this.url = url;
	}


	/**
	 *  Gets the original attribute of the Thumbnail object
	 *
	 *@return    The original value
	 */
	public ImageIcon getOriginal() {
		return original;
	}


	/**
	 *  Gets the thumbnail attribute of the Thumbnail object
	 *
	 *@return    The thumbnail value
	 */
	public ImageIcon getThumbnail() {
		return thumbnail;
	}


	/**
	 *  Sets the default width of thumbnail to build when only a thumbnail name
	 *  is known
	 *
	 *@param  w  The new defaultWidth value
	 */
	public static void setDefaultWidth(int w) {
		width = w;
	}


	/**
	 *  Sets the default height of thumbnail to build when only a thumbnail name
	 *  is known
	 *
	 *@param  h  The new defaultHeight value
	 */
	public static void setDefaultHeight(int h) {
		height = h;
	}


	/**
	 * Uses the current static defaults and keeps the original image.
	 */
	public static Thumbnail getThumbnail(String title, String url) { return getThumbnail(title, url, width, height, true); }

	/**
	 *  Gets a Thumbnail object that has the original and thumbnail ImageIcons
	 *
	 *@param  title          description of the thumbnail
	 *@param  url            URL path to the thumbnail
	 *@param  width          width of the new thumbnail image
	 *@param  height         height of the new thumbnail image
	 *@param  addOriginal    If this boolean parameter is true, then the
	 *      returned object will contain the original ImageIcon, otherwise,
	 *      only the thumbnail ImageIcon will be honored
	 *@return                The thumbnail value
	 */
	public static Thumbnail getThumbnail(String title, String url, int width, int height, boolean addOriginal) {
		Thumbnail t = null;
		try {
			// Null is returned for a malformed URL or an image that cannot be decoded, in which
			// case setUrl is skipped.
			t = getThumbnail(title, new ImageIcon(new URL(url)), width, height, addOriginal);
			t.setUrl(url);
		} catch (Exception ex) {
			// could not create the image for some reason
		}
		return t;
	}


	/**
	 *  Gets a Thumbnail object that has the original and thumbnail ImageIcons
	 *
	 *@param  title          description for the thumbnail in plain text
	 *@param  original       ImageIcon object for the original image from which
	 *      a thumbnail should be generated
	 *@param  addOriginal    If this boolean parameter is true, then the
	 *      returned object will contain the original ImageIcon, otherwise,
	 *      only the thumbnail ImageIcon will be honored
	 *@return                The thumbnail value
	 */
	public static Thumbnail getThumbnail(String title, ImageIcon original, boolean addOriginal) {
		// A small original lowers the size of this thumbnail only, not the static defaults.
		int w = width;
		int h = height;
		if (original.getIconWidth() < w) {
			w = original.getIconWidth();
		}
		if (original.getIconHeight() < h) {
			h = original.getIconHeight();
		}

		return getThumbnail(title, original, w, h, addOriginal);
	}


	/**
	 *  rescales a current thumbnail to a new square size
	 *
	 *@param  t     current thumbnail
	 *@param  size  new width and height for the thumbnail
	 *@return       thumbnail object that supports the original image
	 */
	public static Thumbnail resizeThumbnail(Thumbnail t, int size) {
		return getThumbnail(t, size, size);
	}


	/**
	 *  rescales a current thumbnail to a new height and width
	 *
	 *@param  t       current thumbnail
	 *@param  width   new width for the thumbnail
	 *@param  height  new height for the thumbnail
	 *@return         thumbnail object that supports the original image
	 */
	public static Thumbnail resizeThumbnail(Thumbnail t, int width, int height) {
		return getThumbnail(t, width, height);
	}


	/**
	 *  rescales a current thumbnail to a new height and width
	 *
	 *@param  t          current thumbnail
	 *@param  thumbSize  new width and height for the thumbnail
	 *@return            thumbnail object that supports the original
	 */
	public static Thumbnail resizeThumbnail(Thumbnail t, Dimension thumbSize) {
		return getThumbnail(t, (int) thumbSize.getWidth(), (int) thumbSize.getHeight());
	}


	/**
	 *  rescales a current thumbnail to a new height and width
	 *
	 *@param  t       current thumbnail
	 *@param  width   new width for the thumbnail
	 *@param  height  new height for the thumbnail
	 *@return         thumbnail object that supports the original image
	 */
	public static Thumbnail getThumbnail(Thumbnail t, int width, int height) {
		Thumbnail tResult = null;
		try {
			// Throws when t holds no original; the exception is caught and null is returned.
			tResult = getThumbnail(t.getTitle(), t.getOriginal(), width, height, true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return tResult;
	}


	/**
	 *  Gets a Thumbnail object that has the original and thumbnail ImageIcons
	 *
	 *@param  title          description for the thumbnail in plain text
	 *@param  original       ImageIcon object for the original image from which
	 *      a thumbnail should be generated
	 *@param  width          width of the new thumbnail image
	 *@param  height         height of the new thumbnail image
	 *@param  addOriginal    If this boolean parameter is true, then the
	 *      returned object will contain the original ImageIcon, otherwise,
	 *      only the thumbnail ImageIcon will be honored
	 *@return                The thumbnail value
	 */
	public static Thumbnail getThumbnail(String title, ImageIcon original, int width, int height, boolean addOriginal) {
		Thumbnail t = null;
		try {
			Image iOriginal = original.getImage();

			// Wait to ensure the image has loaded
			Container c = new Container();
			MediaTracker mt = new MediaTracker(c);
			mt.addImage(iOriginal, 0);
			// Without this wait the size below can still be -1 for images that have not finished
			// loading.
			mt.waitForID(0);

			// UI specifics for the thumbnail images
			int miThumbnailWidth = width;
			int miThumbnailHeight = height;

			int nFromHeight = iOriginal.getHeight(null);
			int nFromWidth = iOriginal.getWidth(null);
			// The ratio is computed but unused; the thumbnail is stretched to width x height with
			// no aspect kept.
			double aspectRatio = (double) nFromWidth / nFromHeight;
			// A failed or empty image reports a non-positive size, so null is returned.
			if (nFromWidth <= 0 || nFromHeight <= 0) {
				return t;
			}

			// resize image
			Image newImage = new BufferedImage(miThumbnailWidth, miThumbnailHeight, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = (Graphics2D) newImage.getGraphics();
			g.setRenderingHint(
					RenderingHints.KEY_INTERPOLATION,
					RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(iOriginal, 0, 0, miThumbnailWidth, miThumbnailHeight, null);

			// convert to imageicon
			ImageIcon iconThumbnail = new ImageIcon(newImage);

			// Only the reference in the result is dropped; the caller's ImageIcon is untouched.
			if (!addOriginal) {
				original = null;
			}

			t = new Thumbnail(title, original, iconThumbnail);

		} catch (Exception ex) {
			// could not create the image for some reason
		}
		return t;
	}

}
