/*
 * Plain data for one world-weather city card. toJson and fromJson convert it to and from JSON with
 * a Moshi adapter for this class, so the JSON keys follow the public field names.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import java.util.List;

/**
 * What one world-weather city card shows, built by WeatherCardMapper; the radar screen receives it
 * as JSON.
 */
public final class CityUiData {
    public String cityId;
    public boolean label;
    public String memberName;
    public String cityName;
    public String dataSourceName;
    public String dataSourceUrl;
    public int weatherIcon;
    public String weatherDescription;
    public String temperature;
    public String humidity;
    public String humidityDescription;
    public String wind;
    public String windDescription;
    public int windIcon;
    public String windDirection;
    public String updateTime;
    public String forecastUpdateTime;
    public List<ForecastItem> forecasts;
    public String sunrise;
    public String sunset;
    public String radarPlaceName;
    public boolean radarAvailable;
    public boolean radarUnderMaintenance;
    public String currentOld;
    public String forecastOld;
    public String lastUpdateAt;

    /**
     * Builds a new Moshi instance on every call. Null fields are left out of the output, which is
     * Moshi's default.
     */
    public String toJson() {
        return new Moshi.Builder().build().adapter(CityUiData.class).toJson(this);
    }

    /**
     * Malformed text, or a value of the wrong type for a field, is caught and returns null, so
     * callers must check the result for null.
     */
    public static CityUiData fromJson(String json) {
        try {
            return new Moshi.Builder().build().adapter(CityUiData.class).fromJson(json);
        } catch (Exception e) {
            return null;
        }
    }
}
