/*
 * Hands items from an upstream to a downstream observer on a worker, so the downstream receives
 * calls one at a time. Each signal first stores its data, then bumps the inherited counter. Only
 * the call that moves the counter from zero schedules run on the worker, and the drain loop
 * subtracts the counts it has seen until none are missed. Items sit either in the upstream's own
 * fused queue or in a new kb4 built with prefetch. If the downstream requests fusion through b(),
 * run only signals it, and the downstream polls this object's queue itself.
 */
package unnamed;

/**
 * Runs on a worker and communicates the items from the upstream in a serialized fashion to a downstream.
 */
public final class FuseableSubscriber extends sn implements w83, Runnable {

    private static final long serialVersionUID = 6576896619930983584L;

    /** The downstream observer. */
    public final w83 downstream;

    /** The worker. */
    public final u14 worker;

    /** Capacity of the queue created for a non-fused upstream. */
    public final int prefetch;

    /** The queue for the source values. */
    public e84 queue;

    /**
     * Set in a() once xs0.g accepts the disposable; c() calls it to cancel the upstream.
     */
    public ts0 upstream;

    /** Indicates the upstream has terminated. */
    public volatile boolean done;

    /**
     * Written before the volatile done is set to true, so a drain that sees done also sees the
     * error.
     */
    public Throwable error;

    /** Is the upstream or downstream cancelled? */
    public volatile boolean cancelled;

    /** Whether the downstream requested output fusion. */
    public boolean outputFused;

    /** Fusion mode reported by the upstream queue. */
    public int sourceMode;

    public FuseableSubscriber(w83 downstream, u14 worker, int prefetch) {
        this.downstream = downstream;
        this.worker = worker;
        this.prefetch = prefetch;
    }

    @Override
    public void a(ts0 disposable) {
        // When xs0.g rejects the disposable, nothing in this method changes state.
        if (xs0.g(upstream, disposable)) {
            upstream = disposable;

            if (disposable instanceof wm3) {
                xm3 qs = (wm3) disposable;

                // Mode 1 treats the fused queue as complete: done is set at once, and a drain is
                // scheduled right after the downstream is told. Mode 2 reuses the queue but waits
                // for onNext calls to signal new items. Any other mode, or an upstream that is not
                // a wm3, gets its own queue.
                int m = qs.b();
                if (m == 1) {
                    sourceMode = m;
                    queue = qs;
                    done = true;
                    downstream.a(this);
                    if (getAndIncrement() == 0) {
                        worker.d(this);
                    }
                    return;
                }
                if (m == 2) {
                    sourceMode = m;
                    queue = qs;

                    downstream.a(this);

                    return;
                }
            }

            queue = new kb4(prefetch);

            downstream.a(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (!done) {
            // In mode 2 the upstream fills the shared queue itself, so t is not added and onNext
            // only signals a drain.
            if (sourceMode != 2) {
                queue.offer(t);
            }
            if (getAndIncrement() == 0) {
                worker.d(this);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // A terminal signal after done is never sent downstream; it goes to bd4.p instead.
            bd4.p(t);
            return;
        }
        error = t;
        done = true;
        if (getAndIncrement() == 0) {
            worker.d(this);
        }
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;
            if (getAndIncrement() == 0) {
                worker.d(this);
            }
        }
    }

    @Override
    public void c() {
        // The queue is cleared here only when no drain is running; a running drain sees cancelled
        // and clears it in checkTerminated. In fused output mode the downstream owns the queue, so
        // it is left alone.
        if (!cancelled) {
            cancelled = true;
            upstream.c();
            worker.c();
            if (!outputFused) {
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }
    }

    @Override
    public boolean e() {
        return cancelled;
    }

    @Override
    public void run() {
        if (outputFused) {
            runFused();
        } else {
            runNormal();
        }
    }

    void runFused() {
        int missed = 1;

        final w83 observer = downstream;

        for (;;) {

            if (cancelled) {
                return;
            }

            boolean isDone = done;
            Throwable ex = error;

            // An error is delivered without a preceding onNext(null).
            if (isDone && ex != null) {
                cancelled = true;
                downstream.onError(error);
                worker.c();
                return;
            }

            // In fused mode no value is passed: onNext(null) only signals that the downstream may
            // poll.
            observer.onNext(null);

            if (isDone) {
                cancelled = true;
                Throwable e = error;
                if (e != null) {
                    observer.onError(e);
                } else {
                    observer.onComplete();
                }
                worker.c();
                return;
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    void runNormal() {
        // missed starts at 1 for the increment that scheduled this run. addAndGet(-missed) returns
        // the signals that arrived during the loop: if two onNext calls arrived meanwhile, it
        // returns 2 and the loop drains again.
        int missed = 1;

        final e84 q = queue;
        final w83 observer = downstream;

        for (;;) {
            if (checkTerminated(done, q.isEmpty(), observer)) {
                return;
            }

            for (;;) {
                // done is read before polling. If it was true and poll then returns null, the
                // queue is known to be drained and completion can be sent. Reading done after the
                // poll could report completion while items offered just before it are still
                // queued.
                boolean isDone = done;
                Object v;

                try {
                    v = q.poll();
                } catch (Throwable ex) {
                    // A failing poll cancels the upstream, empties the queue and ends the stream
                    // with onError.
                    wh0.y(ex);
                    cancelled = true;
                    upstream.c();
                    q.clear();
                    observer.onError(ex);
                    worker.c();
                    return;
                }

                boolean empty = v == null;

                if (checkTerminated(isDone, empty, observer)) {
                    return;
                }

                if (empty) {
                    break;
                }

                observer.onNext(v);
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    public boolean checkTerminated(boolean isDone, boolean empty, w83 observer) {
        // Once cancelled, nothing more is sent and the remaining items are dropped.
        if (cancelled) {
            queue.clear();
            return true;
        }
        if (isDone) {
            Throwable e = error;
            // An error is sent at once and any queued items are discarded, whereas normal
            // completion waits until the queue is empty.
            if (e != null) {
                cancelled = true;
                queue.clear();
                observer.onError(e);
                worker.c();
                return true;
            } else if (empty) {
                cancelled = true;
                observer.onComplete();
                worker.c();
                return true;
            }
        }
        return false;
    }

    @Override
    public Object poll() {
        return queue.poll();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }


    @Override
    public int b() {
        // Switches run over to runFused, and returns 2 whenever it is called.
        outputFused = true;
        return 2;
    }

}
