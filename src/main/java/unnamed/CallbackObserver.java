/*
 * Adapts three callbacks into an observer that is also its own disposable, keeping the upstream
 * Disposable in the inherited atomic reference. onSubscribe stores the upstream once and onNext
 * forwards values until disposed. onError and onComplete mark the reference DISPOSED before
 * running their callback, so a later signal takes the ignored or plugin path. Exceptions thrown by
 * a callback are routed onward instead of escaping to the caller.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer2<T>, Disposable {
    private static final long serialVersionUID = -7251123623727029452L;
    public final Consumer3<? super T> onNextAction;
    public final Consumer3<? super Throwable> onErrorAction;
    public final Task2 onCompleteAction;
    /**
     * Always RxFunctions.EMPTY_ACTION, set by the constructor; onSubscribe only dereferences it.
     */
    public final ElementKey disposeAction;

    public CallbackObserver(Consumer3<? super T> onNext, Consumer3<? super Throwable> onError, Task2 onComplete) {
        ElementKey onSubscribe = RxFunctions.EMPTY_ACTION;
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompleteAction = onComplete;
        this.disposeAction = onSubscribe;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                // getClass() throws if disposeAction is null; that exception disposes the new
                // upstream and is delivered through onError.
                disposeAction.getClass();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                disposable.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public final void onNext(T value) {
        if (!isDisposed()) {
            try {
                onNextAction.accept(value);
            } catch (Throwable ex) {
                // If the onNext callback throws, the upstream is disposed before the error is
                // reported, so no further values arrive.
                Exceptions.throwIfFatal(ex);
                ((Disposable) get()).dispose();
                onError(ex);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (!isDisposed()) {
            // Marked disposed before the callback runs, so a re-entrant or later onError or
            // onComplete is not handled by the callbacks.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onErrorAction.accept(throwable);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both the original error and the callback's exception are kept by wrapping them
                // together.
                RxPlugins.onError(new CompositeException(throwable, ex));
            }
        } else RxPlugins.onError(throwable);
    }

    @Override
    public final void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxPlugins.onError(ex);
            }
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
