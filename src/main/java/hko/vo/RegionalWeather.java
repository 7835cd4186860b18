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
     * Stores each "vis" record under its location and the latest record time; returns null on any
     * failure, never a partly read object.
     */
    public static RegionalWeather getInstance( String data )
    {
        RegionalWeather regionalWeather = null;
        try {
            regionalWeather =  AlertDialogBuilder.mapper
                    .readValue(data, RegionalWeather.class);
            HashMap<String, VisibilityRecord> records = new HashMap<>();
            Iterator<VisibilityRecord> visibilityRecordsItr = regionalWeather.visibilityRecord.iterator();
            while ( visibilityRecordsItr.hasNext() ) {
                VisibilityRecord record = visibilityRecordsItr.next();
                records.put(record.getLocation(), record);
            }
            regionalWeather.setData(records);
            Date latestDate = getLatestUpdateDate(regionalWeather);
            regionalWeather.setLatestUpdateDate(latestDate);
            return regionalWeather;
        } catch ( Exception e ) {
            return null;
        }
    }

    /**
     * Returns null for an empty list, else the latest record time; an unreadable time gives the
     * current time.
     */
    private static Date getLatestUpdateDate( RegionalWeather regionalWeather )
    {
        try {
            if ( false ) {
                throw (ParseException) null;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
            Iterator<VisibilityRecord> visibilityRecordsItr = regionalWeather.visibilityRecord.iterator();
            Date latestDate = null;
            while ( visibilityRecordsItr.hasNext() ) {
                Date date = format.parse(visibilityRecordsItr.next().getRecordTime());
                if ( latestDate == null || date.after(latestDate) ) latestDate = date;
            }
            return latestDate;
        } catch ( ParseException e ) {
            return new Date();
        }
    }

    private void setData( HashMap<String, VisibilityRecord> mapData )
    {
        map = mapData;
    }

    /**
     * Returns the record stored under the key, or null; a present entry also adds a log call.
     * Throws if the map was never set.
     */
    public VisibilityRecord getRecord( String key )
    {
        if ( map.get(key) == null ) {
            return null;
        }
        Logger3.log();
        return map.get(key);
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
