package hko.homepage_v3.arwf.detail.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import hko.homepage_v3.arwf.common.model.ARWFData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * One day of an automatic regional weather forecast as a page shows it: the day's forecast, its
 * hourly forecasts and the location name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ARWFUIData {
    /** yyyyMMdd */
    @JsonProperty("date")
    public String date;

    @JsonProperty("locationName")
    public String locationName;

    @JsonProperty("dailyForecast")
    public ARWFData.DailyForecast dailyForecast;

    @JsonProperty("hourlyWeatherForecast")
    public List<ARWFData.HourlyWeatherForecast> hourlyWeatherForecast = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public String getLocationName() {
        return locationName;
    }

    public ARWFData.DailyForecast getDailyForecast() {
        return dailyForecast;
    }

    public List<ARWFData.HourlyWeatherForecast> getHourlyWeatherForecast() {
        return hourlyWeatherForecast;
    }

    /**
     * One entry per daily forecast, keyed by its date in the order of the daily list; each holds
     * the hourly forecasts of that date. Returns an empty map for null data.
     */
    public static LinkedHashMap<String, ARWFUIData> create(ARWFData data, String locationName) {
        LinkedHashMap<String, ARWFUIData> map = new LinkedHashMap<>();
        if (data != null) {
            for (ARWFData.DailyForecast daily : data.getDailyForecast()) {
                String date = StringUtils.trimToEmpty(daily.getForecastDate());
                ARWFUIData uiData = new ARWFUIData();
                uiData.date = date;
                uiData.locationName = locationName;
                uiData.dailyForecast = daily;
                for (ARWFData.HourlyWeatherForecast hourly : data.getHourlyWeatherForecast()) {
                    if (StringUtils.isNotEmpty(date) && StringUtils.startsWith(hourly.getForecastHour(), date)) {
                        uiData.hourlyWeatherForecast.add(hourly);
                    }
                }
                map.put(date, uiData);
            }
        }
        return map;
    }

    /**
     * Returns null for blank or unreadable input.
     */
    public static ARWFUIData getInstance(String json) {
        try {
            if (StringUtils.isNotBlank(json)) {
                return new ObjectMapper().readValue(json, ARWFUIData.class);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static ARWFUIData fromJson(String json) {
        return getInstance(json);
    }

    /**
     * Returns null when the object cannot be written.
     */
    public String toJson() {
        try {
            return new ObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            return null;
        }
    }
}
