/*
 * Carries the current weather for one location: temperature with model max and min, humidity,
 * wind, rainfall, a display flag for each item, and station ids for the weather photo and the
 * temperature source. It is filled either by Jackson through getInstance or from a parsed
 * JSONLocspcCurrentWeather. In the second case the regional weather, rainfall and weather photo
 * sections are copied independently when present. Chance of rain, UV, location name and the
 * location-icon flag are set by neither constructor and arrive only through setters or Jackson.
 */
package hko.vo;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.location.vo.MyHKLocation;

import hko.vo.jsoncontent.JSONLocspcCurrentWeather;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.BaseModel;

public final class LocspcCurrentWeather extends BaseModel {

	/**
	 * Never returns null: null, empty or unmappable JSON yields a blank instance from the
	 * no-argument constructor. Its temperature is null, so isValid reports false. A new
	 * ObjectMapper is built on each call.
	 */
	public static LocspcCurrentWeather getInstance(String jsonString) {		
		LocspcCurrentWeather ret = null;
		try {
			ret = new ObjectMapper().readValue(jsonString, LocspcCurrentWeather.class);			
		}
		catch (Exception e) {
			ret = new LocspcCurrentWeather();
		} 
		
		return ret;
	}	

	/**
	 * Filled from the temperature object's station, the same source as ocfStationId, and read only
	 * by toString.
	 */
	private String locationId;
	private String LocationName;
	private boolean isDisplayLocationIcon;
	private String temperature;
	private String temperatureRoundToOdd;
	private String maxTemperature;
	private String minTemperature;
	private String relativeHumidity;
	private Wind wind;
	private String uv;
	private String uvDescription;
	private String chanceOfRain;
	private String rainfall;
	/**
	 * Parsed from the regional display time; null when that text is missing or does not match the
	 * expected pattern.
	 */
	private Date updateDateTime;	
	private String obsTime;
	/**
	 * True when any one of the temperature, humidity or wind objects reports itself invalid.
	 */
	private boolean isDataFromBackupSite;
	/**
	 * These boxed display flags stay null when the JSON constructor's source lacks the section
	 * they come from, which is distinct from an explicit false.
	 */
	private Boolean isDisplayTemperature;
	private Boolean isDisplayRH;
	private Boolean isDisplayWind;
	private Boolean isDisplayRainfall;
	private Boolean isDisplayWeatherPhoto;
	private String photoStationId;
	private String ocfStationId;
	private String ocfDefaultStationId;
	
	public LocspcCurrentWeather() {
		super();
		// Gives a blank instance a non-null Wind, so getWind can be used after getInstance falls
		// back. The JSON constructor instead leaves wind null when there is no regional weather.
		wind = new Wind();
	}
	
	public LocspcCurrentWeather(JSONLocspcCurrentWeather jsonLocspcCurrentWeather) {
		super();
		if (jsonLocspcCurrentWeather != null) {
			if (jsonLocspcCurrentWeather.getRegionalWeather() != null) {
				// This block requires the regional weather to carry temperature, humidity and wind
				// objects, since it reads each of them directly.
				this.locationId = jsonLocspcCurrentWeather.getRegionalWeather().getTemperatureObject().getStation();
				this.temperature = jsonLocspcCurrentWeather.getRegionalWeather().getTemperatureObject().getTemperature();
				this.temperatureRoundToOdd = jsonLocspcCurrentWeather.getRegionalWeather().getTemperatureObject().getTemperatureRoundToOdd();
				this.maxTemperature = jsonLocspcCurrentWeather.getRegionalWeather().getTemperatureObject().getModelMaxTemperature();
				this.minTemperature = jsonLocspcCurrentWeather.getRegionalWeather().getTemperatureObject().getModelMinTemperature();
				this.obsTime = jsonLocspcCurrentWeather.getRegionalWeather().getObsTime();
				this.relativeHumidity = jsonLocspcCurrentWeather.getRegionalWeather().getRHObject().getRH();
				Wind wind = new Wind(); 
				wind.setDirection(jsonLocspcCurrentWeather.getRegionalWeather().getWindObject().getWindDirectionCode());
				wind.setGust(jsonLocspcCurrentWeather.getRegionalWeather().getWindObject().getGustSpeed());
				wind.setSpeed(jsonLocspcCurrentWeather.getRegionalWeather().getWindObject().getWindSpeed());
				this.wind = wind;
				
				try {
					// Any invalid source marks the whole reading as backup data; for example,
					// valid temperature and humidity with invalid wind gives true. If reading any
					// of the three validity flags throws, the catch sets the flag to false.
					this.isDataFromBackupSite = 
							!jsonLocspcCurrentWeather.getRegionalWeather().getTemperatureObject().getIsValid() ||
							!jsonLocspcCurrentWeather.getRegionalWeather().getRHObject().getIsValid() ||
							!jsonLocspcCurrentWeather.getRegionalWeather().getWindObject().getIsValid();
				}
				catch (Exception e) {
					this.isDataFromBackupSite = false;
				}
				
				this.setIsDisplayTemperature(jsonLocspcCurrentWeather.getRegionalWeather().getTemperatureObject().getIsDisplay());
				this.setIsDisplayRH(jsonLocspcCurrentWeather.getRegionalWeather().getRHObject().getIsDisplay());
				this.setIsDisplayWind(jsonLocspcCurrentWeather.getRegionalWeather().getWindObject().getIsDisplay());
				
				try {
					// The pattern has no separator between day and hour. The text must therefore
					// be a four-digit year, month and day joined by slashes, followed directly by
					// hours and minutes; anything else leaves the time null.
					this.updateDateTime = new SimpleDateFormat("yyyy/MM/ddHH:mm", Locale.ENGLISH).parse(jsonLocspcCurrentWeather.getRegionalWeather().getDisplayTime());
				}
				catch (Exception e) {
					this.updateDateTime = null;
				}
				
				// ocfStationId takes the same station value as locationId, while the default
				// station is kept separately.
				this.ocfStationId = jsonLocspcCurrentWeather.getRegionalWeather().getTemperatureObject().getStation();
				this.ocfDefaultStationId = jsonLocspcCurrentWeather.getRegionalWeather().getTemperatureObject().getDefaultStation();
			}
			
			// The rainfall and weather photo sections are optional and independent of the regional
			// block. Each is copied only when present; otherwise its display flag stays null.
			if (jsonLocspcCurrentWeather.getRainfallObject() != null) {
				this.rainfall = jsonLocspcCurrentWeather.getRainfallObject().getRainfall();
				this.setIsDisplayRainfall(jsonLocspcCurrentWeather.getRainfallObject().getIsDisplay()); 
			}						
			
			if (jsonLocspcCurrentWeather.getWeatherPhotoObject() != null) {
				this.setIsDisplayWeatherPhoto(jsonLocspcCurrentWeather.getWeatherPhotoObject().getIsDisplay());
				this.photoStationId = jsonLocspcCurrentWeather.getWeatherPhotoObject().getStation();
			}
		}
	}

	public String getChanceOfRain() {
		return chanceOfRain;
	}	
	
	public Boolean getIsDisplayRH() {
		return isDisplayRH;
	}

	public Boolean getIsDisplayRainfall() {
		return isDisplayRainfall;
	}

	public Boolean getIsDisplayTemperature() {
		return isDisplayTemperature;
	}
	
	public Boolean getIsDisplayWeatherPhoto() {
		return isDisplayWeatherPhoto;
	}

	public Boolean getIsDisplayWind() {
		return isDisplayWind;
	}
	
	public String getLocationName() {
		return LocationName;
	}	
	
	public String getMaxTemperature() {
		return maxTemperature;
	}	
	
	public String getMinTemperature() {
		return minTemperature;
	}

	public String getObsTime() {
		return obsTime;
	}

	public String getOcfDefaultStationId() {
		return ocfDefaultStationId;
	}

	public String getOcfStationId() {
		return ocfStationId;
	}

	public String getPhotoStationId() {
		return photoStationId;
	}
	
	public String getRainfall() {
		return rainfall;
	}
	
	public String getRelativeHumidity() {
		return relativeHumidity;
	}
	
	public String getTemperature() {
		return temperature;
	}
	
	public String getTemperatureRoundToOdd() {
		return temperatureRoundToOdd;
	}

	public Date getUpdateDateTime() {
		return updateDateTime;
	}
	
	public String getUv() {
		return uv;
	}
	
	public String getUvDescription() {
		return uvDescription;
	}
	
	public Wind getWind() {
		return wind;
	}
	
	public boolean isDataFromBackupSite() {
		return isDataFromBackupSite;
	}	
		
	public boolean isDisplayLocationIcon() {
		return isDisplayLocationIcon;
	}
		
	/**
	 * Only a temperature is required. A blank instance from the failed-parse path, or one built
	 * from JSON without regional weather, is invalid.
	 */
	public boolean isValid() {
		return temperature != null;
	}

	public void setChanceOfRain(String chanceOfRain) {
		this.chanceOfRain = chanceOfRain;
	}

	public void setDataFromBackupSite(boolean isDataFromBackupSite) {
		this.isDataFromBackupSite = isDataFromBackupSite;
	}		

	public void setDisplayLocationIcon(boolean isDisplayPhotoIcon) {
		this.isDisplayLocationIcon = isDisplayPhotoIcon;		
	}
	
	/**
	 * Shows the location icon only when a marker is given and isFromRequest reports true; a null
	 * marker clears the flag.
	 */
	public void setDisplayLocationIcon(MyHKLocation mapMarker) {		
		this.isDisplayLocationIcon = mapMarker != null && mapMarker.isFromRequest();
	}
	
	public void setIsDisplayRH(Boolean isDisplayRH) {
		this.isDisplayRH = isDisplayRH;
	}

	public void setIsDisplayRainfall(Boolean isDisplayRainfall) {
		this.isDisplayRainfall = isDisplayRainfall;
	}

	public void setIsDisplayTemperature(Boolean isDisplayTemperature) {
		this.isDisplayTemperature = isDisplayTemperature;
	}
	
	public void setIsDisplayWeatherPhoto(Boolean isDisplayWeatherPhoto) {
		this.isDisplayWeatherPhoto = isDisplayWeatherPhoto;
	}

	public void setIsDisplayWind(Boolean isDisplayWind) {
		this.isDisplayWind = isDisplayWind;
	}
	
	public void setLocationName(String locationName) {
		LocationName = locationName;
	}
	
	public void setMaxTemperature(String maxTemperature) {
		this.maxTemperature = maxTemperature;
	}	
	
	public void setMinTemperature(String minTemperature) {
		this.minTemperature = minTemperature;
	}	

	public void setObsTime(String obsTime) {
		this.obsTime = obsTime;
	}
	
	public void setOcfDefaultStationId(String ocfDefaultStationId) {
		this.ocfDefaultStationId = ocfDefaultStationId;
	}	
	
	public void setOcfStationId(String ocfStationId) {
		this.ocfStationId = ocfStationId;
	}
	
	public void setPhotoStationId(String photoStationId) {
		this.photoStationId = photoStationId;
	}
	
	public void setRainfall(String rainfall) {
		this.rainfall = rainfall;
	}
	
	public void setRelativeHumidity(String relativeHumidity) {
		this.relativeHumidity = relativeHumidity;
	}
	
	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public void setTemperatureRoundToOdd(String temperatureRoundToOdd) {
		this.temperatureRoundToOdd = temperatureRoundToOdd;
	}
	public void setUpdateDateTime(Date updateDateTime) {
		this.updateDateTime = updateDateTime;
	}

	public void setUv(String uv) {
		this.uv = uv;
	}

	public void setUvDescription(String uvDescription) {
		this.uvDescription = uvDescription;
	}
	
	public void setWind(Wind wind) {
		this.wind = wind;
	}

	/**
	 * Lists most fields but leaves out temperatureRoundToOdd, chanceOfRain, isDisplayLocationIcon
	 * and obsTime.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("LocspcCurrentWeather [locationId=");
		builder.append(locationId);
		builder.append(", LocationName=");
		builder.append(LocationName);
		builder.append(", temperature=");
		builder.append(temperature);
		builder.append(", actualMaxTemperature=");
		builder.append(maxTemperature);
		builder.append(", actualMinTemperature=");
		builder.append(minTemperature);
		builder.append(", relativeHumidity=");
		builder.append(relativeHumidity);
		builder.append(", wind=");
		builder.append(wind);
		builder.append(", uv=");
		builder.append(uv);
		builder.append(", uvDescription=");
		builder.append(uvDescription);
		builder.append(", rainfall=");
		builder.append(rainfall);
		builder.append(", updateDateTime=");
		builder.append(updateDateTime);
		builder.append(", isDataFromBackupSite=");
		builder.append(isDataFromBackupSite);
		builder.append(", isDisplayTemperature=");
		builder.append(isDisplayTemperature);
		builder.append(", isDisplayRH=");
		builder.append(isDisplayRH);
		builder.append(", isDisplayWind=");
		builder.append(isDisplayWind);
		builder.append(", isDisplayRainfall=");
		builder.append(isDisplayRainfall);
		builder.append(", isDisplayWeatherPhoto=");
		builder.append(isDisplayWeatherPhoto);
		builder.append(", photoStationId=");
		builder.append(photoStationId);
		builder.append(", ocfStationId=");
		builder.append(ocfStationId);
		builder.append(", ocfDefaultStationId=");
		builder.append(ocfDefaultStationId);
		builder.append("]");
		return builder.toString();
	}		
	
}
