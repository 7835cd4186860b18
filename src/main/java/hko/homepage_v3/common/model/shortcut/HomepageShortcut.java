/*
 * Describes one homepage shortcut: its id and its last update, given both as a datetime string and
 * as a numeric timestamp. getInstance parses a JSON array of them. The shortcut history classes
 * compare updated_timestamp against their stored read time.
 */
package hko.homepage_v3.common.model.shortcut;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.BaseModel;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomepageShortcut extends BaseModel {
	
	@JsonProperty("id")
	private String id;
	@JsonProperty("updated_datetime")
	private String updatedDatetime;
	@JsonProperty("updated_timestamp")
	private long updatedTimestamp;
	
	
	/**
	 * Always returns a usable list: null, empty or unparseable JSON gives an empty LinkedList
	 * instead of null.
	 */
	public static List<HomepageShortcut> getInstance(String json){
		List<HomepageShortcut> shortcutList = null;
		try{
			if(StringUtils.isNotEmpty(json)){
				ObjectMapper objectMapper = new ObjectMapper();
				shortcutList = objectMapper.readValue(json, new TypeReference<List<HomepageShortcut>>(){});
			}
		}catch(Exception e){}
		
		if(shortcutList==null){
			shortcutList = new LinkedList<HomepageShortcut>();
		}
		
		return shortcutList;
	}
	
	public String getId() {
		return id;
	}
	
	public String getUpdatedDatetime() {
		return updatedDatetime;
	}
	
	public long getUpdatedTimestamp() {
		return updatedTimestamp;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setUpdatedDatetime(String updatedDatetime) {
		this.updatedDatetime = updatedDatetime;
	}
	
	public void setUpdatedTimestamp(long updatedTimestamp) {
		this.updatedTimestamp = updatedTimestamp;
	}
}
