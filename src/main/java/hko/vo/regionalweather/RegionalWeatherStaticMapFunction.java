/*
 * Jackson model for one regional weather static map function: a regional weather type id, a set of
 * station ids, a title background colour, a value colour and titles for the en, sc and tc
 * languages. Fields marked NON_NULL are omitted from serialized JSON while they are null.
 */
package hko.vo.regionalweather;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashSet;

import unnamed.BaseModel;

public final class RegionalWeatherStaticMapFunction extends BaseModel {
    @JsonProperty("rwt_id")
    private String regionalWeatherTypeId;

    /**
     * A HashSet, so duplicate station ids in the JSON collapse to one entry.
     */
    @JsonProperty("stations")
    private HashSet<String> stations;

    @JsonProperty("title_bg_color")
    private String titleBGColor;

    @JsonProperty("title_en")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String titleEN;

    @JsonProperty("title_sc")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String titleSC;

    @JsonProperty("title_tc")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String titleTC;

    @JsonProperty("value_color")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String valueColor;

    public RegionalWeatherStaticMapFunction() {
    }

    public String getRegionalWeatherTypeId() {
        return this.regionalWeatherTypeId;
    }

    /**
     * Never returns null: a missing set is replaced by an empty one kept on this object, so
     * additions to the returned set persist.
     */
    public HashSet<String> getStations() {
        if(this.stations == null){
            this.stations = new HashSet<>();
        }
        return this.stations;
    }

    /**
     * "sc" and "tc" pick their own titles, and any other code falls back to English; a null lang
     * throws NullPointerException from the string switch.
     */
    public String getTitle(String lang) {
        switch (lang) {
            case "sc":
                return getTitleSC();
            case "tc":
                return getTitleTC();
            default:
                return getTitleEN();
        }
    }

    public String getTitleBGColor() {
        return this.titleBGColor;
    }

    public String getTitleEN() {
        return this.titleEN;
    }

    public String getTitleSC() {
        return this.titleSC;
    }

    public String getTitleTC() {
        return this.titleTC;
    }

    public String getValueColor() {
        return this.valueColor;
    }

    public void setRegionalWeatherTypeId(String regionalWeatherTypeId) {
        this.regionalWeatherTypeId = regionalWeatherTypeId;
    }

    public void setStations(HashSet<String> stations) {
        this.stations = stations;
    }

    public void setTitleBGColor(String titleBGColor) {
        this.titleBGColor = titleBGColor;
    }

    public void setTitleEN(String titleEN) {
        this.titleEN = titleEN;
    }

    public void setTitleSC(String titleSC) {
        this.titleSC = titleSC;
    }

    public void setTitleTC(String titleTC) {
        this.titleTC = titleTC;
    }

    public void setValueColor(String valueColor) {
        this.valueColor = valueColor;
    }
}
