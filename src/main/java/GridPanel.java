import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A panel that lays out its labels in a grid of rows and columns.
 */
public class GridPanel extends JPanel {

	public GridPanel(int rows, int cols) {
		// GridLayout rejects rows and cols both zero; a zero in one of them means as many as
		// needed.
		super(new GridLayout(rows, cols));
		setBorder(Borders.emptyPaddedBorder);
	}

	public JLabel addLabel(String text) {
		JLabel label = new JLabel(text, SwingConstants.CENTER);
		add(label);
		return label;
	}
}
