/*
 * Cache contract that stores a BitmapSource under a CacheKey and looks up the File for a key.
 */
package unnamed;

import java.io.File;

public interface ResourceCache {
    void write(CacheKey key, BitmapSource source);

    File getFile(CacheKey key);
}
