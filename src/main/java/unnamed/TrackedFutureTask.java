/*
 * Runs a wrapped Runnable while recording the executing thread in runner; on failure it marks the
 * task done, clears runner, reports through RxPlugins and rethrows.
 */
package unnamed;

public final class TrackedFutureTask extends AbstractRunnableTask implements Runnable {
    private static final long serialVersionUID = 1811839108042568751L;

    @Override
    public final void run() {
        runner = Thread.currentThread();
        try {
            this.runnable.run();
            runner = null;
        } catch (Throwable th) {
            markDone();
            runner = null;
            RxPlugins.onError(th);
            throw th;
        }
    }

    public TrackedFutureTask(Runnable runnable) {
        super(runnable);
    }
}
