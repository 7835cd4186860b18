/*
 * Gives each subscriber a subscription tied to the stored index, using ProgressAwareSubscription
 * for ProgressAware subscribers and IndexSubscription for all others.
 */
package unnamed;

public final class WrappingCallback extends BaseWrapper {

    public final int index;

    public WrappingCallback(final int index) {
        this.index = index;
    }

    @Override
    public final void attach(final SubscriberCallback delegate) {
        // The subtype is tested first so that ProgressAware delegates receive the subscription
        // that carries them as that type.
        if (delegate instanceof ProgressAware) {
            final ProgressAware progressAware = (ProgressAware) delegate;
            progressAware.onSubscribe(new ProgressAwareSubscription(progressAware, this.index));
        } else {
            delegate.onSubscribe(new IndexSubscription(delegate, this.index));
        }
    }
}
