/*
 * Subscribes a downstream in one of two modes set by the constructor: mode 0 gathers a Flowable's
 * items into a collection from an ArrayListSupplier, and mode 1 subscribes an observer that
 * carries the Observable3 source to a CompletableSource. upstream and queue hold different types
 * per mode and are cast back in subscribeActual.
 */
package unnamed;

import java.util.Collection;

public final class ObservableZip extends Observable3 {

    public final int mode;

    public final Object upstream;
    public final Object queue;

    @Override // unnamed.Observable3
    public final void subscribeActual(Consumer2 downstream) {
        Collection collection;
        int i = this.mode;
        Object source = this.upstream;
        Object other = this.queue;
        switch (i) {
            case 0:
                // A fresh collection is taken for each subscription; if the supplier throws,
                // Exceptions.throwIfFatal sees the error first, and then the downstream still gets
                // onSubscribe with EmptyDisposable before onError.
                try {
                    Object supplied = ((ArrayListSupplier) other).get();
                    ExceptionHelper exceptionHelper = ExceptionHelperHolder.instance;
                    collection = (Collection) supplied;
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    downstream.onSubscribe(EmptyDisposable.INSTANCE);
                    downstream.onError(th);
                    return;
                }
                ((Flowable) source).subscribe(new OperatorObserver(4, downstream, collection));
                return;
            default:
                ((CompletableSource) other).subscribe(new ScheduledInnerObserver(downstream, (Observable3) source));
                return;
        }
    }

    public ObservableZip(Flowable flowable) {
        this.mode = 0;
        this.upstream = flowable;
        this.queue = new ArrayListSupplier(16);
    }

    public ObservableZip(Observable3 observable3, CompletableSource completableSource) {
        this.mode = 1;
        this.upstream = observable3;
        this.queue = completableSource;
    }
}
