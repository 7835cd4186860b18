/*
 * Serializes calls into one downstream observer so that only one thread emits at a time, even when
 * upstream signals arrive concurrently. The emitting flag, read and written under the object's
 * lock, marks which thread owns emission; a caller that finds another emitter parks its value in a
 * chunked queue, and the owner replays that queue in drain after its own call returns. The
 * volatile done flag lets late signals be rejected before taking the lock. A terminal signal ends
 * emission for good: drain stops at the first completion or error it meets.
 */
package unnamed;

/**
 * A thread-safe Observer2 that serializes access to the downstream subscriber's onXXX methods.
 */
public final class SerializedObserver implements Observer2, Disposable {
    public final Observer2 downstream;

    public Disposable upstream;
    public CallbackRegistry2 queue;
    public boolean emitting;

    public volatile boolean done;

    public SerializedObserver(Observer2 actual) {
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate refuses a second subscription, so upstream is set only once.
        if (DisposableHelper.validate(upstream, d)) {
            this.upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }

        // A null item cancels the source and is turned into an error instead of being passed on.
        if (t == null) {
            upstream.dispose();
            onError(ExceptionHelper.nullValueError("onNext called with a null value."));
            return;
        }

        // done is checked again under the lock because another thread may have ended the stream
        // since the unlocked check.
        synchronized (this) {
            if (done) {
                return;
            }

            // Another thread is mid-emission, so the item is queued and that thread delivers it in
            // drain, keeping items in arrival order.
            if (emitting) {
                CallbackRegistry2 q = queue;
                if (q == null) {
                    q = new CallbackRegistry2(0, (byte) 0);
                    queue = q;
                }
                q.add(t);
                return;
            }

            emitting = true;
        }

        // The downstream call runs outside the lock; emitting stays true, so concurrent callers
        // queue rather than overlap this call.
        downstream.onNext(t);

        drain();
    }

    @Override
    public void onError(Throwable t) {
        // Once terminated, a further error cannot reach downstream and goes to the global handler.
        if (done) {
            RxPlugins.reportError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                // done is set at once so later items are dropped, and the error overwrites the
                // queue's first slot, so drain delivers it before any queued items and then stops.
                if (emitting) {
                    done = true;
                    CallbackRegistry2 q = queue;
                    if (q == null) {
                        q = new CallbackRegistry2(0, (byte) 0);
                        queue = q;
                    }
                    // the error takes the first slot of the queue
                    ((Object[]) q.head)[0] = new ErrorWrapper(t);
                    return;
                }
                done = true;
                reportError = false;
                // emitting is left true for good, so no later signal can reach downstream.
                emitting = true;
            }
        }
        if (reportError) {
            RxPlugins.reportError(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                CallbackRegistry2 q = queue;
                if (q == null) {
                    q = new CallbackRegistry2(0, (byte) 0);
                    queue = q;
                }
                // Completion is queued behind pending items, so drain delivers them first.
                q.add(NotificationLite.COMPLETE);
                return;
            }

            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void dispose() {
        // done is set before disposing so signals racing with disposal are dropped.
        done = true;
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    /**
     * Each pass takes the whole queue under the lock and replays it outside; emitting is cleared
     * only when the queue is found empty under the lock, so an item queued just before that check
     * is still delivered.
     */
    public void drain() {
        for (;;) {
            CallbackRegistry2 q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    break;
                }
                queue = null;
            }
            Observer2 observer = downstream;
            // each chunk holds four items and links to the next chunk in its last slot
            for (Object[] array = (Object[]) q.head; array != null; array = (Object[]) array[4]) {
                for (int i = 0; i < 4; i++) {
                    Object obj = array[i];
                    if (obj == null) {
                        break;
                    }
                    // A terminal entry returns without clearing emitting, which ends emission for
                    // good.
                    if (obj == NotificationLite.COMPLETE) {
                        observer.onComplete();
                        return;
                    }
                    if (obj instanceof ErrorWrapper) {
                        observer.onError(((ErrorWrapper) obj).throwable);
                        return;
                    }
                    observer.onNext(obj);
                }
            }
        }
    }
}
