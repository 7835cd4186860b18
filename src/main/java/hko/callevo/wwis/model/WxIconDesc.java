/*
 * Weather icon code with its description in three languages. It is parsed from JSON or built as a
 * list from field data, and failures give null or an empty string.
 */
package hko.callevo.wwis.model;

import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.FieldDataListParser;
import unnamed.StringUtils3;
import com.squareup.moshi.Json;

public final class WxIconDesc {
    public String code;
    public String nameEn;
    public String nameSc;
    public String nameTc;

    /**
     * Returns null for null or empty input, a JSON null or a parse failure.
     */
    public static WxIconDesc create(String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                return new Moshi.Builder().build().adapter(WxIconDesc.class).fromJson(json);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static List<WxIconDesc> createFromFieldData(String fieldData) {
        return new FieldDataListParser(2).parseList(fieldData);
    }

    public WxIconDesc(String code, String nameTc, String nameEn, String nameSc) {
        this.code = code;
        this.nameTc = nameTc;
        this.nameEn = nameEn;
        this.nameSc = nameSc;
    }

    /**
     * Chooses nameTc for "tc", nameSc for "sc" and English for anything else; a null lang throws,
     * because equals is called on it.
     */
    @Json(ignore = true)
    public String getName(String lang) {
        String name = this.nameEn;
        if (lang.equals("tc")) {
            name = this.nameTc;
        } else if (lang.equals("sc")) {
            name = this.nameSc;
        }
        return StringUtils3.nullToEmpty(name);
    }

    /**
     * Writes the code and the three names; getName is skipped through its ignore annotation.
     */
    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(WxIconDesc.class).toJson(this);
        } catch (Exception e) {
            return "";
        }
    }
}
