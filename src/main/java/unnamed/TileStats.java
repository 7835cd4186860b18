/*
 * Keeps process-wide counters and a concurrent map of pending tasks, and when the class loads it
 * posts two MainThreadTask instances to the handler that mainHandler provides. adjustLimit moves a
 * tile layer's remainingDelay by a step and keeps it within bounds taken from the counter's
 * config. The new value is then pushed to the layer's tile.
 */
package unnamed;

import android.os.Handler;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class TileStats {
    public static final AtomicInteger counterA = new AtomicInteger(0);
    public static final AtomicInteger counterB = new AtomicInteger(0);
    public static final AtomicInteger counterC = new AtomicInteger(0);
    public static final ConcurrentHashMap pendingTasks = new ConcurrentHashMap();
    public static final Codec mainHandler = new Codec(new ProviderFactory2(0));
    public static final MainThreadTask firstTask = new MainThreadTask(1);
    public static final MainThreadTask secondTask = new MainThreadTask(2);

    static {
        ((Handler)mainHandler.getValue()).post(firstTask);
        ((Handler)mainHandler.getValue()).post(secondTask);
    }

    public static final void adjustLimit(TileCounter tileCounter, int n) {
        int n2 = tileCounter.configValue;
        CachedTileLayer cachedTileLayer = tileCounter.config;
        // lower bound is half the configured value, but never below 1
        float half = n2 * 0.5f;
        // Example: configValue 10, remainingDelay 4 and n -3 give clamp(1, 5, 10), which is 5.
        int n3 = RangeUtils.clamp(cachedTileLayer.remainingDelay + n, (int)(half < 1.0f ? 1.0f : half), n2);
        // An unchanged value leaves both the layer and its tile untouched.
        if (n3 == cachedTileLayer.remainingDelay) {
            return;
        }
        // Clamped a second time against frameDelay, so the stored value never exceeds it.
        cachedTileLayer.remainingDelay = RangeUtils.clamp(n3, 1, cachedTileLayer.frameDelay);
        TileCache tileCache2 = cachedTileLayer.getOrCreateTile();
        // getOrCreateTile may return null, and then only the stored value changes.
        if (tileCache2 != null) {
            tileCache2.setTileSize(cachedTileLayer.remainingDelay);
        }
    }
}
