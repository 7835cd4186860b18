/*
 * Holds one station: district and station ids, district name, the station name in "tc", "en" and
 * "sc", a latitude and longitude pair, and a photo station code. getStationName picks the name for
 * the stored or given language code and falls back to English. getInstance builds a Station from
 * JSON with Jackson and returns null when the input is empty or fails to parse. copy serialises
 * through the BaseModel toJson method and reads the result back. toMyLocation turns the coordinate
 * and names into a MyLocation.
 */
package hko.homepage.stationlist.vo;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.location.vo.MyLatLng;
import common.location.vo.MyLocation;

import org.apache.commons.lang3.StringUtils;

import unnamed.BaseModel;

/**
 * Station entry that carries names in three languages and a coordinate, and is (de)serialised as
 * JSON through BaseModel.
 */
public class Station extends BaseModel {
    private String districtId;
    private String stationId;
    private String lang;
    private String districtName;
    private String stationNameTc;
    private String stationNameEn;
    private String stationNameSc;
    private double latitude;
    private double longitude;
    private String photoStationCode;

    /**
     * Jackson's readValue in getInstance needs this no-argument constructor. It starts lang at
     * "en", sets the strings to empty and fills in a fixed default coordinate, and the JSON fields
     * then overwrite these.
     */
    public Station() {
        this("", "", "en", "", "", "", "", 22.302249908447266, 114.17414855957031, "");
    }

    public String getPhotoStationCode() {
        return this.photoStationCode;
    }

    public static Station getInstance(String json) {
        try {
            // Null or empty input gives null without a parse attempt. Any exception thrown while
            // parsing also gives null, so callers must check the result for null.
            if (!StringUtils.isNotEmpty(json)) {
                return null;
            }
            return new ObjectMapper().readValue(json, Station.class);
        } catch (Exception e) {
            return null;
        }
    }

    public Station copy() {
        // Copies by a JSON round trip rather than field by field. The result depends on toJson
        // writing fields that readValue maps back, and it is null if parsing fails.
        return Station.getInstance(toJson());
    }

    public String getDistrictId() {
        return this.districtId;
    }

    public String getDistrictName() {
        return this.districtName;
    }

    public String getLang() {
        return this.lang;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getStationId() {
        return this.stationId;
    }

    public String getStationName() {
        // Uses the stored lang, which is "en" unless it has been set or read from JSON.
        return getStationName(this.lang);
    }

    public String getStationName(String lang) {
        // This is the string-switch form: hashCode picks the branch and equals guards against
        // other strings with the same hash. For example, "fr" matches no case and returns
        // stationNameEn. A null lang throws a NullPointerException at hashCode.
        switch (lang.hashCode()) {
            case 3241:
                if (lang.equals("en")) {
                    return this.stationNameEn;
                }
                break;
            case 3664:
                if (lang.equals("sc")) {
                    return this.stationNameSc;
                }
                break;
            case 3695:
                if (lang.equals("tc")) {
                    return this.stationNameTc;
                }
                break;
        }
        return this.stationNameEn;
    }

    public String getStationNameEn() {
        return this.stationNameEn;
    }

    public String getStationNameSc() {
        return this.stationNameSc;
    }

    public String getStationNameTc() {
        return this.stationNameTc;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPhotoStationCode(String photoStationCode) {
        this.photoStationCode = photoStationCode;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationNameEn(String stationNameEn) {
        this.stationNameEn = stationNameEn;
    }

    public void setStationNameSc(String stationNameSc) {
        this.stationNameSc = stationNameSc;
    }

    public void setStationNameTc(String stationNameTc) {
        this.stationNameTc = stationNameTc;
    }

    public MyLocation toMyLocation() {
        // Only the coordinate and the three names are carried over, always with Boolean.FALSE. The
        // ids, district and photo code are dropped.
        return new MyLocation(new MyLatLng(this.latitude, this.longitude), this.stationNameEn, this.stationNameTc, this.stationNameSc, Boolean.FALSE);
    }

    public Station(String districtId, String stationId, String lang, String districtName, String stationNameTc, String stationNameEn, String stationNameSc, double latitude, double longitude, String photoStationCode) {
        this.districtId = districtId;
        this.stationId = stationId;
        this.lang = lang;
        this.districtName = districtName;
        this.stationNameTc = stationNameTc;
        this.stationNameEn = stationNameEn;
        this.stationNameSc = stationNameSc;
        this.latitude = latitude;
        this.longitude = longitude;
        this.photoStationCode = photoStationCode;
    }
}
