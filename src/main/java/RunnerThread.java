/*
 * Runs an external command on a background thread, either directly or wrapped in the platform
 * shell. run() picks the route from isCmd, and the shell route joins the arguments into one string
 * handed to "cmd /c" or "sh -c". Both routes end in the list-based RunCommand, which starts the
 * process in the given directory with inherited standard streams and does not wait for it. The
 * array-based RunCommand uses Runtime.exec instead and returns the output and error readers in a
 * ProcessResult.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class RunnerThread extends Thread {

	private Process p = null;
	private List<String> commandLine;
	private boolean isCmd;
	private String[] envp;
	private String path;

	public RunnerThread(List<String> commandLine, boolean isCmd, String[] envp,
			String path) {
		this.commandLine = commandLine;
		this.isCmd = isCmd;
		this.envp = envp;
		this.path = path;
	}

	@Override
	public void run() {
		try {
			System.out.println("Calling runner...");
			// With isCmd set, ["ls", "-l"] becomes sh -c "ls -l " on Unix, so quotes and pipes
			// inside the strings are read by the shell.
			if (this.isCmd)
				RunCmdCommand(this.commandLine, envp, path);
			else
				RunCommand(this.commandLine, envp, path);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void RunCmdCommand(List<String> cmd, String[] envp, String path) {
		List<String> fullCmd = new ArrayList<String>();
		if (OSValidator.isWindows()) {

			fullCmd.add("cmd");
			fullCmd.add("/c");

			String innerCommand = "";

			for (String s : cmd) {
				innerCommand += s + " ";
			}

			fullCmd.add(innerCommand);
			RunCommand(fullCmd, envp, path);
			return;
		}

		// On any platform none of these checks accept, no process is started.
		if (OSValidator.isUnix() || OSValidator.isMac()
				|| OSValidator.isSolaris()) {

			fullCmd.add("sh");
			fullCmd.add("-c");

			String innerCommand = "";

			for (String s : cmd)
				innerCommand += s + " ";

			fullCmd.add(innerCommand);
			RunCommand(fullCmd, envp, path);
			return;

		}
	}

	public void RunCommand(List<String> fullCmd, String[] envp, String path) {
		try {
			ProcessBuilder b = new ProcessBuilder(fullCmd);
			b.directory(new File(path));
			// Each NAME=value of envp is set over this process's environment; other entries are skipped.
			if (envp != null)
				for (String e : envp)
					if (e != null && e.indexOf('=') > 0)
						b.environment().put(e.substring(0, e.indexOf('=')), e.substring(e.indexOf('=') + 1));
			// The child's output goes straight to this console, and the Process from start() is
			// not kept, so its exit code is never read.
			b.inheritIO();
			b.start();
		} catch (IOException e) {
			System.err.println("Launching error.");
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when exec throws; otherwise the caller should read both streams so the child
	 * does not block on full pipes.
	 */
	public ProcessResult RunCommand(String[] cmd, String[] envp, String path) {
		BufferedReader stdInput;
		BufferedReader stdError;
		Process p;
		Runtime rt = Runtime.getRuntime();
		ProcessResult pr = null;

		try {

			p = rt.exec(cmd, envp, new File(path));
			pr = new ProcessResult();

			stdInput = new BufferedReader(new InputStreamReader(
					p.getInputStream()));

			pr.setStdInput(stdInput);

			stdError = new BufferedReader(new InputStreamReader(
					p.getErrorStream()));
			pr.setStdError(stdError);

		} catch (IOException e) {
			e.printStackTrace();
		}
		return pr;

	}

}
