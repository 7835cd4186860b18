package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads the requested frame of the radar animation.
 */
public final class RadarFrameLoadTask implements Callable {

    public final Object fragment;
    public final Serializable permitTaken;
    public final int frameIndex;

    /**
     * frameIndex is the requested frame index; permitTaken receives whether the update permit
     * was taken.
     */
    public RadarFrameLoadTask(Object fragment, Serializable permitTaken, int frameIndex) {
        this.fragment = fragment;
        this.permitTaken = permitTaken;
        this.frameIndex = frameIndex;
    }

    @Override
    public Object call() {
        return fromCallable();
    }

    private Boolean fromCallable() {
        // For the frame case, fragment must be a WeatherRadarFragment and permitTaken an
        // AtomicBoolean.
        WeatherRadarFragment outer = (WeatherRadarFragment) this.fragment;
        AtomicBoolean semaphoreResult = (AtomicBoolean) this.permitTaken;
        int requestIndex = this.frameIndex;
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
                Bitmap frameOne = outer.radarDir.child(requested.first).getBitmap();
                Bitmap frameTwo = outer.radarDir.child(requested.second).getBitmap();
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
