/*
 * Wraps a CompletionObserver so that onFinally runs once, after the first of onComplete, onError
 * or dispose. Terminal signals reach downstream before the action runs. The AtomicInteger this
 * class extends is the run-once flag, moved from 0 to 1 by compareAndSet. Errors thrown by
 * onFinally go to ErrorUtils.throwIfFatal and then RxPlugins.reportError instead of to the caller.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RunOnceObserver
        extends AtomicInteger
        implements CompletionObserver, DisposableResource {

    private static final long serialVersionUID = 4109457741734051389L;
    public final CompletionObserver downstream;
    public final Task2 onFinally;
    public DisposableResource upstream;

    public RunOnceObserver(CompletionObserver actual,
                           Task2 onFinally) {
        this.downstream = actual;
        this.onFinally = onFinally;
    }

    @Override
    public void dispose() {
        // upstream is set only in onSubscribe, so dispose and isDisposed require that call first.
        upstream.dispose();
        runFinally();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onSubscribe(DisposableResource d) {
        if (DisposableChecks.validate(upstream, d)) {
            upstream = d;

            // Downstream receives this wrapper rather than d, so disposing through it also runs
            // onFinally.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
        runFinally();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
        runFinally();
    }

    public final void runFinally() {
        // Only the first caller moves 0 to 1, so dispose racing onComplete still runs onFinally
        // once.
        if (this.compareAndSet(0, 1)) {
            try {
                onFinally.run();
            } catch (Throwable ex) {
                ErrorUtils.throwIfFatal(ex);
                RxPlugins.reportError(ex);
            }
        }
    }
}
