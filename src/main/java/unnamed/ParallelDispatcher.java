/*
 * Splits one upstream sequence across several subscriber rails in round-robin order. onSubscribe
 * picks a queue (the upstream itself when it supports fusion, otherwise an SpscQueue), subscribes
 * every rail and, except in synchronous fusion, requests prefetch items. onNext, onError and
 * onComplete all end in drain. drain is serialized by the AtomicInteger this class extends; it
 * hands each queued item to the next rail with outstanding demand and, outside synchronous mode,
 * replenishes upstream demand in batches of limit. Per-rail demand lives in requested and per-rail
 * delivery counts in emitted.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLongArray;

public final class ParallelDispatcher extends AtomicInteger implements SubscriberCallback {

    private static final long serialVersionUID = -4470634016609963609L;

    public final SubscriberCallback[] subscribers;

    public final int prefetch;

    /**
     * Replenishment threshold of three quarters of prefetch: prefetch 128 gives 128 - 32 = 96, so
     * after 96 items are handed out, 96 more are requested.
     */
    public final int limit;

    /**
     * Holds 2n + 1 slots for n rails. Slot i is rail i's requested total, slot n + i must be zero
     * for rail i to receive items, and the last slot starts at n.
     */
    public final AtomicLongArray requested;

    /**
     * Counts items delivered to each rail; a rail can receive only while requested[i] differs from
     * emitted[i].
     */
    public final long[] emitted;

    /**
     * 0 means a plain queue, 1 synchronous fusion and 2 asynchronous fusion.
     */
    public int fusionMode;

    public BaseMarker queue;

    public Subscription upstream;

    /**
     * Rail where the next drain pass resumes, so delivery stays round-robin across calls.
     */
    public int index;

    public int produced;

    public volatile boolean done;
    public Throwable error;
    public volatile boolean cancelled;

    public final AtomicInteger activeCount = new AtomicInteger();

    public ParallelDispatcher(SubscriberCallback[] subscribers, int prefetch) {
        this.subscribers = subscribers;
        this.prefetch = prefetch;
        this.limit = prefetch - (prefetch >> 2);
        int n = subscribers.length;
        this.requested = new AtomicLongArray(n + n + 1);
        this.requested.lazySet(n + n, n);
        this.emitted = new long[n];
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Setup continues only when EmptySubscription.replace accepts the new subscription.
        if (EmptySubscription.replace(this.upstream, subscription)) {
            this.upstream = subscription;

            if (subscription instanceof DualListener) {
                DualListener qs = (DualListener) subscription;

                int m = qs.getCount();

                // synchronous fusion: the source already holds every item
                if (m == 1) {
                    this.fusionMode = m;
                    this.queue = qs;
                    // This mode makes no upstream request; the queue is drained directly, and its
                    // emptiness signals completion.
                    this.done = true;

                    subscribeAll();

                    drain();
                    return;
                }
                // asynchronous fusion
                if (m == 2) {
                    this.fusionMode = m;
                    this.queue = qs;

                    subscribeAll();

                    subscription.request(prefetch);

                    return;
                }
            }

            // Without fusion, upstream items are buffered here in a queue sized by prefetch, the
            // same amount requested upstream.
            this.queue = new SpscQueue(prefetch);

            subscribeAll();

            subscription.request(prefetch);
        }
    }

    public final void drain() {
        // Only the caller that moves the counter up from 0 runs the loop; other callers just
        // increment it, which makes the running loop go around again.
        if (getAndIncrement() != 0) {
            return;
        }

        final int m = fusionMode;
        final BaseMarker q = this.queue;
        final SubscriberCallback[] a = this.subscribers;

        if (m == 1) {
            final AtomicLongArray r = this.requested;
            final long[] e = this.emitted;
            final int n = e.length;
            int idx = this.index;

            int missed = 1;

            for (;;) {
                // Counts consecutive rails skipped for lack of demand or a nonzero flag slot;
                // reaching n means a full cycle emitted nothing.
                int notReady = 0;

                for (;;) {
                    if (cancelled) {
                        q.clear();
                        return;
                    }

                    // In synchronous mode an empty queue means the source is finished, so every
                    // rail completes.
                    if (q.isEmpty()) {
                        for (SubscriberCallback s : a) {
                            s.onComplete();
                        }
                        return;
                    }

                    long ridx = r.get(idx);
                    long eidx = e[idx];

                    // For example, a rail with requested 5 and emitted 5 is skipped until it
                    // requests more.
                    if (ridx != eidx && r.get(n + idx) == 0L) {

                        Object v;

                        try {
                            v = q.poll();
                        } catch (Throwable e1) {
                            // A failing poll cancels upstream and reports the error to every rail.
                            Exceptions.throwIfFatal(e1);
                            upstream.cancel();
                            for (SubscriberCallback s : a) {
                                s.onError(e1);
                            }
                            return;
                        }

                        if (v == null) {
                            for (SubscriberCallback s : a) {
                                s.onComplete();
                            }
                            return;
                        }

                        a[idx].onNext(v);
                        e[idx] = eidx + 1L;
                        notReady = 0;
                    } else {
                        notReady++;
                    }

                    idx++;
                    if (idx == n) {
                        idx = 0;
                    }

                    if (notReady == n) {
                        break;
                    }
                }

                // If no new drain request arrived, the position is saved and the counter is
                // reduced by the handled amount; otherwise the loop runs again with the new count.
                int w = get();
                if (w == missed) {
                    this.index = idx;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        } else {
            final AtomicLongArray r = this.requested;
            final long[] e = this.emitted;
            final int n = e.length;
            int idx = this.index;
            int produced = this.produced;

            int missed = 1;

            for (;;) {
                int notReady = 0;

                for (;;) {
                    if (cancelled) {
                        q.clear();
                        return;
                    }

                    boolean d = done;

                    // An error is delivered as soon as done is set, even if items remain queued,
                    // and those items are discarded.
                    if (d) {
                        Throwable ex = error;
                        if (ex != null) {
                            q.clear();
                            for (SubscriberCallback s : a) {
                                s.onError(ex);
                            }
                            return;
                        }
                    }

                    boolean empty = q.isEmpty();

                    if (d && empty) {
                        for (SubscriberCallback s : a) {
                            s.onComplete();
                        }
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    long ridx = r.get(idx);
                    long eidx = e[idx];

                    if (ridx != eidx && r.get(n + idx) == 0L) {

                        Object v;

                        try {
                            v = q.poll();
                        } catch (Throwable e1) {
                            Exceptions.throwIfFatal(e1);
                            upstream.cancel();
                            for (SubscriberCallback s : a) {
                                s.onError(e1);
                            }
                            return;
                        }

                        // A null poll ends this pass without completing; completion is decided
                        // only by done and isEmpty above.
                        if (v == null) {
                            break;
                        }

                        a[idx].onNext(v);
                        e[idx] = eidx + 1L;

                        produced++;
                        // Demand is replenished in batches: with limit 96, every 96th delivered
                        // item triggers request(96).
                        if (produced == limit) {
                            upstream.request(produced);
                            produced = 0;
                        }

                        notReady = 0;
                    } else {
                        notReady++;
                    }

                    idx++;
                    if (idx == n) {
                        idx = 0;
                    }

                    if (notReady == n) {
                        break;
                    }
                }

                int w = get();
                if (w == missed) {
                    this.index = idx;
                    this.produced = produced;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }
    }

    public final void subscribeAll() {
        SubscriberCallback[] a = this.subscribers;
        int n = a.length;
        for (int i = 0; i < n; i++) {
            // The active count is raised before each rail's onSubscribe, so it equals the number
            // of rails subscribed so far.
            activeCount.lazySet(i + 1);
            a[i].onSubscribe(new InnerSubscriber(this, i, n));
        }
    }

    @Override
    public final void onNext(Object value) {
        if (fusionMode == 0) {
            // Fused sources already hold the item in the queue, so only the plain mode offers it;
            // a full queue cancels upstream and fails with QueueOverflowException.
            if (!queue.offer(value)) {
                upstream.cancel();
                onError(new QueueOverflowException());
                return;
            }
        }
        drain();
    }

    @Override
    public final void onError(Throwable t) {
        // error is written before the volatile done, so drain, which reads done first, sees the
        // error.
        this.error = t;
        this.done = true;
        drain();
    }

    @Override
    public final void onComplete() {
        this.done = true;
        drain();
    }
}
