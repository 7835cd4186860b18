/*
 * Records the outcome of a position lookup: nullable coordinates, an update time and a request
 * flag, filled from an Android Location or a Google LatLng and round-tripped through Moshi. Each
 * LatLng accessor returns null unless both coordinates are present, which is also what
 * isSuccessful checks.
 */
package common.location.vo;

import com.squareup.moshi.Moshi;
import android.location.Location;


import hk.gov.nordatia.android.maps.model.LatLng;

import unnamed.StringUtils3;

public final class MyLatLngResult {
    /**
     * Boxed so that a failed lookup can be stored as null and survive a JSON round trip.
     */
    private Double latitude;
    private Double longitude;
    private Long updateTime;
    private Boolean isFromRequest;

    public MyLatLngResult() {
    }

    public MyLatLngResult(Location location, Long updateTime) {
        // A null location gives null coordinates, so isSuccessful is false; the request flag stays
        // null with this constructor.
        this.latitude = location == null ? null : location.getLatitude();
        this.longitude = location == null ? null : location.getLongitude();
        this.updateTime = updateTime;
    }

    public MyLatLngResult(com.google.android.gms.maps.model.LatLng latLng, boolean isFromRequest, long updateTime) {
        this.latitude = latLng == null ? null : latLng.latitude;
        this.longitude = latLng == null ? null : latLng.longitude;
        this.isFromRequest = isFromRequest;
        this.updateTime = updateTime;
    }

    // STATIC FACTORY

    public static MyLatLngResult create(String json) {
        try {
            // Null for empty text, a null literal or malformed input.
            return StringUtils3.isNotEmpty(json) ?
                    (MyLatLngResult) new Moshi.Builder().build().adapter(MyLatLngResult.class).nonNull().fromJson(json) : null;
        } catch (Exception e) {
            return null;
        }
    }

    // PUBLIC

    public MyLatLng getLatLng() {
        // Builds a fresh MyLatLng on each call by unboxing both values.
        return latitude == null || longitude == null ? null :
                new MyLatLng(latitude, longitude);
    }

    public com.google.android.gms.maps.model.LatLng getGoogleLatLng() {
        return latitude == null || longitude == null ? null :
                new com.google.android.gms.maps.model.LatLng(latitude, longitude);
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public LatLng getMapsLatLng() {
        return latitude == null || longitude == null ? null :
                new LatLng(latitude, longitude);
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public boolean isSuccessful() {
        // True only when both coordinates are set, for example after the Location constructor
        // received a non-null location.
        return latitude != null && longitude != null;
    }

    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(MyLatLngResult.class).toJson(this);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String toString() {
        return toJson();
    }
}
