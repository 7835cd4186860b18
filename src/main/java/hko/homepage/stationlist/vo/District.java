/*
 * Holds a weather station district id with its names in English, traditional Chinese and
 * simplified Chinese, and loads the district table from a bundled JSON file with Moshi. createList
 * parses the file into a list, and createMap indexes that list by district id; the Json
 * annotations map the fields to the file's keys.
 */
package hko.homepage.stationlist.vo;

import android.content.Context;

import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import common.ResourceHelper;
import com.squareup.moshi.Json;
import com.squareup.moshi.Types;

public final class District {


    @Json(name = "district_id")
    String districtId;

    @Json(name = "district_name")
    Text districtName;

    public District() {
    }

    /**
     * A district named in one language only (the station list's current language); the name is
     * returned for every language.
     */
    public District(String districtId, String districtName) {
        this.districtId = districtId;
        this.districtName = new Text();
        this.districtName.en = districtName;
        this.districtName.tc = districtName;
        this.districtName.sc = districtName;
    }

    public static final class Text {
        String en;
        String tc;
        String sc;

        public Text() {
        }
    }

    public String getDistrictId() {
        return districtId;
    }

    @Json(ignore = true)
    public String getDistrictName(String lang) {
        // "sc" and "tc" pick those names, and any other code, such as "en", gives English; a null
        // lang throws NullPointerException in the switch. The result is "" only when no name
        // object was loaded, and it can be null when the chosen language is absent from the JSON.
        String rtn = "";
        if (districtName != null) {
            switch (lang) {
                case "sc": {
                    rtn = districtName.sc;
                    break;
                }
                case "tc": {
                    rtn = districtName.tc;
                    break;
                }
                default: {
                    rtn = districtName.en;
                    break;
                }
            }
        }
        return rtn;
    }

    public static List<District> createList(Context context) {
        List<District> rtn = null;
        try {
            // A read or parse failure, or a null parse result, leaves an empty ArrayList, so
            // callers never receive null.
            String json = ResourceHelper.GetAllText(context, "text/weather_station/district_list.json");
            Moshi moshi = new Moshi.Builder().build();
            rtn = moshi.<List<District>>adapter(Types.newParameterizedType(List.class, District.class)).fromJson(json);
        } catch (Exception ignored) {

        }
        if (rtn == null) {
            rtn = new ArrayList<>();
        }
        return rtn;
    }

    public static HashMap<String, District> createMap(Context context) {
        List<District> list = createList(context);
        HashMap<String, District> rtn = new HashMap<>();
        // A later district with the same id replaces the earlier one in the map. Clearing the list
        // afterwards empties only the temporary list; the map still holds the District objects.
        for (District item : list) {
            rtn.put(item.getDistrictId(), item);
        }
        list.clear();
        return rtn;
    }


}
