import java.util.List;

public class InstallerExecutableRunner {

	/**
	 * Starts the command line through the platform shell in the folder user.dir names, and
	 * returns at once.
	 */
	public static void runCmd(List<String> commandLine, String[] envp) {
		// With true the words run as one shell line, as the tests show.
		new RunnerThread(commandLine, true, envp, System.getProperty("user.dir")).start();
	}
}
