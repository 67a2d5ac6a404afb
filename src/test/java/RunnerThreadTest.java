/*
 * Checks RunnerThread and OSValidator against real child processes run in fresh temporary folders.
 * Runs started on a thread are not waited for, so those tests poll for the file the child writes,
 * while RunCommand output is read straight from its ProcessResult. The launcher test runs the Test
 * class in a second JVM whose user.home is a temporary folder, before and after a script places a
 * launcher there.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class RunnerThreadTest {

	private static File tempDir() throws Exception {
		return Files.createTempDirectory("runner test ").toFile();
	}

	/** Waits for a child that was not waited for to write the file. */
	private static String read(File f) throws Exception {
		// Polls every 50 ms up to 200 times, about ten seconds; a file not yet made has length 0,
		// so the loop keeps waiting.
		for (int i = 0; i < 200 && f.length() == 0; i++)
			Thread.sleep(50);
		return new String(Files.readAllBytes(f.toPath()));
	}

	private static String start(File home) throws Exception {
		// Error output is merged in, and reading ends only when the child JVM exits, so the whole
		// output is seen.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Duser.home=" + home, "-cp", "target/classes", "Test").redirectErrorStream(true).start();
		return new String(p.getInputStream().readAllBytes());
	}

	@Test
	public void startsTheLauncherInItsFolderUnderTheHome() throws Exception {
		File home = tempDir();
		assertTrue(start(home).contains("Launching error."));
		assertEquals(0, new ProcessBuilder("sh", "stubs/place-launcher.sh", home.getPath()).inheritIO().start().waitFor());
		// the script made the launcher's folder, the only one in this home
		String out = start(home);
		assertTrue(out, out.contains("Stand-in launcher started in " + home.listFiles()[0]));
	}

	@Test
	public void runsALineThroughTheShell() throws Exception {
		File dir = tempDir();
		// Through the shell the quotes keep both spaces, the redirect applies, and V=a and the
		// folder reach the child.
		new RunnerThread(Arrays.asList("printf '%s' \"$V  $PWD\"", "> 'c d'"), true, new String[] { "V=a" }, dir.getPath()).start();
		assertEquals("a  " + dir.getPath(), read(new File(dir, "c d")));
	}

	@Test
	public void runsTheWordsAsTheyAreInTheFolder() throws Exception {
		File dir = tempDir();
		// Without the shell, a $b reaches sh as $0 unexpanded.
		new RunnerThread(Arrays.asList("sh", "-c", "pwd > \"$0\"", "a $b"), false, null, dir.getPath()).start();
		assertEquals(dir.getPath() + "\n", read(new File(dir, "a $b")));
	}

	@Test
	public void givesTheOutputAndTheError() throws Exception {
		RunnerThread runner = new RunnerThread(null, false, null, null);
		String folder = tempDir().getPath();
		ProcessResult pr = runner.RunCommand(new String[] { "sh", "-c", "echo out; echo err >&2" }, null, folder);
		assertEquals("out", pr.getStdInput().readLine());
		assertEquals("err", pr.getStdError().readLine());
		// A program that cannot start gives null, not an exception.
		assertNull(runner.RunCommand(new String[] { "no-such-program" }, null, folder));
	}

	@Test
	public void picksThePlatformFromTheOsName() {
		String os = System.getProperty("os.name");
		try {
			System.setProperty("os.name", "Windows 10");
			assertTrue(OSValidator.isWindows() && !OSValidator.isUnix());
			System.setProperty("os.name", "Mac OS X");
			assertTrue(OSValidator.isMac() && !OSValidator.isUnix());
			System.setProperty("os.name", "SunOS");
			assertTrue(OSValidator.isSolaris());
			System.setProperty("os.name", "Linux");
			assertTrue(OSValidator.isUnix() && !OSValidator.isWindows());
		} finally {
			System.setProperty("os.name", os);
		}
	}
}
