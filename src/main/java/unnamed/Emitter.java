/*
 * Passes values and terminal signals to a downstream observer until it is disposed. The instance
 * itself holds the Disposable reference that decides whether it is disposed. A completion or error
 * disposes it afterwards, so later signals are dropped, and errors that arrive after disposal go
 * to RxPlugins.reportError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class Emitter extends AtomicReference<Disposable> implements Disposable {

    private static final long serialVersionUID = -3434801548987643227L;

    public final Observer2 downstream;

    public Emitter(Observer2 downstream) {
        this.downstream = downstream;
    }

    public final void onComplete() {
        if (!isDisposed()) {
            try {
                downstream.onComplete();
            } finally {
                // Placed in finally so the emitter is disposed even when the downstream handler
                // throws.
                DisposableHelper.dispose(this);
            }
        }
    }

    public final void onError(Throwable e) {
        if (!isDisposed()) {
            try {
                downstream.onError(e);
            } finally {
                DisposableHelper.dispose(this);
            }
        } else {
            RxPlugins.reportError(e);
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    public final void onNext(Object t) {
        // A null value is turned into an error signal instead of being delivered.
        if (t == null) {
            onError(ExceptionHelper.nullValueError("onNext called with a null value."));
            return;
        }
        if (!isDisposed()) {
            downstream.onNext(t);
        }
    }

    @Override
    public final boolean isDisposed() {
        // Disposed state is read from the held reference, not from a separate flag.
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public final String toString() {
        return Emitter.class.getSimpleName() + "{" + super.toString() + "}";
    }
}
