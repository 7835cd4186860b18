package common.location.vo;

import android.location.Location;

import com.squareup.moshi.a;
import com.squareup.moshi.c;

import hk.gov.nordatia.android.maps.model.LatLng;

import unnamed.AndroidUtils;
import unnamed.StringUtils3;

/**
 * Latitude and longitude, convertible from {@link LatLng} and {@link android.location.Location}.
 * Contains only latitude and longitude in double format.
 */
public class MyLatLng extends AndroidUtils {
    public double latitude;
    public double longitude;

    public MyLatLng(double latitude, double longitude) {
        super(10);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public MyLatLng(MyLatLng latLng) {
        super(10);
        if (latLng != null) {
            this.latitude = latLng.latitude;
            this.longitude = latLng.longitude;
        }
    }

    public MyLatLng(Location location) {
        super(10);
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
        }
    }

    public MyLatLng(LatLng maps) {
        super(10);
        if (maps != null) {
            this.latitude = maps.latitude;
            this.longitude = maps.longitude;
        }
    }

    // STATIC FACTORY

    public static MyLatLng create(String json) {
        try {
            return StringUtils3.isNotEmpty(json) ?
                    (MyLatLng) new c(new a()).a(MyLatLng.class).nonNull().fromJson(json) : null;
        } catch (Exception e) {
            return null;
        }
    }

    // PUBLIC

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public LatLng toMapsLatLng() {
        return new LatLng(latitude, longitude);
    }

    public String toJson() {
        try {
            return new c(new a()).a(MyLatLng.class).toJson(this);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String toString() {
        return toJson();
    }
}
