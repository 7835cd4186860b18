/*
 * Collects every item from an upstream publisher into the List held in collection and passes that
 * list to c() once on completion. It requests Long.MAX_VALUE as soon as it subscribes, and the
 * done flag lets completion or an error happen at most once.
 */
package unnamed;

import java.util.List;

public final class ToListSubscriber extends DeferredScalarSubscriber {
    private static final long serialVersionUID = 8200530050639449080L;
    public boolean done;
    public Object collection;
    public final ListAddReducer listReducer;

    public ToListSubscriber(final SubscriberCallback subscriberCallback, final Object collection) {
        super(subscriberCallback);
        this.collection = collection;
        this.listReducer = ListAddReducer.INSTANCE;
    }

    @Override
    public final void onSubscribe(final Subscription subscription) {
        if (SubscriptionHelper.validate(this.g, subscription)) {
            this.g = subscription;
            this.e.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void cancel() {
        super.cancel();
        this.g.cancel();
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            final Object collection = this.collection;
            // Cleared before delivery so this subscriber no longer holds the list.
            this.collection = null;
            this.c(collection);
        }
    }

    @Override
    public final void onError(final Throwable throwable) {
        if (this.done) {
            // A terminal signal after done is reported globally instead of reaching the
            // downstream.
            RxPlugins.reportError(throwable);
            return;
        }
        this.done = true;
        this.collection = null;
        this.e.onError(throwable);
    }

    @Override
    public final void onNext(final Object o) {
        if (this.done) {
            return;
        }
        try {
            final ListAddReducer reducer = this.listReducer;
            final Object collection = this.collection;
            reducer.getClass();
            // collection must be a List; anything else throws ClassCastException, handled like an
            // add failure: fatal errors are rethrown, the subscription is cancelled and the error
            // goes downstream.
            final List list = (List)collection;
            list.add(o);
            this.collection = list;
        }
        catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            this.cancel();
            this.onError(t);
        }
    }
}
