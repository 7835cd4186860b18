/*
 * Department record with names and links in three languages. It is read from and written to JSON
 * with Moshi, and a list of departments can also be built from field data. Parse and write
 * failures are swallowed: create returns null and toJson returns an empty string.
 */
package hko.callevo.wwis.model;

import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.FieldDataListParser;
import unnamed.StringUtils3;
import com.squareup.moshi.Json;

public final class Department {
    public String deptUrlEn;
    public String deptUrlSc;
    public String deptUrlTc;
    public String id;
    public String memId;
    public String nameEn;
    public String nameSc;
    public String nameTc;

    /**
     * Null or empty input returns null without parsing, and a JSON null also gives null.
     */
    public static Department create(String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                return new Moshi.Builder().build().adapter(Department.class).fromJson(json);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The list is built by a FieldDataListParser created with 0; Member and WxIconDesc use 1 and
     * 2.
     */
    public static List<Department> createFromFieldData(String fieldData) {
        return new FieldDataListParser(0).parseList(fieldData);
    }

    public Department(String id, String nameTc, String nameEn, String nameSc, String deptUrlTc, String deptUrlEn, String deptUrlSc, String memId) {
        this.id = id;
        this.nameTc = nameTc;
        this.nameEn = nameEn;
        this.nameSc = nameSc;
        this.deptUrlTc = deptUrlTc;
        this.deptUrlEn = deptUrlEn;
        this.deptUrlSc = deptUrlSc;
        this.memId = memId;
    }

    /**
     * "tc" and "sc" pick those names; any other lang picks English. Because equals is called on
     * the literal, a null lang also gives English instead of throwing.
     */
    @Json(ignore = true)
    public String getName(String lang) {
        String name = this.nameEn;
        if ("tc".equals(lang)) {
            name = this.nameTc;
        } else if ("sc".equals(lang)) {
            name = this.nameSc;
        }
        return StringUtils3.nullToEmpty(name);
    }

    /**
     * Chooses a link by the same rule as getName.
     */
    @Json(ignore = true)
    public String getDeptUrl(String lang) {
        String url = this.deptUrlEn;
        if ("tc".equals(lang)) {
            url = this.deptUrlTc;
        } else if ("sc".equals(lang)) {
            url = this.deptUrlSc;
        }
        return StringUtils3.nullToEmpty(url);
    }

    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(Department.class).toJson(this);
        } catch (Exception e) {
            return "";
        }
    }
}
