package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class ExceptionSupport {

    public static final TerminatedException NO_FURTHER_EXCEPTIONS = new TerminatedException("No further exceptions");

    public static NullPointerException nullValueError(String value) {
        // The text passed in becomes the start of the exception message.
        return new NullPointerException(value.concat(" Null values are generally not allowed in 3.x operators and sources."));
    }

    /**
     * Builds the message for a source that timed out.
     */
    public static String timeoutMessage(long timeout, TimeUnit unit) {
        // Example: 5 and SECONDS give "...for 5 seconds and has been terminated."
        return "The source did not signal an event for " + timeout + " " + unit.toString().toLowerCase()
            + " and has been terminated.";
    }

    /**
     * Throws errors, returns runtime exceptions as they are and wraps anything else.
     */
    public static RuntimeException toRuntimeException(Throwable e) {
        // Errors are thrown rather than returned so they are never wrapped.
        if (e instanceof Error) {
            throw (Error) e;
        }
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        return new RuntimeException(e);
    }
}
