/*
 * Continuation that handles the end of a disk-cache lookup task. It reports the outcome to the
 * event listener, then either delivers the cached image to the stream observer or passes the
 * request on to the reader's inputProducer. Cancellation completes the stream, while a failure or
 * a cache miss both fall through to the next producer with the same observer and request.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DiskCacheConsumer implements TaskContinuation {
    public final BaseRequest contextHolder;
    public final StreamObserver consumer;
    public final DiskCacheReader producer;
    public final ProducerEventListener listener;

    public DiskCacheConsumer(DiskCacheReader producer, ProducerEventListener listener, BaseRequest baseRequest, StreamObserver streamObserver) {
        this.producer = producer;
        this.listener = listener;
        this.contextHolder = baseRequest;
        this.consumer = streamObserver;
    }

    @Override
    public final void then(TaskState task) {
        DiskCacheReader reader = this.producer;
        ProducerEventListener eventListener = this.listener;
        StreamObserver streamObserver = this.consumer;
        BaseRequest baseRequest = this.contextHolder;
        boolean cancelled;
        // The cancelled flag is read under the task's own lock, so a cancellation set on another
        // thread is seen.
        synchronized (task.lock) {
            cancelled = task.cancelled;
        }
        // A fault whose error is a CancellationException counts as a cancellation, not as a
        // failure.
        if (cancelled || ((task.isFaulted()) && (task.getError() instanceof CancellationException))) {
            eventListener.onProducerCancelled(baseRequest, "DiskCacheProducer");
            streamObserver.complete();
        } else if (task.isFaulted()) {
            // The failure is reported but does not end the request: the next producer still gets
            // the same observer and request.
            eventListener.onProducerFailed(baseRequest, "DiskCacheProducer", task.getError(), null);
            ((DiskCacheReader) reader.inputProducer).produceResults(streamObserver, baseRequest);
        } else {
            CachedImage cachedImage = (CachedImage) task.getResult();
            // A null result means a cache miss, which is handled after this block.
            if (cachedImage != null) {
                eventListener.onProducerSucceeded(baseRequest, "DiskCacheProducer", DiskCacheReader.buildExtraMap(eventListener, baseRequest, true, cachedImage.size()));
                eventListener.onUltimateProducerReached(baseRequest, "DiskCacheProducer", true);
                baseRequest.setOrigin("disk", "default");
                streamObserver.notifyProgress(1.0f);
                streamObserver.notifyResult(1, cachedImage);
                // The image is closed right after notifyResult has handed it to the observer.
                cachedImage.close();
                return;
            }
            // On a miss the extras are built with false and size 0, then the lookup falls through
            // to inputProducer.
            eventListener.onProducerSucceeded(baseRequest, "DiskCacheProducer", DiskCacheReader.buildExtraMap(eventListener, baseRequest, false, 0));
            ((DiskCacheReader) reader.inputProducer).produceResults(streamObserver, baseRequest);
        }
    }
}
