/*
 * Shared Swing borders, built once when the class loads so every panel, dialog and renderer that
 * uses one gets the same instance. The empty ones only add blank padding of the given pixel width
 * on each side; the bevel and etched ones draw a visible edge.
 */
import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * The borders shared by the program's panels, dialogs and renderers.
 */
public class Borders {

	public static final Border emptyBorder = BorderFactory.createEmptyBorder(2, 2, 2, 2);
	public static final Border emptyPaddedBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
	public static final Border emptyBigPaddedBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
	public static final Border emptyVeryLargePaddedBorder = BorderFactory.createEmptyBorder(20, 20, 20, 20);
	public static final Border raisedBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED);
	public static final Border loweredBorder = BorderFactory.createBevelBorder(BevelBorder.LOWERED);
	public static final Border etchedBorder = BorderFactory.createEtchedBorder();
	/**
	 * Has zero insets; MyButton sets it so the flat button has no edge of its own.
	 */
	public static final Border noBorder = BorderFactory.createEmptyBorder();
}
