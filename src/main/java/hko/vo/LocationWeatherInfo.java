/*
 * Holds one location's weather readings, forecast text, astronomical times and display data as a
 * plain mutable bean, filled through its setters and read through its getters. No setter
 * validates, parses or derives anything, so each value, including the rounded variants of a
 * temperature, must be set on its own by whoever builds the object. Fields start as null, with lat
 * and lon at 0.0 and isOutSideHK at false, and no call order is required. forecastList nests
 * further instances of the same class, so one object can carry a series of others. toString dumps
 * every field, and getWindDirectionShortForm picks one of two stored wind short forms by a
 * language code.
 */
package hko.vo;

import android.graphics.drawable.BitmapDrawable;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class LocationWeatherInfo {

	/**
	 * All readings from here down are kept as raw strings, never parsed, so a value keeps exactly
	 * the formatting its setter received, and toString prints "null" for any left unset.
	 */
	private String pre8;
	private String uvString;
	private String uv;
	private String rainFallString;
	private String rainFall;
	private String temperature;
	/**
	 * Set apart from temperature and never computed from it here, so the two can disagree unless
	 * the caller sets both from the same reading.
	 */
	private String temperatureRoundToOdd;
	private String boundMaxTemperature;
	private String boundMinTemperature;
	private String maxTemperature;
	private String minTemperature;
	private String relativeHumidity;
	private String windDirectionCode;
	private String windSpeed;
	private String windDirection;
	private String windDirectionChineseShortForm;
	/**
	 * The field keeps its spelling "Engish", and its getter and setter are named to match, so a
	 * rename must cover all three and any callers.
	 */
	private String windDirectionEngishShortForm;
	private String windDust;

	/**
	 * Held by reference; toString appends the drawable's own toString, not its pixels.
	 */
	private BitmapDrawable currentWeatherCartoon;
	private Date updateDateTime;
	/**
	 * The three arrays are stored and handed back as the same references, with no copy, so a
	 * caller that changes an element after setting or getting it changes this object's state too.
	 */
	private String[] warningIconList;
	private String[] specialWeatherTips;
	private String[] specialWeatherTipsShortForm;
	private String maxTemperatureRoundToOdd;
	private Date maxTemperatureTime;
	private String minTemperatureRoundToOdd;
	private Date minTemperatureTime;
	/**
	 * GPS Location info
	 */
	private double lat;
	/**
	 * Both coordinates default to 0.0, which cannot be told apart from a real position at 0.0 once
	 * printed or read.
	 */
	private double lon;
	/**
	 * The explicit false matches Java's default, so a fresh object reads as not outside until
	 * setOutSideHK(true) is called.
	 */
	private boolean isOutSideHK = false;
	private String selectedLocationName;
	private String[] locationList;
	
	private String localWeatherForecastHeadline;
	private String generalSituation;
	private String weatherDescription;
	private String outlook;
	private String sunsetTime;
	private String sunriseTime;
	private String moonsetTime;
	private String moonriseTime;
	
	/**
	 * Each element is a full instance of this class, so a forecast entry can carry its own nested
	 * forecastList; an instance must not appear inside its own list, directly or through nesting,
	 * or toString recurses without end.
	 */
	private List<LocationWeatherInfo> forecastList;


	/**
	 * Prints the fields in a fixed order that differs from their declaration order; for example,
	 * maxTemperature and minTemperature come after specialWeatherTipsShortForm. On a fresh object
	 * the output begins "LocationWeatherInfo [pre8=null, uvString=null" and shows lat=0.0 and
	 * isOutSideHK=false.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("LocationWeatherInfo [pre8=");
		builder.append(this.pre8);
		builder.append(", uvString=");
		builder.append(this.uvString);
		builder.append(", uv=");
		builder.append(this.uv);
		builder.append(", rainFallString=");
		builder.append(this.rainFallString);
		builder.append(", rainFall=");
		builder.append(this.rainFall);
		builder.append(", temperature=");
		builder.append(this.temperature);
		builder.append(", temperatureRoundToOdd=");
		builder.append(this.temperatureRoundToOdd);
		builder.append(", boundMaxTemperature=");
		builder.append(this.boundMaxTemperature);
		builder.append(", boundMinTemperature=");
		builder.append(this.boundMinTemperature);
		builder.append(", relativeHumidity=");
		builder.append(this.relativeHumidity);
		builder.append(", windDirectionCode=");
		builder.append(this.windDirectionCode);
		builder.append(", windSpeed=");
		builder.append(this.windSpeed);
		builder.append(", windDirection=");
		builder.append(this.windDirection);
		builder.append(", windDirectionChineseShortForm=");
		builder.append(this.windDirectionChineseShortForm);
		builder.append(", windDirectionEngishShortForm=");
		builder.append(this.windDirectionEngishShortForm);
		builder.append(", windDust=");
		builder.append(this.windDust);
		builder.append(", currentWeatherCartoon=");
		builder.append(this.currentWeatherCartoon);
		builder.append(", updateDateTime=");
		builder.append(this.updateDateTime);
		builder.append(", warningIconList=");
		// Arrays.toString prints the elements, such as "[a, b]", rather than the array's identity,
		// and gives "null" for an unset array.
		builder.append(Arrays.toString(this.warningIconList));
		builder.append(", specialWeatherTips=");
		builder.append(Arrays.toString(this.specialWeatherTips));
		builder.append(", specialWeatherTipsShortForm=");
		builder.append(Arrays.toString(this.specialWeatherTipsShortForm));
		builder.append(", maxTemperature=");
		builder.append(this.maxTemperature);
		builder.append(", maxTemperatureRoundToOdd=");
		builder.append(this.maxTemperatureRoundToOdd);
		builder.append(", maxTemperatureTime=");
		builder.append(this.maxTemperatureTime);
		builder.append(", minTemperature=");
		builder.append(this.minTemperature);
		builder.append(", minTemperatureRoundToOdd=");
		builder.append(this.minTemperatureRoundToOdd);
		builder.append(", minTemperatureTime=");
		builder.append(this.minTemperatureTime);
		builder.append(", lat=");
		builder.append(this.lat);
		builder.append(", lon=");
		builder.append(this.lon);
		builder.append(", isOutSideHK=");
		builder.append(this.isOutSideHK);
		builder.append(", selectedLocationName=");
		builder.append(this.selectedLocationName);
		builder.append(", locationList=");
		// locationList is printed element by element in the same way as the warning and tip
		// arrays.
		builder.append(Arrays.toString(this.locationList));
		builder.append(", localWeatherForecastHeadline=");
		builder.append(this.localWeatherForecastHeadline);
		builder.append(", generalSituation=");
		builder.append(this.generalSituation);
		builder.append(", weatherDescription=");
		builder.append(this.weatherDescription);
		builder.append(", outlook=");
		builder.append(this.outlook);
		builder.append(", sunsetTime=");
		builder.append(this.sunsetTime);
		builder.append(", sunriseTime=");
		builder.append(this.sunriseTime);
		builder.append(", moonsetTime=");
		builder.append(this.moonsetTime);
		builder.append(", moonriseTime=");
		builder.append(this.moonriseTime);
		builder.append(", forecastList=");
		// The list is appended through its own toString; for the usual java.util lists this calls
		// toString on each nested instance in turn.
		builder.append(this.forecastList);
		builder.append("]");
		return builder.toString();
	}
	/**
	 * Returns the English short form unless the code is exactly "tc". For example, "en" gives the
	 * English form, "tc" gives the Chinese form, and "sc" or "" falls back to English. A null
	 * languageSetting throws NullPointerException at the first equals call.
	 */
	public String getWindDirectionShortForm(final String languageSetting){
		// This starting value is the fallback for any unrecognised code, so the "en" branch below
		// leaves the result unchanged.
		String returnString = this.windDirectionEngishShortForm;
		if(languageSetting.equals("en")){
			returnString = this.windDirectionEngishShortForm;
		}else if (languageSetting.equals("tc")){
			returnString = this.windDirectionChineseShortForm;
		}
		return returnString;
	}
	/**
	 * The sun and moon times are plain strings, with no format imposed here.
	 */
	public String getSunsetTime() {
		return sunsetTime;
	}
	public void setSunsetTime(String sunsetTime) {
		this.sunsetTime = sunsetTime;
	}
	public String getSunriseTime() {
		return sunriseTime;
	}
	public void setSunriseTime(String sunriseTime) {
		this.sunriseTime = sunriseTime;
	}
	public String getMoonsetTime() {
		return moonsetTime;
	}
	public void setMoonsetTime(String moonsetTime) {
		this.moonsetTime = moonsetTime;
	}
	public String getMoonriseTime() {
		return moonriseTime;
	}
	public void setMoonriseTime(String moonriseTime) {
		this.moonriseTime = moonriseTime;
	}
	public String getPre8() {
		return pre8;
	}
	public void setPre8(String pre8) {
		this.pre8 = pre8;
	}
	public String getUvString() {
		return uvString;
	}
	public void setUvString(String uvString) {
		this.uvString = uvString;
	}
	public String getRainFall() {
		return rainFall;
	}
	public void setRainFall(String rainFall) {
		this.rainFall = rainFall;
	}
	public String getRelativeHumidity() {
		return relativeHumidity;
	}
	public void setRelativeHumidity(String relativeHumidity) {
		this.relativeHumidity = relativeHumidity;
	}
	public String getWindSpeed() {
		return windSpeed;
	}
	public void setWindSpeed(String windSpeed) {
		this.windSpeed = windSpeed;
	}
	public String getWindDirection() {
		return windDirection;
	}
	public void setWindDirection(String windDirection) {
		this.windDirection = windDirection;
	}

	public String getWindDust() {
		return windDust;
	}

	public void setWindDust(String windDust) {
		this.windDust = windDust;
	}
	/**
	 * Coordinates are stored as given, with no range check on latitude or longitude.
	 */
	public double getLat() {
		return lat;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public double getLon() {
		return lon;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}

	/**
	 * The getter and setter names follow the field's "OutSide" spelling, which matters for any
	 * code that looks them up by bean naming.
	 */
	public boolean isOutSideHK() {
		return isOutSideHK;
	}

	public void setOutSideHK(boolean isOutSideHK) {
		this.isOutSideHK = isOutSideHK;
	}

	public String getSelectedLocationName() {
		return selectedLocationName;
	}
	public void setSelectedLocationName(String selectedLocationName) {
		this.selectedLocationName = selectedLocationName;
	}
	/**
	 * Returns the stored array itself, or null if it was never set.
	 */
	public String[] getLocationList() {
		return locationList;
	}
	public void setLocationList(String[] locationList) {
		this.locationList = locationList;
	}
	/**
	 * Returns the same drawable instance that was set, so changes made through it are shared with
	 * every holder.
	 */
	public BitmapDrawable getCurrentWeatherCartoon() {
		return currentWeatherCartoon;
	}
	public void setCurrentWeatherCartoon(BitmapDrawable currentWeatherCartoon) {
		this.currentWeatherCartoon = currentWeatherCartoon;
	}
	/**
	 * Returns the stored Date object itself, which is mutable, so changing it changes this
	 * object's update time as well.
	 */
	public Date getUpdateDateTime() {
		return updateDateTime;
	}
	public void setUpdateDateTime(Date updateDateTime) {
		this.updateDateTime = updateDateTime;
	}
	public String getTemperature() {
		return temperature;
	}
	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}
	public String getGeneralSituation() {
		return generalSituation;
	}
	public void setGeneralSituation(String generalSituation) {
		this.generalSituation = generalSituation;
	}
	public String getWeatherDescription() {
		return weatherDescription;
	}
	public void setWeatherDescription(String weatherDescription) {
		this.weatherDescription = weatherDescription;
	}
	public String getOutlook() {
		return outlook;
	}
	public void setOutlook(String outlook) {
		this.outlook = outlook;
	}
	public String getUv() {
		return uv;
	}
	public void setUv(String uv) {
		this.uv = uv;
	}
	public String getRainFallString() {
		return rainFallString;
	}
	public void setRainFallString(String rainFallString) {
		this.rainFallString = rainFallString;
	}
	/**
	 * Only returns what setTemperatureRoundToOdd stored; no rounding happens in this class.
	 */
	public String getTemperatureRoundToOdd() {
		return temperatureRoundToOdd;
	}
	public void setTemperatureRoundToOdd(String temperatureRoundToOdd) {
		this.temperatureRoundToOdd = temperatureRoundToOdd;
	}
	public String getMaxTemperature() {
		return maxTemperature;
	}
	public void setMaxTemperature(String maxTemperature) {
		this.maxTemperature = maxTemperature;
	}
	public String getMinTemperature() {
		return minTemperature;
	}
	public void setMinTemperature(String minTemperature) {
		this.minTemperature = minTemperature;
	}
	public String getWindDirectionCode() {
		return windDirectionCode;
	}
	public void setWindDirectionCode(String windDirectionCode) {
		this.windDirectionCode = windDirectionCode;
	}
	public String getWindDirectionChineseShortForm() {
		return windDirectionChineseShortForm;
	}
	public void setWindDirectionChineseShortForm(String windDirectionChineseShortForm) {
		this.windDirectionChineseShortForm = windDirectionChineseShortForm;
	}
	public String getWindDirectionEngishShortForm() {
		return windDirectionEngishShortForm;
	}
	public void setWindDirectionEngishShortForm(String windDirectionEngishShortForm) {
		this.windDirectionEngishShortForm = windDirectionEngishShortForm;
	}
	/**
	 * The array is shared with the caller, and a null return means the warning icons were never
	 * set, not that the list is empty.
	 */
	public String[] getWarningIconList() {
		return warningIconList;
	}
	public void setWarningIconList(String[] warningIconList) {
		this.warningIconList = warningIconList;
	}
	public String[] getSpecialWeatherTipsShortForm() {
		return specialWeatherTipsShortForm;
	}
	public void setSpecialWeatherTipsShortForm(String[] specialWeatherTipsShortForm) {
		this.specialWeatherTipsShortForm = specialWeatherTipsShortForm;
	}
	/**
	 * Stores the caller's array reference as it is; a later change to that array shows through
	 * getSpecialWeatherTips.
	 */
	public void setSpecialWeatherTips(String[] specialWeatherTips) {
		this.specialWeatherTips = specialWeatherTips;

	}
	public String[] getSpecialWeatherTips() {
		return specialWeatherTips;
	}
	/**
	 * Like the other rounded fields, this is whatever string was set; nothing ties it to
	 * maxTemperature.
	 */
	public String getMaxTemperatureRoundToOdd() {
		return maxTemperatureRoundToOdd;
	}
	public void setMaxTemperatureRoundToOdd(String maxTemperatureRoundToOdd) {
		this.maxTemperatureRoundToOdd = maxTemperatureRoundToOdd;
	}
	/**
	 * The Date objects for the max and min times are shared by reference, just as updateDateTime
	 * is.
	 */
	public Date getMaxTemperatureTime() {
		return maxTemperatureTime;
	}
	public void setMaxTemperatureTime(Date maxTemperatureTime) {
		this.maxTemperatureTime = maxTemperatureTime;
	}
	public String getMinTemperatureRoundToOdd() {
		return minTemperatureRoundToOdd;
	}
	public void setMinTemperatureRoundToOdd(String minTemperatureRoundToOdd) {
		this.minTemperatureRoundToOdd = minTemperatureRoundToOdd;
	}
	public Date getMinTemperatureTime() {
		return minTemperatureTime;
	}
	public void setMinTemperatureTime(Date minTemperatureTime) {
		this.minTemperatureTime = minTemperatureTime;
	}
	/**
	 * Returns the live list, so elements added or removed through it change this object's
	 * forecast.
	 */
	public List<LocationWeatherInfo> getForecastList() {
		return forecastList;
	}
	public void setForecastList(List<LocationWeatherInfo> forecastList) {
		this.forecastList = forecastList;
	}
	public String getLocalWeatherForecastHeadline() {
		return localWeatherForecastHeadline;
	}
	public void setLocalWeatherForecastHeadline(String localWeatherForecastHeadline) {
		this.localWeatherForecastHeadline = localWeatherForecastHeadline;
	}
	/**
	 * The bound temperatures are stored apart from maxTemperature and minTemperature, and no
	 * ordering between any of them is enforced.
	 */
	public String getBoundMaxTemperature() {
		return boundMaxTemperature;
	}
	public void setBoundMaxTemperature(String boundMaxTemperature) {
		this.boundMaxTemperature = boundMaxTemperature;
	}
	/**
	 * Returns null until setBoundMinTemperature has been called.
	 */
	public String getBoundMinTemperature() {
		return boundMinTemperature;
	}
	public void setBoundMinTemperature(String boundMinTemperature) {
		this.boundMinTemperature = boundMinTemperature;
	}
	

}
