/*
 * Runnable that forwards a PendingFuture's outcome to a DispatchedContext. A cancelled future
 * cancels the callback, a value resumes it, and an ExecutionException resumes it with a
 * FailureResult holding the cause. Mode 0 waits inline, retrying get after each interrupt. Every
 * other mode waits through FutureUtils.getUninterruptibly, and both paths end in the same three
 * outcomes.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class FutureCallbackRunnable implements Runnable {
    public final int mode;
    public final PendingFuture future;

    public final DispatchedContext callback;

    public FutureCallbackRunnable(PendingFuture future, DispatchedContext callback, int mode) {
        this.mode = mode;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                PendingFuture future = this.future;
                DispatchedContext callback = this.callback;
                if (!future.isCancelled()) {
                    // Wait for the result through interrupts, restoring the interrupt flag afterwards
                    boolean interrupted = false;
                    Object value = null;
                    ExecutionException failure = null;
                    try {
                        // An interrupt during get is remembered and the loop retries, so waiting
                        // ends only with a value or an ExecutionException.
                        while (true) {
                            try {
                                value = future.get();
                                break;
                            } catch (InterruptedException e) {
                                interrupted = true;
                            }
                        }
                    } catch (ExecutionException e) {
                        failure = e;
                    } finally {
                        // The interrupt flag is set again after waiting ends, so later code on
                        // this thread still sees that an interrupt arrived.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    // The callback receives the cause rather than the ExecutionException wrapper.
                    // The early return keeps it from also being resumed with the null value.
                    if (failure != null) {
                        callback.resumeWith(new FailureResult(failure.getCause()));
                        return;
                    }
                    callback.resumeWith(value);
                    return;
                }
                // A future cancelled before this runs never has get called. The callback is
                // cancelled with a null cause instead.
                callback.cancel(null);
                return;
            }
            default: {
                PendingFuture future = this.future;
                DispatchedContext callback = this.callback;
                if (future.isCancelled()) {
                    callback.cancel(null);
                } else {
                    try {
                        callback.resumeWith(FutureUtils.getUninterruptibly(future));
                    } catch (ExecutionException e) {
                        callback.resumeWith(new FailureResult(e.getCause()));
                    }
                }
                return;
            }
        }
    }
}
