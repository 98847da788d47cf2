/*
 * Runs the scenario named by the first argument in a JVM of its own, drives the program through
 * Remote and prints results on standard output for ProcessTest to read. The exit code is the
 * verdict ProcessTest checks. The exit and trial scenarios expect the program itself to end the
 * process. If it is still alive after thirty seconds, they print and exit with 1 instead, which
 * fails the parent's exit-code check.
 */
import java.awt.Point;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JSlider;
import javax.swing.JTable;

/**
 * Runs the program in a process of its own, for the scenarios that end it, and prints what it saw.
 */
public class Child {

	/** Selects the track's row in the table, removes it with the button, answering Yes, and waits for the rescan. */
	private static void remove(PodcastRemote remote, String trackID, String button) throws Exception {
		JTable table = (JTable) Remote.get(remote, "iTunesTable");
		// The current scan thread is captured before removing, so the final wait can tell a new
		// rescan from the one that has already finished.
		Thread scan = (Thread) Remote.get(remote, "findDupesThread");
		Remote.onEdt(() -> {
			// Setting the selection in code fires no mouse event, so rowSelected is called by
			// hand, as TableMouseListener would on a real click.
			table.setRowSelectionInterval(Remote.rowOf(table, trackID), Remote.rowOf(table, trackID));
			remote.rowSelected(true);
		});
		Remote.click((AbstractButton) Remote.get(remote, button));
		JDialog confirm = Remote.waitFor(() -> Remote.dialog("Remove iTunes Library Entries"));
		Remote.click(Remote.button(confirm, "Yes"));
		Remote.waitFor(() -> !confirm.isShowing());
		// pressOk returns the text of the message the removal shows, which is how ProcessTest sees
		// how many entries were removed.
		System.out.println(button + ": " + Remote.pressOk());
		// Waits for a findDupesThread that differs from the captured one and has finished, so the
		// second removal sees the rescanned table.
		Remote.waitFor(() -> Remote.get(remote, "findDupesThread") != scan && !((Thread) Remote.get(remote, "findDupesThread")).isAlive());
	}

	public static void main(String[] args) throws Exception {
		switch (args[0]) {
			case "exit": {
				PodcastRemote remote = Remote.start();
				Remote.onEdt(() -> Remote.find(remote, JComboBox.class, c -> true).setSelectedIndex(4));
				Remote.onEdt(() -> Remote.find(remote, JSlider.class, s -> "Use to set the volume".equals(s.getToolTipText())).setValue(30));
				Remote.onEdt(() -> remote.setLocation(100, 150));
				Remote.click(Remote.button(remote, "Click to switch to collapsed view"));
				// 66 is the height of the collapsed frame, the same value RemoteTest waits for.
				Remote.waitFor(() -> remote.getHeight() == 66);
				Remote.click(Remote.button(remote, "Click to exit"));
				Remote.click(Remote.waitFor(() -> Remote.button(Remote.dialog("Exit"), "Yes")));
				// Reached only if answering Yes did not end the JVM.
				Thread.sleep(30000);
				System.out.println("still running");
				System.exit(1);
			}
			case "restore": {
				PodcastRemote remote = Remote.start();
				// The exit run saved the collapsed view, so reaching height 66 shows the restore
				// has been applied before location, selection and volume are read.
				Remote.waitFor(() -> remote.getHeight() == 66);
				Point at = remote.getLocation();
				System.out.println("restored " + at.x + "," + at.y + " " + Remote.find(remote, JComboBox.class, c -> true).getSelectedItem()
					+ " volume " + Remote.find(remote, JSlider.class, s -> "Use to set the volume".equals(s.getToolTipText())).getValue());
				System.exit(0);
			}
			case "trial": {
				Remote.launch();
				JDialog trial = Remote.waitFor(() -> Remote.dialog("Trial for"));
				AbstractButton tryButton = Remote.button(trial, "Try");
				Remote.onEdt(() -> {
					// Editable text fields are picked by their order in the component tree, since
					// field counts only editable ones.
					Remote.field(trial, 0).setText("Pat");
					Remote.field(trial, 1).setText("pat@example.org");
					Remote.field(trial, 2).setText("bm90IGEga2V5");
				});
				// The key in the third field is expected to be refused, and pressOk prints the
				// message that says so.
				Remote.click(Remote.waitFor(() -> Remote.enabled(Remote.button(trial, "Activate"))));
				System.out.println("activate: " + Remote.pressOk());
				// An address without an at sign makes Try ask for an address rather than proceed.
				Remote.onEdt(() -> Remote.field(trial, 1).setText("pat.example.org"));
				Remote.click(Remote.waitFor(() -> Remote.enabled(tryButton)));
				System.out.println("try: " + Remote.pressOk());
				Remote.onEdt(() -> Remote.field(trial, 1).setText("pat@example.org"));
				Remote.click(tryButton);
				System.out.println("try: " + Remote.pressOk());
				// Cancel on the splash is expected to end the process, so the sleep and exit 1
				// below run only if it does not.
				Remote.click(Remote.waitFor(() -> Remote.button(Remote.window(w -> w instanceof SplashDialog), "Cancel")));
				Thread.sleep(30000);
				System.exit(1);
			}
			case "remove": {
				PodcastRemote remote = Remote.start();
				remove(remote, "101", "tbbuttonRemoveLibraryDupes");
				remove(remote, "201", "tbbuttonRemoveLibraryFileDupes");
				System.exit(0);
			}
			case "expired": {
				Remote.launch();
				JDialog trial = Remote.waitFor(() -> Remote.dialog("Trial for"));
				// No Thanks becoming enabled marks the dialog as ready; ProcessTest backdates the
				// jar so that Try reads false here.
				Remote.waitFor(() -> Remote.enabled(Remote.button(trial, "No Thanks")));
				System.out.println("try enabled: " + Remote.button(trial, "Try").isEnabled());
				System.exit(0);
			}
		}
	}
}
