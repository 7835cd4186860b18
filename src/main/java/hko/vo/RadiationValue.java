/*
 * Plain holder of one station reading: the station code, the reading kept as text, and its time.
 */
package hko.vo;

import java.util.Date;

/**
 * One hourly radiation reading of a station.
 */
public final class RadiationValue {
    public String stationCode;
    /**
     * A String, so callers parse it before any arithmetic.
     */
    public String value;
    public Date datetime;
    public String getStationCode() {
        return stationCode;
    }
    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }
    public Date getDatetime() {
        return datetime;
    }
    public void setDatetime(Date datetime) {
        this.datetime = datetime;
    }
}
