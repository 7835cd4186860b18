/*
 * Observable with two subscribe paths picked by mode. Mode 0 treats value as a Completable and
 * function as the observable to resume with. Any other mode applies function to value and
 * subscribes the observer to the resulting source. Supplier sources are read at once instead of
 * subscribed. In every path the observer gets onSubscribe before any other signal.
 */
package unnamed;

import j$.util.Objects;

/**
 * Mode 0 subscribes a ResumeObserver for the given observable to the source value;
 * any other mode maps the value to an observable source and subscribes to it.
 */
public final class ObservableMerge extends Observable2 {

    public final Object value;

    public final Object function;

    /**
     * The mode is the discriminant; value and function are cast according to it, so mismatched
     * types fail with a ClassCastException at subscribe time.
     */
    public ObservableMerge(int discriminant, Object value, Object function) {
        this.mode = discriminant;
        this.value = value;
        this.function = function;
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        switch (this.mode){
            case 0:
                ResumeObserver osco = new ResumeObserver(observer, (Observable2) function);
                // onSubscribe comes first so downstream can dispose before the completable runs.
                observer.onSubscribe(osco);

                ((Completable2) value).subscribe(osco);
                break;

            default:
                EmptyDisposable empty = EmptyDisposable.INSTANCE;
                Observable2 collection;
                try {
                    collection = (Observable2) ((Transformer2) function).apply(value);
                    // A null mapper result throws here and is reported through onError below.
                    Objects.requireNonNull(collection, "The mapper returned a null ObservableSource");

                }
                catch (Throwable error) {
                    // Fatal errors are rethrown; any other error is signalled after an empty
                    // disposable.
                    RxPlugins.throwIfFatal(error);
                    observer.onSubscribe(empty);
                    observer.onError(error);
                    return;
                }
                // A Supplier source is read directly: null completes at once, and a non-null value
                // is emitted once through ScalarDisposable.
                if (collection instanceof Supplier2) {
                    Object e;
                    try {
                        e = ((Supplier2) collection).get();
                    } catch (Throwable ex) {
                        RxPlugins.throwIfFatal(ex);
                        observer.onSubscribe(empty);
                        observer.onError(ex);
                        return;
                    }

                    if (e == null) {
                        observer.onSubscribe(empty);
                        observer.onComplete();
                    } else {
                        ScalarDisposable ss = new ScalarDisposable(observer, e);
                        observer.onSubscribe(ss);
                        ss.run();
                    }

                } else {
                    // Any other source is subscribed by the observer directly.
                    collection.subscribe(observer);
                }
                break;
        }

    }

    public final int mode;
}
