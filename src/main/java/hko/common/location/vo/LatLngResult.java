/*
 * Holds a latitude/longitude pair with a millisecond timestamp, and converts it to and from JSON
 * through Moshi. The constructors taking a maps LatLng, a MyLatLng or two doubles stamp the
 * current time. The MyLatLngResult constructor copies the source's fields instead. create and
 * toJson round-trip the three fields, and swallow any failure: create returns null, toJson returns
 * an empty string.
 */
package hko.common.location.vo;


import com.squareup.moshi.Moshi;
import common.location.vo.MyLatLng;
import common.location.vo.MyLatLngResult;

import hk.gov.nordatia.android.maps.model.LatLng;

import unnamed.StringUtils3;

/**
 * Custom class for serializing a MyLatLng object.
 */
public final class LatLngResult {

    private Double latitude;

    private Double longitude;

    private Long updateTime;


    public LatLngResult(final LatLng latLng) {
        latitude = latLng == null ? null : latLng.latitude;
        longitude = latLng == null ? null : latLng.longitude;
        // A null input leaves both coordinates null but sets updateTime to 0, not null.
        updateTime = latLng == null ? 0 : System.currentTimeMillis();
    }

    public LatLngResult(final MyLatLng latLng) {
        latitude = latLng == null ? null : latLng.latitude;
        longitude = latLng == null ? null : latLng.longitude;
        updateTime = latLng == null ? 0 : System.currentTimeMillis();
    }

    public LatLngResult(final MyLatLngResult latLngResult) {
        latitude = latLngResult == null ? null : latLngResult.getLatitude();
        longitude = latLngResult == null ? null : latLngResult.getLongitude();
        // Here a null source leaves updateTime null, and a non-null source keeps its own timestamp
        // rather than the current time.
        updateTime = latLngResult == null ? null : latLngResult.getUpdateTime();
    }

    public LatLngResult(final double lat, final double lon) {
        latitude = lat;
        longitude = lon;
        updateTime = System.currentTimeMillis();
    }


    public static LatLngResult create(final String json) {
        try {
            // Blank input and any parse error both end in null, so callers must check the result.
            if (StringUtils3.isNotEmpty(json)) {
                final Moshi moshi = new Moshi.Builder().build();
                return moshi.adapter(LatLngResult.class).fromJson(json);
            }
        } catch (final Exception e) {
        }
        return null;
    }


    /**
     * @return get latitude
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * @return get longitude
     */
    public Double getLongitude() {
        return longitude;
    }

    public LatLng getMapsLatLng() {
        // Returns null unless both coordinates are set, so an object built from a null source
        // yields no map point.
        return latitude == null || longitude == null ? null : new LatLng(latitude, longitude);
    }

    /**
     * @return get updateTime
     */
    public Long getUpdateTime() {
        return updateTime;
    }

    /**
     * @param latitude updates latitude
     */
    public void setLatitude(final Double latitude) {
        this.latitude = latitude;
    }

    /**
     * @param longitude updates longitude
     */
    public void setLongitude(final Double longitude) {
        this.longitude = longitude;
    }

    public void setUpdateTime(final Long updateTime) {
        this.updateTime = updateTime;
    }

    public String toJson() {
        try {
            final Moshi moshi = new Moshi.Builder().build();
            return moshi.adapter(LatLngResult.class).toJson(this);
        } catch (final Exception e) {
            // ignored
        }
        // An empty string, not null, marks a serialisation failure, and toString passes it on
        // unchanged.
        return "";
    }

    @Override
    public String toString() {
        return toJson();
    }
}
