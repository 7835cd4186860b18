/*
 * Checked exception for an operation that timed out, with or without a message.
 */
package common.location.exception;

public final class TimedOutException extends Exception {
    public TimedOutException() {
    }

    public TimedOutException(String message) {
        super(message);
    }
}
