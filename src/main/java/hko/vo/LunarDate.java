/*
 * Holds a lunar-calendar record that Jackson binds from JSON, one string field per JSON key.
 * getInstance turns raw JSON into an instance, or null when the text is empty or unparseable, and
 * getInstanceOrLoad wraps it so callers always get an object. The Gregorian and update dates are
 * stored as text, each paired with its own pattern string. getGregorianDate and getUpdateDate
 * parse them on demand with SimpleDateFormat and give null when the pattern or the value is empty
 * or the value does not parse.
 */
package hko.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ExtensibleJsonModel;
import common.preference.PreferenceControl;
import unnamed.StringUtils;

public final class LunarDate extends ExtensibleJsonModel {

    @JsonProperty("converted_lunar_day")
    private String convertedLunarDay;

    /**
     * SimpleDateFormat pattern used to read gregorianDateString. A malformed pattern makes the
     * SimpleDateFormat constructor throw IllegalArgumentException, and getGregorianDate only
     * catches ParseException.
     */
    @JsonProperty("gregorian_input_date_format")
    private String gregorianDateFormat;

    @JsonProperty("gregorian_date")
    private String gregorianDateString;

    @JsonProperty("lunar_calendar_date")
    private String lunarCalendarDate;

    @JsonProperty("lunar_date")
    private String lunarDateString;

    @JsonProperty("solar_term")
    private String solarTerm;

    @JsonProperty("update_datetime")
    private String updateDateString;

    /**
     * Pattern for updateDateString, with the same rules as gregorianDateFormat: it is read only by
     * getUpdateDate.
     */
    @JsonProperty("update_datetime_date_format")
    private String updateDateTimeFormat;

    public static LunarDate getInstance( String lunarRawJson )
    {
        LunarDate lunarDate;
        // Input that the isEmpty check rejects yields null without calling Jackson.
        if ( StringUtils.isEmpty(lunarRawJson) ) {
            lunarDate = null;
        } else {
            try {
                // A new ObjectMapper is built on each call. Any exception it throws, such as one
                // from malformed JSON, is swallowed, so callers only ever see null on failure.
                lunarDate = new ObjectMapper().readValue(lunarRawJson, LunarDate.class);
            } catch ( Exception e ) {
                lunarDate = null;
            }

        }

        return lunarDate;
    }

    /**
     * Never returns null: unparseable or empty JSON yields an instance with every field null. The
     * preferences argument is not read.
     */
    public static LunarDate getInstanceOrLoad( PreferenceControl prefControl, String latestLunarRawJson )
    {
        LunarDate lunarDate = LunarDate.getInstance(latestLunarRawJson);
        if ( null == lunarDate ) {
            lunarDate = new LunarDate();
        }
        return lunarDate;
    }

    public String getConvertedLunarDay()
    {
        return convertedLunarDay;
    }

    public Date getGregorianDate()
    {
        Date date;
        // Both the pattern and the value must be present. If either is empty, no parsing is tried
        // and the result is null.
        if ( StringUtils.isEmpty(gregorianDateFormat) || StringUtils.isEmpty(gregorianDateString) ) {
            date = null;
        } else {
            // A local formatter is used because SimpleDateFormat holds mutable state. It uses the
            // default locale and time zone, and parse(String) reads from the start of the text and
            // may ignore trailing characters.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(gregorianDateFormat);
            try {
                date = simpleDateFormat.parse(gregorianDateString);
            } catch ( ParseException e ) {
                // A value that does not match the pattern, such as letters under the pattern
                // "yyyyMMdd", gives null rather than an exception.
                date = null;
            }
        }
        return date;
    }

    public String getGregorianDateFormat()
    {
        return gregorianDateFormat;
    }

    public String getGregorianDateString()
    {
        return gregorianDateString;
    }

    public String getLunarCalendarDate()
    {
        return lunarCalendarDate;
    }

    public String getLunarDateString()
    {
        return lunarDateString;
    }

    public String getSolarTerm()
    {
        return solarTerm;
    }

    public Date getUpdateDate()
    {
        Date date;
        // Mirrors getGregorianDate for the update time: both strings must be non-empty before a
        // parse is tried.
        if ( StringUtils.isEmpty(updateDateTimeFormat) || StringUtils.isEmpty(updateDateString) ) {
            date = null;
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(updateDateTimeFormat);
            try {
                date = simpleDateFormat.parse(updateDateString);
            } catch ( ParseException e ) {
                // An unparseable update time gives null, so callers must null-check before
                // comparing dates.
                date = null;
            }
        }
        return date;
    }

    public String getUpdateDateString()
    {
        return updateDateString;
    }

    public String getUpdateDateTimeFormat()
    {
        return updateDateTimeFormat;
    }

    public void setConvertedLunarDay( String convertedLunarDay )
    {
        this.convertedLunarDay = convertedLunarDay;
    }

    public void setGregorianDateFormat( String gregorianDateFormat )
    {
        this.gregorianDateFormat = gregorianDateFormat;
    }

    public void setGregorianDateString( String gregorianDateString )
    {
        this.gregorianDateString = gregorianDateString;
    }

    public void setLunarCalendarDate( String lunarCalendarDate )
    {
        this.lunarCalendarDate = lunarCalendarDate;
    }

    public void setLunarDateString( String lunarDateString )
    {
        this.lunarDateString = lunarDateString;
    }

    public void setSolarTerm( String solarTerm )
    {
        this.solarTerm = solarTerm;
    }

    public void setUpdateDateString( String updateDateString )
    {
        this.updateDateString = updateDateString;
    }

    public void setUpdateDateTimeFormat( String updateDateTimeFormat )
    {
        this.updateDateTimeFormat = updateDateTimeFormat;
    }

    @Override
    public String toString() {
        // Prints six of the eight fields: lunarCalendarDate and solarTerm do not appear. A null
        // field is appended as the text "null".
        return new StringBuffer("LunarDate{lunarDateString='").append(lunarDateString).append(
                "'").append(
                ", gregorianDateString='").append(gregorianDateString).append("'").append(
                ", gregorianDateFormat='").append(gregorianDateFormat).append("'").append(
                ", updateDateString='").append(updateDateString).append("'").append(
                ", updateDateTimeFormat='").append(updateDateTimeFormat).append("'").append(
                ", convertedLunarDay='").append(convertedLunarDay).append("'}").toString();
    }
}
