/*
 * Mutable holder for one weather report: a code, issue and observation Date values, and text
 * fields for wind, visibility, cloud, temperature, weather, dew point, pressure and trend, each of
 * the latter paired with a matching Title string. It declares no constructor, so a new instance
 * starts with every field null and is filled through the setters or the public fields.
 */
package hko.vo;

import java.util.Date;

public final class AviationMetar {

    /**
     * Getters return the stored value unchanged, with no formatting or defaulting, so callers must
     * handle null for any field never set.
     */
    public String getCloud() {
        return cloud;
    }

    public String getCloudTitle() {
        return cloudTitle;
    }

    public String getCode() {
        return code;
    }

    public String getDewPoint() {
        return dewPoint;
    }

    public String getDewPointTitle() {
        return dewPointTitle;
    }

    /**
     * issueTime and observationTime are the only Date fields. Every other value is kept as text,
     * so any parsing of units or numbers happens outside this class.
     */
    public Date getIssueTime() {
        return issueTime;
    }

    public Date getObservationTime() {
        return observationTime;
    }

    /**
     * Titles pair with values by name: observationTime has observationTimeTitle, but code, type
     * and issueTime have no title field.
     */
    public String getObservationTimeTitle() {
        return observationTimeTitle;
    }

    public String getPressure() {
        return pressure;
    }

    public String getPressureTitle() {
        return pressureTitle;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTemperatureTitle() {
        return temperatureTitle;
    }

    public String getTrend() {
        return trend;
    }

    public String getTrendTitle() {
        return trendTitle;
    }

    public String getType() {
        return type;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getVisibilityTitle() {
        return visibilityTitle;
    }

    public String getWeather() {
        return weather;
    }

    public String getWeatherTitle() {
        return weatherTitle;
    }

    public String getWind() {
        return wind;
    }

    public String getWindTitle() {
        return windTitle;
    }

    /**
     * Setters store the argument without checks, so passing null clears the field.
     */
    public void setCloud(String cloud) {
        this.cloud = cloud;
    }

    public void setCloudTitle(String cloudTitle) {
        this.cloudTitle = cloudTitle;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDewPoint(String dewPoint) {
        this.dewPoint = dewPoint;
    }

    public void setDewPointTitle(String dewPointTitle) {
        this.dewPointTitle = dewPointTitle;
    }

    public void setIssueTime(Date issueTime) {
        this.issueTime = issueTime;
    }

    public void setObservationTime(Date observationTime) {
        this.observationTime = observationTime;
    }

    public void setObservationTimeTitle(String observationTimeTitle) {
        this.observationTimeTitle = observationTimeTitle;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setPressureTitle(String pressureTitle) {
        this.pressureTitle = pressureTitle;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTemperatureTitle(String temperatureTitle) {
        this.temperatureTitle = temperatureTitle;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public void setTrendTitle(String trendTitle) {
        this.trendTitle = trendTitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setVisibilityTitle(String visibilityTitle) {
        this.visibilityTitle = visibilityTitle;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setWeatherTitle(String weatherTitle) {
        this.weatherTitle = weatherTitle;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public void setWindTitle(String windTitle) {
        this.windTitle = windTitle;
    }

    /**
     * Prints all 21 fields in declaration order, each value followed by its title where one
     * exists. The Date fields use Date.toString, so their text depends on the default time zone.
     */
    @Override
    public String toString() {
        return "AviationMetar [code=" + code
                + ", issueTime=" + issueTime
                + ", type=" + type
                + ", observationTime=" + observationTime
                + ", observationTimeTitle=" + observationTimeTitle                
                + ", wind=" + wind
                + ", windTitle=" + windTitle
                + ", visibility=" + visibility
                + ", visibilityTitle=" + visibilityTitle
                + ", cloud=" + cloud
                + ", cloudTitle=" + cloudTitle                
                + ", temperature=" + temperature
                + ", temperatureTitle=" + temperatureTitle
                + ", weather=" + weather
                + ", weatherTitle=" + weatherTitle                
                + ", dewPoint=" + dewPoint
                + ", dewPointTitle=" + dewPointTitle
                + ", pressure=" + pressure
                + ", pressureTitle=" + pressureTitle                
                + ", trend=" + trend
                + ", trendTitle=" + trendTitle + "]";
    }
    
    /**
     * All fields are public and directly writable, so the getters and setters are just one of two
     * paths to the same state.
     */
    public String code;
    public Date issueTime;
    /**
     * type is free text; this class defines no allowed values for it.
     */
    public String type;
    public Date observationTime;
    public String observationTimeTitle;
    public String wind;
    public String windTitle;
    public String visibility;
    public String visibilityTitle;
    public String cloud;
    public String cloudTitle;
    public String temperature;
    public String temperatureTitle;
    public String weather;
    public String weatherTitle;
    public String dewPoint;
    public String dewPointTitle;
    public String pressure;
    public String pressureTitle;
    public String trend;
    public String trendTitle;
}
