/*
 * Produces images from local EXIF data on the supplied executor, for requests whose size passes
 * RxPlugins.isLargeEnough against 512 by 512. produceResults tags the request's origin as local
 * exif and builds an ExifThumbnailTask that reports to the stream observer. It then registers a
 * callback wrapping that task on the request and hands the task to the executor.
 */
package unnamed;

import android.content.ContentResolver;

import java.util.concurrent.Executor;

public final class ExifThumbnailProducer implements MessageFilter {
    public final ContentResolver contentResolver;
    public final Executor executor;
    public final ByteBufferFactory thumbnailSource;

    public ExifThumbnailProducer(Executor executor, ByteBufferFactory thumbnailSource, ContentResolver contentResolver) {
        this.executor = executor;
        this.thumbnailSource = thumbnailSource;
        this.contentResolver = contentResolver;
    }

    @Override
    public final boolean matches(ImageSize imageSize) {
        return RxPlugins.isLargeEnough(512, 512, imageSize);
    }

    @Override
    public final void produceResults(StreamObserver streamObserver, BaseRequest baseRequest) {
        AbstractImagePipeline$ProducerListener producerListener = baseRequest.listener;
        ImageRequestSpec imageRequest = baseRequest.imageRequest;
        baseRequest.putOrigin("local", "exif");
        ExifThumbnailTask task = new ExifThumbnailTask(this, streamObserver, producerListener, baseRequest, imageRequest);
        // The callback is registered before execute, so it is in place before the task can begin
        // running.
        baseRequest.addCallbacks(new TaskRunnable2(task, 2));
        this.executor.execute(task);
    }
}
