/*
 * Base for a subscriber that buffers upstream items in a queue and drains them on a worker. The
 * inherited AtomicInteger value is a work-in-progress counter: each request, item or terminal
 * signal increments it, and only the increment from 0 schedules this Runnable, so at most one
 * drain pass is queued at a time. The drain is the run method that concrete subclasses must
 * supply.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseQueueSubscriber extends AtomicInteger
        implements SubscriberCallback, Subscription, Runnable {

    private static final long serialVersionUID = 9222303586456402150L;

    public final int capacity;

    public final AtomicLong requested = new AtomicLong();

    public final int limit;

    public final SimpleQueue queue;

    public final Worker2 worker;

    public Subscription upstream;

    public volatile boolean done;
    public Throwable error;

    public volatile boolean cancelled;

    public int consumed;

    public BaseQueueSubscriber(int capacity, SimpleQueue queue, Worker2 worker) {
        this.capacity = capacity;
        this.queue = queue;
        // Three quarters of capacity: capacity 128 gives 128 - 32 = 96.
        this.limit = capacity - (capacity >> 2);
        this.worker = worker;
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            // Demand is added before the drain is scheduled, so the drain pass sees it.
            StringUtils3.addRequested(requested, n);

            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }
    }

    @Override
    public final void cancel() {
        if (!cancelled) {
            cancelled = true;

            upstream.cancel();
            worker.dispose();

            // The queue is cleared on this thread only when the counter was 0, meaning no drain
            // pass is pending.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }

        // A rejected offer cancels upstream and ends the stream with a BackpressureException
        // through onError.
        if (!queue.offer(t)) {
            upstream.cancel();

            onError(new BackpressureException());
            return;
        }

        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // A second terminal signal is not passed on; its error goes to RxPlugins instead.
        if (done) {
            RxPlugins.onError(t);
            return;
        }

        // error is written before the volatile done, so a drain that reads done as true also sees
        // error.
        error = t;
        done = true;

        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }

        done = true;

        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }
}
