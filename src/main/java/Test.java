/*
 * Starts the Launcher.jar found in a folder under the user's home by passing a quoted java -jar
 * command to InstallerExecutableRunner.runCmd, with that folder as the second envp entry.
 */
import java.util.ArrayList;
import java.util.List;

public class Test {

	public static void main(String[] args) {
		String home = System.getProperty("user.home");

		String mecosimDir = home + "/MeCoSim";
		System.setProperty("user.dir", mecosimDir);

		System.out.println("Running MeCoSim...");
		String command = "java -jar \"" + mecosimDir + "/Launcher.jar"
				+ "\"";
		// create commandList
		List<String> commandLine = new ArrayList<String>();
		commandLine.add(command);
		// run the launcher
		String[] envp = new String[2];
		envp[1] = mecosimDir;
		InstallerExecutableRunner.runCmd(commandLine, envp);
	}
}
