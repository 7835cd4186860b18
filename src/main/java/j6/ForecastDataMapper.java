/*
 * Renders hourly forecast temperatures into a 480x160 ARGB bitmap for an RxJava pipeline. A first
 * pass finds the lowest and highest non-null temperature. A second pass joins the points into one
 * path, placed by hour of day, and strokes it in white. Hours lacking a temperature, or lacking a
 * calendar from the fragment, are skipped.
 */
package j6;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Calendar;
import java.util.List;

import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage_v3.arwf.detail.model.ARWFUIData;
import hko.homepage_v3.location.fragment.NDaysAutoForecastImageFragment;

import io.reactivex.functions.Function;

/**
 * Draws the day's hourly temperature curve (kind 1) into a bitmap: one column per hour of the day,
 * the curve scaled between the day's lowest and highest forecast temperature.
 */
public final class ForecastDataMapper implements Function<ARWFUIData, Bitmap> {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 160;

    public final NDaysAutoForecastImageFragment fragment;
    public final int kind;

    public ForecastDataMapper(NDaysAutoForecastImageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Bitmap apply(ARWFUIData data) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        List<ARWFData.HourlyWeatherForecast> hours = data.getHourlyWeatherForecast();
        // Starting from the extreme doubles means the first real temperature replaces both bounds;
        // if no hour has one, min stays above max.
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (ARWFData.HourlyWeatherForecast h : hours) {
            if (h.forecastTemperature != null) {
                min = Math.min(min, h.forecastTemperature);
                max = Math.max(max, h.forecastTemperature);
            }
        }
        // True only when no hour carries a temperature, as with an empty list; the blank
        // transparent bitmap is returned with nothing drawn.
        if (min > max) {
            return bitmap;
        }
        // A flat day still draws a line in the middle.
        double range = Math.max(max - min, 1.0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        Path path = new Path();
        boolean first = true;
        for (ARWFData.HourlyWeatherForecast h : hours) {
            Calendar calendar = fragment.getForecastCalendar(h);
            if (calendar == null || h.forecastTemperature == null) {
                continue;
            }
            // Hour 0 maps to x 0 and hour 23 to x 480, the right edge; for example, hour 12 gives
            // 480*12/23 ≈ 250.4.
            float x = WIDTH * calendar.get(Calendar.HOUR_OF_DAY) / 23f;
            // Keeps an 8-pixel margin at top and bottom: min lands at y 152 and max at y 8. For
            // example, with min 20, max 30 and temperature 25, y = 152 - 144*0.5 = 80.
            float y = (float) (HEIGHT - 8 - (HEIGHT - 16) * (h.forecastTemperature - min) / range);
            // The first drawable point starts the path with moveTo. Later points are joined in
            // list order, not sorted by hour.
            if (first) {
                path.moveTo(x, y);
                first = false;
            } else {
                path.lineTo(x, y);
            }
        }
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }
}
