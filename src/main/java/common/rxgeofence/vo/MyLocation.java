/*
 * Plain holder for a position with its accuracy and timestamp. It is filled either by copying an
 * Android Location or through setters, and its getters expose the fields.
 */
package common.rxgeofence.vo;

import android.location.Location;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.android.gms.maps.model.LatLng;

public class MyLocation {
    public double lat;
    public double lng;
    public float accuracy;
    public long time;

    /**
     * Leaves every field at zero, so lat and lng start at 0,0 until they are set.
     */
    public MyLocation() {
        // Do nothing.
    }

    public MyLocation(Location location) {
        lat = location.getLatitude();
        lng = location.getLongitude();
        accuracy = location.getAccuracy();
        time = location.getTime();
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getLat() {
        return lat;
    }

    /**
     * Kept out of JSON so the derived pair is not written as an extra property. A new LatLng is
     * built from lat and lng on each call.
     */
    @JsonIgnore
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    public double getLng() {
        return lng;
    }

    public long getTime() {
        return time;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
