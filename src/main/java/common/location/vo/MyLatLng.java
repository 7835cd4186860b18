/*
 * Holds a latitude and longitude pair that converts from the Android location type and two LatLng
 * map types, converts back to both map types, and round-trips through Moshi JSON. Values are
 * compared by exact coordinate match, and toString shows the JSON form.
 */
package common.location.vo;

import com.squareup.moshi.Moshi;
import android.location.Location;
import java.util.Objects;


import hk.gov.nordatia.android.maps.model.LatLng;

import unnamed.StringUtils3;

/**
 * Latitude and longitude, convertible from {@link LatLng} and {@link android.location.Location}.
 * Contains only latitude and longitude in double format.
 */
public class MyLatLng {
    /**
     * Public and mutable, so any holder may change the coordinates; changing them on an instance
     * used as a hash key changes its hashCode.
     */
    public double latitude;
    public double longitude;

    public MyLatLng() {
    }

    public MyLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public MyLatLng(MyLatLng latLng) {
        // A null source leaves both coordinates at 0.0 rather than failing; the same holds for the
        // other copying constructors.
        if (latLng != null) {
            this.latitude = latLng.latitude;
            this.longitude = latLng.longitude;
        }
    }

    public MyLatLng(Location location) {
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
        }
    }

    public MyLatLng(com.google.android.gms.maps.model.LatLng latLng) {
        if (latLng != null) {
            this.latitude = latLng.latitude;
            this.longitude = latLng.longitude;
        }
    }

    public MyLatLng(LatLng maps) {
        if (maps != null) {
            this.latitude = maps.latitude;
            this.longitude = maps.longitude;
        }
    }

    // STATIC FACTORY

    public static MyLatLng create(String json) {
        try {
            // Empty text, a JSON null literal (rejected by nonNull) or malformed input all yield
            // null.
            return StringUtils3.isNotEmpty(json) ?
                    (MyLatLng) new Moshi.Builder().build().adapter(MyLatLng.class).nonNull().fromJson(json) : null;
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

    public com.google.android.gms.maps.model.LatLng toGoogleLatLng() {
        return new com.google.android.gms.maps.model.LatLng(latitude, longitude);
    }

    public LatLng toMapsLatLng() {
        return new LatLng(latitude, longitude);
    }

    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(MyLatLng.class).toJson(this);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Two positions are equal when their latitudes and longitudes match.
     */
    @Override
    public boolean equals(Object obj) {
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==; for
        // example (0.0, 1.0) does not equal (-0.0, 1.0).
        return obj instanceof MyLatLng && Double.compare(latitude, ((MyLatLng) obj).latitude) == 0
                && Double.compare(longitude, ((MyLatLng) obj).longitude) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed doubles, which follow the same NaN and signed-zero rules as equals,
        // keeping the two consistent.
        return Objects.hash(latitude, longitude);
    }

    @Override
    public String toString() {
        // Gives an empty string if serialization fails.
        return toJson();
    }
}
