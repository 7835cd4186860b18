/*
 * Base class for Jackson-mapped models that keep unknown JSON properties. During deserialization
 * the any-setter collects them into a map, and during serialization the any-getter writes them
 * back out as top-level fields. toJson serializes the whole object with a new ObjectMapper and
 * returns null if that fails.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

public abstract class ExtensibleJsonModel {
    private Map<String, Object> otherProperties = new HashMap();
    private String sourceString;

    @JsonAnyGetter
    public Map<String, Object> any() {
        return this.otherProperties;
    }

    public String getSourceString() {
        return this.sourceString;
    }

    @JsonAnySetter
    public void set(String name, Object value) {
        // A repeated property name overwrites the earlier value.
        this.otherProperties.put(name, value);
    }

    public void setSourceString(String sourceString) {
        this.sourceString = sourceString;
    }

    public String toJson() {
        try {
            return new ObjectMapper().writeValueAsString(this);
        } catch (Exception unused) {
            return null;
        }
    }
}
