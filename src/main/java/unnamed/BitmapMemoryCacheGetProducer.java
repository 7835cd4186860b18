/*
 * A BaseProducer reported as "BitmapMemoryCacheGetProducer" in category "pipe_ui". Its result
 * filter returns the given consumer unchanged, so results are not wrapped.
 */
package unnamed;

import java.util.Objects;

public final class BitmapMemoryCacheGetProducer extends BaseProducer {
    @Override
    public final String getProducerCategory() {
        return "pipe_ui";
    }

    @Override
    public final String getProducerName() {
        return "BitmapMemoryCacheGetProducer";
    }

    @Override
    public final ResultConsumer filterResult(ResultConsumer consumer, MemoryCacheKey cacheKey, boolean flag) {
        // A null consumer throws NullPointerException. The cache key and flag are ignored.
        Objects.requireNonNull(consumer);
        return consumer;
    }

    public BitmapMemoryCacheGetProducer(MemoryCacheStore memoryCache, CacheKeyMaker keyFactory, UpstreamProducer inputProducer, int flags) {
        super(memoryCache, keyFactory, inputProducer, flags);
    }
}
