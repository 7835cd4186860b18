/*
 * Limits how many requests the wrapped producer handles at once: up to five start at once, and
 * later ones are queued with their observer in pendingQueue. The running count is guarded by this
 * object's lock, and each started request goes to the inner producer through a SerialTaskRunner.
 */
package unnamed;

import android.util.Pair;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class ThrottlingProducer implements Producer {
    public final Executor executor;
    public final BaseProducer producer;
    public final ConcurrentLinkedQueue pendingQueue;
    /**
     * Count of requests passed to the inner producer; produce increments it only while holding
     * this object's lock.
     */
    public int runningCount;

    public ThrottlingProducer(Executor executor, BaseProducer baseProducer) {
        executor.getClass();
        this.executor = executor;
        this.producer = baseProducer;
        this.pendingQueue = new ConcurrentLinkedQueue();
        this.runningCount = 0;
    }

    @Override // unnamed.Producer
    public final void produce(StreamObserver streamObserver, BaseRequest baseRequest) {
        boolean queued;
        baseRequest.listener.onProducerStart(baseRequest, "ThrottlingProducer");
        synchronized (this) {
            int running = this.runningCount;
            // With runningCount at 5 the request waits in pendingQueue, so a sixth concurrent
            // request is queued.
            if (running >= 5) {
                this.pendingQueue.add(Pair.create(streamObserver, baseRequest));
                queued = true;
            } else {
                this.runningCount = running + 1;
                queued = false;
            }
        }
        // The inner call runs outside the lock, so a slow producer does not block other callers.
        if (!queued) {
            // Reports this stage as finished before delegating to the inner producer.
            baseRequest.listener.onProducerFinishWithSuccess(baseRequest, "ThrottlingProducer", null);
            SerialTaskRunner serialTaskRunner = new SerialTaskRunner(this, streamObserver);
            this.producer.produce(serialTaskRunner, baseRequest);
        }
    }
}
