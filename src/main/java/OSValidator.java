/**
 * Tells the platform from the os.name property, so that the shell can be picked by it.
 */
public class OSValidator {

	private static boolean is(String... names) {
		// Lowercased, so "Windows 10" and "Mac OS X" match "win" and "mac" as substrings.
		String os = System.getProperty("os.name").toLowerCase();
		for (String name : names)
			if (os.contains(name))
				return true;
		return false;
	}

	public static boolean isWindows() {
		return is("win");
	}

	public static boolean isUnix() {
		return is("nix", "nux");
	}

	public static boolean isMac() {
		return is("mac");
	}

	public static boolean isSolaris() {
		return is("sunos");
	}
}
