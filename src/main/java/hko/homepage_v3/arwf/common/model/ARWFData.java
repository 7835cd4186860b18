/*
 * Jackson model of one station's forecast: a station code, a list of daily forecasts and a list of
 * hourly forecasts. getInstance parses JSON, replaces any null list with an empty one and, for
 * server data, copies each day's chance of rain onto the hourly entries of that day. toJson writes
 * every annotated field back, chanceOfRain included. A copy written this way and parsed again with
 * fromServer false therefore keeps the copied values without repeating the matching. Both methods
 * return null instead of throwing.
 */
package hko.homepage_v3.arwf.common.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Automatic regional weather forecast of one station: daily and hourly forecasts, read from JSON
 * with upper-camel keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ARWFData {

    /**
     * One forecast day. Its forecastDate is matched as a prefix of hourly forecastHour values, so
     * an hour "2024010115" belongs to the date "20240101".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DailyForecast {
        @JsonProperty("ForecastDate")
        public String forecastDate;

        /**
         * Kept as text and copied unchanged into chanceOfRain of the matching hourly entries.
         */
        @JsonProperty("ForecastChanceOfRain")
        public String forecastChanceOfRain;

        /**
         * Boxed, so a temperature missing from the JSON stays null rather than 0.
         */
        @JsonProperty("ModelForecastMaximumTemperature")
        public Double modelForecastMaximumTemperature;

        @JsonProperty("ModelForecastMinimumTemperature")
        public Double modelForecastMinimumTemperature;

        public String getForecastDate() {
            return forecastDate;
        }

        public String getForecastChanceOfRain() {
            return forecastChanceOfRain;
        }

        public Double getModelForecastMaximumTemperature() {
            return modelForecastMaximumTemperature;
        }

        public Double getModelForecastMinimumTemperature() {
            return modelForecastMinimumTemperature;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HourlyWeatherForecast {
        /** yyyyMMddHH, for example 2024010115. */
        @JsonProperty("ForecastHour")
        public String forecastHour;

        @JsonProperty("ForecastTemperature")
        public Double forecastTemperature;

        @JsonProperty("ForecastRelativeHumidity")
        public Double forecastRelativeHumidity;

        @JsonProperty("ForecastWindDirection")
        public Double forecastWindDirection;

        @JsonProperty("ForecastWindSpeed")
        public Double forecastWindSpeed;

        @JsonProperty("ForecastWeather")
        public Integer forecastWeather;

        /** The chance of rain of the hour's day, copied from the daily forecast. */
        @JsonProperty("ChanceOfRain")
        public String chanceOfRain;

        public String getForecastHour() {
            return forecastHour;
        }

        public Double getForecastTemperature() {
            return forecastTemperature;
        }

        public Double getForecastRelativeHumidity() {
            return forecastRelativeHumidity;
        }

        public Double getForecastWindDirection() {
            return forecastWindDirection;
        }

        public Double getForecastWindSpeed() {
            return forecastWindSpeed;
        }

        public Integer getForecastWeather() {
            return forecastWeather;
        }

        public String getChanceOfRain() {
            return chanceOfRain;
        }
    }

    @JsonProperty("StationCode")
    public String stationCode;

    /**
     * Starts empty, but an explicit JSON null replaces it; getInstance restores an empty list in
     * that case.
     */
    @JsonProperty("DailyForecast")
    public List<DailyForecast> dailyForecast = new ArrayList<>();

    @JsonProperty("HourlyWeatherForecast")
    public List<HourlyWeatherForecast> hourlyWeatherForecast = new ArrayList<>();

    public String getStationCode() {
        return stationCode;
    }

    public List<DailyForecast> getDailyForecast() {
        return dailyForecast;
    }

    public List<HourlyWeatherForecast> getHourlyWeatherForecast() {
        return hourlyWeatherForecast;
    }

    /**
     * Parses the JSON; fromServer marks the server's own data, whose hourly forecasts then get the
     * chance of rain of their day (the cached copy already holds it). Returns null for blank or
     * unreadable input.
     */
    public static ARWFData getInstance(String json, boolean fromServer) {
        // Stays null when the input is blank, since no parsing is tried.
        ARWFData data = null;
        try {
            if (StringUtils.isNotBlank(json)) {
                data = new ObjectMapper().readValue(json, ARWFData.class);
                // Resetting both lists here lets the matching loop and every caller iterate
                // without null checks.
                if (data.dailyForecast == null) {
                    data.dailyForecast = new ArrayList<>();
                }
                if (data.hourlyWeatherForecast == null) {
                    data.hourlyWeatherForecast = new ArrayList<>();
                }
                // Cached data skips this step because its hourly entries already carry the value.
                if (fromServer) {
                    for (HourlyWeatherForecast hourly : data.hourlyWeatherForecast) {
                        for (DailyForecast daily : data.dailyForecast) {
                            // An entry with a null hour, or a day with a null date, never matches.
                            // For example, hour "2024010115" matches day "20240101" and takes its
                            // chance of rain.
                            if (hourly.forecastHour != null && daily.forecastDate != null
                                    && hourly.forecastHour.startsWith(daily.forecastDate)) {
                                hourly.chanceOfRain = daily.forecastChanceOfRain;
                                // The first matching day wins, so a repeated date never
                                // overwrites. An hour with no matching day keeps whatever
                                // chanceOfRain it was parsed with, null if absent.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or mapping failure gives null, never a half-filled object.
            data = null;
        }
        return data;
    }

    /**
     * Returns null when the object cannot be written.
     */
    public String toJson() {
        try {
            // A new ObjectMapper is made for each call, and fields are written under their
            // JsonProperty names.
            return new ObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            return null;
        }
    }
}
