/*
 * Gives models Jackson JSON round-tripping. The any-setter collects unrecognized properties into a
 * map, and the any-getter writes them back out, so they survive a read-write cycle. Serialization
 * failures return null instead of throwing.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for all model that need be serialized to JSON.
 */
public abstract class BaseModel {
	
	private final Map<String, Object> otherProperties = new HashMap<String, Object>();
	

	@JsonAnyGetter
	public Map<String, Object> any() {
		return otherProperties;
	}
	
	@JsonAnySetter
	public void set(String name, Object value) {
		otherProperties.put(name, value);
	}
	
	public String toJson() {
		
		ObjectMapper mapper = new ObjectMapper();
		
		try {
			
			return mapper.writeValueAsString(this);
		} 
		catch (Exception e) {
			// Any serialization exception is swallowed, so callers must check for null.
			return null;
		}
	}
	
	/**
	 * Returns null both for empty input and for any parse failure.
	 */
	public static <T extends BaseModel> T getInstance(Class<T> classOfT, String json) {
		
		try {
			if (StringUtils.isNotEmpty(json)) {			
				return new ObjectMapper().readValue(json, classOfT);
			}
		} 
		catch (Exception e) {}
		
		return null;
	}
	
	/**
	 * Deep copy made by serializing and then parsing; a null from toJson is passed on to
	 * getInstance.
	 */
	public <T extends BaseModel> T cloneByJson(Class<T> classOfT) {
		return getInstance(classOfT, this.toJson());
	}
}
