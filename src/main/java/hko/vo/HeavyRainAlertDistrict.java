/*
 * District records for heavy rain alerts, read from a bundled JSON text resource.
 * getHeavyRainAlertDistricts parses the whole file into a list with Jackson, and
 * getHeavyRainAlertDistrictMap indexes that list by id. getLocation picks one of three localized
 * names by a language code. Each static call reads and parses the resource again.
 */
package hko.vo;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;

public final class HeavyRainAlertDistrict extends hko.vo.jsonconfig.JSONSimpleObject {
    private static final String RELATIVE_RESOURCE_PATH = "text/rainfall_nowcast/heavy_rain_alerts_districts";

    @JsonProperty("id")
    private String id;

    @JsonProperty("location_en")
    private String locationEN;

    @JsonProperty("location_sc")
    private String locationSC;

    @JsonProperty("location_tc")
    private String locationTC;

    /**
     * Jackson fills top and left from the keys of those names; a missing key leaves 0.
     */
    @JsonProperty("top")
    private int top;

    @JsonProperty("left")
    private int left;

    /**
     * Not annotated, so Jackson binds it through setImg under the default property name img.
     */
    private String img;



    public static HashMap<String, HeavyRainAlertDistrict> getHeavyRainAlertDistrictMap(Context context) {
        HashMap<String, HeavyRainAlertDistrict> result = new HashMap<>();
        List<HeavyRainAlertDistrict> heavyRainAlertDistricts = HeavyRainAlertDistrict.getHeavyRainAlertDistricts(context);
        // A failed load yields null, which becomes an empty map here. For duplicate ids, the later
        // entry overwrites the earlier one.
        if (heavyRainAlertDistricts != null) {
            for (HeavyRainAlertDistrict district : heavyRainAlertDistricts) {
                result.put(district.id, district);
            }
        }
        return result;
    }

    public static List<HeavyRainAlertDistrict> getHeavyRainAlertDistricts(Context context) {
        List<HeavyRainAlertDistrict> result = null;
        try {
            String json = common.ResourceHelper.GetAllText(context, RELATIVE_RESOURCE_PATH);
            result = common.CommonLogic.JSON_MAPPER.readValue(json, new TypeReference<List<HeavyRainAlertDistrict>>() {});
        } catch (Exception ex) {}
        return result;
    }

    public String getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public int getLeft() {
        return this.left;
    }

    public String getLocation(String language) {
        // "tc" and "sc" choose those names, and every other code, including "en", gives the
        // English one. A null language throws NullPointerException from the String switch.
        switch (language) {
            case "tc":
                return this.locationTC;
            case "sc":
                return this.locationSC;
            default:
                return this.locationEN;
        }
    }

    public String getLocationEN() {
        return this.locationEN;
    }

    public String getLocationSC() {
        return this.locationSC;
    }

    public String getLocationTC() {
        return this.locationTC;
    }

    public int getTop() {
        return this.top;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setLocationEN(String locationEN) {
        this.locationEN = locationEN;
    }

    public void setLocationSC(String locationSC) {
        this.locationSC = locationSC;
    }

    public void setLocationTC(String locationTC) {
        this.locationTC = locationTC;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
