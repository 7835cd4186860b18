/*
 * Base for image producers that do their reading on an executor. fetch marks the request with a
 * local origin and builds a FetchRunnable that carries this producer, the consumer and the
 * request. It registers a wrapper of that runnable with the request and then hands the runnable to
 * the executor. Subclasses supply getName and createResult. decodeStream is a helper that copies a
 * raw stream into pooled memory and wraps it as an EncodedResult.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public abstract class ImageFetcher implements ImageProducer {
    public final Executor executor;
    public final TaggedPair decoderConfig;

    public abstract String getName();

    public ImageFetcher(Executor executor, TaggedPair decoderConfig) {
        this.executor = executor;
        this.decoderConfig = decoderConfig;
    }

    @Override
    public void fetch(ResultConsumer streamObserver, BaseRequest baseRequest) {
        FetchListener spec = baseRequest.listener;
        MediaRequest mediaSpec = baseRequest.request;
        baseRequest.setOrigin("local", "fetch");
        FetchRunnable runnable = new FetchRunnable(this, streamObserver, spec, baseRequest, getName(), mediaSpec, spec, baseRequest);
        // Registered before execute, so the request already holds the wrapper by the time the task
        // can start.
        baseRequest.addCallbacks(new TaskRunnable2(runnable, 3));
        this.executor.execute(runnable);
    }

    public abstract EncodedResult createResult(MediaRequest mediaSpec) throws IOException;

    public final EncodedResult decodeStream(InputStream inputStream, int i) throws IOException {
        ImageResult imageResult = null;
        EncodedResult imageInfo;
        try {
            TaggedPair re = this.decoderConfig;
            // A length of zero or less means the length is unknown, so the pool's first bucket
            // size sets the starting capacity. Otherwise the known length, for example 4096, is
            // used as the capacity.
            if (i <= 0) {
                re.getClass();
                inputStream.getClass();
                PooledOutputStream loaderAwareSession = new PooledOutputStream((NativeJpegTranscoderFactory) re.first, ((NativeJpegTranscoderFactory) re.first).bucketSizes[0]);
                PooledByteBuffer buffer;
                try {
                    ((AlertDialogBuilder2) re.second).copy(inputStream, loaderAwareSession);
                    buffer = loaderAwareSession.toByteBuffer();
                } finally {
                    // Closed in finally so the pooled stream is released even when the copy fails.
                    loaderAwareSession.close();
                }
                imageResult = ImageResult.of(buffer);
            } else {
                re.getClass();
                inputStream.getClass();
                PooledOutputStream loaderAwareSession2 = new PooledOutputStream((NativeJpegTranscoderFactory) re.first, i);
                PooledByteBuffer buffer2;
                try {
                    ((AlertDialogBuilder2) re.second).copy(inputStream, loaderAwareSession2);
                    buffer2 = loaderAwareSession2.toByteBuffer();
                } finally {
                    loaderAwareSession2.close();
                }
                imageResult = ImageResult.of(buffer2);
            }
            imageInfo = new EncodedResult(imageResult);
        } catch (Throwable th) {
            IoUtils.closeQuietlyAsserting(inputStream);
            ImageResult.closeSafely(imageResult);
            throw th;
        }
        IoUtils.closeQuietlyAsserting(inputStream);
        // On success the input stream is closed, and this method's ImageResult is closed after the
        // EncodedResult has been built from it.
        imageResult.close();
        return imageInfo;
    }
}
