/*
 * Runs a Runnable as a Callable, recording the running thread in runner during the run. Whether
 * run returns or throws, the task's reference is lazily set to DirectTask.FINISHED and runner is
 * cleared. A thrown error is reported to RxPlugins.reportError and rethrown; a normal run returns
 * null.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class RunnableFutureTask
        extends DirectTask
        implements Callable<Object> {

    private static final long serialVersionUID = 1811839108042568751L;

    @Override
    public final Object call() {

        FutureTask finalH = DirectTask.FINISHED;
        runner = Thread.currentThread();
        try {

            try {

                this.runnable.run();

            } finally {
                lazySet(finalH);
                runner = null;
            }

        } catch (final Throwable callException) {
            RxPlugins.reportError(callException);
            throw callException;
        }

        return null;
    }

    public RunnableFutureTask(Runnable runnable) {
        super(runnable);
    }
}
