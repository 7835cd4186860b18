/*
 * Turns one hourly forecast into display strings for hour, temperature, humidity and wind, plus a
 * helper for the next whole hour and a text-width comparison. Each formatter checks every field it
 * reads for null and catches exceptions, so a bad or missing value yields empty text instead of
 * failing. The date formats, paint and bounds rect are instance fields reused across calls.
 */
package unnamed;

import android.graphics.Rect;
import android.text.TextPaint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class WeatherDisplayModel {
    public final LocalizedStrings      resources;
    public final SimpleDateFormat      inputHourFormat;
    public final SimpleDateFormat      outputHourFormat;
    public final String                languageCode;
    public final Rect                  textBounds;
    public final TextPaint             textPaint;

    public String cachedForecastHour;
    public String cachedTemperatureText;
    public String cachedHumidityText;
    public String cachedWindText;


    public WeatherDisplayModel(
            LocalizedStrings resources,
            SettingsStore settingsStore
    ) {
        super();
        this.resources = resources;
        // Input parses hour stamps laid out as yyyyMMddHH; output prints just the hour with a
        // literal :00, e.g. hour 14 becomes "14:00".
        this.inputHourFormat = new SimpleDateFormat("yyyyMMddHH", Locale.ENGLISH);
        this.outputHourFormat = new SimpleDateFormat("HH':00'", Locale.ENGLISH);
        this.languageCode = settingsStore.getWeatherIconPrefix();
        this.textBounds = new Rect();
        this.textPaint = new TextPaint();
    }

    public static
    Calendar nextHourCalendar(SettingsStore settingsStore) {
        Calendar cal = settingsStore.getCalendar();
        // From minute 45 onward the hour after next is used: 10:44 gives 11:00, while 10:45 gives
        // 12:00.
        cal.add(Calendar.HOUR, cal.get(Calendar.MINUTE) >= 45 ? 2 : 1);
        cal.set(Calendar.MINUTE, 0);                // Skip to the next hour
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public final
    int measureTextWidthDiff(String text, String example) {
        // Both measurements reuse textBounds, so the first width is read before the second call
        // overwrites it; e.g. widths 120 and 100 return 20.
        this.textPaint.getTextBounds(text, 0, text.length(), this.textBounds);
        int textWidth = this.textBounds.width();
        this.textPaint.getTextBounds(example, 0, example.length(), this.textBounds);
        int exampleWidth = this.textBounds.width();
        return textWidth - exampleWidth;
    }

    public final
    String forecastHourText(HourlyForecastHolder aForecast) {
        String hourText = null;
        try {
            if(aForecast != null && aForecast.forecast != null && aForecast.forecast.forecastHour != null) {
                // A parse failure lands in the catch and leaves hourText null.
                Date date = this.inputHourFormat.parse(aForecast.forecast.forecastHour);
                hourText = this.outputHourFormat.format(date);
            }
        }
        catch(Exception ex) {
            // ignore
        }
        return StringUtils3.trimNullToEmpty(hourText);
    }

    public static
    String temperatureText(HourlyForecastHolder aForecast) {
        String text = null;
        try {
            if(aForecast != null && aForecast.forecast != null && aForecast.forecast.forecastTemperature != null) {
                // Math.round rounds halves up, so 21.5 gives "22°C" and -0.5 gives "0°C".
                text = (int) Math.round(aForecast.forecast.forecastTemperature) + "\u00B0C";
            }
        }
        catch(Exception ex) {
            // ignore
        }
        return StringUtils3.trimNullToEmpty(text);
    }

    public static
    String humidityText(HourlyForecastHolder aForecast) {
        String text = null;
        try {
            if(aForecast != null
            && aForecast.forecast != null
            && aForecast.forecast.forecastRelativeHumidity != null) {
                // Same rounding as temperature, e.g. 64.4 gives "64%".
                text = (int) Math.round(aForecast.forecast.forecastRelativeHumidity) + "%";
            }
        }
        catch(Exception ex) {
            // ignore
        }
        return StringUtils3.trimNullToEmpty(text);
    }

    public final
    String windText(HourlyForecastHolder aForecast) {
        String result = "";
        String text = null;

        try {
            if(aForecast != null && aForecast.forecast != null
            && aForecast.forecast.forecastWindDirection != null
            && aForecast.forecast.forecastWindSpeed != null) {
                String directionText;
                // Two exact values, 32767 and 9999, select fixed strings instead of a compass
                // point.
                if (aForecast.forecast.forecastWindDirection == 32767f) {
                    directionText = this.resources.getString("widget_Wind_NA_");
                } else if (aForecast.forecast.forecastWindDirection == 9999f) {
                    directionText = this.resources.getString("widget_Wind_VARIABLE_");
                } else {
                    // Normalises to 0..360 (negative inputs included), shifts by half a sector and
                    // divides by 45 to pick one of eight sectors: 350 gives 8.28, floor 8, mod 8 =
                    // 0 (N); 100 gives 2.72, so E; -30 becomes 330 and gives 7, so NW.
                    double direction = aForecast.forecast.forecastWindDirection % 360;
                    direction = (direction + 360) % 360;
                    direction = (direction + 22.5) / 45;
                    int directionIndex = ((int) Math.floor(direction)) % 8;

                    StringBuilder mBuilder = new StringBuilder();

                    switch(directionIndex) {
                        case 0: {
                            mBuilder.append(this.resources.getString("widget_Wind_N_"));
                            break;
                        }
                        case 1: {
                            mBuilder.append(this.resources.getString("widget_Wind_NE_"));
                            break;
                        }
                        case 2: {
                            mBuilder.append(this.resources.getString("widget_Wind_E_"));
                            break;
                        }
                        case 3: {
                            mBuilder.append(this.resources.getString("widget_Wind_SE_"));
                            break;
                        }
                        case 4: {
                            mBuilder.append(this.resources.getString("widget_Wind_S_"));
                            break;
                        }
                        case 5: {
                            mBuilder.append(this.resources.getString("widget_Wind_SW_"));
                            break;
                        }
                        case 6: {
                            mBuilder.append(this.resources.getString("widget_Wind_W_"));
                            break;
                        }
                        case 7: {
                            mBuilder.append(this.resources.getString("widget_Wind_NW_"));
                            break;
                        }
                        default: {
                            // Nothing
                            break;
                        }
                    }

                    directionText = mBuilder.toString();
                }

                int speed = (int) Math.round(aForecast.forecast.forecastWindSpeed);
                // trim drops the leading space when the direction text is empty, leaving just the
                // speed.
                text = String.format("%s %s", directionText, speed).trim();
            }
        }
        catch(Exception ex) {
            // ignore
        }

        try {
            // The unit is added only when direction and speed were both present; otherwise the
            // result stays empty. For example, direction 100 and speed 12.6 give the E string, "
            // 13", then a space and the unit.
            result = text == null ? "" : text + " " + StringUtils3.trimNullToEmpty(this.resources.getString("base_km_unit_"));
        }
        catch(Exception ex) {
            // ignore
        }
        return result;
    }

}
