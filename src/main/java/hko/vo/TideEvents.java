/*
 * Holds one tide event read by Jackson: its label, height and time, all kept as raw strings.
 * Tides.prepareTideEvents parses the time with the pattern yyyyMMddHHmm. An unreadable time among
 * the events it scans makes that method return an empty list.
 */
package hko.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.ExtensibleJsonModel;

public final class TideEvents extends ExtensibleJsonModel {

    @JsonProperty("tideEvent")
    private String tideEvent;

    @JsonProperty("tideEventHeight")
    private String tideEventHeight;

    @JsonProperty("tideEventTime")
    private String tideEventTime;

    public String getTideEvent()
    {
        return tideEvent;
    }

    public String getTideEventHeight()
    {
        return tideEventHeight;
    }

    public String getTideEventTime()
    {
        return tideEventTime;
    }

    public void setTideEvent( String tideEvent )
    {
        this.tideEvent = tideEvent;
    }

    public void setTideEventHeight( String tideEventHeight )
    {
        this.tideEventHeight = tideEventHeight;
    }

    public void setTideEventTime( String tideEventTime )
    {
        this.tideEventTime = tideEventTime;
    }

    @Override
    public String toString() {
        // Only tideEvent is quoted: the time and height are printed bare, and null prints as
        // "null".
        return "TideEvents{tideEvent='" + tideEvent + "', tideEventTime=" + tideEventTime + ", tideEventHeight=" + tideEventHeight + "}";
    }
}
