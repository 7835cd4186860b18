/*
 * Holds the coordinates, page position, key and link of one map info window page, stamped with its
 * creation time in milliseconds. create and toJson turn it into JSON text and back with Moshi, so
 * the page can be stored as a string.
 */
package hko.my_weather_observation.home.map.model;

import com.squareup.moshi.Moshi;

import hk.gov.nordatia.android.maps.model.LatLng;

import unnamed.StringUtils3;

public final class MapInfoWindowPageItem {
    public double latitude;
    public double longitude;
    public int position;
    public String url;
    public String key;
    public Long timestamp;

    public MapInfoWindowPageItem(LatLng latLng, int position, String key , String url) {
        this.latitude  = latLng.latitude;
        this.longitude = latLng.longitude;
        this.position  = position;
        this.url       = url;
        this.key       = key;
        this.timestamp = Long.valueOf(System.currentTimeMillis());
    }

    /**
     * Returns null for blank text or any parse failure, so callers must check the result.
     */
    public static MapInfoWindowPageItem create(String json) {
        try {
            if (StringUtils3.isNotBlank(json)) {
                return new Moshi.Builder().build().adapter(MapInfoWindowPageItem.class).fromJson(json);
            }
        }
        catch (Exception e) {
            // Do nothing
        }
        return null;
    }

    /**
     * Yields an empty string instead of throwing; create turns that blank text back into null.
     */
    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(MapInfoWindowPageItem.class).toJson(this);
        }
        catch (Exception e) {
            return "";
        }
    }
}
