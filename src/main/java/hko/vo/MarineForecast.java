/*
 * Holds one marine forecast bulletin: its times, general text, warning-area strings, three
 * summaries, per-location details and boundary strings. It is a plain mutable record whose public
 * fields are also reachable through getters and setters. Each MarineForecastLocationDetail in
 * locationDetail carries its own warning flags and outline, separate from the bulletin-level
 * strings here.
 */
package hko.vo;

import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so both lists start null rather than empty, and readers must allow
 * for a null list before iterating.
 */
public final class MarineForecast {
    /**
     * bulletinDateTime, utcDateTime and forecastTime are three separate Date values; nothing here
     * keeps them consistent, and a Date holds an instant with no zone of its own.
     */
    public Date bulletinDateTime;
    public Date utcDateTime;
    public Date forecastTime;
    public String generalSituation;
    /**
     * The three warning-area strings are free text, independent of the per-location isGale,
     * isStorm and isHurricane flags, so setting one does not update the other.
     */
    public String galeWarningArea;
    public String hurrocaneWarningArea;
    public String stormWarningArea;
    public String summary1;
    public String summary2;
    public String summary3;
    public List<MarineForecastLocationDetail> locationDetail;
    public List<String> boundaryOutline;
    public List<String> getBoundaryOutline() {
        return boundaryOutline;
    }
    public Date getBulletinDateTime() {
        return bulletinDateTime;
    }
    public Date getForecastTime() {
        return forecastTime;
    }
    public String getGaleWarningArea() {
        return galeWarningArea;
    }
    public String getGeneralSituation() {
        return generalSituation;
    }
    public String getHurrocaneWarningArea() {
        return hurrocaneWarningArea;
    }
    public List<MarineForecastLocationDetail> getLocationDetail() {
        return locationDetail;
    }
    public String getStormWarningArea() {
        return stormWarningArea;
    }
    public String getSummary1() {
        return summary1;
    }
    public String getSummary2() {
        return summary2;
    }
    public String getSummary3() {
        return summary3;
    }
    public Date getUtcDateTime() {
        return utcDateTime;
    }
    /**
     * Setters store the passed list itself, not a copy, so later changes made by the caller show
     * up here.
     */
    public void setBoundaryOutline(List<String> boundaryOutline) {
        this.boundaryOutline = boundaryOutline;
    }
    public void setBulletinDateTime(Date bulletinDateTime) {
        this.bulletinDateTime = bulletinDateTime;
    }
    public void setForecastTime(Date forecastTime) {
        this.forecastTime = forecastTime;
    }
    public void setGaleWarningArea(String galeWarningArea) {
        this.galeWarningArea = galeWarningArea;
    }
    public void setGeneralSituation(String generalSituation) {
        this.generalSituation = generalSituation;
    }
    public void setHurrocaneWarningArea(String hurrocaneWarningArea) {
        this.hurrocaneWarningArea = hurrocaneWarningArea;
    }
    public void setLocationDetail(List<MarineForecastLocationDetail> locationDetail) {
        this.locationDetail = locationDetail;
    }
    public void setStormWarningArea(String stormWarningArea) {
        this.stormWarningArea = stormWarningArea;
    }
    public void setSummary1(String summary1) {
        this.summary1 = summary1;
    }
    public void setSummary2(String summary2) {
        this.summary2 = summary2;
    }
    public void setSummary3(String summary3) {
        this.summary3 = summary3;
    }
    public void setUtcDateTime(Date utcDateTime) {
        this.utcDateTime = utcDateTime;
    }
    @Override
    public String toString() {
        // Debug string of every field; the list parts print each element through its own toString.
        return "MarineForecast [bulletinDateTime=" + bulletinDateTime
                + ", utcDateTime=" + utcDateTime + ", forecastTime="
                + forecastTime + ", generalSituation=" + generalSituation
                + ", galeWarningArea=" + galeWarningArea
                + ", hurrocaneWarningArea=" + hurrocaneWarningArea
                + ", stormWarningArea=" + stormWarningArea + ", summary1="
                + summary1 + ", summary2=" + summary2 + ", summary3="
                + summary3 + ", locationDetail=" + locationDetail
                + ", boundaryOutline=" + boundaryOutline + "]";
    }
}
