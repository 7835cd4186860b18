/*
 * Holds a tide table read by Jackson: a starting-date string and an ordered list of TideEvents.
 * create returns null when StringUtils3.isValid rejects the text or parsing fails.
 * prepareTideEvents returns a window of size consecutive events. It starts at the first scanned
 * event whose time is at or after the preference calendar's current time shifted by hours.
 */
package hko.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ExtensibleJsonModel;
import common.preference.PreferenceControl;
import unnamed.StringUtils3;

public final class Tides extends ExtensibleJsonModel {

    @JsonProperty("dataStartingDate")
    private String dataStartingDate;

    @JsonProperty("tideEvents")
    private List<TideEvents> tideEvents;

    public static Tides create(String data) {

        Tides tides;
        if ( !StringUtils3.isValid(data) ) {
            tides = null;
        } else {
            try {
                ObjectMapper mapper = new ObjectMapper();
                tides = mapper.readValue(data, Tides.class);
            } catch ( Exception e ) {
                tides = null;
            }
        }
        return tides;
    }

    public String getDataStartingDate()
    {
        return dataStartingDate;
    }

    public List<TideEvents> getTideEvents()
    {
        return tideEvents;
    }

    /**
     * Returns an empty list when the list is null or holds fewer than size events. Only indices 0
     * up to n-size-1 are scanned, so the window always fits. For example, with 6 events and size
     * 4, indices 0 and 1 are checked; if neither is at or after the target, filterIndex ends at 2
     * and events 2 to 5 are returned.
     */
    public List<TideEvents> prepareTideEvents(PreferenceControl prefControl, int hours, int size) {
        List<TideEvents> filteredTideEvents = new ArrayList<>();
        try {
            if ( tideEvents == null || tideEvents.size() < size ) {
                return filteredTideEvents;
            } else {
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
                Calendar calendar = prefControl.getHKOCalendar();
                // Event times are read in the calendar's zone, so they compare on the same basis
                // as the shifted target time.
                simpleDateFormat.setTimeZone(calendar.getTimeZone());
                // Calendar.add rolls over into days as needed, and a negative hours value moves
                // the target into the past.
                calendar.add(Calendar.HOUR, hours);
                Date calendarTime = calendar.getTime();

                // Without a match the window falls back to the last events.
                int filterIndex;
                for ( filterIndex = 0; filterIndex < tideEvents.size() - size; filterIndex++ ) {
                    try {
                        Date date = simpleDateFormat.parse(tideEvents.get(filterIndex).getTideEventTime());
                        // An event exactly at the target time counts as a match.
                        if ( calendarTime.compareTo(date) <= 0 ) {
                            break;
                        }
                    } catch ( ParseException e ) {
                        // -1 marks that one scanned time could not be parsed, and the whole result
                        // is then abandoned as an empty list.
                        filterIndex = -1;
                        break;
                    }
                }
                if ( filterIndex == -1 ) {
                    return filteredTideEvents;
                } else {
                    int index = 0;
                    while ( index < size ) {
                        filteredTideEvents.add(tideEvents.get(filterIndex + index));
                        ++index;
                    }
                }
            }
        } catch ( Exception e ) {
        }
        // This is also reached after a swallowed runtime exception, such as a null event. In that
        // case the list holds only the events added before it.
        return filteredTideEvents;
    }

    public void setDataStartingDate( String dataStartingDate )
    {
        this.dataStartingDate = dataStartingDate;
    }

    public void setTideEvents( List<TideEvents> tideEvents )
    {
        this.tideEvents = tideEvents;
    }

    @Override
    public String toString() {
        return "Tides{dataStartingDate='" + dataStartingDate + "', tideEvents=" + tideEvents + "}";
    }
}
