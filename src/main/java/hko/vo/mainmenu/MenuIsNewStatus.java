package hko.vo.mainmenu;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import common.CommonLogic;
import common.MyLog;

import hko.vo.jsonconfig.JSONSimpleObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MenuIsNewStatus extends JSONSimpleObject {

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("isClicked")
    public boolean isClicked = false;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("timestamp")
    public long timestamp = 0;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("version")
    public String version = "4.17.1";

    /**
     * Returns null when the JSON cannot be read, so callers must check for null.
     */
    public static MenuIsNewStatus getInstance(String json) {
        MenuIsNewStatus instance = null;
        try {
            instance = CommonLogic.JSON_MAPPER.readValue(json, MenuIsNewStatus.class);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return instance;
    }

    /**
     * A newer timestamp resets the clicked flag so the item shows as new again; equal or older
     * timestamps change nothing.
     */
    public void update(long timestamp) {
        if (timestamp > this.timestamp) {
            setClicked(false);
            setTimestamp(timestamp);
        }
    }
}
