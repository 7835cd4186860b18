/*
 * JSON-mapped record of a menu item's "new" badge state: a clicked flag, the timestamp it was last
 * refreshed from, and a version string. getInstance deserialises it with the shared mapper. update
 * clears the clicked flag when a newer timestamp arrives.
 */
package hko.vo.mainmenu;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import common.CommonLogic;
import common.MyLog;

import hko.vo.jsonconfig.JSONSimpleObject;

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

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns null after logging when the JSON is malformed or cannot be mapped, so callers must
     * check.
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
     * Only a strictly newer timestamp counts. With 100 stored, update(100) changes nothing, while
     * update(200) clears isClicked and stores 200, so a later timestamp undoes an earlier click.
     */
    public void update(long timestamp) {
        if (timestamp > this.timestamp) {
            setClicked(false);
            setTimestamp(timestamp);
        }
    }
}
