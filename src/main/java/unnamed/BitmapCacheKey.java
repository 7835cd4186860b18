/*
 * Mutable pooled key that matches on a size and a bitmap config; release returns the instance to
 * its owning pool for reuse, and toString formats both fields.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapCacheKey implements PoolKey {
    public int size;
    public Bitmap.Config config;
    public final SwitchableTarget pool;

    public BitmapCacheKey(SwitchableTarget pool) {
        this.pool = pool;
    }

    @Override
    public final void release() {
        pool.offer(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof BitmapCacheKey) {
            BitmapCacheKey key = (BitmapCacheKey) other;
            return size == key.size && Hashing.areEqual(this.config, key.config);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = size;
        // A null config contributes 0, so size 100 with a null config hashes to 3100.
        return result * 31 + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BitmapKeyStrings.format(this.size, this.config);
    }
}
