import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives the running program as a user would: finds its windows and their components, and clicks.
 */
public class Remote {

	/**
	 * Shared by every test in this JVM; start sets it once.
	 */
	private static PodcastRemote remote = null;

	/**
	 * Starts the program as main does, once for this JVM; presses Try once the trial dialog enables
	 * it, OK on the thanks and on the splash, and waits until the scan has filled the podcast list.
	 */
	public static synchronized PodcastRemote start() throws Exception {
		if (remote == null) {
			launch();
			click(waitFor(() -> enabled(button(dialog("Trial for"), "Try"))));
			pressOk();
			click(waitFor(() -> button(window(w -> w instanceof SplashDialog), "OK")));
			remote = waitForRemote();
		}
		return remote;
	}

	public static void launch() {
		Thread main = new Thread(() -> PodcastRemote.main(new String[0]), "main");
		// Daemon, so a main that never returns can't keep the JVM alive.
		main.setDaemon(true);
		main.start();
	}

	public static PodcastRemote waitForRemote() throws Exception {
		return (PodcastRemote) waitFor(() -> {
			Window w = window(x -> x instanceof PodcastRemote);
			JComboBox list = w == null ? null : find(w, JComboBox.class, c -> true);
			// More than one entry shows the scan has filled the list.
			return list != null && list.getItemCount() > 1 ? w : null;
		});
	}

	/** Presses OK on the message that is showing, and returns its text. */
	public static String pressOk() throws Exception {
		JDialog message = waitFor(() -> (JDialog) window(w -> w instanceof JDialog && find(w, JOptionPane.class, c -> true) != null));
		String text = String.valueOf(find(message, JOptionPane.class, c -> true).getMessage());
		click(button(message, "OK"));
		// Returns only once the message has closed.
		waitFor(() -> message.isShowing() ? null : message);
		return text;
	}

	public static Window window(Predicate<Window> which) {
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && which.test(w)) return w;
		}
		return null;
	}

	public static JDialog dialog(String titleStart) {
		return (JDialog) window(w -> w instanceof JDialog && ((JDialog) w).getTitle() != null && ((JDialog) w).getTitle().startsWith(titleStart));
	}

	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> which) {
		// Depth-first: a component is tested before its children, and an earlier sibling's subtree
		// wins.
		if (root == null) return null;
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && which.test(type.cast(c))) return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type, which);
				if (found != null) return found;
			}
		}
		return null;
	}

	public static AbstractButton button(Container root, String text) {
		return find(root, AbstractButton.class, b -> text.equals(b.getText()) || text.equals(b.getToolTipText()));
	}

	public static JTextComponent field(Container root, int index) {
		// An array, since the lambda can't change a local; only editable fields are counted.
		int[] seen = { 0 };
		return find(root, JTextComponent.class, f -> f.isEditable() && seen[0]++ == index);
	}

	public static <T extends Component> T enabled(T c) {
		// Null while disabled keeps waitFor waiting.
		return c != null && c.isEnabled() ? c : null;
	}

	/** Clicks later on the event thread, so a modal dialog that the click opens does not block the test. */
	public static void click(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	public static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	public static <T> T waitFor(Callable<T> what) throws Exception {
		// 300 tries 100 ms apart make the 30 seconds; an exception, null or FALSE counts as not
		// yet.
		for (int i = 0; i < 300; i++) {
			T value = null;
			try {
				value = what.call();
			} catch (Exception notYet) {
			}
			if (value != null && !Boolean.FALSE.equals(value)) return value;
			Thread.sleep(100);
		}
		throw new AssertionError("waited 30 seconds in vain");
	}

	/** The table row that holds the track ID in its first column, or -1. */
	public static int rowOf(JTable table, String trackID) {
		for (int row = 0; row < table.getRowCount(); row++) {
			// equals on the trackID String, so the cell must hold a String to match.
			if (trackID.equals(table.getValueAt(row, 0))) return row;
		}
		return -1;
	}

	public static Object get(Object owner, String name) throws Exception {
		// Declared fields of the runtime class only; inherited ones are not found.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}
}
