/*
 * Image-pipeline stage that produces local thumbnails off the caller's thread. Kind 0 runs a
 * ThumbnailBitmapTask with its own CancellationSignal, and any other kind runs a
 * VideoThumbnailTask. Each branch tags the request origin as local with its subtype, attaches a
 * TaskRunnable2 to the request context, and then submits the task to the executor. Results reach
 * consumer through the task.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public final class ThumbnailVideoLoader implements EventEncoder {
    public final int kind;
    public final Executor executor;
    public final ContentResolver localContentResolver;

    public ThumbnailVideoLoader(Executor executor2, ContentResolver localContentResolver2, int i) {
        this.kind = i;
        this.executor = executor2;
        this.localContentResolver = localContentResolver2;
    }

    @Override // unnamed.EventEncoder
    public final void encode(ResultConsumer consumer, BaseRequest producerContext) {
        switch (this.kind) {
            case 0:
                StageListener thumbnailProducerListener = producerContext.listener;
                ImageSpec imageRequest = producerContext.imageRequest;
                producerContext.setOrigin("local", "thumbnail_bitmap");
                CancellationSignal cancellationSignal = new CancellationSignal();
                ThumbnailBitmapTask thumbnailBitmapProducer = new ThumbnailBitmapTask(this, consumer, thumbnailProducerListener, producerContext, thumbnailProducerListener, producerContext, imageRequest, cancellationSignal);
                // The callback is attached before execute, so it is in place from the moment the
                // task can run.
                producerContext.addCallbacks(new TaskRunnable2(thumbnailBitmapProducer, 4));
                this.executor.execute(thumbnailBitmapProducer);
                return;
            default:
                StageListener localVideoThumbnailProducerListener = producerContext.listener;
                ImageSpec imageRequest2 = producerContext.imageRequest;
                producerContext.setOrigin("local", "video");
                VideoThumbnailTask localThumbnailBitmapSdk29Producer = new VideoThumbnailTask(this, consumer, localVideoThumbnailProducerListener, producerContext, localVideoThumbnailProducerListener, producerContext, imageRequest2);
                producerContext.addCallbacks(new TaskRunnable2(localThumbnailBitmapSdk29Producer, 5));
                this.executor.execute(localThumbnailBitmapSdk29Producer);
                return;
        }
    }
}
