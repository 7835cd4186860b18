/*
 * Formats forecast fields into display strings for the day summary and the hourly rows. Each
 * getter catches its own failures and returns an empty string, or icon id 0, instead. Text comes
 * from LocalResourceReader keys, numbers are rounded to whole units, and the hour string is parsed
 * with one pattern and redrawn with another. It also tracks the widest text seen so far for each
 * column in the dummy fields. updateDummy measures each new value with a shared TextPaint and
 * keeps the wider one, so the dummies only reflect items passed to it.
 */
package hko.homepage_v3.arwf.detail.util;

import android.graphics.Rect;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.LocalResourceReader;
import androidx.core.util.ObjectsCompat;
import common.preference.PreferenceControl;

import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage_v3.arwf.detail.model.ARWFUIData;
import hko.homepage_v3.arwf.detail.model.AdapterItem;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ARWFDataModel {
    public final LocalResourceReader resReader;
    /**
     * Both formatters are reused instance state, and SimpleDateFormat is not thread-safe, so calls
     * that use them belong on one thread.
     */
    public final SimpleDateFormat forecastHourFormat;
    public final SimpleDateFormat displayHourFormat;
    /**
     * Read from preferences once at construction; a later preference change only takes effect in a
     * new model.
     */
    public final String weatherIconPrefix;
    /**
     * Scratch rectangle overwritten by every measurement in compareTextLength.
     */
    public final Rect textBounds;
    public final TextPaint textPaint;
    /**
     * Widest text seen so far for each column, maintained by updateDummy; null until the first
     * call.
     */
    public String timeDummy;
    public String tempDummy;
    public String windDummy;
    public String rhDummy;

    public ARWFDataModel(LocalResourceReader resReader, PreferenceControl prefControl) {
        this.resReader = resReader;
        this.forecastHourFormat = new SimpleDateFormat("yyyyMMddHH", Locale.ENGLISH);
        this.displayHourFormat = new SimpleDateFormat("HH':00'", Locale.ENGLISH);
        this.weatherIconPrefix = prefControl.getWeatherIconPrefix();
        this.textBounds = new Rect();
        this.textPaint = new TextPaint();
    }

    /**
     * Returns left's pixel width minus right's, as measured by the default-configured textPaint,
     * so a negative result means right is wider. The second measurement overwrites textBounds,
     * which is why the left width is copied out first.
     */
    public int compareTextLength(String left, String right) {
        textPaint.getTextBounds(left, 0, left.length(), textBounds);
        int leftWidth = textBounds.width();
        textPaint.getTextBounds(right, 0, right.length(), textBounds);
        int rightWidth = textBounds.width();
        return leftWidth - rightWidth;
    }

    public String getChanceOfRain(@Nullable ARWFUIData data) {
        String str = null;

        // A null daily forecast throws inside the try and ends as an empty string, the same result
        // as a null data.
        try {
            if (data != null) {
                str = data.getDailyForecast().getForecastChanceOfRain();
            }
        } catch (Exception ignore) {
        }

        return StringUtils.trimToEmpty(str);
    }

    public String getChanceOfRainLabel() {
        return resReader.getResString("base_chance_of_rain_");
    }

    public String getLocation(@Nullable ARWFUIData data) {
        String str = null;

        try {
            if (data != null) {
                str = data.getLocationName();
            }
        } catch (Exception ignore) {
        }

        return StringUtils.trimToEmpty(str);
    }

    @NonNull
    public String getRH(@Nullable AdapterItem item) {
        String str = null;

        try {
            if (item != null) {
                ARWFData.HourlyWeatherForecast forecast = item.getForecast();
                if (forecast != null && forecast.getForecastRelativeHumidity() != null) {
                    // Rounds half up, so 84.5 becomes "85%"; the doubled percent sign is a literal
                    // %.
                    str = String.format("%s%%", (int) Math.round(forecast.getForecastRelativeHumidity().doubleValue()));
                }
            }
        } catch (Exception ignore) {
        }

        return StringUtils.trimToEmpty(str);
    }

    @NonNull
    public String getRHDesc() {
        return resReader.getResString("accessibility_relative_humidity_");
    }

    public String getRhDummy() {
        return rhDummy;
    }

    @NonNull
    public String getTemp(@Nullable AdapterItem item) {
        String str = null;

        try {
            if (item != null) {
                ARWFData.HourlyWeatherForecast forecast = item.getForecast();
                if (forecast != null && forecast.getForecastTemperature() != null) {
                    // Rounded to the nearest degree: 27.5 gives "28°C" and -0.5 gives "0°C".
                    str = String.format(Locale.ENGLISH, "%d°C", (int) Math.round(forecast.getForecastTemperature().doubleValue()));
                }
            }
        } catch (Exception ignore) {
        }

        return StringUtils.trimToEmpty(str);
    }

    public String getTemp(@Nullable ARWFUIData data) {
        String str = null;

        try {
            // Both bounds are required; with either one missing the summary shows an empty string
            // rather than half a range. Values of 23.6 and 29.4 give "24 - 29°C".
            if (data != null
                    && data.getDailyForecast() != null
                    && data.getDailyForecast().getModelForecastMinimumTemperature() != null
                    && data.getDailyForecast().getModelForecastMaximumTemperature() != null) {
                str = String.format("%s - %s°C",
                        Math.round(data.getDailyForecast().getModelForecastMinimumTemperature().doubleValue()),
                        Math.round(data.getDailyForecast().getModelForecastMaximumTemperature().doubleValue()));
            }
        } catch (Exception ignore) {
        }

        return StringUtils.trimToEmpty(str);
    }

    public String getTempDesc(@Nullable ARWFUIData data) {
        String str = null;

        try {
            if (data != null
                    && data.getDailyForecast() != null
                    && data.getDailyForecast().getModelForecastMinimumTemperature() != null
                    && data.getDailyForecast().getModelForecastMaximumTemperature() != null) {
                // The resource format receives the same rounded minimum and maximum as getTemp, in
                // that order.
                String format = resReader.getResString("accessibility_temp_min_max_format2_");
                str = String.format(format,
                        Math.round(data.getDailyForecast().getModelForecastMinimumTemperature().doubleValue()),
                        Math.round(data.getDailyForecast().getModelForecastMaximumTemperature().doubleValue()));
            }
        } catch (Exception ignore) {
        }

        return StringUtils.trimToEmpty(str);
    }

    public String getTempDummy() {
        return tempDummy;
    }

    @NonNull
    public String getTime(@Nullable AdapterItem item) {
        String str = null;

        try {
            if (item != null) {
                ARWFData.HourlyWeatherForecast forecast = item.getForecast();
                if (forecast != null && forecast.getForecastHour() != null) {
                    // Parses with forecastHourFormat, then prints only the hour followed by a
                    // literal ":00", so a value ending in 07 becomes "07:00". requireNonNull turns
                    // a null parse into an exception, which is caught below.
                    str = displayHourFormat.format(ObjectsCompat.requireNonNull(forecastHourFormat.parse(forecast.getForecastHour())));
                }
            }
        } catch (Exception ignore) {
        }

        return StringUtils.trimToEmpty(str);
    }

    public String getTimeDummy() {
        return timeDummy;
    }

    @NonNull
    public String getWind(@Nullable AdapterItem item) {
        String str = null;

        try {
            if (item != null) {
                ARWFData.HourlyWeatherForecast forecast = item.getForecast();
                if (forecast != null && forecast.getForecastWindDirection() != null && forecast.getForecastWindSpeed() != null) {
                    String direction = "";

                    // The direction is truncated to an int before the modulo, so only whole
                    // degrees reach the sector tests and the .5 bounds are never hit exactly; 370
                    // wraps to 10 and reads as north.
                    double degree = forecast.getForecastWindDirection().intValue() % 360;
                    // Eight 45-degree sectors are centred on the compass points: 22 is north, 23
                    // north-east, 68 east, 200 south and 300 north-west.
                    if (degree <= 22.5 || degree >= 337.5) {
                        direction = resReader.getResString("widget_Wind_N_");
                    } else if (degree < 67.5) {
                        direction = resReader.getResString("widget_Wind_NE_");
                    } else if (degree <= 112.5) {
                        direction = resReader.getResString("widget_Wind_E_");
                    } else if (degree < 157.5) {
                        direction = resReader.getResString("widget_Wind_SE_");
                    } else if (degree <= 202.5) {
                        direction = resReader.getResString("widget_Wind_S_");
                    } else if (degree < 247.5) {
                        direction = resReader.getResString("widget_Wind_SW_");
                    } else if (degree <= 292.5) {
                        direction = resReader.getResString("widget_Wind_W_");
                    } else if (degree < 337.5) {
                        direction = resReader.getResString("widget_Wind_NW_");
                    }

                    // Speed is rounded to a whole number and follows the direction after a space;
                    // the unit comes separately from getWindUnit.
                    str = String.format("%s %s", direction, (int) Math.round(forecast.getForecastWindSpeed().doubleValue()));
                }
            }
        } catch (Exception ignore) {
        }

        return StringUtils.trimToEmpty(str);
    }

    public String getWindDummy() {
        return windDummy;
    }

    @NonNull
    public String getWindUnit() {
        String str = null;

        try {
            str = resReader.getResString("base_km_unit_");
        } catch (Exception ignore) {
        }

        return StringUtils.trimToEmpty(str);
    }

    public int getWxIcon(@Nullable AdapterItem item) {
        int iconId = 0;

        try {
            if (item != null) {
                ARWFData.HourlyWeatherForecast forecast = item.getForecast();
                // The icon name is the preference prefix followed by the weather code; a null
                // forecast or a failed lookup leaves 0.
                iconId = resReader.getDrawableIdIgnoreLang(weatherIconPrefix + forecast.getForecastWeather());
            }
        } catch (Exception ignore) {
        }

        return iconId;
    }

    public String getWxIconDesc(@Nullable AdapterItem item) {
        String str = null;

        try {
            if (item != null) {
                ARWFData.HourlyWeatherForecast forecast = item.getForecast();
                // The resource key is built from the weather code; any failure here yields an
                // empty string.
                str = resReader.getResString(String.format(Locale.ENGLISH, "weather_icon_%d_", forecast.getForecastWeather()));
            }
        } catch (Exception ignore) {
        }

        return StringUtils.trimToEmpty(str);
    }

    public void updateDummy(@Nullable AdapterItem item) {
        String text;

        text = getTime(item);
        // A dummy is replaced when it is still empty or narrower than the new text, so it ends up
        // holding the widest value passed in. An empty new text never displaces a dummy of
        // positive width, because the empty text measures 0.
        if (StringUtils.isEmpty(timeDummy) || compareTextLength(timeDummy, text) < 0) {
            timeDummy = text;
        }
        text = getTemp(item);
        if (StringUtils.isEmpty(tempDummy) || compareTextLength(tempDummy, text) < 0) {
            tempDummy = text;
        }
        text = getWind(item);
        if (StringUtils.isEmpty(windDummy) || compareTextLength(windDummy, text) < 0) {
            windDummy = text;
        }
        text = getRH(item);
        if (StringUtils.isEmpty(rhDummy) || compareTextLength(rhDummy, text) < 0) {
            rhDummy = text;
        }
    }
}
