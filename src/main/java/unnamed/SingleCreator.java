/*
 * Builds a single-value source whose subscribe behaviour depends on kind: 0 runs a
 * SingleOnSubscribe with an emitter, 1 gets another source from a Supplier2 and subscribes to it,
 * 2 calls a Callable and emits its result, and any other kind emits the stored object itself. Each
 * branch gives the subscriber a disposable before signalling, except that on success kind 1 leaves
 * that to the supplied source.
 */
package unnamed;

import j$.util.Objects;

import java.util.concurrent.Callable;

public final class SingleCreator extends Observable3 {
    public final int kind;
    public final Object source;

    public SingleCreator(Object source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(Consumer2 subscriber) {
        int kind = this.kind;
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        Object source = this.source;
        switch (kind) {
            case 0: {
                var emitter = new SingleEmitterImpl(subscriber);
                // The subscriber receives the emitter before the callback runs; callback
                // exceptions become emitter errors.
                subscriber.onSubscribe(emitter);
                try {
                    ((SingleOnSubscribe) source).subscribe(emitter);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    emitter.onError(ex);
                }

                break;
            }
            case 1: {
                Observable3 other;
                try {
                    var supplied = ((Supplier2) source).get();
                    // A null or throwing supplier gives an empty disposable followed by onError.
                    Objects.requireNonNull(supplied, "The singleSupplier returned a null SingleSource");
                    other = (Observable3) supplied;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    subscriber.onSubscribe(empty);
                    subscriber.onError(e);
                    return;
                }
                other.subscribe(subscriber);
                break;
            }
            case 2: {
                var onError = RxFunctions.ERROR_CONSUMER;
                Cancellable2 disposable = new ConsumerDisposable(onError);
                subscriber.onSubscribe(disposable);
                // Disposal inside onSubscribe skips the callable entirely; after the call, a
                // disposed subscriber gets neither value nor error, and late errors go to
                // RxPlugins.
                if (disposable.isDisposed()) break;
                Object value = null;
                try {
                    value = ((Callable) source).call();
                    Objects.requireNonNull(value, "The callable returned a null value");
                } catch (Throwable eTh) {
                    Exceptions.throwIfFatal(eTh);
                    if (!disposable.isDisposed()) subscriber.onError(eTh);
                    else RxPlugins.onError(eTh);
                    return;
                }
                if (!disposable.isDisposed()) {
                    subscriber.onSuccess(value);
                }
                break;
            }
            default: {
                subscriber.onSubscribe(empty);
                subscriber.onSuccess(source);

            }
        }
    }
}
