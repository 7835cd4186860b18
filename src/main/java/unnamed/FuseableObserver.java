/*
 * Passes every signal straight to downstream and runs onTerminate at most once after an error,
 * completion or dispose, using the inherited atomic int as a 0-to-1 guard. It hands itself to
 * downstream as the disposable, exposes the upstream queue when upstream offers one, and declines
 * fusion.
 */
package unnamed;

public final class FuseableObserver<T> extends AtomicIntegerOffer implements Observer2<T> {
    private static final long serialVersionUID = 4109457741734051389L;
    public final Observer2<? super T> downstream;
    public final Task2 onTerminate;

    public Disposable upstream;
    public OfferQueue queue;

    public FuseableObserver(Observer2<? super T> downstream, Task2 onTerminate) {
        this.downstream = downstream;
        this.onTerminate = onTerminate;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            // queue stays null unless upstream is an OfferQueue; poll, isEmpty and clear depend on
            // it being set.
            if (d instanceof OfferQueue) {
                this.queue = (OfferQueue) d;
            }
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public final void onError(Throwable t) {
        // Downstream is notified first, so onTerminate runs after the terminal event is delivered.
        downstream.onError(t);
        runOnTerminate();
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
        runOnTerminate();
    }

    @Override
    public final int requestFusion() {
        return 0;
    }

    @Override
    public final Object poll() {
        return queue.poll();
    }

    @Override
    public final void dispose() {
        upstream.dispose();
        runOnTerminate();
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    public final void runOnTerminate() {
        // Only the first caller flips 0 to 1; e.g. onComplete followed by dispose runs the action
        // once. Its exceptions go to RxPlugins.
        if (compareAndSet(0, 1)) {
            try {
                onTerminate.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxPlugins.onError(ex);
            }
        }
    }
}
