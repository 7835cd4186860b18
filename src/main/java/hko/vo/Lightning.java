/*
 * Holds one set of lightning positions with its date text, period text and an icon id, as public
 * fields with accessors.
 */
package hko.vo;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class Lightning {
    public List<LatLng> latlngList;
    /**
     * Reached through getDateString and setDateString; the setter assigns the field directly
     * because no parameter shares its exact name.
     */
    public String DateString;
    public String timePeriodString;
    public int iconID;
    public List<LatLng> getLatlngList() {
        return latlngList;
    }
    public void setLatlngList(List<LatLng> latlngList) {
        this.latlngList = latlngList;
    }
    public String getDateString() {
        return DateString;
    }
    public void setDateString(String dateString) {
        DateString = dateString;
    }
    public String getTimePeriodString() {
        return timePeriodString;
    }
    public void setTimePeriodString(String timePeriodString) {
        this.timePeriodString = timePeriodString;
    }
    public int getIconID() {
        return iconID;
    }
    public void setIconID(int iconID) {
        this.iconID = iconID;
    }
    @Override
    public String toString() {
        // Builds a debug string; the two text fields are wrapped in single quotes, and a null one
        // still prints as 'null' because StringBuffer appends the word null.
        final StringBuffer sb = new StringBuffer("Lightning{");
        sb.append("latlngList=").append(latlngList);
        sb.append(", DateString='").append(DateString).append('\'');
        sb.append(", timePeriodString='").append(timePeriodString).append('\'');
        sb.append(", iconID=").append(iconID);
        sb.append('}');
        return sb.toString();
    }
}
