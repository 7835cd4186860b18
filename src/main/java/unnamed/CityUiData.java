package unnamed;

import com.squareup.moshi.Moshi;

/**
 * The city page's data that the radar screen receives as JSON.
 */
public final class CityUiData {
    public String cityId;
    public String memberName;
    public String cityName;
    public String dataSourceName;
    public String dataSourceUrl;

    public String toJson() {
        return new Moshi.Builder().build().adapter(CityUiData.class).toJson(this);
    }

    public static CityUiData fromJson(String json) {
        try {
            return new Moshi.Builder().build().adapter(CityUiData.class).fromJson(json);
        } catch (Exception e) {
            return null;
        }
    }
}
