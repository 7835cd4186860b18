/*
 * Runs a wrapped task and reports failures to the CancellableScheduledFuture held by a
 * ChoreographerCallback, with the mode choosing how. Mode 0 records the exception on the future
 * and rethrows it, and mode 1 records it and swallows it. Any other mode also completes the future
 * with null when the task succeeds; modes 0 and 1 never complete it on success.
 */
package unnamed;

public final class ExceptionReportingRunnable implements Runnable {
    public final int mode;
    public final Runnable task;
    public final ChoreographerCallback target;

    public ExceptionReportingRunnable(Runnable runnable, ChoreographerCallback choreographerCallback, int i) {
        this.mode = i;
        this.task = runnable;
        this.target = choreographerCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FutureFlags futureFlags;
        int i = this.mode;
        Runnable runnable = this.task;
        ChoreographerCallback choreographerCallback = this.target;
        switch (i) {
            case 0:
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((CancellableScheduledFuture) choreographerCallback.future).setException(e);
                    // Rethrowing means the thread running this still sees the failure after the
                    // future has been told.
                    throw e;
                }
            case 1:
                try {
                    runnable.run();
                    return;
                } catch (Exception e2) {
                    ((CancellableScheduledFuture) choreographerCallback.future).setException(e2);
                    return;
                }
            default:
                // Only this branch resolves the future on success, with a null result.
                futureFlags = (CancellableScheduledFuture) choreographerCallback.future;
                try {
                    runnable.run();
                    futureFlags.complete(null);
                } catch (Exception e3) {
                    futureFlags.setException(e3);
                }
                return;
        }
    }
}
