/*
 * Wraps one selected location code and converts it to and from JSON with Moshi.
 */
package hko.callevo.gba.weather.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.StringUtils3;

public final class GBASelectedLocation {

    private String code;

    public GBASelectedLocation(String code) {
        this.code = code;
    }

    /**
     * Returns null for blank text, a parse error or a JSON null.
     */
    public static GBASelectedLocation create(String json){
        try{
            if(StringUtils3.hasText(json)) {
                final Moshi moshi = new Moshi.Builder().build();
                final JsonAdapter<GBASelectedLocation> adapter = moshi.adapter(GBASelectedLocation.class);
                return adapter.fromJson(json);
            }
        }catch (Exception ignored){}
        return null;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns an empty string if serialization fails.
     */
    public String toJson() {
        String json = "";
        try {
            final Moshi moshi = new Moshi.Builder().build();
            final JsonAdapter<GBASelectedLocation> adapter = moshi.adapter(GBASelectedLocation.class);
            json = adapter.toJson(this);
        } catch (Exception ignored) {}
        return json;
    }
}
