/*
 * Plain holder of one terminal aerodrome forecast row; every field is text as received, with no
 * parsing or validation. The wind, visibility, weather and cloud group and the temperature pair
 * are separate, and a row may leave either group null.
 */
package hko.vo;

/**
 * One row of a terminal aerodrome forecast: a wind/visibility/weather/cloud period or a
 * temperature forecast.
 */
public final class TAFElement {
    /**
     * Time of the wind, visibility, weather and cloud group; the temperature has its own
     * temperatureTime.
     */
    public String time;
    public String wind;
    public String visibility;
    public String weather;
    public String cloud;
    /**
     * Time paired with temperature, kept apart from time.
     */
    public String temperatureTime;
    public String temperature;
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getWind() {
        return wind;
    }
    public void setWind(String wind) {
        this.wind = wind;
    }
    public String getVisibility() {
        return visibility;
    }
    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }
    public String getWeather() {
        return weather;
    }
    public void setWeather(String weather) {
        this.weather = weather;
    }
    public String getCloud() {
        return cloud;
    }
    public void setCloud(String cloud) {
        this.cloud = cloud;
    }
    public String getTemperatureTime() {
        return temperatureTime;
    }
    public void setTemperatureTime(String temperatureTime) {
        this.temperatureTime = temperatureTime;
    }
    public String getTemperature() {
        return temperature;
    }
    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
