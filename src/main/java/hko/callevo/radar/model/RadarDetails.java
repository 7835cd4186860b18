/*
 * Models the radar details JSON as three ranges. Each range has optional 2 km and 3 km height
 * entries and its own notes. A list of note strings is turned into one styled text. create parses
 * with Moshi and returns null on empty or failing input.
 */
package hko.callevo.radar.model;

import android.text.Spanned;

import com.squareup.moshi.Moshi;

import java.util.List;

import common.CommonLogic;
import com.squareup.moshi.Json;
import unnamed.StringUtils3;

public final class RadarDetails {
    @Json(name = "range_064")
    public RadarRange range064;

    @Json(name = "range_128")
    public RadarRange range128;

    @Json(name = "range_256")
    public RadarRange range256;
    public static final class RadarHeight {
        @Json(name = "notes")
        public List<String> notes;
        public Spanned toNotes() {
            return RadarDetails.joinNotes(this.notes);
        }
    }

    public static final class RadarRange {
        @Json(name = "height_2km")
        public RadarHeight height2km;

        @Json(name = "height_3km")
        public RadarHeight height3km;

        @Json(name = "notes")
        public List<String> notes;
        public Spanned toNotes() {
            return RadarDetails.joinNotes(this.notes);
        }
    }

    /**
     * Joins the notes with two HTML line breaks between entries and none after the last, then
     * renders the HTML. For example, ["A","B"] becomes "A<br><br>B". A null or empty list renders
     * an empty string.
     */
    private static Spanned appendAll(List<String> list) {
        int i = 0;
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            while (i < list.size()) {
                sb.append(list.get(i));
                i++;
                if (i < list.size()) {
                    sb.append("<br><br>");
                }
            }
        }
        return CommonLogic.fromHtml(sb.toString());
    }

    public static RadarDetails create(String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                return new Moshi.Builder().build().adapter(RadarDetails.class).fromJson(json);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static Spanned joinNotes(List list) {
        return appendAll(list);
    }
}
