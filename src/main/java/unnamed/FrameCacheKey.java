/*
 * Cache key for one frame of an image. It pairs the image's key with a frame index, and both take
 * part in equality and hashing. It never reports a URI and never counts as a resource identifier.
 */
package unnamed;

public final class FrameCacheKey implements CacheKeySpec {
    public final int frameIndex;
    public final ImageCacheKey cacheKey;

    public FrameCacheKey(ImageCacheKey cacheKey, int frameIndex) {
        this.cacheKey = cacheKey;
        this.frameIndex = frameIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof FrameCacheKey)) {
            return false;
        }

        FrameCacheKey other = (FrameCacheKey)o;
        return this.frameIndex == other.frameIndex && this.cacheKey.equals(other.cacheKey);
    }

    @Override
    public final String getUriString() {
        return null;
    }

    @Override
    public final int hashCode() {
        // For a cache key hashing to 5 and frame 2, the result is 5*1013+2 = 5067; int overflow
        // wraps silently.
        return this.cacheKey.hashCode() * 1013 + this.frameIndex;
    }

    @Override
    public final boolean isResourceIdentifier() {
        return false;
    }

    @Override
    public final String toString() {
        TaggedHolder taggedHolder = Hashing.toStringHelper(this);
        taggedHolder.add(this.cacheKey, "imageCacheKey");
        taggedHolder.addInt(this.frameIndex, "frameIndex");
        return taggedHolder.toString();
    }
}
