/*
 * Holds one parsed aviation forecast as a plain mutable record of issue, next-update and validity
 * times, an amended flag, heading strings and two lists of TAFElement rows. Every field is public
 * and also has a matching getter and setter, so code may use either route and both see the same
 * state. Nothing here validates, copies or orders its contents.
 */
package hko.vo;

import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so a new instance starts with null references and amendedTaf false
 * until setters or direct field writes fill it.
 */
public final class AviationTAF{
    public String code;
    public Date issueTime;
    public Date nextUpdateTime;
    /**
     * startTime and endTime are stored as given; nothing checks that either is set or that the
     * start comes before the end.
     */
    public Date startTime;
    public Date endTime;
    public boolean amendedTaf;
    /**
     * The seven title strings are stored apart from the two element lists; no code here links a
     * title to a list entry or checks counts.
     */
    public String timeTitle;
    public String windTitle;
    public String visibilityTitle;
    public String weatherTitle;
    public String cloudTitle;
    /**
     * Both element lists are held by reference: the setters store the list passed in and the
     * getters return that same list, so edits made on either side show up in this object.
     */
    public List<TAFElement> windCloudElementList;
    public String temperatureTimeTitle;
    public String temperatureTitle;
    public List<TAFElement> temperatureElementList;
    public String getCloudTitle() {
        return cloudTitle;
    }
    public String getCode() {
        return code;
    }
    public Date getEndTime() {
        return endTime;
    }
    public Date getIssueTime() {
        return issueTime;
    }
    public Date getNextUpdateTime() {
        return nextUpdateTime;
    }
    public Date getStartTime() {
        return startTime;
    }
    public List<TAFElement> getTemperatureElementList() {
        return temperatureElementList;
    }
    public String getTemperatureTimeTitle() {
        return temperatureTimeTitle;
    }
    public String getTemperatureTitle() {
        return temperatureTitle;
    }
    public String getTimeTitle() {
        return timeTitle;
    }
    public String getVisibilityTitle() {
        return visibilityTitle;
    }
    public String getWeatherTitle() {
        return weatherTitle;
    }
    public List<TAFElement> getWindCloudElementList() {
        return windCloudElementList;
    }
    public String getWindTitle() {
        return windTitle;
    }
    public boolean isAmendedTaf() {
        return amendedTaf;
    }
    public void setAmendedTaf(boolean amendedTaf) {
        this.amendedTaf = amendedTaf;
    }
    public void setCloudTitle(String cloudTitle) {
        this.cloudTitle = cloudTitle;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
    public void setIssueTime(Date issueTime) {
        this.issueTime = issueTime;
    }
    public void setNextUpdateTime(Date nextUpdateTime) {
        this.nextUpdateTime = nextUpdateTime;
    }
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
    public void setTemperatureElementList(List<TAFElement> temperatureElementList) {
        this.temperatureElementList = temperatureElementList;
    }
    public void setTemperatureTimeTitle(String temperatureTimeTitle) {
        this.temperatureTimeTitle = temperatureTimeTitle;
    }
    public void setTemperatureTitle(String temperatureTitle) {
        this.temperatureTitle = temperatureTitle;
    }
    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
    }
    public void setVisibilityTitle(String visibilityTitle) {
        this.visibilityTitle = visibilityTitle;
    }
    public void setWeatherTitle(String weatherTitle) {
        this.weatherTitle = weatherTitle;
    }
    public void setWindCloudElementList(List<TAFElement> windCloudElementList) {
        this.windCloudElementList = windCloudElementList;
    }
    public void setWindTitle(String windTitle) {
        this.windTitle = windTitle;
    }
    @Override
    public String toString() {
        // Builds a debug string of every field; Date values print through Date.toString in the
        // default time zone, and each list prints through its own toString, one call per element.
        return "AviationTAF [code=" + code + ", issueTime=" + issueTime
                + ", nextUpdateTime=" + nextUpdateTime + ", startTime="
                + startTime + ", endTime=" + endTime + ", amendedTaf="
                + amendedTaf + ", timeTitle=" + timeTitle + ", windTitle="
                + windTitle + ", visibilityTitle=" + visibilityTitle
                + ", weatherTitle=" + weatherTitle + ", cloudTitle="
                + cloudTitle + ", windCloudElementList=" + windCloudElementList
                + ", temperatureTimeTitle=" + temperatureTimeTitle
                + ", temperatureTitle=" + temperatureTitle
                + ", temperatureElementList=" + temperatureElementList + "]";
    }
}
