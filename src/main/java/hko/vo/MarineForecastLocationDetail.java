/*
 * Holds the forecast for one marine area: id and name, text for sea, swell, temperature, wind and
 * weather, boundary data, a centroid position and three warning flags. isInWarning folds the three
 * flags into one answer, and everything else is plain field storage with public access and
 * accessors.
 */
package hko.vo;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class MarineForecastLocationDetail {
    public String locationId;
    public String locationName;
    public String sea;
    public String swell;
    public String temp;
    public String wind;
    public String weatherDesciption;
    public String areaBoundary;
    /**
     * The three flags start false and are independent; nothing stops more than one from being true
     * at once.
     */
    public boolean isGale;
    public boolean isStorm;
    public boolean isHurricane;
    /**
     * Boundary data is held in two forms, areaBoundary as one string and boundaryOutlineList as a
     * list of strings; neither is derived from the other here.
     */
    public List<String> boundaryOutlineList;
    public LatLng centroidLatLng;
    public String getAreaBoundary() {
        return areaBoundary;
    }
    public List<String> getBoundaryOutlineList() {
        return boundaryOutlineList;
    }
    public LatLng getCentroidLatLng() {
        return centroidLatLng;
    }
    public String getLocationId() {
        return locationId;
    }
    public String getLocationName() {
        return locationName;
    }
    public String getSea() {
        return sea;
    }
    public String getSwell() {
        return swell;
    }
    public String getTemp() {
        return temp;
    }
    public String getWeatherDesciption() {
        return weatherDesciption;
    }
    public String getWind() {
        return wind;
    }
    public boolean isGale() {
        return isGale;
    }
    public boolean isHurricane() {
        return isHurricane;
    }
    /**
     * True when any flag is set: gale false, storm true and hurricane false give true, and only
     * all three false give false.
     */
    public boolean isInWarning() {
        return isGale() || isStorm() || isHurricane();
    };
    public boolean isStorm() {
        return isStorm;
    }
    public void setAreaBoundary(String areaBoundary) {
        this.areaBoundary = areaBoundary;
    }
    public void setBoundaryOutlineList(List<String> boundaryOutlineList) {
        this.boundaryOutlineList = boundaryOutlineList;
    }
    public void setCentroidLatLng(LatLng centroidLatLng) {
        this.centroidLatLng = centroidLatLng;
    }
    /**
     * The boolean setters drop the "is" prefix, so setGale, setStorm and setHurricane pair with
     * isGale, isStorm and isHurricane in JavaBeans style.
     */
    public void setGale(boolean isGale) {
        this.isGale = isGale;
    }
    public void setHurricane(boolean isHurricane) {
        this.isHurricane = isHurricane;
    }
    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
    public void setSea(String sea) {
        this.sea = sea;
    }
    public void setStorm(boolean isStorm) {
        this.isStorm = isStorm;
    }
    public void setSwell(String swell) {
        this.swell = swell;
    }
    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setWeatherDesciption(String weatherDesciption) {
        this.weatherDesciption = weatherDesciption;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }
    @Override
    public String toString() {
        // Debug string of every field; nulls print as null, and the outline list uses its own
        // toString.
        return "MarineForecastLocationDetail [locationId=" + locationId
                + ", locationName=" + locationName + ", sea=" + sea
                + ", swell=" + swell + ", temp=" + temp + ", wind=" + wind
                + ", weatherDesciption=" + weatherDesciption
                + ", areaBoundary=" + areaBoundary + ", centroidLatLng="
                + centroidLatLng + ", isGale=" + isGale + ", isStorm="
                + isStorm + ", isHurricane=" + isHurricane
                + ", boundaryOutlineList=" + boundaryOutlineList + "]";
    }
}
