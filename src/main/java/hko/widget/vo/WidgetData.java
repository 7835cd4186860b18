/*
 * A snapshot of the weather shown on the widgets, kept as JSON in preferences so the widgets can
 * redraw without downloading. update fills it from current weather, the area forecast and the
 * local forecast. save writes it through Moshi, and getInstance reads it back, falling back to an
 * empty instance when nothing is stored or parsing fails. All values are held as text, with an
 * empty string meaning not available, and isValid checks only the location name.
 */
package hko.widget.vo;

import com.squareup.moshi.Moshi;

import common.location.vo.MyHKLocation;

import common.preference.PreferenceControl;

import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.vo.LocalWeatherForecast;
import hko.vo.LocspcCurrentWeather;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public final class WidgetData
{
    /**
     * The empty defaults matter because Moshi runs the no-argument constructor, so fields missing
     * from stored JSON keep these values instead of becoming null.
     */
    private String locationName = "";
    /**
     * This is stored under the JSON key isFromRequest, and getIsFromGPS and setIsFromGPS use this
     * field. Renaming it would make older stored data lose the flag.
     */
    private boolean isFromRequest = false;
    private String updateTime = "";
    private String temp = "";
    private String maxTemp = "";
    private String minTemp = "";
    private String rh = "";
    private String windDir = "";
    private String windSpeed = "";
    private String windGust = "";
    private String rainfall = "";
    private String chanceOfRain = "";
    private String wxIcon = "";
    private String wxIcon2 = "";

    public WidgetData() {
    }

    public static WidgetData getInstance(PreferenceControl settingsStore) {
        WidgetData widgetData = null;
        try {
            final String json = settingsStore.getWidgetData();
            if (StringUtils.isNotEmpty(json)) {
                // A parse error is caught below and leaves widgetData null. A JSON null also
                // yields null.
                widgetData = new Moshi.Builder().build().adapter(WidgetData.class).fromJson(json);
            }
        }
        catch (final Exception ex) {}
        if (widgetData == null) {
            widgetData = new WidgetData();
        }
        return widgetData;
    }

    public String getChanceOfRain() {
        return this.chanceOfRain;
    }

    public String getLocationName() {
        // Trimmed so stray spaces do not reach the widget label.
        return StringUtils.trimToEmpty(this.locationName);
    }

    public String getMaxTemp() {
        return this.maxTemp;
    }

    public String getMinTemp() {
        return this.minTemp;
    }

    public String getRainfall() {
        return this.rainfall;
    }

    public String getRh() {
        return this.rh;
    }

    public String getTemp() {
        return this.temp;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public Date getUpdateTimeDate(PreferenceControl prefControl) {
        Date updateDate = null;
        try {
            if (StringUtils.isNotEmpty(this.updateTime)) {
                // Expects 12 digits for year, month, day, hour and minute. This formatter uses the
                // device's default time zone, unlike the GMT+08:00 formatter in update.
                updateDate = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH).parse(this.updateTime);
            }
        }
        catch (final Exception ex) {}
        if (updateDate == null) {
            // An empty or unparseable time falls back to the preference date.
            updateDate = prefControl.getHKODate();
        }
        return updateDate;
    }

    public String getWindDir() {
        return this.windDir;
    }

    public String getWindGust() {
        return this.windGust;
    }

    public String getWindSpeed() {
        return this.windSpeed;
    }

    public String getWxIcon() {
        return this.wxIcon;
    }

    public String getWxIcon2() {
        return this.wxIcon2;
    }

    public boolean getIsFromGPS() {
        return this.isFromRequest;
    }

    public void setIsFromGPS(boolean isFromGPS) {
        this.isFromRequest = isFromGPS;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isValid() {
        // Whitespace alone counts as no location, so such data is treated as invalid.
        return StringUtils.isNotEmpty(StringUtils.trimToEmpty(this.locationName));
    }

    public void save(PreferenceControl prefControl) {
        // toJson returns an empty string on failure, which getInstance then reads as no stored
        // data.
        prefControl.setWidgetData(this.toJson());
    }

    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(WidgetData.class).toJson(this);
        }
        catch (final Exception ex) {
            return "";
        }
    }

    public void update(PreferenceControl prefControl, LocspcCurrentWeather currentWeather, MyHKLocation myLocation, ARWFData arwfForecast, LocalWeatherForecast localWeatherForecast) {
        // Nothing changes unless all three weather sources are present. A missing local forecast
        // returns before any field is touched.
        if (currentWeather != null && arwfForecast != null) {
            if (localWeatherForecast == null) {
                return;
            }
            try {
                // An exception partway through keeps the fields set so far and leaves later fields
                // at their old values, so a snapshot can mix new and old data.
                this.locationName = myLocation.getLocationName(prefControl);
                this.isFromRequest = myLocation.isFromRequest();
                this.updateTime = currentWeather.getObsTime();
                this.temp = currentWeather.getTemperature();
                this.maxTemp = currentWeather.getMaxTemperature();
                this.minTemp = currentWeather.getMinTemperature();
                this.rh = currentWeather.getRelativeHumidity();
                // Without wind data, all three wind fields become empty.
                this.windDir = currentWeather.getWind() != null ? currentWeather.getWind().getDirection() : "";
                this.windSpeed = currentWeather.getWind() != null ? currentWeather.getWind().getSpeed() : "";
                this.windGust = currentWeather.getWind() != null ? currentWeather.getWind().getGust() : "";
                this.rainfall = currentWeather.getRainfall();
                final Date now = prefControl.getHKODate();
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
                // Today is worked out in GMT+08:00 whatever the device zone is. For example, 17:00
                // UTC is already 01:00 the next day there.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
                final String today = simpleDateFormat.format(now);
                for (final ARWFData.DailyForecast dailyForecast : arwfForecast.dailyForecast) {
                    final String forecastDate = dailyForecast.forecastDate;
                    // When no daily forecast matches today, chanceOfRain keeps its previous value.
                    if (forecastDate != null && forecastDate.contentEquals(today)) {
                        this.chanceOfRain = dailyForecast.forecastChanceOfRain;
                        break;
                    }
                }
                this.wxIcon = localWeatherForecast.getCurrentIcon();
                this.wxIcon2 = localWeatherForecast.getNextIcon();
            }
            catch (final Exception ex) {}
        }
    }
}
