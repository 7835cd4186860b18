/*
 * Mutable, serializable holder for one location: id, name, map position, current wind and wind
 * history, weather photos, and temperature, visibility and pressure kept as strings. Only the wind
 * station id comes from the constructor. Every other field stays null or zero until its setter is
 * called or its public field is written.
 */
package hko.vo;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class AviationLocation implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after compatible field changes. Changing
     * the value makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = -4252443280696783888L;

    public LatLng getLatlng() {
        return latlng;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    /**
     * Array and list getters return the stored reference, so a caller that modifies the result
     * changes this object.
     */
    public String[] getMenuOptions() {
        return menuOptions;
    }

    public List<Wind> getPastWindList()
    {
        return pastWindList;
    }

    public String getPressure()
    {
        return pressure;
    }

    public String getTemperature()
    {
        return temperature;
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public String getVisibility()
    {
        return visibility;
    }

    public WeatherPhoto[] getWeatherPhotoArray() {
        return weatherPhotoArray;
    }

    /**
     * An int counter that starts at 0; within this class only its setter changes it.
     */
    public int getWeatherPhotoCounter() {
        return weatherPhotoCounter;
    }

    public String getWeatherPhotoName() {
        return weatherPhotoName;
    }

    public Wind getWind() {
        return wind;
    }

    public int getWindIconResourceId() {
        return windIconResourceId;
    }

    public String getWindStationId() {
        return windStationId;
    }

    public void setLatlng(LatLng latlng) {
        this.latlng = latlng;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMenuOptions(String[] menuOptions) {
        this.menuOptions = menuOptions;
    }

    public void setPastWindList(List<Wind> pastWindList)
    {
        this.pastWindList = pastWindList;
    }

    public void setPressure(String pressure)
    {
        this.pressure = pressure;
    }

    public void setTemperature(String temperature)
    {
        this.temperature = temperature;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public void setVisibility(String visibility)
    {
        this.visibility = visibility;
    }

    public void setWeatherPhotoArray(WeatherPhoto[] weatherPhotoArray) {
        this.weatherPhotoArray = weatherPhotoArray;
    }

    public void setWeatherPhotoCounter(int weatherPhotoCounter) {
        this.weatherPhotoCounter = weatherPhotoCounter;
    }

    public void setWeatherPhotoName(String weatherPhotoName) {
        this.weatherPhotoName = weatherPhotoName;
    }

    public void setWind(Wind wind) {
        this.wind = wind;
    }

    public void setWindIconResourceId(int windIconResourceId) {
        this.windIconResourceId = windIconResourceId;
    }

    public void setWindStationId(String windStationId) {
        this.windStationId = windStationId;
    }

    /**
     * Lists most fields but leaves out weatherPhotoArray, weatherPhotoCounter and windStationId.
     * menuOptions is printed element by element via Arrays.toString, while pastWindList uses the
     * list's own toString.
     */
    @Override
    public String toString()
    {
        return "AviationLocation [locationId=" + locationId + ", locationName=" + locationName + ", menuOptions="
                                + Arrays.toString(menuOptions) + ", weatherPhotoName=" + weatherPhotoName + ", wind=" + wind
                                + ", windIconResourceId=" + windIconResourceId + ", temperature="
                                + temperature + ", visibility=" + visibility + ", pressure=" + pressure
                                + ", updateDateTime=" + updateDateTime + ", latlng=" + latlng + ", pastWindList="
                                + pastWindList + "]";
    }

    /**
     * A static accessor returning the serialVersionUID constant, so it needs no instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
    
    /**
     * The fields are public, so other code can write them directly without going through the
     * setters above.
     */
    public LatLng latlng;
    public String locationId;
    public String locationName;
    public String[] menuOptions;
    public WeatherPhoto[] weatherPhotoArray;
    public int weatherPhotoCounter = 0;
    public String weatherPhotoName;
    public String windStationId;
    public Wind wind;
    public int windIconResourceId;
    public String temperature;
    public String visibility;
    public String pressure;
    public Date updateDateTime;
    public List<Wind> pastWindList;

    /**
     * The argument is stored in windStationId, not locationId, so the location id has to be set
     * separately.
     */
    public AviationLocation(String hko3dwindsampling_id)
    {
        windStationId = hko3dwindsampling_id;
    }
}
