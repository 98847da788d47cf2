import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * <p>
 * BackgroundImagePanel
 * </p>
 * 
 * <p>
 * Description: A transparent panel that paints an icon as its background.
 * </p>
 */
public class BackgroundImagePanel extends JPanel {
  /** Debug flag */
  private boolean debug = false;
  private Icon icon = null;
  private Rectangle clipRect = new Rectangle();
  private Image image = null;

  /**
   * Constructor
   */
  public BackgroundImagePanel(ImageIcon icon) {
    // make transparent
    setOpaque(false);
    // The icon must be non-null, because paintComponent reads its size and paints it on every
    // repaint.
    this.icon = icon;
  }

  /**
   * The icon is painted at the panel origin on a copy of the Graphics. Since the panel is not
   * opaque, components behind it show through where the icon is transparent.
   */
  protected void paintComponent(Graphics g) {
    Insets insets = getInsets();
    int w = icon.getIconWidth();
    int xoffset = getWidth() - insets.right - w;
    int yoffset = insets.top;

    int opacity = 0;

    // work on a copy of the graphics context
    Graphics2D g2d = (Graphics2D) g.create();

    // get the clip rectangle
    g.getClipBounds(clipRect);

    icon.paintIcon(this, g2d, 0, 0);

    if (opacity == 0) {
      g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
          .1f));
    }

    // The copy from g.create() must be disposed here; the composite change made on it does not
    // affect the caller's Graphics.
    g2d.dispose();
  }
}
