/*
 * Jackson model for one station on the regional weather static map: its id, names in en, sc and
 * tc, a left and top position, and a list of Label entries. Each Label carries the regional
 * weather type ids it serves plus an optional image, text colour and offsets. Its getters
 * substitute defaults for a missing image and colour. getLabelsMap turns the label list into a
 * lookup from type id to label, built on the first call and cached.
 */
package hko.vo.regionalweather;

import android.graphics.Color;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;

import unnamed.BaseModel;

public final class RegionalWeatherStaticMapStation extends BaseModel {
    @JsonProperty("labels")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<Label> labels;
    /**
     * Cache built by getLabelsMap; it stays out of the JSON because that getter is marked
     * JsonIgnore.
     */
    private HashMap<String, Label> labelsMap;

    /**
     * A primitive float, so a missing key leaves 0.
     */
    @JsonProperty("left")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private float left;

    @JsonProperty("station_id")
    private String stationId;

    @JsonProperty("station_name_en")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String stationNameEN;

    @JsonProperty("station_name_sc")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String stationNameSC;

    @JsonProperty("station_name_tc")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String stationNameTC;

    @JsonProperty("top")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private float top;

    /**
     * One label drawn at a station, shown for each regional weather type id listed in rwtIds.
     */
    public static final class Label extends BaseModel {
        /**
         * Default for getNonNullTextColor; both constants are public static and not final, so
         * assigning either changes the default for every label.
         */
        public static String COLOR_WHITE = "#ffffff";
        public static String DIALOG_1 = "dialog1";
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("img")
        public String imgName;
        /**
         * Offsets are boxed Double, so a missing key stays null and can be told apart from zero.
         */
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("left_offset")
        private Double leftOffset;
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("rwt_ids")
        public List<String> rwtIds;
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("station_name_en")
        private String stationNameEN;
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("station_name_sc")
        private String stationNameSC;
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("station_name_tc")
        private String stationNameTC;
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("tail_left_offset")
        private Double tailLeftOffset;
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("tail_top_offset")
        private Double tailTopOffset;
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("text_color")
        private String textColor;
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("top_offset")
        private Double topOffset;

        public Label() {
        }

        public String getImgName() {
            return this.imgName;
        }

        public Double getLeftOffset() {
            return this.leftOffset;
        }

        /**
         * Returns imgName, or DIALOG_1 when it is null; JsonIgnore keeps this derived value out of
         * the JSON.
         */
        @JsonIgnore
        public String getNonNullImgName() {
            String imgName = this.imgName;
            return imgName != null ? imgName : DIALOG_1;
        }

        /**
         * A null textColor, or one that makes Color.parseColor throw, falls back to white, so
         * "#ff0000" gives opaque red and "bogus" gives 0xFFFFFFFF.
         */
        @JsonIgnore
        public int getNonNullTextColor() {
            Integer color = null;
            try {
                String textColor = this.textColor;
                if (textColor != null) {
                    color = Integer.valueOf(Color.parseColor(textColor));
                }
            } catch (Exception e) {
            }
            return color == null ? Color.parseColor(COLOR_WHITE) : color.intValue();
        }

        public List<String> getRwtIds() {
            return this.rwtIds;
        }

        /**
         * Same language rule as the station: "sc" and "tc" pick their names, any other code gives
         * English, and a null lang throws.
         */
        public String getStationName(String lang) {
            switch (lang) {
                case "sc":
                    return this.stationNameSC;
                case "tc":
                    return this.stationNameTC;
                default:
                    return this.stationNameEN;
            }
        }

        public String getStationNameEN() {
            return this.stationNameEN;
        }

        public String getStationNameSC() {
            return this.stationNameSC;
        }

        public String getStationNameTC() {
            return this.stationNameTC;
        }

        public Double getTailLeftOffset() {
            return this.tailLeftOffset;
        }

        public Double getTailTopOffset() {
            return this.tailTopOffset;
        }

        public String getTextColor() {
            return this.textColor;
        }

        public Double getTopOffset() {
            return this.topOffset;
        }

        public void setImgName(String imgName) {
            this.imgName = imgName;
        }

        public void setLeftOffset(Double leftOffset) {
            this.leftOffset = leftOffset;
        }

        public void setRwtIds(List<String> rwtIds) {
            this.rwtIds = rwtIds;
        }

        public void setStationNameEN(String stationNameEN) {
            this.stationNameEN = stationNameEN;
        }

        public void setStationNameSC(String stationNameSC) {
            this.stationNameSC = stationNameSC;
        }

        public void setStationNameTC(String stationNameTC) {
            this.stationNameTC = stationNameTC;
        }

        public void setTailLeftOffset(Double tailLeftOffset) {
            this.tailLeftOffset = tailLeftOffset;
        }

        public void setTailTopOffset(Double tailTopOffset) {
            this.tailTopOffset = tailTopOffset;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setTopOffset(Double topOffset) {
            this.topOffset = topOffset;
        }
    }

    public RegionalWeatherStaticMapStation() {
    }

    public List<Label> getLabels() {
        return this.labels;
    }

    /**
     * Builds the map on the first call only, so labels replaced later through setLabels are not
     * reflected. A type id listed by several labels maps to the last one: A with ["1","2"] then B
     * with ["2"] gives {"1": A, "2": B}. The labels list and every label's rwtIds must be
     * non-null, or this throws.
     */
    @JsonIgnore
    public HashMap<String, Label> getLabelsMap() {
        if (this.labelsMap == null) {
            this.labelsMap = new HashMap<>();
            for(Label temp : getLabels()){
                for (String rwtId : temp.getRwtIds()) {
                    this.labelsMap.put(rwtId, temp);
                }
            }
        }
        return this.labelsMap;
    }

    public float getLeft() {
        return this.left;
    }

    public String getStationId() {
        return this.stationId;
    }

    /**
     * Returns the sc or tc name for those codes and the English name for any other; a null lang
     * throws NullPointerException.
     */
    public String getStationName(String lang) {
        switch (lang) {
            case "sc":
                return this.stationNameSC;
            case "tc":
                return this.stationNameTC;
            default:
                return this.stationNameEN;
        }
    }

    public String getStationNameEN() {
        return this.stationNameEN;
    }

    public String getStationNameSC() {
        return this.stationNameSC;
    }

    public String getStationNameTC() {
        return this.stationNameTC;
    }

    public float getTop() {
        return this.top;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationNameEN(String stationNameEN) {
        this.stationNameEN = stationNameEN;
    }

    public void setStationNameSC(String stationNameSC) {
        this.stationNameSC = stationNameSC;
    }

    public void setStationNameTC(String stationNameTC) {
        this.stationNameTC = stationNameTC;
    }

    public void setTop(float top) {
        this.top = top;
    }
}
