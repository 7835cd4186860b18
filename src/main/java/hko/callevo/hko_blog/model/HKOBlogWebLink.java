/*
 * Parses a JSON object of language-keyed web links into a map of HKOBlogWebLink, and picks one
 * language's link from an entry.
 */
package hko.callevo.hko_blog.model;

import com.squareup.moshi.Moshi;

import java.util.Map;

import com.squareup.moshi.Json;
import com.squareup.moshi.Types;
import unnamed.StringUtils3;

public final class HKOBlogWebLink {
    @Json(name = "en")
    public String en;

    @Json(name = "sc")
    public String sc;

    @Json(name = "tc")
    public String tc;

    public HKOBlogWebLink() {
    }

    public static Map<String, HKOBlogWebLink> create(String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                // Moshi reads a JSON object whose values each hold en, sc and tc strings; empty
                // input or any parse failure yields null.
                return (Map) new Moshi.Builder().build().adapter(Types.newParameterizedType(Map.class, String.class, HKOBlogWebLink.class)).fromJson(json);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public String get(String lang) {
        // "sc" and "tc" select those fields, and any other code, such as "fr", falls back to en;
        // lang must not be null.
        String value = !lang.equals("sc") ? !lang.equals("tc") ? this.en : this.tc : this.sc;
        return StringUtils3.nullToEmpty(value);
    }
}
