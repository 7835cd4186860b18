package unnamed;

import hko.CalleVo_v1_0.R;
import hko.callevo.wwis.model.Radar;
import hko.callevo.wwis.model.Weather;

import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One Callable serving three jobs, chosen by cityState; the meaning of outerClass and cityId
 * depends on that choice.
 */
public final class DataLoaderTask implements Callable {

    public final Object outerClass;
    public final Serializable cityId;
    public final int maxRetries;
    public final int cityState;

    /**
     * In the radar-frame case, index is the requested frame index rather than a retry count.
     */
    public DataLoaderTask(Object outer, Serializable key, int index, int type) {
        this.cityState = type;
        this.outerClass = outer;
        this.cityId = key;
        this.maxRetries = index;
    }

    // 0 loads the weather, 1 loads the radar, any other value loads the requested radar frame.
    @Override
    public Object call() {
        switch (this.cityState) {
            case 0: return loadWeather();
            case 1: return loadRadar();
            default: return fromCallable();
        }
    }

    private ResponseWrapper loadWeather() {
        // For the weather and radar cases, outerClass must be a WwisRepository and cityId a
        // String, or the casts throw.
        WwisRepository outer = (WwisRepository) this.outerClass;
        String cityIdStr = (String) this.cityId;
        String link = outer.context.getString(R.string.wwis_city_weather_link, cityIdStr);
        String fieldData = outer.dataSource.fetch(this.maxRetries, link);
        Weather weather = Weather.createFromFieldData(fieldData);
        return new ResponseWrapper(weather);
    }

    private ResponseWrapper loadRadar() {
        WwisRepository outer = (WwisRepository) this.outerClass;
        String cityIdStr = (String) this.cityId;
        String link = outer.context.getString(R.string.wwis_city_radar_link, cityIdStr);
        String fieldData = outer.dataSource.fetch(this.maxRetries, link);
        Radar radar = Radar.create(fieldData);
        return new ResponseWrapper(radar);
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
