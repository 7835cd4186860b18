/*
 * Wraps one hourly forecast with a timeline layer: 0 for before the current hour, 1 for the
 * current hour, and 2 for after it. The three isShowTimeline flags expose the layer one at a time,
 * and setTimelineLayer computes it from the forecast's hour string and a given current time.
 */
package hko.homepage_v3.arwf.detail.model;

import hko.homepage_v3.arwf.common.model.ARWFData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AdapterItem {
    public final ARWFData.HourlyWeatherForecast forecast;
    // 0:before 1:now 2:after
    public int layer;

    public AdapterItem(ARWFData.HourlyWeatherForecast forecast) {
        this.forecast = forecast;
        // Stays 0 until setTimelineLayer succeeds; a parse failure leaves whatever value was
        // already there.
        this.layer = 0;
    }

    public ARWFData.HourlyWeatherForecast getForecast() {
        return forecast;
    }

    public int getLayer() {
        return layer;
    }

    public boolean isShowTimeline0() {
        return layer == 0;
    }

    public boolean isShowTimeline1() {
        return layer == 1;
    }

    public boolean isShowTimeline2() {
        return layer == 2;
    }

    public void setTimelineLayer(SimpleDateFormat sdf, Calendar calendarCurrentTime) {
        try {
            Date dateForecastTime = sdf.parse(forecast.getForecastHour());
            if (dateForecastTime != null) {
                Calendar calendarForecastTime = Calendar.getInstance();
                calendarForecastTime.setTime(dateForecastTime);

                // Matching on year, day of year and hour treats the whole current hour as now:
                // with the clock at 14:35, a 14:00 forecast gets 1, a 13:00 forecast gets 0 by the
                // earlier-than test, and a 15:00 forecast gets 2.
                if (calendarForecastTime.get(Calendar.YEAR) == calendarCurrentTime.get(Calendar.YEAR)
                        && calendarForecastTime.get(Calendar.DAY_OF_YEAR) == calendarCurrentTime.get(Calendar.DAY_OF_YEAR)
                        && calendarForecastTime.get(Calendar.HOUR_OF_DAY) == calendarCurrentTime.get(Calendar.HOUR_OF_DAY)) {
                    layer = 1;
                } else if (dateForecastTime.compareTo(calendarCurrentTime.getTime()) < 0) {
                    layer = 0;
                } else if (dateForecastTime.compareTo(calendarCurrentTime.getTime()) > 0) {
                    layer = 2;
                }
            }
        } catch (Exception ignore) {
        }
    }
}
