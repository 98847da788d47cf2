/*
 * Runs Child in a separate JVM for each scenario, inside a temporary copy of the working folder. A
 * scenario that calls System.exit or rewrites config files therefore leaves this JVM and the other
 * tests untouched. run passes the library path and class path, collects everything printed and
 * asserts the exit code, with the output as the failure message. Tests then check the lines
 * printed, the files left behind and, for the trial, the mail received by a one-message SMTP
 * server on loopback.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Jobs that end the program, each run as a process of its own in a fresh copy of the run folder.
 */
public class ProcessTest {

	/**
	 * Files.walk lists a directory before its contents, so each target folder is created before
	 * any file is copied into it.
	 */
	private static File copyOfRunFolder() throws Exception {
		Path from = new File(".").getCanonicalFile().toPath();
		Path to = Files.createTempDirectory("run");
		try (Stream<Path> files = Files.walk(from)) {
			for (Path p : (Iterable<Path>) files::iterator) {
				// The root itself is skipped because the temp directory already exists. Files
				// under artwork are skipped, but artwork's folders are still created, so the tree
				// keeps its shape.
				if (p.equals(from) || (p.startsWith(from.resolve("artwork")) && !Files.isDirectory(p))) continue;
				Files.copy(p, to.resolve(from.relativize(p).toString()), java.nio.file.StandardCopyOption.COPY_ATTRIBUTES);
			}
		}
		return to.toFile();
	}

	/** Runs Child with the scenario in the folder and returns what it printed; it must exit with the code. */
	private static String run(File folder, String scenario, int exitCode) throws Exception {
		// Uses the library path this JVM was given in the itunes.library property.
		return run(folder, scenario, exitCode, System.getProperty("itunes.library"));
	}

	private static String run(File folder, String scenario, int exitCode, String library) throws Exception {
		// Prefers the class path surefire reports and falls back to this JVM's own, so the child
		// can load Child, Remote and the program.
		Process child = new ProcessBuilder("java", "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
			"-Ditunes.library=" + library, "Child", scenario)
			.directory(folder).redirectErrorStream(true).start();
		// All output is read before waitFor, so the child cannot block on a full pipe. Standard
		// error is merged in, so a failure shows in the assertion message.
		String printed = new String(child.getInputStream().readAllBytes());
		assertEquals(printed, exitCode, child.waitFor());
		return printed;
	}

	@Test
	public void exitAnsweredYesSavesThePreferencesAndTheNextStartRestoresThem() throws Exception {
		File folder = copyOfRunFolder();
		// The exit scenario selects list entry 4, sets volume 30 and location 100,150, then
		// collapses and exits. The per-user preferences file should then hold those values.
		run(folder, "exit", 0);

		Properties saved = new Properties();
		saved.load(Files.newInputStream(new File(folder, "config/" + System.getProperty("user.name") + "_preferences.cfg").toPath()));
		assertEquals("Spring Planting Garden Hour", saved.getProperty("selectedPodcast"));
		assertEquals("30", saved.getProperty("currentVolume"));
		assertEquals("false", saved.getProperty("expandedView"));
		assertEquals("100", saved.getProperty("frameX"));

		// A second run in the same folder must read the saved preferences back.
		assertTrue(run(folder, "restore", 0).contains("restored 100,150 Spring Planting Garden Hour volume 30"));
	}

	@Test
	public void theTrialRefusesAWrongKeyAndAMistypedAddressAndSendsTheTryNotice() throws Exception {
		File folder = copyOfRunFolder();
		// Port 0 picks a free port, with a backlog of one, bound to loopback. That port is written
		// into mail.cfg, so the program's mail goes to serve.
		try (ServerSocket smtp = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
			Files.writeString(new File(folder, "config/mail.cfg").toPath(), "mail.smtp.host=localhost\nmail.smtp.port=" + smtp.getLocalPort() + "\n");
			StringBuilder mail = new StringBuilder();
			Thread server = new Thread(() -> serve(smtp, mail));
			server.start();

			String printed = run(folder, "trial", 0);
			assertTrue(printed, printed.contains("activate: Your activation key is incorrect."));
			assertTrue(printed, printed.contains("try: Please enter your email address."));
			assertTrue(printed, printed.contains("try: Thanks for choosing to try Podcast Remote for iTunes"));
			// Waits up to ten seconds for the single SMTP session to end before the captured mail
			// is read.
			server.join(10000);
			assertTrue(mail.toString(), mail.toString().contains("Pat (pat@example.org) is trying Podcast Remote for iTunes"));
		}
	}

	@Test
	public void onlyTheFileButtonDeletesTheFilesOfTheEntriesItRemoves() throws Exception {
		// The folder holding the library is copied to a temp directory, so deleting files touches
		// only the copy.
		File library = Files.createTempDirectory("library").toFile();
		for (File f : new File(System.getProperty("itunes.library")).getParentFile().listFiles()) {
			Files.copy(f.toPath(), new File(library, f.getName()).toPath());
		}
		String printed = run(copyOfRunFolder(), "remove", 0, new File(library, "library.tsv").getPath());
		assertTrue(printed, printed.contains("tbbuttonRemoveLibraryDupes: Removed 1"));
		assertTrue(printed, printed.contains("tbbuttonRemoveLibraryFileDupes: Removed 1"));
		// The first removal, by the plain button, leaves its file on disk; the second, by the file
		// button, deletes its file.
		assertTrue(new File(library, "tech-talk-1.mp3").exists());
		assertFalse(new File(library, "garden-hour-1.m4a").exists());
	}

	@Test
	public void aTrialPastItsThirtyDaysLeavesTryDisabled() throws Exception {
		File folder = copyOfRunFolder();
		// Backdates the jar's modification time by 31 days, 31 × 24 × 3600 × 1000 = 2,678,400,000
		// ms. The 31L keeps the product in long, since int would overflow.
		new File(folder, "podcastremote.jar").setLastModified(System.currentTimeMillis() - 31L * 24 * 3600 * 1000);
		assertTrue(run(folder, "expired", 0).contains("try enabled: false"));
	}

	/** A minimal SMTP server for one message; what the client sends is kept in mail. */
	private static void serve(ServerSocket server, StringBuilder mail) {
		// Accepts one connection, greets with 220, then answers each command by its first four
		// letters, uppercased. DATA gets 354, every body line up to a lone dot is kept, then 250
		// follows. QUIT gets 221 and ends the session, and anything else gets 250.
		try (Socket s = server.accept();
			 BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
			 PrintWriter out = new PrintWriter(s.getOutputStream(), true)) {
			out.print("220 localhost\r\n"); out.flush();
			for (String line; (line = in.readLine()) != null; ) {
				// mail is locked because the test thread may read it after join times out while
				// this thread still writes.
				synchronized (mail) { mail.append(line).append('\n'); }
				// A line shorter than four characters is compared whole, so substring never runs
				// past its end.
				String verb = line.length() < 4 ? line : line.substring(0, 4).toUpperCase();
				if (verb.equals("DATA")) {
					out.print("354 go ahead\r\n"); out.flush();
					for (String body; (body = in.readLine()) != null && !body.equals("."); ) synchronized (mail) { mail.append(body).append('\n'); }
					out.print("250 accepted\r\n");
				} else if (verb.equals("QUIT")) {
					out.print("221 bye\r\n"); out.flush();
					return;
				} else {
					out.print("250 ok\r\n");
				}
				out.flush();
			}
		} catch (Exception e) {
			// The error is appended to mail so that the test's assertion message shows it.
			synchronized (mail) { mail.append(e); }
		}
	}
}
