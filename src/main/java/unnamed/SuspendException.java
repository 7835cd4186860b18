/*
 * Cancellation exception that carries the aborted flow; fillInStackTrace sets an empty trace and
 * returns itself, so no stack is captured.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class SuspendException extends CancellationException {
    /**
     * Transient, so it is left out if the exception is serialized.
     */
    public final transient Continuation2 flow;

    public SuspendException(Continuation2 flow) {
        super("Flow was aborted, no more elements needed");
        this.flow = flow;
    }

    @Override
    public final Throwable fillInStackTrace() {
        StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
        this.setStackTrace(emptyStackTrace);
        return this;
    }
}
