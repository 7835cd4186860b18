/*
 * Holds one hourly forecast entry: an hour string plus humidity, temperature, wind direction and
 * wind speed, mapped from JSON keys through the annotated fields. getInstance parses a JSON string
 * into it, and the getters return the float values. The int setters are excluded from JSON binding
 * and can only store whole numbers.
 */
package hko.homepage3.common.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import hko.vo.jsonconfig.JsonModel;

public class OcfHourly extends JsonModel {
    @JsonProperty("ForecastHour")
    private String forecastHour;
    @JsonProperty("ForecastRelativeHumidity")
    private float forecastRelativeHumidity;
    @JsonProperty("ForecastTemperature")
    private float forecastTemperature;
    @JsonProperty("ForecastWindDirection")
    private float forecastWindDirection;
    @JsonProperty("ForecastWindSpeed")
    private float forecastWindSpeed;

    /**
     * A new ObjectMapper is built on each call. Any parse failure, including a null or malformed
     * string, is swallowed and the blank instance from the first line is returned, with a null
     * hour and 0.0 in every number, so callers cannot tell a failure from real zero readings.
     */
    public static OcfHourly getInstance(String json) {
        OcfHourly ocfHourly = new OcfHourly();
        try {
            ObjectMapper mapper = new ObjectMapper();
            ocfHourly = mapper.readValue(json, OcfHourly.class);
        } catch (Exception ex) {
        }
        return ocfHourly;
    }

    public String getForecastHour() {
        return forecastHour;
    }

    public float getForecastRelativeHumidity() {
        return forecastRelativeHumidity;
    }

    public float getForecastTemperature() {
        return forecastTemperature;
    }

    public float getForecastWindDirection() {
        return forecastWindDirection;
    }

    public float getForecastWindSpeed() {
        return forecastWindSpeed;
    }

    public void setForecastHour(String forecastHour) {
        this.forecastHour = forecastHour;
    }

    /**
     * Jackson ignores this setter, so JSON fills the value through the annotated field. A call
     * from code widens the int, so 65 is stored as 65.0.
     */
    @JsonIgnore
    public void setForecastRelativeHumidity(int forecastRelativeHumidity) {
        this.forecastRelativeHumidity = forecastRelativeHumidity;
    }

    @JsonIgnore
    public void setForecastTemperature(int forecastTemperature) {
        this.forecastTemperature = forecastTemperature;
    }

    @JsonIgnore
    public void setForecastWindDirection(int forecastWindDirection) {
        this.forecastWindDirection = forecastWindDirection;
    }

    @JsonIgnore
    public void setForecastWindSpeed(int forecastWindSpeed) {
        this.forecastWindSpeed = forecastWindSpeed;
    }

    /**
     * Temperature is listed before humidity here, which is not the order the fields are declared
     * in.
     */
    @Override
    public String toString() {
        return "OcfHourly{" +
                "forecastHour='" + forecastHour + '\'' +
                ", forecastTemperature=" + forecastTemperature +
                ", forecastRelativeHumidity=" + forecastRelativeHumidity +
                ", forecastWindDirection=" + forecastWindDirection +
                ", forecastWindSpeed=" + forecastWindSpeed +
                '}';
    }
}
