/*
 * Holds a weather note with an id plus a title and URL in three language variants, bound from JSON
 * by Moshi's @Json names. createList parses a JSON array and never returns null: rejected text, a
 * parse error or a JSON null all give an empty LinkedList. getTitle and getUrl choose the variant
 * by language code.
 */
package hko.vo;


import com.squareup.moshi.Moshi;
import com.squareup.moshi.Json;
import java.util.LinkedList;
import java.util.List;

import com.squareup.moshi.Types;
import unnamed.StringUtils3;

public final class WeatherNote {

    @Json(name = "id")
    public String id;

    @Json(name = "en_title")
    public String titleEn;

    @Json(name = "sc_title")
    public String titleSc;

    @Json(name = "tc_title")
    public String titleTc;

    @Json(name = "en_url")
    public String urlEn;

    @Json(name = "sc_url")
    public String urlSc;

    @Json(name = "tc_url")
    public String urlTc;

    public WeatherNote() {
    }

    @SuppressWarnings("unchecked")
    public static List<WeatherNote> createList(String json) {

        List<WeatherNote> weatherNotes;

        try {
            if (StringUtils3.isValid(json)) {
                Moshi moshi = new Moshi.Builder().build();
                weatherNotes = (List<WeatherNote>) moshi.adapter(Types.newParameterizedType(List.class, WeatherNote.class)).fromJson(json);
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
     * "sc" and "tc" select their own titles, and any other code, including "en", falls back to
     * English. A null lang throws NullPointerException from the string switch.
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

    /**
     * Uses the same language rule as getTitle: unknown codes fall back to the English URL.
     */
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
