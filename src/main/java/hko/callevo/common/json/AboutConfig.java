/*
 * Holds about-page contents in English, traditional and simplified variants, parsed from JSON by
 * Moshi, plus an isNew flag. get picks one variant by short language code.
 */
package hko.callevo.common.json;

import com.squareup.moshi.Moshi;

import unnamed.StringUtils3;

public final class AboutConfig {
    public boolean isNew;

    public SimpleContents en;

    public SimpleContents tc;

    public SimpleContents sc;

    public AboutConfig() {
    }

    public static AboutConfig create(String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                Moshi.Builder builder = new Moshi.Builder();
                // Returns null for empty input or any parse error.
                return builder.build().adapter(AboutConfig.class).fromJson(json);
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * "sc" and "tc" pick their fields, and null or any other code, such as "fr", gives en. The
     * result is null if the JSON omitted that language.
     */
    public SimpleContents get(String lang) {
        String code = StringUtils3.nullToEmpty(lang);
        switch (code) {
            case "sc":
                return this.sc;
            case "tc":
                return this.tc;
            default:
                return this.en;
        }
    }
}
