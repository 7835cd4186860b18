/*
 * Forwards results to a consumer and, after each terminal signal, hands the shared running slot to
 * the next queued request. Completion, error and any notification whose status isResult final each
 * forward first and then call drainQueue once.
 */
package unnamed;

import android.util.Pair;

public final class SerialTaskRunner extends RelayConsumer {

    public final RequestThrottler state;

    public SerialTaskRunner(RequestThrottler producer, ResultConsumer consumer) {
        super(consumer);
        state = producer;
    }

    @Override
    public final void onCompleted() {
        consumer.complete();
        drainQueue();
    }

    @Override
    public final void onError(Throwable error) {
        consumer.fail(error);
        drainQueue();
    }

    @Override
    public final void onNotify(int status, Object value) {
        consumer.notifyResult(status, value);
        // Non-final notifications only forward; the slot is kept.
        if (ResultConsumer.isFinal(status)) {
            drainQueue();
        }
    }

    // Starts the next pending request, or frees the running slot when none is left
    public final void drainQueue() {
        Pair pair;
        // Locks on the shared state so polling the queue and changing runningCount happen together
        // for every runner using it.
        synchronized (state) {
            pair = (Pair) state.pendingQueue.poll();
            if (pair == null) {
                // With nothing queued, the slot is freed; when a request is taken, runningCount
                // stays unchanged because the slot passes to it.
                state.runningCount--;
            }
        }
        if (pair != null) {
            // Runs outside the lock, so the executor may run the task on another thread without
            // holding it.
            state.executor.execute(new TaskRunnable(24, this, pair));
        }
    }
}
