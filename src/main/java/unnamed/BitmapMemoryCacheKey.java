/*
 * Memory-cache key for decoded images, built from a source string, optional resize options,
 * rotation options and decode options. The hash is computed once in the constructor, and equals
 * compares the same four parts, so keys built from equal parts match in a hash map. Postprocessor
 * parts always print as null in toString and take no part in equality.
 */
package unnamed;

import android.os.SystemClock;

import com.facebook.common.time.RealtimeSinceBootClock;

public final class BitmapMemoryCacheKey implements CacheKey {
    public final ImageDecodeOptions imageDecodeOptions;
    public final int hash;
    public final ImageConfig rotationOptions;
    public final String sourceString;
    public final ImageSize resizeOptions;
    public Object tag;

    public BitmapMemoryCacheKey(String sourceString,
                                ImageSize resizeOptions,
                                ImageConfig rotationOptions,
                                ImageDecodeOptions imageDecodeOptions) {
        // Calling getClass() on a null reference throws NullPointerException, so these three
        // arguments must be non-null. resizeOptions is the only one allowed to be null, and it
        // then adds 0 to the hash.
        sourceString.getClass();
        rotationOptions.getClass();
        imageDecodeOptions.getClass();

        this.sourceString = sourceString;
        this.resizeOptions = resizeOptions;
        this.rotationOptions = rotationOptions;
        this.imageDecodeOptions = imageDecodeOptions;

        // Example: source hash 10, no resize options, rotation hash 2 and decode hash 3 give 310,
        // then 9612, then 297975, and the final multiply by 961 stores 286353975. Larger inputs
        // wrap around silently in int arithmetic.
        int hashBase = (sourceString.hashCode() * 31) + (resizeOptions != null ? resizeOptions.hashCode() : 0);
        hashBase = (hashBase * 31) + rotationOptions.hashCode();
        hashBase = (hashBase * 31) + imageDecodeOptions.hashCode();
        // the two absent postprocessor parts add nothing but their multipliers
        this.hash = hashBase * 961;

        RealtimeSinceBootClock.get().getClass();
        SystemClock.elapsedRealtime();
    }

    /**
     * Always false here, even though the source string is returned as the URI string below.
     */
    @Override
    public final boolean containsUri() {
        return false;
    }

    @Override
    public final String getUriString() {
        return this.sourceString;
    }

    /**
     * Only another BitmapMemoryCacheKey can match, so any other CacheKey implementation compares
     * unequal. A null argument yields a null class and returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        Class<?> otherClass = other != null ? other.getClass() : null;
        if (!BitmapMemoryCacheKey.class.equals(otherClass)) {
            return false;
        }

        other.getClass();
        BitmapMemoryCacheKey that = (BitmapMemoryCacheKey) other;

        if (AnimationHelper.equal(this.sourceString, that.sourceString)
                && AnimationHelper.equal(this.resizeOptions, that.resizeOptions)
                && AnimationHelper.equal(this.rotationOptions, that.rotationOptions)
                && AnimationHelper.equal(this.imageDecodeOptions, that.imageDecodeOptions)) {
            return true;
        }

        return false;
    }

    /**
     * Returns the value fixed in the constructor instead of recomputing it on each call.
     */
    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return "BitmapMemoryCacheKey(sourceString=" + this.sourceString +
                ", resizeOptions=" + this.resizeOptions +
                ", rotationOptions=" + this.rotationOptions +
                ", imageDecodeOptions=" + this.imageDecodeOptions +
                ", postprocessorCacheKey=" + null +
                ", postprocessorName=" + null + ")";
    }
}
