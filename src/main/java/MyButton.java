import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * A flat button that shows an image, or nothing, without a border of its own.
 */
public class MyButton extends JButton {

	public MyButton() {
		super();
		setBorder(Borders.noBorder);
		// With no border and no filled content area, only the icon paints; focus painting is off
		// too.
		setContentAreaFilled(false);
		setFocusPainted(false);
	}

	public MyButton(ImageIcon icon) {
		this();
		setIcon(icon);
	}
}
