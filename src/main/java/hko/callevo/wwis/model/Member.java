/*
 * Member record with names in three languages, read from JSON with Moshi or built from field data
 * as a list or as a map keyed by id. contains supports name search, and failures give null or an
 * empty string.
 */
package hko.callevo.wwis.model;

import com.squareup.moshi.Moshi;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.FieldDataListParser;
import unnamed.StringUtils3;
import com.squareup.moshi.Json;

public final class Member {
    public String id;
    public String nameEn;
    public String nameSc;
    public String nameTc;

    public Member(String id, String nameTc, String nameEn, String nameSc) {
        this.id = id;
        this.nameTc = nameTc;
        this.nameEn = nameEn;
        this.nameSc = nameSc;
    }

    public static Member create(String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                return new Moshi.Builder().build().adapter(Member.class).fromJson(json);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static List<Member> createFromFieldData(String fieldData) {
        return new FieldDataListParser(1).parseList(fieldData);
    }

    /**
     * Keys keep parse order. If two members share an id, the later member replaces the earlier
     * value but keeps the first key's position.
     */
    public static Map<String, Member> createMap(String fieldData) {
        Map<String, Member> members = new LinkedHashMap<>();
        for (Member m : createFromFieldData(fieldData)) {
            members.put(m.id, m);
        }
        return members;
    }

    /**
     * Matches if any of the three names, lowercased, contains queryString. The query itself is not
     * lowercased, so "Hong" never matches while "hong" can.
     */
    public boolean contains(String queryString) {
        String english = this.nameEn;
        if (english == null || !english.toLowerCase().contains(queryString)) {
            String traditional = this.nameTc;
            if (traditional == null || !traditional.toLowerCase().contains(queryString)) {
                String simplified = this.nameSc;
                return simplified != null && simplified.toLowerCase().contains(queryString);
            }
        }
        return true;
    }

    /**
     * Unlike Department.getName, equals is called on lang here, so a null lang throws.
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

    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(Member.class).toJson(this);
        } catch (Exception e) {
            return "";
        }
    }
}
