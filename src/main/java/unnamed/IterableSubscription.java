/*
 * Emits the ints from index up to limit, exclusive, to a ProgressAware subscriber, either in one
 * pass that ignores demand (runDrain) or within requested amounts (onRequest). Both stop quietly
 * on cancellation and call onComplete when the end is reached uncancelled.
 */
package unnamed;

public final class IterableSubscription extends IntQueueSubscription {
    private static final long serialVersionUID = 2587302975077663557L;
    public final ProgressAware subscriber;

    public IterableSubscription(ProgressAware subscriber, int limit) {
        super(limit);
        this.subscriber = subscriber;
    }

    @Override
    public final void runDrain() {
        int limit = this.limit;
        ProgressAware s = this.subscriber;
        int numItems = this.index;

        while (true) {
            boolean isCancelled = this.cancelled;
            if (numItems == limit) {
                if (!isCancelled) {
                    s.onComplete();
                }

                return;
            }

            if (isCancelled) {
                break;
            }

            s.tryOnNext(numItems);
            ++numItems;
        }

    }

    @Override
    public final void onRequest(long requested) {
        int i = this.limit;
        int index = this.index;
        ProgressAware s = this.subscriber;

        while (true) {
            long e = 0L;

            while (true) {
                if (e != requested && index != i) {
                    if (this.cancelled) {
                        return;
                    }

                    // Only accepted values count toward the request, but index advances either
                    // way, so a rejected value is skipped, not retried.
                    if (s.tryOnNext(index)) {
                        ++e;
                    }

                    ++index;
                    continue;
                }

                if (index == i) {
                    if (!this.cancelled) {
                        s.onComplete();
                    }
                    return;
                }

                requested = get();
                if (e != requested) {
                    continue;
                }

                this.index = index;
                // With 5 requested and all accepted, addAndGet(-5) yields 0 and the call returns;
                // a request arriving meanwhile leaves a positive count, and another round begins
                // from the saved index.
                requested = addAndGet(-e);
                if (requested == 0L) {
                    return;
                }
                break;
            }
        }
    }
}
