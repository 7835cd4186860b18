/*
 * CancellationException that carries an integer code for the catcher; its message stays unset.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationCodeException extends CancellationException {
	public final int code;

	public CancellationCodeException(int code) {
		this.code = code;
	}
}
