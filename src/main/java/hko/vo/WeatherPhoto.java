/*
 * Holds one weather photo location's details and converts them to and from JSON with Moshi, by
 * field name. fromJson never returns null: rejected text, a parse error or a JSON null all give a
 * new instance with null strings and isMaintaining false. getInstanceFromStorage reads a stored
 * JSON string by key from PreferenceControl and passes it to fromJson. toJson produces the
 * matching text, or null if Moshi throws.
 */
package hko.vo;


import com.squareup.moshi.Moshi;
import common.preference.PreferenceControl;
import unnamed.StringUtils3;

public final class WeatherPhoto {

    public WeatherPhoto() {
    }

    /**
     * Each of the three resource-id templates below contains this token once.
     */
    public static final String LOCATION_RES_REPLACE_STRING = "[ID]";

    public static final String LOCATION_DISPLAY_NAME_LOCAL_RES_ID = "weatherPhoto_[ID]_displayname_";

    public static final String LOCATION_DESC_LOCAL_RES_ID = "weatherPhoto_[ID]_details_";

    public static final String LOCATION_NAME_LOCAL_RES_ID = "weatherPhoto_[ID]_name_";

    private String id;
    /**
     * Moshi's reflective adapter uses field names, so the JSON key is "isMaintaining". A missing
     * key leaves the primitive at false.
     */
    private boolean isMaintaining;
    private String locationDesc;
    private String locationDisplayName;
    private String locationName;
    private String photoPath;
    private String towardsDirection;

    private String url;

    public static WeatherPhoto fromJson(String json) {
        WeatherPhoto weatherPhoto;
        try {
            if (StringUtils3.isValid(json)) {
                Moshi moshi = new Moshi.Builder().build();
                weatherPhoto = moshi.adapter(WeatherPhoto.class).fromJson(json);
            } else {
                weatherPhoto = null;
            }
        } catch (Exception e) {
            weatherPhoto = null;
        }
        if (weatherPhoto == null) {
            return new WeatherPhoto();
        } else {
            return weatherPhoto;
        }
    }

    public static WeatherPhoto getInstanceFromStorage(PreferenceControl prefControl, String key) {
        // Because fromJson never returns null, a missing or corrupt stored entry gives an empty
        // instance rather than an error.
        return fromJson(prefControl.getWeatherPhotoString(key));
    }

    public String getId() {
        return this.id;
    }

    public boolean getIsMaintaining() {
        return this.isMaintaining;
    }

    public String getLocationDesc() {
        return this.locationDesc;
    }

    public String getLocationDisplayName() {
        return this.locationDisplayName;
    }

    public String getLocationName() {
        return this.locationName;
    }

    /**
     * Returns the display name up to its first newline, or the whole text if there is none. For
     * example, "Peak\nLooking east" gives "Peak".
     */
    public String getLocationTitle() {
        String nullToEmpty = StringUtils3.nullToEmpty(this.locationDisplayName);
        return nullToEmpty.indexOf("\n") >= 0 ? nullToEmpty.substring(0, nullToEmpty.indexOf("\n")) : nullToEmpty;
    }

    public String getPhotoPath() {
        return this.photoPath;
    }

    public String getTowardsDirection() {
        return this.towardsDirection;
    }

    public String getUrl() {
        return this.url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsMaintaining(boolean isMaintaining) {
        this.isMaintaining = isMaintaining;
    }

    public void setLocationDesc(String locationDesc) {
        this.locationDesc = locationDesc;
    }

    public void setLocationDisplayName(String locationDisplayName) {
        this.locationDisplayName = locationDisplayName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setTowardsDirection(String towardsDirection) {
        this.towardsDirection = towardsDirection;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String toJson() {
        String json;
        try {
            Moshi moshi = new Moshi.Builder().build();
            WeatherPhoto thisWeatherPhoto = this;
            // Serializes the private fields by name. Null fields are omitted by Moshi's default
            // settings, so the text round-trips through fromJson.
            json = moshi.adapter(WeatherPhoto.class).toJson(thisWeatherPhoto);
        } catch (Exception e) {
            json = null;
        }
        return json;
    }
}
