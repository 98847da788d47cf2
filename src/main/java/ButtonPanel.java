import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A row of centered buttons, as the dialogs place them along their bottom edge.
 */
public class ButtonPanel extends JPanel {

	public ButtonPanel() {
		super(new FlowLayout(FlowLayout.CENTER));
	}

	/**
	 * Makes a button with the label, mnemonic and tool tip, wires it to the listener and adds it.
	 */
	public JButton add(String label, char mnemonic, String toolTip, ActionListener listener) {
		JButton button = new JButton(label);
		// The mnemonic gives the button a keyboard shortcut in the look and feel.
		button.setMnemonic(mnemonic);
		button.setToolTipText(toolTip);
		button.addActionListener(listener);
		// This is Container.add, not this overload; the button is returned for the caller to keep.
		add(button);
		return button;
	}
}
