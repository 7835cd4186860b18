/*
 * Holds satellite notes and remarks parsed from JSON. They are grouped by region and then by image
 * type, with integer lookups for each level, and each string list is rendered as HTML paragraphs.
 */
package hko.satellite.vo;

import android.text.Spanned;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import common.CommonLogic;
import com.squareup.moshi.Json;
import unnamed.StringUtils3;

public final class SatelliteDetails {
    @Json(name = "ea")
    public SatelliteRegion ea;
    @Json(name = "gdc")
    public SatelliteRegion gdc;
    @Json(name = "sc")
    public SatelliteRegion sc;
    @Json(name = "wa")
    public SatelliteRegion wa;
    /**
     * Joins the entries with a blank line only between them, so a list of a and b becomes
     * a<br><br>b. A null list gives empty text.
     */
    private static Spanned appendAll(List<String> lines) {
        StringBuilder sb = new StringBuilder();
        if (lines != null) {
            for (int i = 0; i < lines.size(); i++) {
                sb.append(lines.get(i));
                if (i + 1 < lines.size()) {
                    sb.append("<br><br>");
                }
            }
        }
        return CommonLogic.fromHtml(sb.toString());
    }

    /**
     * Returns null for blank or null input and for any parse error, so callers must check for
     * null.
     */
    public static SatelliteDetails create(String jsonStr) {
        try {
            if (StringUtils3.hasText(jsonStr)) {
                Moshi.Builder builder = new Moshi.Builder();
                JsonAdapter detailsAdapter = builder.build().adapter(SatelliteDetails.class);
                return (SatelliteDetails) detailsAdapter.fromJson(jsonStr);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static Spanned toSpanned(List lines) {
        return appendAll(lines);
    }

    /**
     * The index order wa, ea, sc, gdc differs from the field order. An index outside 0 to 3, or a
     * region missing from the JSON, yields null.
     */
    public SatelliteRegion findRegion(int index) {
        SatelliteRegion[] regions = {
                this.wa,
                this.ea,
                this.sc,
                this.gdc,
        };

        if (index < 0 || index >= regions.length) {
            return null;
        }
        return regions[index];
    }

    public static final class SatelliteRegion {
        @Json(name = "notes")
        public List<String> notes;
        @Json(name = "remarks")
        public List<String> remarks;
        @Json(name = "infrared")
        public SatelliteType infrared;
        @Json(name = "truecolor")
        public SatelliteType trueColor;
        @Json(name = "dc")
        public SatelliteType dc;
        @Json(name = "advis")
        public SatelliteType advis;
        @Json(name = "aod")
        public SatelliteType aod;
        /**
         * aod is index 3 and advis is index 4, which is not the field order. An out-of-range index
         * or an absent type yields null.
         */
        public SatelliteType findType(int index) {
            SatelliteType[] types = {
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

        public Spanned toNotes() {
            return appendAll(this.notes);
        }

        public Spanned toRemarks() {
            return appendAll(this.remarks);
        }
    }

    public static final class SatelliteType {
        @Json(name = "notes")
        public List<String> notes;
        @Json(name = "remarks")
        public List<String> remarks;
        public Spanned toNotes() {
            return appendAll(this.notes);
        }

        public Spanned toRemarks() {
            return appendAll(this.remarks);
        }
    }
}
