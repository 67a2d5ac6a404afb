// Stand-in for the launcher jar of another program, which is not here: it only says where it started.
public class Launcher {

	public static void main(String[] args) {
		System.out.println("Stand-in launcher started in " + System.getProperty("user.dir"));
	}
}
