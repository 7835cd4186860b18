/*
 * Holds one submitted report as plain fields: case number, post time, type, read and contact
 * flags, media metadata, name, weather values, answers and location. Equality and hashing use only
 * caseNo, so reports with the same case number count as one in sets and in list lookups such as
 * contains or remove. Reports writes this class to JSON with Moshi's field-based adapter, which
 * reads these package-private fields directly.
 */
package hko.my_weather_observation.common.model;

import common.location.vo.MyLatLng;

import java.util.Date;

import unnamed.StringUtils;

public final class Report {

    /**
     * The time is stored as epoch milliseconds in a nullable Long. getPostTime and setPostTime
     * convert to and from Date, and null stays null in both directions.
     */
    Long postTime;
    long postUnixTime;

    int postType;

    boolean isRead;

    String caseNo;

    int mediaMeta;

    String name;

    int     wxType;
    double  temp;
    int     wind;
    Integer[] answers;

    boolean shouldContact;
    MyLatLng latLng;

    public Report() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Report report = (Report) obj;
        // A report with an empty caseNo equals no other instance, not even another report with an
        // empty caseNo, because the isNotEmpty check fails first.
        return StringUtils.isNotEmpty(caseNo) && caseNo.equals(report.caseNo);
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash when caseNo is empty, which agrees with equals treating
        // only the same instance as equal in that case.
        return StringUtils.isNotEmpty(caseNo) ? caseNo.hashCode() : super.hashCode();
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean getShouldContact() {
        return shouldContact;
    }

    public Date getPostTime() {
        // Returns a new Date on each call, so changing the returned Date does not alter the stored
        // time.
        return postTime == null ? null : new Date(postTime);
    }

    public void setPostTime(Date postTime) {
        this.postTime = postTime == null ? null : postTime.getTime();
    }

    public long getPostUnixTime() {
        return postUnixTime;
    }

    public void setPostUnixTime(long postUnixTime) {
        this.postUnixTime = postUnixTime;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public int getMediaMeta() {
        return mediaMeta;
    }

    public void setMediaMeta(int mediaMeta) {
        this.mediaMeta = mediaMeta;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWxType() {
        return wxType;
    }

    public void setWxType(int wxType) {
        this.wxType = wxType;
    }

    public double getTemp() {
        return temp;
    }

    public void setTemp(double temp) {
        this.temp = temp;
    }

    public int getWind() {
        return wind;
    }

    public void setWind(int wind) {
        this.wind = wind;
    }

    public Integer[] getAnswers() {
        return answers;
    }

    public void setAnswers(Integer[] answers) {
        this.answers = answers;
    }

    public void setShouldContact(boolean shouldContact) {
        this.shouldContact = shouldContact;
    }

    public MyLatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(MyLatLng latLng) {
        this.latLng = latLng;
    }
}
