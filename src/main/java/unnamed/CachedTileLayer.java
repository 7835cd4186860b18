/*
 * Serves animation frames for a tile layer from a TileCache that layers share through the static
 * ResizeKey.instances map. getOrCreateTile takes the cache out of that map under this layer's key,
 * or builds a new one. getTile and updateSize use the cache while this layer holds it.
 * saveAndRelease puts it back with a timestamp and drops the local reference, so between those
 * calls one layer holds a given cache. getTile also counts hits, fallbacks and misses in TileStats
 * and registers this layer's TileCounter there.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public final class CachedTileLayer implements TileLayer {
    public final ResizeKey cache;
    public final String cacheKey;
    /**
     * Null whenever the cache is parked in the shared map; getOrCreateTile sets it again.
     */
    public TileCache cachedTile;
    public final TileConfig config;
    public final int frameDelay;
    public final int height;
    public final boolean keepAspect;
    public int remainingDelay;
    public final ChoreographerCallback tileSource;
    public final TileCounter tileListener;
    public final int width;

    public CachedTileLayer(String cacheKey, ChoreographerCallback tileSource, TileConfig config, ResizeKey cache, boolean keepAspect) {
        this.tileSource = tileSource;
        this.config = config;
        this.cache = cache;
        this.keepAspect = keepAspect;
        // A null key falls back to this object's hash code as a string.
        this.cacheKey = cacheKey == null ? String.valueOf(hashCode()) : cacheKey;
        AnimationMetadata tileSourceInfo = (AnimationMetadata) tileSource.metadata;
        this.width = tileSourceInfo.size.getWidth();
        this.height = ((AnimationMetadata) tileSource.metadata).size.getHeight();
        // Integer math: a duration of 1000 over 10 frames gives 1000 / 100 = 10. The duration must
        // be at least the frame count, because a zero inner quotient makes the division throw.
        long animationDelay = 1000L / (((AnimationMetadata) tileSource.metadata).duration / tileSource.getFrameCount());
        // Clamped to 1 when one frame lasts longer than 1000; for example, a duration of 3000 over
        // one frame gives 0.
        this.frameDelay = (int) (animationDelay < 1 ? 1 : animationDelay);
        this.remainingDelay = this.frameDelay;
        this.tileListener = new TileCounter(this);
    }

    @Override
    public void updateSize(int width, int height) {
        // Ignores the resize while either the requested size or the source size is zero or
        // negative.
        if (width > 0 && height > 0 && this.width > 0 && this.height > 0) {
            AlertInfo targetSize = computeTargetSize(width, height);
            TileCache cachedTile = getOrCreateTile();
            if (cachedTile != null) {
                cachedTile.prepareFrames(targetSize.width, targetSize.height);
            }
        }
    }

    @Override
    public void load() {
        // Creating the cache and then releasing it at once leaves a warm entry in the shared map
        // for later calls.
        getOrCreateTile();
        saveAndRelease();
    }

    @Override
    public void saveAndRelease() {
        TileCache cachedTile = getOrCreateTile();
        if (cachedTile != null) {
            String str = this.cacheKey;
            str.getClass();
            ConcurrentHashMap concurrentHashMap = ResizeKey.instances;
            // Replaces any entry already stored under this key; the Date records when the cache
            // was parked.
            concurrentHashMap.put(str, new DatedResult(cachedTile, new Date()));
        }
        // Cleared even when no cache existed, so the next use goes back through the shared map.
        this.cachedTile = null;
    }

    @Override
    public ImageResult getTile(int index, int width, int height) {
        TaggedPair frameResult;
        AlertInfo targetSize = computeTargetSize(width, height);
        TileCache tileCache = getOrCreateTile();
        if (tileCache != null) {
            int type = targetSize.width;
            int type2 = targetSize.height;
            // A frame missing from frameIndexMap skips the cached-settings path and is loaded by
            // its raw index.
            Integer tileIndex = (Integer) tileCache.frameIndexMap.get(index);
            if (tileIndex != null) {
                int intValue = tileIndex.intValue();
                tileCache.currentFrame = intValue;
                SettingsHolder settingsHolder = (SettingsHolder) tileCache.frameCache.get(tileIndex);
                // Cached settings are used only when they are present, not dirty and still valid.
                // Otherwise frames are prepared and the frame is loaded fresh.
                if (!(settingsHolder == null || settingsHolder.dirty || !settingsHolder.settings.isValid())) {
                    TileIndex frameRange = tileCache.frameRange;
                    int i = tileCache.firstFrame;
                    int j = frameRange.wrap(tileCache.frameCount + i);
                    // Tests whether the frame lies in the window from firstFrame to the wrapped
                    // end. When i < j it is a plain range (i=2, j=5 accepts 3). Otherwise the
                    // window wraps and accepts i up to maxIndex, or 0 up to j (i=8, j=1 accepts 8
                    // and above, or 0 and 1).
                    if (i < j ? i <= intValue && intValue <= j : i <= intValue && intValue <= frameRange.maxIndex || intValue >= 0 && intValue <= j) {
                        tileCache.prepareFrames(type, type2);
                    }
                    // Returns a clone of the cached settings rather than the cached object itself.
                    frameResult = new TaggedPair(2, settingsHolder.settings.clone(), FindResult.SUCCESS);
                } else {
                    tileCache.prepareFrames(type, type2);
                    frameResult = tileCache.loadFrame(intValue);
                }
            } else {
                frameResult = tileCache.loadFrame(index);
            }
        } else {
            frameResult = null;
        }
        if (frameResult != null) {
            AtomicInteger atomicInteger = TileStats.hitCount;
            TileCounter tileListener2 = this.tileListener;
            tileListener2.getClass();
            ConcurrentHashMap concurrentHashMap = TileStats.listeners;
            if (!concurrentHashMap.contains(tileListener2)) {
                // Registers the listener with a value of one fifth of its capacity, truncated;
                // capacity 50 gives 10.
                concurrentHashMap.put(tileListener2, (int) (((float) tileListener2.capacity) * 0.2f));
            }
            // Ordinal 0 counts a hit, 1 a fallback and 2 a miss; any other ordinal throws
            // CanceledException.
            switch (((FindResult) frameResult.second).ordinal()) {
                case 0:
                    TileStats.hitCount.incrementAndGet();
                    break;
                case 1:
                    TileStats.fallbackCount.incrementAndGet();
                    break;
                case 2:
                    TileStats.missCount.incrementAndGet();
                    break;
                default:
                    throw new CanceledException();
            }
        }
        if (frameResult != null) {
            return (ImageResult) frameResult.first;
        }
        // Null when no tile cache was obtained or the loaded result was null.
        return null;
    }

    @Override
    public void drawTile(RawPainter rawPainter, ItemStore drawInfo, Painter painter, int index) {
        rawPainter.getClass();
    }

    public AlertInfo computeTargetSize(int width, int height) {
        // Without keepAspect the source size is used whatever size is requested.
        if (!this.keepAspect) {
            return new AlertInfo(this.width, this.height, 2);
        }
        int i = this.width;
        int i2 = this.height;
        // A request at least as large as the source in both dimensions keeps the source size, so
        // frames are never scaled up. Example: a 400x200 source (ratio 2) asked for 300x100 takes
        // the width branch and gives 300x150.
        if (width < i || height < i2) {
            double d = ((double) i) / ((double) i2);
            // The larger requested side drives the scaling and is capped at the source side. The
            // other side follows from the ratio, truncated.
            if (height > width) {
                if (height > i2) {
                    height = i2;
                }
                i = (int) (((double) height) * d);
                i2 = height;
            } else {
                if (width > i) {
                    width = i;
                }
                i2 = (int) (((double) width) / d);
                i = width;
            }
        }
        return new AlertInfo(i, i2, 2);
    }

    public TileCache getOrCreateTile() {
        if (this.cachedTile == null) {
            ResizeKey responseCache = this.cache;
            String str = this.cacheKey;
            TileConfig store = this.config;
            ChoreographerCallback tileSource2 = this.tileSource;
            str.getClass();
            DatedResult datedResult;
            ConcurrentHashMap concurrentHashMap = ResizeKey.instances;
            // Get and remove happen under one lock, so two callers of this block with the same key
            // cannot both take the same cache.
            synchronized (concurrentHashMap) {
                datedResult = (DatedResult) concurrentHashMap.get(str);
                if (datedResult != null) {
                    ResizeKey.instances.remove(str);
                }
            }
            if (datedResult != null) {
                this.cachedTile = (TileCache) datedResult.source;
            } else {
                // With no parked cache, builds one from the ResizeKey's source, width and height
                // plus this layer's config and tile source.
                this.cachedTile = new TileCache(responseCache.source, store, new TileIndex(responseCache.width, 2, (byte) 0), tileSource2, responseCache.height);
            }
        }
        return this.cachedTile;
    }
}
