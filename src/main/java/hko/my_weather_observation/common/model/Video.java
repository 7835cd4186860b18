/*
 * Describes one video post by its fbPostId, case number, post time as text, submission time as a
 * long, and location, and restores itself from JSON with Jackson. VideoList matches entries by
 * fbPostId when it removes them.
 */
package hko.my_weather_observation.common.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.location.vo.MyLatLng;

import unnamed.BaseModel;

public final class Video extends BaseModel {

    private long    submitTime;
    private String  caseNo;
    private String  fbPostId;
    /**
     * The post time is kept as a String while submitTime is a long, so the two cannot be compared
     * without a conversion.
     */
    private String  postTime;
    private MyLatLng latLng;

    public Video() {
    }

    /**
     * The argument order differs from the field order, with fbPostId first and caseNo last, so
     * swapped String arguments compile silently.
     */
    public Video(String fbPostId, MyLatLng latLng, String postTime, long submitTime, String caseNo) {
        this.latLng = latLng;
        this.fbPostId = fbPostId;
        this.postTime = postTime;
        this.caseNo = caseNo;
        this.submitTime = submitTime;
    }

    public static Video getInstance(String json) {
        // A parse failure returns an empty Video with null strings and a submitTime of 0 rather
        // than null.
        Video instance = new Video();

        try {
            ObjectMapper objectMapper = new ObjectMapper();
            instance = objectMapper.readValue(json, Video.class);
        } catch (Exception ignored) {
            // do nothing
        }

        return instance;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public String getFbPostId() {
        return fbPostId;
    }

    public void setFbPostId(String fbPostId) {
        this.fbPostId = fbPostId;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public MyLatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(MyLatLng latLng) {
        this.latLng = latLng;
    }
}
