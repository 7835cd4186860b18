/*
 * Checked exception that wraps a throwable raised by a coroutine dispatcher, with a message naming
 * the dispatcher and the context, and keeps that throwable as its cause.
 */
package unnamed;

public final class CoroutineDispatcherException extends Exception {
	public final Throwable cause;

	public CoroutineDispatcherException(Throwable cause, CoroutineDispatcher d, CoroutineContext c) {
		super("Coroutine dispatcher " + d + " threw an exception, context = " + c, cause);
		this.cause = cause;
	}

	@Override
	public final Throwable getCause() {
		return cause;
	}
}
