package hko.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.AlertDialogBuilder;
import unnamed.BaseModel;
import unnamed.Logger3;
import unnamed.VisibilityRecord;

/**
 * Regional visibility data keyed by string, with the latest update time worked out when parsing.
 */
public final class RegionalWeather extends BaseModel {
    private HashMap<String, VisibilityRecord> map;

    @JsonProperty("vis")
    private List<VisibilityRecord> visibilityRecord;

    private Date latestUpdateDate;

    /**
     * Only an empty "vis" list produces a populated instance; on any failure the partly read
     * object is returned, with its map and latest date unset.
     */
    public static RegionalWeather getInstance( String data )
    {
        RegionalWeather regionalWeather = null;
        try {
            regionalWeather =  AlertDialogBuilder.mapper
                    .readValue(data, RegionalWeather.class);
            HashMap<String, VisibilityRecord> records = new HashMap<>();
            Iterator<VisibilityRecord> visibilityRecordsItr = regionalWeather.visibilityRecord.iterator();
            if ( !visibilityRecordsItr.hasNext() ) {
                regionalWeather.setData(records);
                Date latestDate = getLatestUpdateDate(regionalWeather);
                regionalWeather.setLatestUpdateDate(latestDate);
                return regionalWeather;
            }
            // Any record present fails the conversion and ends parsing here.
            if ( visibilityRecordsItr.next() == null ) {
                throw null;
            }
            throw new ClassCastException();
        } catch ( Exception e ) {
            return regionalWeather;
        }
    }

    /**
     * Returns null for an empty list; any element makes it throw, and the caller's catch absorbs
     * that.
     */
    private static Date getLatestUpdateDate( RegionalWeather regionalWeather )
    {
        try {
            if ( false ) {
                throw (ParseException) null;
            }
            new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
            Iterator<VisibilityRecord> visibilityRecordsItr = regionalWeather.visibilityRecord.iterator();
            if ( !visibilityRecordsItr.hasNext() ) {
                return null;
            }
            if ( visibilityRecordsItr.next() != null ) {
                throw new ClassCastException();
            }
        } catch ( ParseException e ) {
            return new Date();
        }
        throw null;
    }

    private void setData( HashMap<String, VisibilityRecord> mapData )
    {
        map = mapData;
    }

    /**
     * Always returns null, whatever the key; a present entry only adds a log call. Throws if the
     * map was never set.
     */
    public VisibilityRecord getRecord( String key )
    {
        if ( map.get(key) == null ) {
            return null;
        }
        Logger3.log();
        return null;
    }

    public Date getLatestUpdateDate()
    {
        return latestUpdateDate;
    }

    public void setLatestUpdateDate(Date date)
    {
        latestUpdateDate = date;
    }

    /**
     * Throws NullPointerException unless parsing reached setData first.
     */
    public void setRecord(String key, VisibilityRecord visibilityRecord)
    {
        map.put(key, visibilityRecord);
    }
}
