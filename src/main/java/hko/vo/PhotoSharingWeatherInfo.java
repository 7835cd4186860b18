/*
 * Carries one snapshot of weather readings, forecast text, warning icon names and location data as
 * a serializable bean. It is filled field by field, through setters or direct public field writes,
 * and read back through matching getters. Most values are held as strings exactly as given, with
 * no parsing or checking. Only getWindDirectionShortForm chooses between two fields, and toString
 * prints the fields as one line. The bitmap field is transient, so a copy restored from a
 * serialized stream has it set to null and the caller must supply it again.
 */
package hko.vo;

import android.graphics.drawable.BitmapDrawable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

/**
 * Declared final, so it cannot be subclassed. Every field is public, so other code may read or
 * assign any value directly and bypass the accessors.
 */
public final class PhotoSharingWeatherInfo implements Serializable {

  /**
   * A fixed stream version ID lets objects written by one build be read by another, as long as
   * field changes stay compatible with Java serialization. Changing the number makes existing
   * serialized copies fail to read with an InvalidClassException.
   */
  private static final long serialVersionUID = -7962136744706030616L;

  /**
   * All these values are plain strings with no format check here. A temperature, rainfall or time
   * is stored and returned exactly as given, so any parsing or unit handling belongs to whoever
   * fills or reads them. Each starts as null until set.
   */
  public String pre8, uvString, uv, rainFallString, rainFall, temperature,
      temperatureRoundToOdd, boundMaxTemperature, boundMinTemperature,
      relativeHumidity, windDirectionCode, windSpeed, windDirection,
      windDirectionChineseShortForm, windDirectionEngishShortForm, windGust,
      weatherIconId, maxTemperatureRoundToOdd, minTemperatureRoundToOdd,
      pressure, visibility, selectedLocationName, localWeatherForecastHeadline,
      generalSituation, weatherDescription, outlook, sunsetTime, sunriseTime,
      moonsetTime, moonriseTime;

  /**
   * The setters and getters store and hand out these arrays by reference. A caller who changes an
   * element after setting or getting an array also changes the array this object holds.
   */
  public String[] locationList, warningIconList, specialWeatherTips,
      specialWeatherTipsShortForm;

  /**
   * BitmapDrawable is not Serializable, so the field is transient and is not written out.
   */
  public transient BitmapDrawable currentWeatherCartoon;

  /**
   * Dates are kept by reference too, and Date is mutable, so changing a returned Date changes the
   * value held here.
   */
  public Date updateDateTime, maxTemperatureTime, minTemperatureTime;

  /**
   * Declared apart from the other strings. toString prints these two under the labels
   * actualMaxTemperature and actualMinTemperature rather than their field names.
   */
  public String maxTemperature, minTemperature;

  /**
   * Both default to 0.0 until setLat and setLon are called, so a zero pair cannot be told apart
   * from an unset position by value alone.
   */
  public double lat, lon;

  /**
   * Starts false and changes only through setOutSideHK or a direct write to the field.
   */
  public boolean outSideHK = false;

  public String getBoundMaxTemperature() {
    return boundMaxTemperature;
  }

  public String getBoundMinTemperature() {
    return boundMinTemperature;
  }

  public BitmapDrawable getCurrentWeatherCartoon() {
    return currentWeatherCartoon;
  }

  public String getGeneralSituation() {
    return generalSituation;
  }

  public double getLat() {
    return lat;
  }

  public String getLocalWeatherForecastHeadline() {
    return localWeatherForecastHeadline;
  }

  public String[] getLocationList() {
    return locationList;
  }

  public double getLon() {
    return lon;
  }

  public String getMaxTemperature() {
    return maxTemperature;
  }

  public String getMaxTemperatureRoundToOdd() {
    return maxTemperatureRoundToOdd;
  }

  public Date getMaxTemperatureTime() {
    return maxTemperatureTime;
  }

  public String getMinTemperature() {
    return minTemperature;
  }

  public String getMinTemperatureRoundToOdd() {
    return minTemperatureRoundToOdd;
  }

  public Date getMinTemperatureTime() {
    return minTemperatureTime;
  }

  public String getMoonriseTime() {
    return moonriseTime;
  }

  public String getMoonsetTime() {
    return moonsetTime;
  }

  public String getOutlook() {
    return outlook;
  }

  public String getPre8() {
    return pre8;
  }

  public String getPressure() {
    return pressure;
  }

  public String getRainFall() {
    return rainFall;
  }

  public String getRainFallString() {
    return rainFallString;
  }

  public String getRelativeHumidity() {
    return relativeHumidity;
  }

  public String getSelectedLocationName() {
    return selectedLocationName;
  }

  public String[] getSpecialWeatherTips() {
    return specialWeatherTips;
  }

  public String[] getSpecialWeatherTipsShortForm() {
    return specialWeatherTipsShortForm;
  }

  public String getSunriseTime() {
    return sunriseTime;
  }

  public String getSunsetTime() {
    return sunsetTime;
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

  public String getUvString() {
    return uvString;
  }

  public String getVisibility() {
    return visibility;
  }

  public String[] getWarningIconList() {
    return warningIconList;
  }

  public String getWeatherDescription() {
    return weatherDescription;
  }

  public String getWeatherIconId() {
    return weatherIconId;
  }

  public String getWindDirection() {
    return windDirection;
  }

  public String getWindDirectionChineseShortForm() {
    return windDirectionChineseShortForm;
  }

  public String getWindDirectionCode() {
    return windDirectionCode;
  }

  public String getWindDirectionEngishShortForm() {
    return windDirectionEngishShortForm;
  }

  /**
   * Compares the code with equals, so only the exact lowercase "en" yields the English short form.
   * Any other value, such as "EN" or "zh", returns the Chinese one. A null language throws
   * NullPointerException, since equals is called on it.
   */
  public String getWindDirectionShortForm(String language) {
    return language.equals("en") ? windDirectionEngishShortForm
        : windDirectionChineseShortForm;
  }

  public String getWindGust() {
    return windGust;
  }

  public String getWindSpeed() {
    return windSpeed;
  }

  public boolean isOutSideHK() {
    return outSideHK;
  }

  public void setBoundMaxTemperature(String boundMaxTemperature) {
    this.boundMaxTemperature = boundMaxTemperature;
  }

  public void setBoundMinTemperature(String boundMinTemperature) {
    this.boundMinTemperature = boundMinTemperature;
  }

  /**
   * Holds the given drawable by reference. This field is skipped by serialization, so it must be
   * set again on a deserialized copy.
   */
  public void setCurrentWeatherCartoon(BitmapDrawable currentWeatherCartoon) {
    this.currentWeatherCartoon = currentWeatherCartoon;
  }

  public void setGeneralSituation(String generalSituation) {
    this.generalSituation = generalSituation;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public void setLocalWeatherForecastHeadline(
      String localWeatherForecastHeadline) {
    this.localWeatherForecastHeadline = localWeatherForecastHeadline;
  }

  /**
   * Keeps the caller's array as is. Passing null clears the list, and toString then prints it as
   * null.
   */
  public void setLocationList(String[] locationList) {
    this.locationList = locationList;
  }

  public void setLon(double lon) {
    this.lon = lon;
  }

  public void setMaxTemperature(String maxTemperature) {
    this.maxTemperature = maxTemperature;
  }

  public void setMaxTemperatureRoundToOdd(String maxTemperatureRoundToOdd) {
    this.maxTemperatureRoundToOdd = maxTemperatureRoundToOdd;
  }

  public void setMaxTemperatureTime(Date maxTemperatureTime) {
    this.maxTemperatureTime = maxTemperatureTime;
  }

  public void setMinTemperature(String minTemperature) {
    this.minTemperature = minTemperature;
  }

  public void setMinTemperatureRoundToOdd(String minTemperatureRoundToOdd) {
    this.minTemperatureRoundToOdd = minTemperatureRoundToOdd;
  }

  public void setMinTemperatureTime(Date minTemperatureTime) {
    this.minTemperatureTime = minTemperatureTime;
  }

  public void setMoonriseTime(String moonriseTime) {
    this.moonriseTime = moonriseTime;
  }

  public void setMoonsetTime(String moonsetTime) {
    this.moonsetTime = moonsetTime;
  }

  public void setOutSideHK(boolean outSideHK) {
    this.outSideHK = outSideHK;
  }

  public void setOutlook(String outlook) {
    this.outlook = outlook;
  }

  public void setPre8(String pre8) {
    this.pre8 = pre8;
  }

  public void setPressure(String pressure) {
    this.pressure = pressure;
  }

  public void setRainFall(String rainFall) {
    this.rainFall = rainFall;
  }

  public void setRainFallString(String rainFallString) {
    this.rainFallString = rainFallString;
  }

  public void setRelativeHumidity(String relativeHumidity) {
    this.relativeHumidity = relativeHumidity;
  }

  public void setSelectedLocationName(String selectedLocationName) {
    this.selectedLocationName = selectedLocationName;
  }

  public void setSpecialWeatherTips(String[] specialWeatherTips) {
    this.specialWeatherTips = specialWeatherTips;
  }

  public void setSpecialWeatherTipsShortForm(
      String[] specialWeatherTipsShortForm) {
    this.specialWeatherTipsShortForm = specialWeatherTipsShortForm;
  }

  public void setSunriseTime(String sunriseTime) {
    this.sunriseTime = sunriseTime;
  }

  public void setSunsetTime(String sunsetTime) {
    this.sunsetTime = sunsetTime;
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

  public void setUvString(String uvString) {
    this.uvString = uvString;
  }

  public void setVisibility(String visibility) {
    this.visibility = visibility;
  }

  public void setWarningIconList(String[] warningIconList) {
    this.warningIconList = warningIconList;
  }

  public void setWeatherDescription(String weatherDescription) {
    this.weatherDescription = weatherDescription;
  }

  public void setWeatherIconId(String weatherIconId) {
    this.weatherIconId = weatherIconId;
  }

  public void setWindDirection(String windDirection) {
    this.windDirection = windDirection;
  }

  public void setWindDirectionChineseShortForm(
      String windDirectionChineseShortForm) {
    this.windDirectionChineseShortForm = windDirectionChineseShortForm;
  }

  public void setWindDirectionCode(String windDirectionCode) {
    this.windDirectionCode = windDirectionCode;
  }

  public void setWindDirectionEngishShortForm(
      String windDirectionEngishShortForm) {
    this.windDirectionEngishShortForm = windDirectionEngishShortForm;
  }

  public void setWindGust(String windGust) {
    this.windGust = windGust;
  }

  public void setWindSpeed(String windSpeed) {
    this.windSpeed = windSpeed;
  }

  /**
   * Builds one bracketed line of name=value pairs. Null strings, dates and arrays appear as the
   * text null, arrays are expanded element by element with Arrays.toString, and the drawable
   * prints through its own toString.
   */
  @Override
  public String toString() {
    // StringBuilder.append writes a double or boolean as its decimal or true/false text, so a lat
    // of 1.5 prints as lat=1.5.
    return new StringBuilder("LocationWeatherInfo [pre8=").append(pre8)
        .append(", uvString=").append(uvString)
        .append(", uv=").append(uv)
        .append(", rainFallString=").append(rainFallString)
        .append(", rainFall=").append(rainFall)
        .append(", temperature=").append(temperature)
        .append(", temperatureRoundToOdd=").append(temperatureRoundToOdd)
        .append(", boundMaxTemperature=").append(boundMaxTemperature)
        .append(", boundMinTemperature=").append(boundMinTemperature)
        .append(", relativeHumidity=").append(relativeHumidity)
        .append(", windDirectionCode=").append(windDirectionCode)
        .append(", windSpeed=").append(windSpeed)
        .append(", windDirection=").append(windDirection)
        .append(", windDirectionChineseShortForm=").append(windDirectionChineseShortForm)
        .append(", windDirectionEngishShortForm=").append(windDirectionEngishShortForm)
        .append(", windDust=").append(windGust)
        .append(", currentWeatherCartoon=").append(currentWeatherCartoon)
        .append(", updateDateTime=").append(updateDateTime)
        .append(", warningIconList=").append(Arrays.toString(warningIconList))
        .append(", specialWeatherTips=").append(Arrays.toString(specialWeatherTips))
        .append(", specialWeatherTipsShortForm=").append(Arrays.toString(specialWeatherTipsShortForm))
        .append(", actualMaxTemperature=").append(maxTemperature)
        .append(", maxTemperatureRoundToOdd=").append(maxTemperatureRoundToOdd)
        .append(", maxTemperatureTime=").append(maxTemperatureTime)
        .append(", actualMinTemperature=").append(minTemperature)
        .append(", minTemperatureRoundToOdd=").append(minTemperatureRoundToOdd)
        .append(", minTemperatureTime=").append(minTemperatureTime)
        .append(", pressure=").append(pressure)
        .append(", visibility=").append(visibility)
        .append(", lat=").append(lat)
        .append(", lon=").append(lon)
        .append(", isOutSideHK=").append(outSideHK)
        .append(", selectedLocationName=").append(selectedLocationName)
        .append(", locationList=").append(Arrays.toString(locationList))
        .append(", localWeatherForecastHeadline=").append(localWeatherForecastHeadline)
        .append(", generalSituation=").append(generalSituation)
        .append(", weatherDescription=").append(weatherDescription)
        .append(", outlook=").append(outlook)
        .append(", sunsetTime=").append(sunsetTime)
        .append(", sunriseTime=").append(sunriseTime)
        .append(", moonsetTime=").append(moonsetTime)
        .append(", moonriseTime=").append(moonriseTime)
        .append("]").toString();
  }

}
