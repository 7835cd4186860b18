/*
 * JobBase subclass whose shouldRetry answers false for every Throwable it receives.
 */
package unnamed;

public final class ErrorDispatcher extends JobBase {
    @Override
    public final boolean shouldRetry(Throwable e) {
        return false;
    }

    public ErrorDispatcher(Job2 trace) {
        super(trace);
    }
}
