package hko.vo;

import com.squareup.moshi.c;

import java.util.LinkedList;
import java.util.List;

import unnamed.AndroidUtils;
import unnamed.JsonName;
import unnamed.MoshiTypes;
import unnamed.StringUtils3;

/**
 * A weather note with English, simplified and traditional Chinese titles and links, read with
 * Moshi.
 */
public final class WeatherNote extends AndroidUtils {

    @JsonName(name = "id")
    public String id;

    @JsonName(name = "en_title")
    public String titleEn;

    @JsonName(name = "sc_title")
    public String titleSc;

    @JsonName(name = "tc_title")
    public String titleTc;

    @JsonName(name = "en_url")
    public String urlEn;

    @JsonName(name = "sc_url")
    public String urlSc;

    @JsonName(name = "tc_url")
    public String urlTc;

    public WeatherNote() {
        super(10);
    }

    /**
     * Never returns null: invalid input or a parse failure gives an empty list.
     */
    @SuppressWarnings("unchecked")
    public static List<WeatherNote> createList(String json) {

        List<WeatherNote> weatherNotes;

        try {
            if (StringUtils3.isValid(json)) {
                com.squareup.moshi.a builder = new com.squareup.moshi.a();
                c moshi = new c(builder);
                weatherNotes = (List<WeatherNote>) moshi.b(MoshiTypes.newParameterizedType(List.class, WeatherNote.class)).fromJson(json);
            } else {
                weatherNotes = null;
            }
        } catch (Exception e) {
            weatherNotes = null;
        }

        if (weatherNotes == null) {
            return new LinkedList<>();
        }

        return weatherNotes;
    }

    /**
     * Both lookups throw NullPointerException for a null lang; any code other than "sc" or "tc"
     * falls back to English.
     */
    public String getTitle(String lang) {
        switch (lang) {
            case "sc":
                return this.titleSc;
            case "tc":
                return this.titleTc;
            default:
                return this.titleEn;
        }
    }

    public String getUrl(String lang) {
        switch (lang) {
            case "sc":
                return this.urlSc;
            case "tc":
                return this.urlTc;
            default:
                return this.urlEn;
        }
    }
}
