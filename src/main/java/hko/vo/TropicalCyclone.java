/*
 * Holds one tropical cyclone's data for the track screens: its id code, its name and type in three
 * languages, its current position and movement as text, and one forecast position. The language
 * getters choose among the three name or type fields and turn null into an empty, trimmed string.
 * getSimpleName and getCompoundName build display labels from those getters. The object is
 * Serializable, except that the transient cone data is not written and comes back null after
 * deserialization. getTcId and getSimpleName are the two TCDataInterface methods this class
 * implements.
 */
package hko.vo;

import androidx.annotation.NonNull;

import hko._tc_track.NavigationDataSet;
import hko._tc_track.vo.TCDataInterface;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * One tropical cyclone of the track screens: its current position and movement, or one forecast
 * position, with names and types in English, traditional and simplified Chinese.
 */
public final class TropicalCyclone implements Serializable, TCDataInterface {
    /**
     * A fixed id, so instances serialized earlier still read back after compatible changes;
     * changing it makes Java serialization reject the old data with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Raw id as set, which may be null or padded; only getTcId trims it.
     */
    private String code;
    private String chineseName;
    private String englishName;
    private String simpleChineseName;
    /**
     * Time of the current report; forecastTime below is the time of the forecast position.
     */
    private Date date;
    private String chineseTCType;
    private String englishTCType;
    private String simpleChineseTCType;
    private String descriptionStatement;
    private String movementStatement;
    private String direction;
    private String speed;
    /**
     * Read and written through getTcCetnerSpeed and setTcCetnerSpeed, whose names differ from the
     * field's.
     */
    private String tcCenterSpeed;
    /**
     * Coordinates are kept as text and are never parsed or checked here.
     */
    private String latitude;
    private String longitude;
    private Date forecastTime;
    private String forecastType;
    /**
     * Read and written through getForecasttcTypeCode and setForecasttcTypeCode.
     */
    private String forecastTcTypeCode;
    private String forecastSpeed;
    private String forecastLatitude;
    private String forecastLongitude;
    // The cone is drawn on the map only; it is not carried to other screens.
    private transient NavigationDataSet tcConeKMLdata;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @NonNull
    @Override
    public String getTcId() {
        // trimToEmpty turns a null code into "" so the @NonNull contract holds, and " 12 " becomes
        // "12".
        return StringUtils.trimToEmpty(code);
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getSimpleChineseName() {
        return simpleChineseName;
    }

    public void setSimpleChineseName(String simpleChineseName) {
        this.simpleChineseName = simpleChineseName;
    }

    /**
     * The name in the language ("en", "tc", "sc"); other codes give the English name.
     */
    public String getName(String lang) {
        // English is the default, so a null or unknown lang such as "fr" gives the English name,
        // because "tc".equals(null) is false.
        String name = englishName;
        if ("tc".equals(lang)) {
            name = chineseName;
        } else if ("sc".equals(lang)) {
            name = simpleChineseName;
        }
        // A missing name comes back as "", never null, so getSimpleName and getCompoundName can
        // test emptiness instead of null.
        return StringUtils.trimToEmpty(name);
    }

    /**
     * The type in the language ("en", "tc", "sc"); other codes give the English type.
     */
    public String getType(String lang) {
        // The same lang rule as getName: anything other than "tc" or "sc" falls back to the
        // English type.
        String type = englishTCType;
        if ("tc".equals(lang)) {
            type = chineseTCType;
        } else if ("sc".equals(lang)) {
            type = simpleChineseTCType;
        }
        return StringUtils.trimToEmpty(type);
    }

    /**
     * The name, or the type when the name is empty or the same as the type.
     */
    @NonNull
    @Override
    public String getSimpleName(String lang) {
        String name = getName(lang);
        String type = getType(lang);
        // Trace with type "Typhoon": a name "" gives "Typhoon", and a name "Typhoon" also gives
        // "Typhoon", while a name "Alpha" gives "Alpha". If both are empty the result is "". The
        // comparison is exact and case-sensitive.
        return (StringUtils.isEmpty(name) || type.contentEquals(name)) ? type : name;
    }

    /**
     * "type - name", or only the name when the type is empty or the same as the name.
     */
    public String getCompoundName(String lang) {
        String name = getName(lang);
        String type = getType(lang);
        // Trace: type "Typhoon" with name "Alpha" gives "Typhoon - Alpha", and type "" gives
        // "Alpha". A non-empty type with an empty name gives "Typhoon - ", since only the type is
        // tested for emptiness.
        return (StringUtils.isEmpty(type) || type.equals(name)) ? name : type + " - " + name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getChineseTCType() {
        return chineseTCType;
    }

    public void setChineseTCType(String chineseTCType) {
        this.chineseTCType = chineseTCType;
    }

    public String getEnglishTCType() {
        return englishTCType;
    }

    public void setEnglishTCType(String englishTCType) {
        this.englishTCType = englishTCType;
    }

    public String getSimpleChineseTCType() {
        return simpleChineseTCType;
    }

    public void setSimpleChineseTCType(String simpleChineseTCType) {
        this.simpleChineseTCType = simpleChineseTCType;
    }

    public String getDescriptionStatement() {
        return descriptionStatement;
    }

    public void setDescriptionStatement(String descriptionStatement) {
        this.descriptionStatement = descriptionStatement;
    }

    public String getMovementStatement() {
        return movementStatement;
    }

    public void setMovementStatement(String movementStatement) {
        this.movementStatement = movementStatement;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getTcCetnerSpeed() {
        return tcCenterSpeed;
    }

    public void setTcCetnerSpeed(String tcCenterSpeed) {
        this.tcCenterSpeed = tcCenterSpeed;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Date getForecastTime() {
        return forecastTime;
    }

    public void setForecastTime(Date forecastTime) {
        this.forecastTime = forecastTime;
    }

    public String getForecastType() {
        return forecastType;
    }

    public void setForecastType(String forecastType) {
        this.forecastType = forecastType;
    }

    public String getForecasttcTypeCode() {
        return forecastTcTypeCode;
    }

    public void setForecasttcTypeCode(String forecastTcTypeCode) {
        this.forecastTcTypeCode = forecastTcTypeCode;
    }

    public String getForecastSpeed() {
        return forecastSpeed;
    }

    public void setForecastSpeed(String forecastSpeed) {
        this.forecastSpeed = forecastSpeed;
    }

    public String getForecastLatitude() {
        return forecastLatitude;
    }

    public void setForecastLatitude(String forecastLatitude) {
        this.forecastLatitude = forecastLatitude;
    }

    public String getForecastLongitude() {
        return forecastLongitude;
    }

    public void setForecastLongitude(String forecastLongitude) {
        this.forecastLongitude = forecastLongitude;
    }

    /**
     * Null until set, and null again after deserialization because the field is transient.
     */
    public NavigationDataSet getTcConeKMLdata() {
        return tcConeKMLdata;
    }

    public void setTcConeKMLdata(NavigationDataSet tcConeKMLdata) {
        this.tcConeKMLdata = tcConeKMLdata;
    }

    @Override
    public String toString() {
        // Lists every field, null ones as null, and the cone through its own toString.
        return "TropicalCyclone{code='" + code + "', chineseName='" + chineseName + "', englishName='" + englishName
                + "', simpleChineseName='" + simpleChineseName + "', date=" + date + ", chineseTCType='" + chineseTCType
                + "', englishTCType='" + englishTCType + "', simpleChineseTCType='" + simpleChineseTCType
                + "', descriptionStatement='" + descriptionStatement + "', movementStatement='" + movementStatement
                + "', direction='" + direction + "', speed='" + speed + "', tcCenterSpeed='" + tcCenterSpeed
                + "', latitude='" + latitude + "', longitude='" + longitude + "', forecastTime=" + forecastTime
                + ", forecastType='" + forecastType + "', forecastTcTypeCode='" + forecastTcTypeCode
                + "', forecastSpeed='" + forecastSpeed + "', forecastLatitude='" + forecastLatitude
                + "', forecastLongitude='" + forecastLongitude + "', tcConeKMLdata=" + tcConeKMLdata + '}';
    }
}
