package hko.common.location.vo;


import com.squareup.moshi.Moshi;
import common.location.vo.MyLatLng;
import common.location.vo.MyLocation;

import hk.gov.nordatia.android.maps.model.LatLng;

import unnamed.StringUtils3;

/**
 * Immutable location data.
 */
public final class LocationResult {

    private final double latitude;

    private final double longitude;

    private final Boolean isFromRequest;

    private final String locationNameEn;

    private final String locationNameTc;

    private final String locationNameSc;

    /**
     * creates an object based on a location object
     */
    public LocationResult(final MyLocation location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        locationNameEn = location.getLocationNameEn();
        locationNameTc = location.getLocationNameTc();
        locationNameSc = location.getLocationNameSc();
        isFromRequest = location.isFromRequest();
    }

    /**
     * Returns null for empty input or any parse failure.
     */
    public static LocationResult create(final String json) {
        if (StringUtils3.isNotEmpty(json)) {
            try {
                final Moshi moshi = new Moshi.Builder().build();
                return moshi.adapter(LocationResult.class).fromJson(json);
            } catch (final Exception e) {
                // ignored
            }
        }
        return null;
    }

    /**
     * @return true if the location came from a request
     */
    public boolean getIsFromRequest() {
        // A null flag, which can come from JSON without the field, is read as false.
        return isFromRequest != null && isFromRequest;
    }

    /**
     * @return the location as a MyLatLng
     */
    public MyLatLng getLatLng() {
        return new MyLatLng(latitude, longitude);
    }

    /**
     * @return the latitude
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * @return the English location name
     */
    public String getLocationNameEn() {
        return locationNameEn;
    }

    /**
     * @return the Simplified Chinese location name
     */
    public String getLocationNameSc() {
        return locationNameSc;
    }

    /**
     * @return the Traditional Chinese location name
     */
    public String getLocationNameTc() {
        return locationNameTc;
    }

    /**
     * @return the longitude
     */
    public double getLongitude() {
        return longitude;
    }

    public LatLng getMapsLatLng() {
        return new LatLng(latitude, longitude);
    }

    /**
     * Returns an empty string when serialization fails.
     */
    public String toJson() {
        try {
            final Moshi moshi = new Moshi.Builder().build();
            return moshi.adapter(LocationResult.class).toJson(this);
        } catch (final Exception e) {
            // ignored
        }
        return "";
    }

    @Override
    public String toString() {
        return StringUtils3.format(toJson());
    }
}
