/*
 * Data object for one entry in the TC front JSON, filled by Jackson through the annotated fields.
 * The three localized type names are not read from JSON; TCFront sets them from the intensity
 * code. getName, getType and getSimpleName pick a field by language code ('tc', 'sc', anything
 * else English) and trim the result. The data-type checks report whether GIS static and
 * strike-probability maps exist for the entry.
 */
package hko._tc_track.vo.tcfront;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import hko._tc_track.vo.TCDataInterface;
import unnamed.StringUtils;
import unnamed.BaseModel;

public final class TC extends BaseModel implements TCDataInterface {
    /**
     * Data types are compared ignoring case, and F3_F4 turns on both availability checks.
     */
    public static final String DATA_TYPE_F3 = "F3";
    public static final String DATA_TYPE_F3_F4 = "F3_F4";
    public static final String DATA_TYPE_F4 = "F4";
    @JsonProperty("datatype")
    private String dataType;
    @JsonProperty("displayOrder")
    private int displayOrder;
    @JsonProperty("enName")
    private String enName;
    @JsonIgnore
    private String enTypeName;
    @JsonProperty("filename")
    private String filename;
    @JsonProperty("filenameApp")
    private String filenameApp;
    @JsonProperty("intensity")
    private String intensity;
    @JsonProperty("lastPublishTime")
    private String lastPublishTime;
    @JsonIgnore
    private String scTypeName;
    @JsonProperty("tcId")
    private String tcId;
    @JsonProperty("tcName")
    private String tcName;
    @JsonIgnore
    private String tcTypeName;

    public String getDataType() {
        return this.dataType;
    }

    public int getDisplayOrder() {
        return this.displayOrder;
    }

    public String getEnName() {
        return this.enName;
    }

    public String getEnTypeName() {
        return this.enTypeName;
    }

    public String getFilename() {
        return this.filename;
    }

    public String getFilenameApp() {
        return this.filenameApp;
    }

    public String getIntensity() {
        return this.intensity;
    }

    /**
     * Parses lastPublishTime as twelve digits, year down to minute, in the default time zone. A
     * null or unparsable value makes parse throw, and the method then returns null.
     */
    @JsonIgnore
    public Date getLastPublishDate() {
        String publishTime = this.lastPublishTime;
        try {
            return new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH).parse(publishTime);
        } catch (Exception e) {
            return null;
        }
    }

    public String getLastPublishTime() {
        return this.lastPublishTime;
    }

    /**
     * lang must not be null, because a switch on a null String throws.
     */
    @JsonIgnore
    public String getName(String lang) {
        String name;
        switch (lang) {
            case "tc":
            case "sc":
                // Both Chinese variants use the same name
                name = this.tcName;
                break;
            default:
                name = this.enName;
                break;
        }
        return StringUtils.trimToEmpty(name);
    }

    public String getScTypeName() {
        return this.scTypeName;
    }

    @JsonIgnore
    public String getSimpleName(String lang) {
        String name = getName(lang);
        String type = getType(lang);
        // Falls back to the type when the name is empty or equals it. For example, name "" with
        // type "TS" gives "TS", and name "X" with type "TS" gives "X".
        return (StringUtils.isEmpty(name) || type.contentEquals(name)) ? type : name;
    }

    @Override
    public String getTcId() {
        return this.tcId;
    }

    public String getTcName() {
        return this.tcName;
    }

    public String getTcTypeName() {
        return this.tcTypeName;
    }

    /**
     * Each language reads its own type field. These fields stay null until TCFront.initialize sets
     * them, so before that the result is built from null.
     */
    @JsonIgnore
    public String getType(String lang) {
        String typeName;
        switch (lang) {
            case "tc":
                typeName = this.tcTypeName;
                break;
            case "sc":
                typeName = this.scTypeName;
                break;
            default:
                typeName = this.enTypeName;
                break;
        }
        return StringUtils.trimToEmpty(typeName);
    }

    /**
     * True for F4 and for F3_F4, whatever their case.
     */
    @JsonIgnore
    public boolean isGisStaticAvailable() {
        return DATA_TYPE_F4.equalsIgnoreCase(this.dataType) || DATA_TYPE_F3_F4.equalsIgnoreCase(this.dataType);
    }

    /**
     * True for F3 and for F3_F4, whatever their case.
     */
    @JsonIgnore
    public boolean isStrikeProbMapAvailable() {
        return DATA_TYPE_F3.equalsIgnoreCase(this.dataType) || DATA_TYPE_F3_F4.equalsIgnoreCase(this.dataType);
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setEnTypeName(String enTypeName) {
        this.enTypeName = enTypeName;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFilenameApp(String filenameApp) {
        this.filenameApp = filenameApp;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public void setLastPublishTime(String lastPublishTime) {
        this.lastPublishTime = lastPublishTime;
    }

    public void setScTypeName(String scTypeName) {
        this.scTypeName = scTypeName;
    }

    public void setTcId(String tcId) {
        this.tcId = tcId;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    public void setTcTypeName(String tcTypeName) {
        this.tcTypeName = tcTypeName;
    }
}
