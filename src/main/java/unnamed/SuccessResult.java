/*
 * Value object for a successful load: the image, the request that produced it, the data source,
 * memory and disk cache keys, and two flags. Equality, hashing and the string form all cover the
 * seven fields, and both cache keys may be null.
 */
package unnamed;

public final class SuccessResult implements Request {
    public final Renderable image;

    @Override
    public final ImageLoadRequest getRequest() {
        // Fulfils the Request interface by returning the stored request.
        return this.request;
    }

    public final ImageLoadRequest request;

    public final ImageDataSource dataSource;

    public final MemoryCacheKey memoryCacheKey;

    public final String diskCacheKey;

    public final boolean isSampled;

    public final boolean isPlaceholderCached;

    public SuccessResult(Renderable image, ImageLoadRequest request, ImageDataSource dataSource, MemoryCacheKey memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.image = image;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof SuccessResult)) return false;
        var that = (SuccessResult)other;
        if(!AnimationHelper.areEqual(this.image, that.image)) return false;
        if(!AnimationHelper.areEqual(this.request, that.request)) return false;
        // The data source is compared by reference rather than through areEqual.
        if(this.dataSource != that.dataSource) return false;
        if(!AnimationHelper.areEqual(this.memoryCacheKey, that.memoryCacheKey)) return false;
        if(!AnimationHelper.areEqual(this.diskCacheKey, that.diskCacheKey)) return false;
        if(this.isSampled != that.isSampled) return false;
        return this.isPlaceholderCached == that.isPlaceholderCached;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added to the total, which is then multiplied by 31. image, request
        // and dataSource must be non-null here; a null cache key counts as 0.
        int hash = this.image.hashCode() * 31;
        hash = (this.request.hashCode() + hash) * 31;
        hash = (this.dataSource.hashCode() + hash) * 31;
        MemoryCacheKey memoryKey = this.memoryCacheKey;
        hash = (hash + (memoryKey == null ? 0 : memoryKey.hashCode())) * 31;
        String diskKey = this.diskCacheKey;
        hash = (hash + (diskKey != null ? diskKey.hashCode() : 0)) * 31;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        hash = (hash + (this.isSampled ? 1231 : 1237)) * 31;
        return hash + (this.isPlaceholderCached ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Lists the fields in the same order as the constructor's parameters.
        return "SuccessResult(image=" + this.image + ", request=" + this.request + ", dataSource=" + this.dataSource + ", memoryCacheKey=" + this.memoryCacheKey + ", diskCacheKey=" + this.diskCacheKey + ", isSampled=" + this.isSampled + ", isPlaceholderCached=" + this.isPlaceholderCached + ')';
    }
}
