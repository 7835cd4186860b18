/*
 * Builds location lookups around a LocationProvider and an Option. transform moves an upstream c73
 * onto the g24.b scheduler and attaches a DispatchCallback whose code depends on the mode. The two
 * request methods return an empty MyLatLngResult at once when there is no location manager or the
 * option is disabled. Otherwise they run the lookup on g24.b inside an h73 with a millisecond
 * limit on g24.a and a ContentLoadTask-based fallback; requestLocationOrCached adds a k73 step
 * that shares a listener with the lookup.
 */
package unnamed;

import common.location.vo.MyLatLngResult;

import j$.util.Objects;

import java.util.concurrent.TimeUnit;

public final class LocationResolver {
    public final int mode;
    public final LocationProvider client;
    public final Option config;

    public LocationResolver(LocationProvider client, Option config, int mode) {
        this.mode = mode;
        this.client = client;
        this.config = config;
    }

    /**
     * Modes 0 and 1 differ only in the DispatchCallback code (24 or 25) and both end by switching
     * to m9.a(); any other mode uses code 26 and skips that last switch, so downstream stays on
     * g24.b.
     */
    public final c73 transform(c73 upstream) {
        g42 p;
        switch (this.mode) {
            case 0:
                p = g24.b;
                return upstream.m(p).h(p)
                        .d(
                                new DispatchCallback(this, 24))
                        .h(m9.a());
            case 1:
                p = g24.b;
                return upstream.m(p).h(p)
                        .d(
                                new DispatchCallback(this, 25))
                        .h(m9.a());
            default:
                p = g24.b;
                return upstream.m(p).h(p)
                        .d(
                                new DispatchCallback(this, 26));
        }
    }

    public c73 requestLocationWithTimeout(Option option, String str) {
        // A missing location manager or a disabled option yields an empty result rather than an
        // error.
        if (this.client.locationManager == null || !option.enabled) {
            return c73.g(new MyLatLngResult());
        }
        c73 source = new e73(new MultiTaskRunner(str, 10, this),
                0);
        g42 scheduler = g24.b;
        b83 scheduled = source.m(scheduler).h(scheduler);
        s73 fallback = new s73(new ContentLoadTask(25, this, str), 1);
        g60 timeoutScheduler = g24.a;
        Objects.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
        Objects.requireNonNull(timeoutScheduler, "scheduler is null");
        // 10000L is the limit in milliseconds, matching the unit checked above; ContentLoadTask
        // code 25 supplies the fallback source.
        return new h83(
                new h73(scheduled, 10000L, timeoutScheduler, fallback));
    }

    public c73 requestLocationOrCached(Option option, String str) {
        if (this.client.locationManager == null || !option.enabled) {
            return c73.g(new MyLatLngResult());
        }
        // The same LocationUpdateListener instance is handed to both the DispatchTask2 source and
        // the final MultiTaskRunner step, so the two share its state.
        LocationUpdateListener currentLocation = new LocationUpdateListener();
        c73 source = new e73(
                new DispatchTask2(this, currentLocation, str, 12), 0);
        g42 scheduler = g24.b;
        b83 scheduled = source.m(scheduler).h(scheduler);
        s73 fallback = new s73(new ContentLoadTask(26, this, str), 1);
        g60 timeoutScheduler = g24.a;
        Objects.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
        Objects.requireNonNull(timeoutScheduler, "scheduler is null");
        // Uses half the limit of requestLocationWithTimeout (5000 ms), with ContentLoadTask code
        // 26 as the fallback.
        h83 timed = new h83(
                new h73(scheduled, 5000L, timeoutScheduler, fallback));
        return new k73(timed,
                new MultiTaskRunner(this, currentLocation, str), 0);
    }
}
