package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The radar-frame role of DataLoaderTask: loads the requested frame of the radar animation.
 */
public final class RadarFrameLoadTask implements Callable {

    public final Object outerClass;
    public final Serializable cityId;
    public final int maxRetries;

    /**
     * index is the requested frame index.
     */
    public RadarFrameLoadTask(Object outer, Serializable key, int index) {
        this.outerClass = outer;
        this.cityId = key;
        this.maxRetries = index;
    }

    @Override
    public Object call() {
        return fromCallable();
    }

    private Boolean fromCallable() {
        // For the frame case, outerClass must be a WeatherRadarFragment and cityId an
        // AtomicBoolean.
        WeatherRadarFragment outer = (WeatherRadarFragment) this.outerClass;
        AtomicBoolean semaphoreResult = (AtomicBoolean) this.cityId;
        int requestIndex = this.maxRetries;
        Object stateLock;
        boolean acquired = false;

        try {
            // A non-blocking acquire; when the permit is busy this returns false and nothing is
            // loaded.
            acquired = outer.updateSemaphore.tryAcquire(1);
            // The caller learns through the shared flag whether this request won the permit.
            semaphoreResult.set(acquired);
        } catch (Exception ignored) {
        }

        if (acquired) {
            Pair<String, String> requested = null;
            if (outer.radarFrames != null) {
                stateLock = outer.stateLock;
                synchronized (stateLock) {
                    // The bounds are checked under stateLock, so an out-of-range or negative index
                    // loads nothing.
                    if (requestIndex >= 0 && requestIndex < outer.radarFrames.size()) {
                        requested = (Pair<String, String>) outer.radarFrames.get(requestIndex);
                    }
                }
            }

            if (requested != null) {
                // Both frames are read from their cache files and shown together on the main
                // thread.
                Bitmap frameOne = outer.analytics.child(requested.first).getBitmap();
                Bitmap frameTwo = outer.analytics.child(requested.second).getBitmap();
                outer.binding.mapView.post(() -> {
                    outer.binding.mapView.setImageBitmap(frameOne);
                    outer.binding.secondMapView.setImageBitmap(frameTwo);
                });
            }
        }

        // Returns whether the permit was taken, whether or not a frame was found.
        return acquired;
    }
}
