/*
 * Holds settings read from JSON by Jackson: which kinds of submission are accepted, a list of
 * daily quota numbers, several intervals, a house-keeping day count and a phone number. Each
 * @JsonProperty ties a JSON key to a field, so Java names can differ from the keys, as phonenumber
 * maps to phoneNumber. The nested AcceptSubmission carries the two acceptance flags. It extends
 * ExtensibleJsonModel rather than BaseModel.
 */
package hko.my_weather_observation.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import unnamed.ExtensibleJsonModel;
import unnamed.BaseModel;

public final class CWOSConfig extends BaseModel {

    /**
     * Stays null when the JSON has no accept_submission object, so callers must check it before
     * reading its flags.
     */
    @JsonProperty("accept_submission")
    private AcceptSubmission acceptSubmission;

    /**
     * The list is stored and returned by reference, so changes made through the getter show in
     * this object. It is null when the key is absent.
     */
    @JsonProperty("daily_quota")
    private List<Integer> dailyQuota;

    /**
     * Keys missing from the JSON leave these int fields at 0.
     */
    @JsonProperty("fb_interval")
    private int fbInterval;

    /**
     * This key is camel case, unlike the other snake-case keys, so the JSON must spell it exactly
     * this way.
     */
    @JsonProperty("houseKeepDay")
    private int houseKeepDay;

    @JsonProperty("phonenumber")
    private String phoneNumber;

    @JsonProperty("session_interval")
    private int sessionInterval;

    /**
     * The explicit getFb and getWxPhenomenon getters keep the "get" prefix for the boolean fields.
     */
    public static final class AcceptSubmission extends ExtensibleJsonModel {
        @JsonProperty("fb")
        private boolean fb;

        @JsonProperty("wx_phenomenon")
        private boolean wxPhenomenon;

        /**
         * Jackson needs this no-argument constructor to create the object before it fills the
         * fields.
         */
        public AcceptSubmission() {
        }

        /**
         * The arguments come in the order wxPhenomenon then fb, the reverse of the field order, so
         * swapped calls compile silently.
         */
        public AcceptSubmission(boolean wxPhenomenon, boolean fb) {
            this.wxPhenomenon = wxPhenomenon;
            this.fb = fb;
        }

        public boolean getFb() {
            return fb;
        }

        public boolean getWxPhenomenon() {
            return wxPhenomenon;
        }

        public void setFb(boolean fb) {
            this.fb = fb;
        }

        public void setWxPhenomenon(boolean wxPhenomenon) {
            this.wxPhenomenon = wxPhenomenon;
        }
    }

    public AcceptSubmission getAcceptSubmission() {
        return acceptSubmission;
    }

    public void setAcceptSubmission(AcceptSubmission acceptSubmission) {
        this.acceptSubmission = acceptSubmission;
    }

    public List<Integer> getDailyQuota() {
        return dailyQuota;
    }

    public void setDailyQuota(List<Integer> dailyQuota) {
        this.dailyQuota = dailyQuota;
    }

    public int getFbInterval() {
        return fbInterval;
    }

    public void setFbInterval(int fbInterval) {
        this.fbInterval = fbInterval;
    }

    public int getHouseKeepDay() {
        return houseKeepDay;
    }

    public void setHouseKeepDay(int houseKeepDay) {
        this.houseKeepDay = houseKeepDay;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getSessionInterval() {
        return sessionInterval;
    }

    public void setSessionInterval(int sessionInterval) {
        this.sessionInterval = sessionInterval;
    }
}
