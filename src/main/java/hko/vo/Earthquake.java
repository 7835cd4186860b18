/*
 * Holds one earthquake report as a plain mutable record of identifiers, time, position, magnitude
 * and distance figures, and ready-made text. Every field is public and also has a getter and
 * setter; isLocalFelt is the only method that derives a value, and it reads only intensity.
 */
package hko.vo;

import com.google.android.gms.maps.model.LatLng;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so every reference field, including the boxed ones, starts null.
 */
public final class Earthquake {
    /**
     * eventID and versionNumber are kept as strings; nothing here parses or compares them.
     */
    public String eventID;
    public String versionNumber;
    public Date datetime;
    public LatLng latLng;
    /**
     * Magnitude and both distances are BigDecimal, so decimal values keep their exact digits and
     * scale instead of being rounded into a double.
     */
    public BigDecimal magnitude;
    public BigDecimal distanceFromCity;
    public String directionFromCity;
    public String countryCity;
    public String region;
    public BigDecimal distanceFromHK;
    public String directionFromHK;
    public String hongKong;
    /**
     * intensity and verifyFlag are boxed, so null can mean "not given", distinct from 0 or false.
     */
    public Integer intensity;
    public Boolean verifyFlag;
    public String cityString;
    public String hkString;
    public String getCityString() {
        return cityString;
    }
    public String getCountryCity() {
        return countryCity;
    }
    public Date getDatetime() {
        return datetime;
    }
    public String getDirectionFromCity() {
        return directionFromCity;
    }
    public String getDirectionFromHK() {
        return directionFromHK;
    }
    public BigDecimal getDistanceFromCity() {
        return distanceFromCity;
    }
    public BigDecimal getDistanceFromHK() {
        return distanceFromHK;
    }
    public String getEventID() {
        return eventID;
    }
    public String getHkString() {
        return hkString;
    }
    public String getHongKong() {
        return hongKong;
    }
    public Integer getIntensity() {
        return intensity;
    }
    public LatLng getLatLng() {
        return latLng;
    }
    public BigDecimal getMagnitude() {
        return magnitude;
    }
    public String getRegion() {
        return region;
    }
    public Boolean getVerifyFlag() {
        return verifyFlag;
    }
    public String getVersionNumber() {
        return versionNumber;
    }
    /**
     * The null check must come first, because unboxing a null intensity would throw. Null, 0 or
     * any negative value gives false; 1 or more gives true, so intensity 3 counts as felt.
     */
    public boolean isLocalFelt(){
        return intensity != null && intensity > 0;
    }
    public void setCityString(String cityString) {
        this.cityString = cityString;
    }
    public void setCountryCity(String countryCity) {
        this.countryCity = countryCity;
    }
    public void setDatetime(Date datetime) {
        this.datetime = datetime;
    }
    public void setDirectionFromCity(String directionFromCity) {
        this.directionFromCity = directionFromCity;
    }
    public void setDirectionFromHK(String directionFromHK) {
        this.directionFromHK = directionFromHK;
    }
    public void setDistanceFromCity(BigDecimal distanceFromCity) {
        this.distanceFromCity = distanceFromCity;
    }
    public void setDistanceFromHK(BigDecimal distanceFromHK) {
        this.distanceFromHK = distanceFromHK;
    }
    public void setEventID(String eventID) {
        this.eventID = eventID;
    }
    public void setHkString(String hkString) {
        this.hkString = hkString;
    }
    public void setHongKong(String hongKong) {
        this.hongKong = hongKong;
    }
    public void setIntensity(Integer intensity) {
        this.intensity = intensity;
    }
    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
    public void setMagnitude(BigDecimal magnitude) {
        this.magnitude = magnitude;
    }
    public void setRegion(String region) {
        this.region = region;
    }
    public void setVerifyFlag(Boolean verifyFlag) {
        this.verifyFlag = verifyFlag;
    }
    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
    @Override
    public String toString() {
        // Joins every field into one debug line; null fields print as the word null, and the Date
        // and LatLng values use their own toString.
        return "Earthquake [eventID=" + eventID + ", versionNumber="
                + versionNumber + ", datetime=" + datetime + ", latLng="
                + latLng + ", magnitude=" + magnitude
                + ", distanceFromCity=" + distanceFromCity
                + ", directionFromCity=" + directionFromCity + ", countryCity="
                + countryCity + ", region=" + region + ", distanceFromHK="
                + distanceFromHK + ", directionFromHK=" + directionFromHK
                + ", HongKing=" + hongKong + ", intensity=" + intensity
                + ", verifyFlag=" + verifyFlag + ", cityString=" + cityString
                + ", hkString=" + hkString + "]";
    }
}
