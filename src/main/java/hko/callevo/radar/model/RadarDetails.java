package hko.callevo.radar.model;

import android.text.Spanned;

import com.squareup.moshi.a;
import com.squareup.moshi.c;

import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.AndroidUtils;
import unnamed.JsonName;
import unnamed.StringUtils3;

public final class RadarDetails extends AndroidUtils {
    @JsonName(name = "range_064")
    public RadarRange range064;

    @JsonName(name = "range_128")
    public RadarRange range128;

    @JsonName(name = "range_256")
    public RadarRange range256;

    public RadarDetails() {
        super(10);
    }

    public static final class RadarHeight extends AndroidUtils {
        @JsonName(name = "notes")
        public List<String> notes;

        public RadarHeight() {
            super(10);
        }

        public Spanned toNotes() {
            return RadarDetails.joinNotes(this.notes);
        }
    }

    public static final class RadarRange extends AndroidUtils {
        @JsonName(name = "height_2km")
        public RadarHeight height2km;

        @JsonName(name = "height_3km")
        public RadarHeight height3km;

        @JsonName(name = "notes")
        public List<String> notes;

        public RadarRange() {
            super(10);
        }

        public Spanned toNotes() {
            return RadarDetails.joinNotes(this.notes);
        }
    }

    /**
     * Joins notes with a blank line between entries and none after the last; for ["a","b"] the
     * HTML is "a<br><br>b". A null or empty list gives empty text.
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
        // The joined string is parsed as HTML, so notes may carry markup.
        return AlertDialogBuilder.fromHtml(sb.toString());
    }

    /**
     * Returns null when the input is empty or fails to parse.
     */
    public static RadarDetails create(String str) {
        try {
            if (StringUtils3.isNotEmpty(str)) {
                return (RadarDetails) new c(new a()).a(RadarDetails.class).fromJson(str);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static Spanned joinNotes(List list) {
        return appendAll(list);
    }
}
