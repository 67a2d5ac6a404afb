import java.io.BufferedReader;

/**
 * The readers of a started child's standard output and standard error.
 */
public class ProcessResult {

	/**
	 * Reads what the child writes to standard output, as the test shows.
	 */
	private BufferedReader stdInput;
	private BufferedReader stdError;

	public BufferedReader getStdInput() {
		return stdInput;
	}

	public void setStdInput(BufferedReader stdInput) {
		this.stdInput = stdInput;
	}

	public BufferedReader getStdError() {
		return stdError;
	}

	public void setStdError(BufferedReader stdError) {
		this.stdError = stdError;
	}
}
