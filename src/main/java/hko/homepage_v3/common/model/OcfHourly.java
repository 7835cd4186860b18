/*
 * Holds one hour of a forecast: the hour label plus temperature, relative humidity, wind direction
 * and wind speed, read from JSON keys that begin with Forecast. getInstance parses a JSON string
 * into it, and toString prints every field on one line.
 */
package hko.homepage_v3.common.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.BaseModel;

public class OcfHourly extends BaseModel {
	
	@JsonProperty("ForecastHour")
	private String forecastHour;
	@JsonProperty("ForecastTemperature")
	private float forecastTemperature;
	@JsonProperty("ForecastRelativeHumidity")
	private float forecastRelativeHumidity;
	@JsonProperty("ForecastWindDirection")
	private float forecastWindDirection;
	@JsonProperty("ForecastWindSpeed")
	private float forecastWindSpeed;
	
	public String getForecastHour(){
		return forecastHour;
	}
	
	public float getForecastRelativeHumidity(){
		return forecastRelativeHumidity;
	}
	
	public float getForecastTemperature(){
		return forecastTemperature;
	}
	
	public float getForecastWindDirection(){
		return forecastWindDirection;
	}
	
	public float getForecastWindSpeed(){
		return forecastWindSpeed;
	}

	public void setForecastHour(String forecastHour){
		this.forecastHour = forecastHour;
	}
	
	/**
	 * These setters take int and store it in a float field. Values set through them are therefore
	 * whole numbers; for example, 28 is stored as 28.0.
	 */
	@JsonIgnore
	public void setForecastRelativeHumidity(int forecastRelativeHumidity){
		this.forecastRelativeHumidity = forecastRelativeHumidity;
	}
	
	@JsonIgnore
	public void setForecastTemperature(int forecastTemperature){
		this.forecastTemperature = forecastTemperature;
	}
	
	@JsonIgnore
	public void setForecastWindDirection(int forecastWindDirection){
		this.forecastWindDirection = forecastWindDirection;
	}
	
	@JsonIgnore
	public void setForecastWindSpeed(int forecastWindSpeed){
		this.forecastWindSpeed = forecastWindSpeed;
	}
	
	/**
	 * Never returns null. If the string is null or malformed, or parsing fails, it returns the
	 * fresh default object, with a null hour and every reading at 0.
	 */
	public static OcfHourly getInstance(String ocfHourly){
		OcfHourly info = new OcfHourly();
		try{
			ObjectMapper mapper = new ObjectMapper();
			info = mapper.readValue(ocfHourly, OcfHourly.class);
		}catch(Exception e){};
		return info;
	}
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("OcfHourly{");
		sb.append("forecastHour='").append(forecastHour).append('\'');
		sb.append(", forecastTemperature=").append(forecastTemperature);
		sb.append(", forecastRelativeHumidity=").append(forecastRelativeHumidity);
		sb.append(", forecastWindDirection=").append(forecastWindDirection);
		sb.append(", forecastWindSpeed=").append(forecastWindSpeed);
		sb.append('}');
		return sb.toString();
	}
}
