/*
 * Parses the satellite image index JSON into a tree of region, image type, time interval and image
 * list. Integer lookups at each level return null for unknown indexes, and findImagePath exposes
 * the image path from the info block.
 */
package hko.satellite.vo;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import com.squareup.moshi.Json;
import unnamed.StringUtils3;

public final class SatelliteIndex {
    public Info info;
    public SatelliteRegions regions;
    public static final class Info {
        @Json(name = "image_path")
        public String imagePath;
    }

    /**
     * These fields carry no Json names, so the JSON keys must match the field names exactly.
     */
    public static final class SatelliteRegions {
        public SatelliteRegion wa;
        public SatelliteRegion ea;
        public SatelliteRegion sc;
        public SatelliteRegion gdc;
    }

    /**
     * Every type starts as an empty SatelliteByType, so a type absent from the JSON can return an
     * object whose intervals are all null rather than null itself.
     */
    public static final class SatelliteRegion {
        @Json(name = "infrared")
        public SatelliteByType infrared = new SatelliteByType();
        @Json(name = "truecolor")
        public SatelliteByType trueColor = new SatelliteByType();
        @Json(name = "dc")
        public SatelliteByType dc = new SatelliteByType();
        @Json(name = "advis")
        public SatelliteByType advis = new SatelliteByType();
        @Json(name = "aod")
        public SatelliteByType aod = new SatelliteByType();
        /**
         * Uses the same order as the details lookup: aod is index 3 and advis is index 4.
         */
        public SatelliteByType findType(int index) {
            SatelliteByType[] types = {
                    this.infrared,
                    this.trueColor,
                    this.dc,
                    this.aod,
                    this.advis,
            };

            if (index < 0 || index >= types.length) {
                return null;
            }
            return types[index];
        }
    }

    public static final class SatelliteByType {
        public SatelliteByTypeByInterval hr6;
        public SatelliteByTypeByInterval hr12;
        public SatelliteByTypeByInterval hr24;
        public SatelliteByTypeByInterval hr48;
        /**
         * Indexes 0 to 3 select the 6, 12, 24 and 48 hour lists. Any other index yields null.
         */
        public SatelliteByTypeByInterval findInterval(int index) {
            SatelliteByTypeByInterval[] intervals = {
                    this.hr6,
                    this.hr12,
                    this.hr24,
                    this.hr48,
            };

            if (index < 0 || index >= intervals.length) {
                return null;
            }
            return intervals[index];
        }
    }

    public static final class SatelliteByTypeByInterval {
        public List<String> images;
    }

    /**
     * Returns null for blank or null text and for any parse failure.
     */
    public static SatelliteIndex create(String jsonStr) {
        try {
            if (StringUtils3.hasText(jsonStr)) {
                Moshi.Builder builder = new Moshi.Builder();
                JsonAdapter indexAdapter = builder.build().adapter(SatelliteIndex.class);
                return (SatelliteIndex) indexAdapter.fromJson(jsonStr);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Null when the info block is missing or has no image path.
     */
    public String findImagePath() {
        if (this.info != null) {
            return this.info.imagePath;
        }
        return null;
    }

    /**
     * Index 0 is wa, 1 is ea, 2 is sc and 3 is gdc, the same order as the details lookup. Any
     * other index, or a missing regions block, yields null.
     */
    public SatelliteRegion findRegion(int index) {
        if (this.regions != null) {
            if (index == 0) {
                return this.regions.wa;
            } else if (index == 1) {
                return this.regions.ea;
            } else if (index == 2) {
                return this.regions.sc;
            } else if (index == 3) {
                return this.regions.gdc;
            }
        }
        return null;
    }
}
