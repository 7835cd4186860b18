/*
 * Holds a chance-of-rain forecast for one station, read from JSON through the shared mapper in
 * getInstance. It keeps the station position, the model time, the last-modified text and a list of
 * per-day entries, each pairing a date string with a rain chance string. Every value is kept as a
 * string exactly as it arrives, with no parsing or range check.
 */
package hko.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import common.CommonLogic;
import unnamed.BaseModel;

public final class ChanceOfRainForecast extends BaseModel {
	
	public static final class DailyForecast extends BaseModel {

		/**
		 * Formats the date as eight digits, a four-digit year followed by a two-digit month and a
		 * two-digit day, using an English locale. A new formatter is built on each call because
		 * SimpleDateFormat is not thread-safe. A null date makes format throw, and the catch turns
		 * that into null.
		 */
		public static String toForecastDateFormat(Date date) {
			try {
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
				return dateFormat.format(date);
			}
			catch (Exception e) {
				return null;
			}			
		}
		
		@JsonProperty("ForecastChanceOfRain")
		private String forecastChanceOfRain;

		@JsonProperty("ForecastDate")
		private String forecastDate;
				
		public DailyForecast() {
			super();
		}

		public String getForecastChanceOfRain() {
			return forecastChanceOfRain;
		}

		public String getForecastDate() {
			return forecastDate;
		}

		public void setForecastChanceOfRain(String forecastChanceOfRain) {
			this.forecastChanceOfRain = forecastChanceOfRain;
		}

		public void setForecastDate(String forecastDate) {
			this.forecastDate = forecastDate;
		}				
	}
	
	@JsonProperty("DailyForecast")
	private List<DailyForecast> dailyForecast;
	
	@JsonProperty("LastModified")
	private String lastModified;
	
	@JsonProperty("Latitude")
	private String latitude;
	
	@JsonProperty("Longitude")
	private String longitude;
	
	@JsonProperty("ModelTime")
	private String modelTime;
	
	@JsonProperty("StationCode")
	private String stationCode;
	
	public ChanceOfRainForecast() {
		super();
	}
	
	/**
	 * Returns null for null, blank or unparsable input, so callers must check the result. How
	 * unknown properties are handled depends on how CommonLogic.JSON_MAPPER is configured.
	 */
	public static ChanceOfRainForecast getInstance(String jsonString) {		
		ChanceOfRainForecast forecast = null;
				
		try {					
			if (jsonString != null && !jsonString.trim().isEmpty()) {	        
				forecast = CommonLogic.JSON_MAPPER.readValue(jsonString, ChanceOfRainForecast.class);
			}
		}
		catch (Exception e) {
			forecast = null;
		}
		
		return forecast;		
	}

	public List<DailyForecast> getDailyForecast() {
		return dailyForecast;
	}

	public String getLastModified() {
		return lastModified;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getModelTime() {
		return modelTime;
	}	
	
	public String getStationCode() {
		return stationCode;
	}

	public void setDailyForecast(ArrayList<DailyForecast> dailyForecast) {
		this.dailyForecast = dailyForecast;
	}

	public void setLastModified(String lastModified) {
		this.lastModified = lastModified;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setModelTime(String modelTime) {
		this.modelTime = modelTime;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}
}
