/*
 * Loads the bundled asset text/homepage/location_list.json into HomepageLocation records. Each
 * record holds a location id, a district id, two names kept as nested Text objects and boxed
 * latitude and longitude. create parses the whole asset as a list with Moshi and returns an empty
 * list on any read or parse failure. createMapByPageId uses create to index the records by
 * location id. The language-taking name getters return the sc or tc text and fall back to en for
 * any other code; they return an empty string when the name object is absent.
 */
package hko.homepage3.common.model;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AssetReader;
import unnamed.BaseModel;
import unnamed.JsonField;
import unnamed.TypeUtils;

public final class HomepageLocation extends BaseModel {

    @JsonField(name = "location_id")
            String locationId;

    @JsonField(name = "location_name")
            Text locationName;

    @JsonField(name = "district_id")
           String districtId;

    @JsonField(name = "district_name")
           Text districtName;

    @JsonField(name = "latitude")
            Double latitude;

    @JsonField(name = "longitude")
            Double longitude;

    public HomepageLocation() {
        super(10);
    }

    /**
     * The asset is read and parsed again on every call, and this method keeps no copy of the
     * result.
     */
    public static List<HomepageLocation> create(Context context) {
        List<HomepageLocation> list = null;
        try {
            String json = AssetReader.readAsString(context, "text/homepage/location_list.json");
            Moshi moshi = new Moshi.Builder().build();
            Type type = TypeUtils.newParameterizedType(List.class, HomepageLocation.class);
            JsonAdapter<List<HomepageLocation>> adapter = moshi.adapter(type);
            list = adapter.fromJson(json);
        } catch (Exception e) { }
        return (list != null) ? list : new ArrayList<HomepageLocation>();
    }

    /**
     * A later record with the same location id replaces an earlier one, and a null id becomes the
     * single null key of the HashMap. The temporary list is cleared after copying; the map still
     * holds the same record objects.
     */
    public static HashMap<String, HomepageLocation> createMapByPageId(Context context) {
        HashMap<String, HomepageLocation> map = new HashMap<>();
        List<HomepageLocation> list = create(context);
        for (HomepageLocation location : list) {
            map.put(location.getLocationId(), location);
        }
        list.clear();
        return map;
    }

    public String getDistrictId() {
        return districtId;
    }

    /**
     * lang goes straight into a String switch, so a null code throws NullPointerException when a
     * district name is present. "en" or any unknown code selects the English text, which may
     * itself be null.
     */
    @JsonField(ignore = true)
    public String getDistrictName(String lang) {
        if (districtName != null) {
            switch (lang) {
                case "sc":
                    return districtName.sc;

                case "tc":
                    return districtName.tc;

                default:
                    return districtName.en;
            }
        }
        return "";
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLocationId() {
        return locationId;
    }

    /**
     * Uses the same selection as getDistrictName: sc and tc pick those variants, anything else
     * picks en, and a missing name object gives an empty string.
     */
    @JsonField(ignore = true)
    public String getLocationName(String lang) {
        if (locationName != null) {
            switch (lang) {
                case "sc":
                    return locationName.sc;

                case "tc":
                    return locationName.tc;

                default:
                    return locationName.en;
            }
        }
        return "";
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * Holds one name in its en, sc and tc variants; the language-taking getters of the outer class
     * choose among them.
     */
    public static final class Text extends BaseModel {

        String en;

        String sc;

        String tc;

        public Text() {
            super(10);
        }

        public String getEn() {
            return en;
        }

        public String getSc() {
            return sc;
        }

        public String getTc() {
            return tc;
        }

    }

    /**
     * Returns the raw Text object, which may be null. getDistrictName(String) returns an empty
     * string in that case instead.
     */
    public Text getDistrictName() {
        return districtName;
    }

    public Text getLocationName() {
        return locationName;
    }

}
