package unnamed;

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
            RadarFrame requested = null;
            if (outer.radarFrames != null) {
                stateLock = outer.stateLock;
                synchronized (stateLock) {
                    // The bounds are checked under stateLock, so an out-of-range or negative index
                    // loads nothing.
                    if (requestIndex >= 0 && requestIndex < outer.radarFrames.size()) {
                        requested = (RadarFrame) outer.radarFrames.get(requestIndex);
                    }
                }
            }

            if (requested != null) {
                // Load frame one
                ImageLoader imageLoader = outer.imageLoader;
                ImageRequestBuilder builderOne = new ImageRequestBuilder(outer.appContext);
                builderOne.placeholder = new RenderableHolder(outer.frameOne, 5);
                builderOne.source = outer.analytics.resolveUrl(requested.urlOne);
                builderOne.target = new ViewTarget(outer.binding.mapView);
                builderOne.callback = new FrameLoadListener(outer);
                // Caching is disabled for both frames, so each request goes to the source again.
                builderOne.cacheStrategy = CacheStrategy.DISABLED;
                ImageRequest requestOne = builderOne.build();
                imageLoader.load(requestOne);

                // Load frame two
                ImageLoader imageLoaderTwo = outer.imageLoader;
                ImageRequestBuilder builderTwo = new ImageRequestBuilder(outer.appContext);
                builderTwo.placeholder = new RenderableHolder(outer.frameTwo, 5);
                builderTwo.source = outer.analytics.resolveUrl(requested.urlTwo);
                builderTwo.target = new ViewTarget(outer.binding.secondMapView);
                builderTwo.callback = new StallDetectorFactory(outer);
                builderTwo.cacheStrategy = CacheStrategy.DISABLED;
                ImageRequest requestTwo = builderTwo.build();
                imageLoaderTwo.load(requestTwo);
            }
        }

        // Returns whether the permit was taken, whether or not a frame was found.
        return acquired;
    }
}
