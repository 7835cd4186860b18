/*
 * Base for Jackson-bound objects that keeps every JSON key without a matching property in a map
 * and writes those keys back out, so unknown data survives parsing, cloning and serialising.
 */
package hko.vo.jsonconfig;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.databind.ObjectMapper;

import common.MyLog;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class JSONSimpleObject {

    private final Map<String, Object> otherProperties = new HashMap<>();

    @Nullable
    public static <T extends JSONSimpleObject> T getInstance(Class<T> clazz,
                                                             String jsonStr) {
        // Returns null for a null or empty string and for any parse failure, which is swallowed
        // without logging.
        T result = null;
        try {
            if (StringUtils.isNotEmpty(jsonStr)) {
                result = new ObjectMapper()
                        .readValue(jsonStr, clazz);
            }
        } catch (Exception e) {
            // Do nothing
        }
        return result;
    }

    @JsonAnyGetter
    public Map<String, Object> any() {
        return otherProperties;
    }

    @Nullable
    public <T extends JSONSimpleObject> T cloneByJson(Class<T> clazz) {
        return getInstance(clazz, toJson());
    }

    @JsonAnySetter
    public void set(String name, Object value) {
        otherProperties.put(name, value);
    }

    @Nullable
    public String toJson() {
        String result = null;
        try {
            // On failure the error is logged and null is returned instead of throwing.
            result = new ObjectMapper().writeValueAsString(this);
        } catch (Exception ex) {
            MyLog.e("MY_OB_ERROR", "", ex);
        }
        return result;
    }
}
