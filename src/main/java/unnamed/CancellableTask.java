/*
 * Runnable that also acts as a cancellation handle, with two behaviours chosen by kind. Kind 0
 * holds a Handler and a Runnable: cancel removes this task from the handler, and run reports any
 * throwable to RxPlugins instead of letting it propagate. Other kinds guard a ScheduledAction with
 * the cancelled flag. They skip the action once cancelled, and on failure they cancel, report the
 * error and rethrow it.
 */
package unnamed;

import android.os.Handler;

public final class CancellableTask implements Runnable, Disposer {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Volatile, so a cancel on one thread is seen by a run on another.
     */
    public volatile boolean cancelled;

    public CancellableTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                Handler handler = (Handler) this.first;
                handler.removeCallbacks(this);
                this.cancelled = true;
                return;
            default:
                // The flag is set before the worker is cancelled, so a run that starts in between
                // already sees it and skips the action.
                this.cancelled = true;
                ((Worker2) this.second).cancel();
                return;
        }
    }

    @Override
    public final boolean isCancelled() {
        switch (this.kind) {
            case 0:
                return this.cancelled;
            default:
                return this.cancelled;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    Runnable runnable = (Runnable) this.second;
                    runnable.run();
                } catch (Throwable th2) {
                    RxPlugins.onError(th2);
                }
                return;
            default:
                if (!this.cancelled) {
                    try {
                        ScheduledAction action = (ScheduledAction) this.first;
                        action.run();
                    } catch (Throwable th) {
                        this.cancel();
                        RxPlugins.onError(th);
                        throw th;
                    }
                }
                return;
        }
    }
}
