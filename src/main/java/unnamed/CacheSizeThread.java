/*
 * Runs on its own thread to add up the size of the tile cache directory and asks the TileWriter to
 * trim the cache once the total passes the configured disk cache limit. Any exception during a
 * pass is swallowed.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class CacheSizeThread extends Thread {
    public final Context context;
    public final TileWriter manager;

    public CacheSizeThread(TileWriter tileManager, Context context) {
        super();
        this.manager = tileManager;
        this.context = context;
    }

    // Measures the tile cache directory and trims the cache when it exceeds the disk limit.
    @Override
    public final void run() {
        TileWriter tileManager = this.manager;
        try {
            // totalBytes is a shared static, so it is zeroed here before measureSize runs and is
            // read after it returns.
            TileWriter.totalBytes = 0L;
            File cacheDir = MapCacheConfig.getTilesDir(this.context);
            if (cacheDir != null) {
                TileWriter.measureSize(cacheDir);
                if (TileWriter.totalBytes > MapCacheConfig.diskCacheBytes) {
                    tileManager.trimCache();
                }
            }
        } catch (Exception ex) {
        }
    }
}
