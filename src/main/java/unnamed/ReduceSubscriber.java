/*
 * Reduces the values of one upstream source to a single result with the reducer, then merges that
 * result into a reduction shared through the parent. Each finished subscriber puts its value into
 * a two-slot pair in the parent's cache. The one that completes a pair combines both values with
 * the parent's combiner and pairs the result again. The parent's pending counter tracks unfinished
 * subscribers, and the last one to finish emits the value left in the cache, or completes
 * downstream when there is none.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The upstream subscription is stored in this reference once and is used to cancel it.
 */
public final class ReduceSubscriber extends AtomicReference<Subscription> implements FlowableSubscriber<Object> {

    private static final long serialVersionUID = -7954444275102466525L;

    public final ReduceParent parent;

    public final Reducer reducer;

    /**
     * Stays null until the first value arrives, so null at completion means the source produced
     * nothing.
     */
    public Object accumulated;

    public boolean done;

    public ReduceSubscriber(ReduceParent parent, Reducer reducer) {
        this.parent = parent;
        this.reducer = reducer;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (EmptySubscription.setOnce(this, s)) {
            // Requests all values at once, since each one is only folded into the accumulator.
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        Object value = accumulated;
        if (value != null) {
            try {
                accumulated = reducer.apply(value, t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                ((Subscription)get()).cancel();
                onError(ex);
                return;
            }
        } else {
            // The first value seeds the accumulator as it is, without calling the reducer.
            accumulated = t;
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // After done is set, further errors go to the global handler instead of failing the
            // parent a second time.
            ErrorHandlers.onError(t);
            return;
        }
        done = true;
        parent.fail(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        Object value = accumulated;
        ReduceParent p = parent;

        AtomicReference<TaggedCounter> cache = p.cache;

        if (value != null) {
            for (;;) {
                TaggedCounter tc = cache.get();
                if (tc == null) {
                    tc = new TaggedCounter();
                    // A failed swap means another subscriber installed a pair first, so the loop
                    // starts over and uses that pair.
                    if (!cache.compareAndSet(null, tc)) {
                        continue;
                    }
                }

                int c;
                // claim one of the two value slots; -1 when both are already taken
                for (;;) {
                    // Claims slots in order: a count of 0 gives slot tag, 1 gives slot extra, and
                    // 2 gives -1, meaning the pair is full.
                    c = tc.get();
                    if (c < 2) {
                        if (tc.compareAndSet(c, c + 1)) {
                            break;
                        }
                    } else {
                        c = -1;
                        break;
                    }
                }

                if (c >= 0) {
                    if (c == 0) {
                        tc.tag = value;
                    } else {
                        tc.extra = value;
                    }
                    // the second value completes the pair, so detach it and combine both values
                    if (tc.counter.incrementAndGet() == 2) {
                        cache.compareAndSet(tc, null);
                    } else {
                        tc = null;
                    }

                    if (tc != null) {
                        try {
                            value = p.combiner.apply(tc.tag, tc.extra);
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            p.fail(ex);
                            return;
                        }
                        // The combined value loops back and is paired again with the next value to
                        // arrive.
                        continue;
                    }
                    break;
                }
                // both slots are taken: detach the full pair and retry
                cache.compareAndSet(tc, null);
            }
        }

        // Once every subscriber is done, at most one unpaired value is left in the cache, and its
        // tag is the final result.
        if (p.pending.decrementAndGet() == 0) {
            TaggedCounter tc = cache.get();
            // The cache is cleared before emitting so the result is not kept in it.
            cache.lazySet(null);
            if (tc != null) {
                p.emitSingle(tc.tag);
            } else {
                p.downstream.onComplete();
            }
        }
    }
}
