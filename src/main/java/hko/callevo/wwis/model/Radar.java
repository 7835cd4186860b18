/*
 * Radar status and image lists for one city. JSON is read and written with Moshi, with
 * StringBooleanAdapter registered in both directions so the two Boolean flags convert the same way
 * each time.
 */
package hko.callevo.wwis.model;

import com.squareup.moshi.Moshi;

import hko.vo.jsonconfig.StringBooleanAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils3;
import com.squareup.moshi.Json;

public final class Radar {
    @Json(name = "city_id")
    public String cityId;
    @Json(name = "is_available")
    public Boolean isAvailable;
    @Json(name = "is_under_maintenance")
    public Boolean isUnderMaintenance;
    /**
     * Both lists start empty, so a Radar made with the constructor has lists to read.
     */
    @Json(name = "images")
    public List<String> rainbandImages = new ArrayList();
    @Json(name = "timestamp_images")
    public List<String> timestampImages = new ArrayList();

    public Radar() {
    }

    /**
     * Returns null for null or empty input and on any parse failure.
     */
    public static Radar create(String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                Moshi.Builder moshi = new Moshi.Builder();
                moshi.add(new StringBooleanAdapter());
                return moshi.build().adapter(Radar.class).fromJson(json);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public String toJson() {
        try {
            Moshi.Builder moshi = new Moshi.Builder();
            moshi.add(new StringBooleanAdapter());
            return moshi.build().adapter(Radar.class).toJson(this);
        } catch (Exception e) {
            return "";
        }
    }
}
