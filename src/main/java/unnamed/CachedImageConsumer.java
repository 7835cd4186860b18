/*
 * Sits between an image producer and a downstream StreamObserver, and decides for each result
 * whether to forward it unchanged, to send a better entry from the ValueCache instead, or to store
 * it there first. Readable images and results whose status carries flag 8 bypass the cache
 * entirely. A null result is forwarded only when its status is final.
 */
package unnamed;

public final class CachedImageConsumer extends BaseConsumer {
    public final ImageCacheProvider cacheSource;
    public final ImageCacheKey cacheKey;
    public final boolean shouldCache;

    public CachedImageConsumer(ImageCacheProvider provider, StreamObserver consumer, ImageCacheKey imageCacheKey, boolean shouldCache) {
        super(consumer);
        this.cacheSource = provider;
        this.cacheKey = imageCacheKey;
        this.shouldCache = shouldCache;
    }

    @Override
    public final void onNewResult(int status, Object obj) {
        ImageCacheProvider provider;
        ImageResult result;
        ImageResult newResult = (ImageResult) obj;
        provider = this.cacheSource;
        ValueCache imageCache = provider.cache;
        try {
            ActivityHelper.endTrace();
            boolean isLast = StreamObserver.isFinal(status);
            ImageResult cachedCopy = null;
            if (newResult != null) {
                if (((DecodedImage) newResult.get()).isReadable() || StreamObserver.hasFlags(status, 8)) {
                    this.consumer.notifyResult(status, newResult);
                } else {
                    ImageCacheKey cacheKey = this.cacheKey;
                    // Only intermediate results are compared with the cache: a cached entry that
                    // is complete, or whose buffer size is at least as large (e.g. 4096 against a
                    // new 2048), is sent instead and the method returns without caching the new
                    // result.
                    if (!isLast) {
                        ImageResult cachedImg = imageCache.get(cacheKey);
                        if (cachedImg != null) {
                            try {
                                BufferInfo imgConsumerOutput = ((DecodedImage) newResult.get()).getBuffer();
                                BufferInfo cachedImgOutput = ((DecodedImage) cachedImg.get()).getBuffer();
                                if (cachedImgOutput.complete || cachedImgOutput.size >= imgConsumerOutput.size) {
                                    this.consumer.notifyResult(status, cachedImg);
                                    return;
                                }
                            } finally {
                                // Closed on every path, both after the comparison and after the
                                // cached image is forwarded.
                                cachedImg.close();
                            }
                        }
                    }
                    if (this.shouldCache) {
                        cachedCopy = imageCache.putEntry(cacheKey, newResult);
                    }
                    try {
                        // Final results report full progress before the result itself is
                        // delivered.
                        if (isLast) {
                            this.consumer.notifyProgress(1.0f);
                        }
                        StreamObserver consumer = this.consumer;
                        // The copy returned by the put is preferred when there is one, and it is
                        // closed only after the downstream call returns.
                        if (cachedCopy != null) {
                            result = cachedCopy;
                        } else {
                            result = newResult;
                        }
                        consumer.notifyResult(status, result);
                    } finally {
                        ImageResult.closeSafely(cachedCopy);
                    }
                }
            } else if (isLast) {
                this.consumer.notifyResult(status, null);
            }
        } finally {
            ActivityHelper.endTrace();
        }
    }
}
