/*
 * Sits between an image producer and a downstream consumer, passing each encoded image result on,
 * or swapping it for a transcoded copy when transcoding is on. Some results go through unchanged:
 * intermediate results, null results, results whose status has any bit of 0xa set, and images
 * whose format is UNKNOWN after parsing metadata. For the rest, the image buffer is cloned and
 * handed to the decoder's putEntry with the request options. A non-null result becomes a new
 * EncodedImageData that carries the original metadata and is sent after a progress of 1.0. Each
 * reference opened here is closed in a finally block.
 */
package unnamed;

public final class DelegatingConsumer extends BaseConsumer {

    public final ValueCache decoder;
    public final ImageRequest2 options;
    public final boolean transcodeEnabled;
    public final boolean alwaysTrue;

    public DelegatingConsumer(StreamObserver consumer, ValueCache decoder, ImageRequest2 options, boolean transcodeEnabled) {
        super(consumer);
        this.decoder = decoder;
        this.options = options;
        this.transcodeEnabled = transcodeEnabled;
        // Always true, so transcoding depends only on transcodeEnabled.
        this.alwaysTrue = true;
    }

    @Override
    public final void onNewResult(int i, Object o) {
        try {
            EncodedImageData result = (EncodedImageData) o;
            boolean intermediate;
            Throwable error;
            try {
                ActivityHelper.isTracing();
                intermediate = StreamObserver.isIntermediate(i);
            } catch (Throwable t) {
                error = t;
                ActivityHelper.isTracing();
                throw error;
            }
            StreamObserver consumer = this.delegate;
            l1:
            {
                l2:
                {
                    try {
                        // These pass-through cases are forwarded before any metadata is parsed.
                        if (intermediate || result == null || ((i & 0xa) != 0)) {
                            consumer.notifyResult(i, result);
                            break l2;
                        }
                        result.parseMetadata();
                        if (result.format == ImageFormatType.UNKNOWN) {
                            consumer.notifyResult(i, result);
                            break l1;
                        }
                        // A null clone leaves nothing to transcode, so the original result is
                        // forwarded after this block.
                        ImageResult imageResult = ImageResult.cloneOrNull(result.bufferRef);
                        if (imageResult != null) {
                            ImageResult decodedResult;
                            try {
                                if (this.alwaysTrue && this.transcodeEnabled) {
                                    decodedResult = decoder.putEntry(this.options, imageResult);
                                } else {
                                    decodedResult = null;
                                }
                            } finally {
                                // The clone is closed whether or not putEntry throws.
                                imageResult.close();
                            }
                            if (decodedResult != null) {
                                EncodedImageData copy;
                                try {
                                    copy = new EncodedImageData(decodedResult);
                                    // decodedResult is closed once the copy is built, even if
                                    // copying the metadata throws.
                                    copy.copyMetadataFrom(result);
                                } finally {
                                    decodedResult.close();
                                }
                                try {
                                    consumer.notifyProgress(1.0F);
                                    consumer.notifyResult(i, copy);
                                } finally {
                                    // The copy is closed after the downstream call returns, so a
                                    // consumer that keeps the image must hold its own reference.
                                    copy.close();
                                }
                                break l1;
                            }
                        }
                        consumer.notifyResult(i, result);
                    } catch (Throwable t) {
                        error = t;
                        ActivityHelper.isTracing();
                        throw error;
                    }
                    ActivityHelper.isTracing();
                    return;
                }
                ActivityHelper.isTracing();
                return;
            }
            ActivityHelper.isTracing();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rethrows any Throwable without declaring it. The generic cast is unchecked, so the original
     * exception propagates unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
