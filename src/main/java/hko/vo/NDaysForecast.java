/*
 * Holds a multi-day forecast list with its update time and general text, and merges a separate
 * chance-of-rain forecast into each day by matching dates.
 */
package hko.vo;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NDaysForecast {
    public Date updateDateTime;
    public String generalSituation;
    /**
     * Starts as an empty list, so updateChanceOfRain can run before any list is set; a later
     * setter may replace it, even with null.
     */
    public List<DayWeatherInfo> daysForecastList = new ArrayList<>();
    public List<DayWeatherInfo> getDaysForecastList() {
        return daysForecastList;
    }
    public String getGeneralSituation() {
        return generalSituation;
    }
    public Date getUpdateDateTime() {
        return updateDateTime;
    }
    public void setDaysForecastList(List<DayWeatherInfo> daysForecastList) {
        this.daysForecastList = daysForecastList;
    }
    public void setGeneralSituation(String generalSituation) {
        this.generalSituation = generalSituation;
    }
    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
    @Override
    public String toString() {
        return "MultipleDaysForecast [updateDateTime=" + updateDateTime
                + ", generalSituation=" + generalSituation
                + ", daysForecastList=" + daysForecastList + "]";
    }

    public void updateChanceOfRain(@Nullable ChanceOfRainForecast chanceOfRainForecast){
        // Maps each forecast date string to its chance-of-rain text. With a null forecast the map
        // stays empty, and when a date repeats the later entry wins because put overwrites.
        Map<String, String> rainyProbabilityMap = new HashMap<>();

        if (chanceOfRainForecast != null) {
            for (ChanceOfRainForecast.DailyForecast dailyForecast : chanceOfRainForecast.getDailyForecast()) {
                rainyProbabilityMap.put(dailyForecast.getForecastDate(), dailyForecast.getForecastChanceOfRain());
            }
        }

        for (DayWeatherInfo dayWeatherInfo: daysForecastList){
            // Each day's date passes through toForecastDateFormat so it can be looked up; a match
            // needs exactly the same string as the stored forecast date.
            final String key = ChanceOfRainForecast.DailyForecast.toForecastDateFormat(dayWeatherInfo.getDate());
            final String chanceOfRain = rainyProbabilityMap.get(key);
            // A day with no match, or whose mapped value is null, gets "-". With no forecast at
            // all, every day shows "-", and any earlier value is always overwritten.
            if (chanceOfRain == null) {
                dayWeatherInfo.setChanceOfRain("-");
            } else {
                dayWeatherInfo.setChanceOfRain(chanceOfRain);
            }
        }
    }
}
