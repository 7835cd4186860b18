/*
 * Holds warning detail values parsed from a JSON string: GeoJSON text, a thunderstorm warning
 * object, a code, two detail text fields and a status. getInstance is the entry point; Jackson
 * fills the fields through the public setters and getters. Because of this, the JSON key names
 * come from the accessor names, so renaming an accessor changes the key that is read.
 */
package hko.warningdetails.vo;

import com.fasterxml.jackson.databind.ObjectMapper;

import hko.vo.ThunderStormWarning;

import unnamed.BaseModel;
import unnamed.StringUtils;

public final class WarningDetailsData extends BaseModel {
    private String geoJson;
    private ThunderStormWarning thunderStormWarning;
    private String code;
    private String vHotDetails;
    private String warningDetailsData;
    private int status;


    /**
     * Returns null for null or empty content and for any Jackson parse failure, so callers must
     * check for null.
     */
    public static WarningDetailsData getInstance(String content) {
        try {
            if (StringUtils.isNotEmpty(content)) {
                return new ObjectMapper().readValue(content, WarningDetailsData.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getGeoJson() {
        return this.geoJson;
    }

    public int getStatus() {
        return status;
    }

    public ThunderStormWarning getThunderStormWarning() {
        return thunderStormWarning;
    }

    public String getVHotDetails() {
        return vHotDetails;
    }

    public String getWarningDetailsData() {
        return warningDetailsData;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGeoJson(String geoJson) {
        this.geoJson = geoJson;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThunderStormWarning(ThunderStormWarning thunderStormWarning) {
        this.thunderStormWarning = thunderStormWarning;
    }

    public void setVHotDetails(String vHotDetails) {
        this.vHotDetails = vHotDetails;
    }

    public void setWarningDetailsData(String warningDetailsData) {
        this.warningDetailsData = warningDetailsData;
    }

    /**
     * Jackson needs this no-argument constructor to create the object before it calls the setters.
     */
    public WarningDetailsData() {
    }
}
