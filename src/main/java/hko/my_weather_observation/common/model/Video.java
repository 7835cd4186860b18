package hko.my_weather_observation.common.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.location.vo.MyLatLng;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import unnamed.BaseModel;

@Getter
@Setter
@NoArgsConstructor
public final class Video extends BaseModel {

    private long    submitTime;
    private String  caseNo;
    private String  fbPostId;
    private String  postTime;
    private MyLatLng latLng;

    public Video(String fbPostId, MyLatLng latLng, String postTime, long submitTime, String caseNo) {
        this.latLng = latLng;
        this.fbPostId = fbPostId;
        this.postTime = postTime;
        this.caseNo = caseNo;
        this.submitTime = submitTime;
    }

    /**
     * Null or malformed JSON leaves a default Video with all fields null or zero.
     */
    public static Video getInstance(String json) {
        Video instance = new Video();

        try {
            ObjectMapper objectMapper = new ObjectMapper();
            instance = objectMapper.readValue(json, Video.class);
        } catch (Exception ignored) {
            // do nothing
        }

        return instance;
    }
}
