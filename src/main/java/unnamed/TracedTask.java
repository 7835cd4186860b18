/*
 * Runnable that invokes a supplier, inside an android.os.Trace section when tracing is enabled,
 * and reports the outcome twice. It posts a success or FailureState to a live-data holder and also
 * notifies a callback through complete or fail.
 */
package unnamed;

import android.os.Trace;

public final class TracedTask implements Runnable {
    public final Action owner;
    public final String traceName;
    public final Supplier3 action;
    public final MutableBooleanLiveData resultHandler;
    public final ResultCallback callback;

    public TracedTask(final Action owner, final String traceName, final Supplier3 action, final MutableBooleanLiveData resultHandler, final ResultCallback callback) {
        this.owner = owner;
        this.traceName = traceName;
        this.action = action;
        this.resultHandler = resultHandler;
        this.callback = callback;
    }

    @Override
    public void run() {
        final String truncateTo127;
        this.owner.getClass();
        // The flag is read once so that beginSection and endSection stay paired even if tracing is
        // toggled while the task runs.
        final boolean tracingEnabled = AppHelpers.isTracingEnabled();
        try {
            if (tracingEnabled) {
                // Trace section names are limited to 127 characters, and longer names make
                // beginSection throw.
                truncateTo127 = AppHelpers.truncateTo127(this.traceName);
                Trace.beginSection(truncateTo127);
            }
            try {
                this.action.invoke();
                // The supplier's return value is discarded; only the shared success state is
                // reported.
                final SuccessState g = ra3.g;
                this.resultHandler.postValue(g);
                this.callback.complete(g);
            } catch (Throwable t) {
                this.resultHandler.postValue(new FailureState(t));
                this.callback.fail(t);
            }
        } finally {
            // Runs in finally, so the section closes even if fail itself throws.
            if (tracingEnabled) {
                Trace.endSection();
            }
        }
    }
}
