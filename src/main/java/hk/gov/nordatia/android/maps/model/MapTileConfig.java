/*
 * Holds the tile update times for two map sources, parsed from JSON. getInstance parses the string
 * with Moshi, then calls initialize on each source that is present to turn its update_time text
 * into epoch milliseconds. getUpdateTimestamp later returns that value for one map type, or
 * INVALID_EXPIRE_TIME when the type is not one of the two sources, the source is absent, or its
 * time did not parse.
 */
package hk.gov.nordatia.android.maps.model;


import com.squareup.moshi.Moshi;
import com.squareup.moshi.Json;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.squareup.moshi.Json;
import unnamed.StringUtils3;

@SuppressWarnings("java:S3006")
public final class MapTileConfig {

    public static final long INVALID_EXPIRE_TIME = -1;
    public static final int MAP_TYPE_NA = 0;
    public static final int MAP_TYPE_OSM = 1;
    public static final int MAP_TYPE_LANDSD = 2;

    @Json(name = "osm")
    Detail osm;

    @Json(name = "landsd")
    Detail landsd;

    public MapTileConfig() {
    }

    /**
     * Returns null for input without text and for any parse failure, since every exception is
     * swallowed.
     */
    public static MapTileConfig getInstance(String jsonStr) {
        MapTileConfig result = null;
        try {
            if (!StringUtils3.hasText(jsonStr)) {
                return result;
            }
            result = (MapTileConfig) new Moshi.Builder().build().adapter(MapTileConfig.class).fromJson(jsonStr);
            if (result != null && result.osm != null) {
                result.osm.initialize();
            }
            if (result != null && result.landsd != null) {
                result.landsd.initialize();
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public long getUpdateTimestamp(int mapType) {
        if (mapType == MAP_TYPE_LANDSD && this.landsd != null && this.landsd.isUpdateTimeValid()) {
            return this.landsd.updateTimestamp;
        }
        if (mapType == MAP_TYPE_OSM && this.osm != null && this.osm.isUpdateTimeValid()) {
            return this.osm.updateTimestamp;
        }
        return INVALID_EXPIRE_TIME;
    }

    public static final class Detail {

        @Json(name = "update_time")
        String updateTime;

        long updateTimestamp;

        public Detail() {
        }

        public void initialize() {
            try {
                String format;
                // A 12-character value is read without seconds, and any other length is tried with
                // seconds. No time zone is set, so the default zone applies. A null updateTime
                // throws inside the try, which leaves the timestamp at 0.
                if (this.updateTime.length() == 12) {
                    format = "yyyyMMddHHmm";
                } else {
                    format = "yyyyMMddHHmmss";
                }
                SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
                Date date = formatter.parse(this.updateTime);
                if (date != null) {
                    this.updateTimestamp = date.getTime();
                }
            } catch (Exception ignored) {
            }
        }

        /**
         * Zero, the default left when parsing fails, counts as invalid, and so do times at or
         * before the epoch.
         */
        public boolean isUpdateTimeValid() {
            return this.updateTimestamp > 0;
        }
    }


}
