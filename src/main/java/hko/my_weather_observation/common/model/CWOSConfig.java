package hko.my_weather_observation.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import unnamed.ExtensibleJsonModel;
import unnamed.BaseModel;

@Getter
@Setter
public final class CWOSConfig extends BaseModel {

    @JsonProperty("accept_submission")
    private AcceptSubmission acceptSubmission;

    @JsonProperty("daily_quota")
    private List<Integer> dailyQuota;

    @JsonProperty("fb_interval")
    private int fbInterval;

    @JsonProperty("houseKeepDay")
    private int houseKeepDay;

    @JsonProperty("phonenumber")
    private String phoneNumber;

    @JsonProperty("session_interval")
    private int sessionInterval;

    /**
     * Only setters are generated here; the explicit getFb and getWxPhenomenon getters below keep
     * the "get" prefix for the boolean fields.
     */
    @Setter
    @NoArgsConstructor
    public static final class AcceptSubmission extends ExtensibleJsonModel {
        @JsonProperty("fb")
        private boolean fb;

        @JsonProperty("wx_phenomenon")
        private boolean wxPhenomenon;

        /**
         * The argument order is wxPhenomenon then fb, the reverse of the field declaration order,
         * so callers must not swap them.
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
    }
}
