/*
 * Captures file-system stats for the data directory and the external storage directory once per
 * instance. refresh uses double-checked locking: it reads initialized without the lock, then
 * checks it again under the lock, so concurrent first callers initialize only once. The volatile
 * fields make the results visible to other threads. createStatFs builds a new StatFs or restats an
 * existing one, and yields null for a missing directory or on IllegalArgumentException.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

public final class StorageStatsCache {
    public static StorageStatsCache instance;
    public volatile File dataDirectory;
    public volatile StatFs dataStats = null;
    public volatile File externalDirectory;
    public volatile StatFs externalStats = null;
    public volatile boolean initialized = false;
    public long lastRefreshTime;
    public final ReentrantLock lock = new ReentrantLock();

    public static StatFs createStatFs(StatFs statFs, File file) {
        // A null or nonexistent directory gives null rather than an exception.
        if (file != null && file.exists()) {
            try {
                if (statFs == null) {
                    return new StatFs(file.getAbsolutePath());
                }
                // An existing StatFs is reused by restat instead of being reallocated.
                statFs.restat(file.getAbsolutePath());
                return statFs;
            } catch (IllegalArgumentException ignored) {
            } catch (Throwable throwable) {
                PolygonUtils.propagate(throwable);
                throw null;
            }
        }
        return null;
    }

    public final void refresh() {
        if (!this.initialized) {
            this.lock.lock();
            try {
                // A second caller that waited on the lock sees the first caller's work and returns
                // without redoing it.
                if (this.initialized) {
                    return;
                }
                this.dataDirectory = Environment.getDataDirectory();
                this.externalDirectory = Environment.getExternalStorageDirectory();
                this.dataStats = createStatFs(this.dataStats, this.dataDirectory);
                this.externalStats = createStatFs(this.externalStats, this.externalDirectory);
                // Uptime is in milliseconds since boot, not counting deep sleep.
                this.lastRefreshTime = SystemClock.uptimeMillis();
                // Set last, so a thread that sees initialized as true also sees the directories
                // and stats written before it.
                this.initialized = true;
            } finally {
                this.lock.unlock();
            }
        }
    }
}
