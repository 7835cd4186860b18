/*
 * Collects small Android helpers (reading and writing a configuration's color mode, unchecked
 * casts, and two bitmap configs) with an object that serves as four callback types at once.
 * apply(Object) turns a response body into a poster wrapped in a TafResponse. apply(Object,
 * Object) joins a weather response and a radar response into one WeatherRadarData. get() yields a
 * number chosen by kind.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.window.OnBackInvokedDispatcher;

import hko.callevo.app_poster.vo.AppPosters;
import hko.callevo.astrotide.AstroTideActivity;
import hko.callevo.wwis.model.Radar;
import hko.callevo.wwis.model.Weather;

public final class BitmapConfigs implements ErrorConsumer, PosterFunction, Transformer2, Listener {
    /**
     * Shared instance with kind 0, for which get() yields 3.
     */
    public static final BitmapConfigs DEFAULT = new BitmapConfigs(0);

    // Selects the behaviour of apply(Object) and get()
    public final int kind;

    public BitmapConfigs(int kind) {
        this.kind = kind;
    }

    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    /**
     * Plain casts: an object of any other type throws ClassCastException.
     */
    public static ImageDecoder.Source asImageDecoderSource(Object o) {
        return (ImageDecoder.Source) o;
    }

    public static OnBackInvokedDispatcher asOnBackInvokedDispatcher(Object o) {
        return (OnBackInvokedDispatcher) o;
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static Bitmap.Config rgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static Bitmap.Config hardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    @Override
    public void accept(Object o) {
        // The cast runs first, so an argument that is not a Throwable throws ClassCastException.
        Throwable error = (Throwable) o;
        MapLogger logger = AstroTideActivity.dataLoader;
    }

    @Override
    public Object apply(Object o) {
        String body = (String) o;
        // Every kind takes the default branch, so the result never depends on kind.
        switch (kind) {
            default: {
                TafResponse posterResponse = new TafResponse();
                posterResponse.data = AppPosters.AppPoster.create(body);
                return posterResponse;
            }
        }
    }

    @Override
    public Object apply(Object wwis, Object radar) {

        // Both arguments must be TafResponse holders whose data are a Weather and a Radar, in that
        // order, or a ClassCastException follows.
        TafResponse weatherResponse = (TafResponse) wwis;
        TafResponse radarResponse = (TafResponse) radar;
        return new WeatherRadarData(
                (Weather) weatherResponse.data,
                (Radar) radarResponse.data);
    }

    @Override
    public Object get() {
        int value;
        // Kind 17 gives 2 and every other kind gives 3; the int is boxed to an Integer on return.
        switch (kind) {
            case 17:
                value = 2;
                break;
            default:
                value = 3;
                break;
        }
        return value;
    }
}
