/*
 * Read-state record for the observatory blog shortcut, stored in the file named after its
 * observatorysblog id.
 */
package hko.homepage_v3.common.model.shortcut.history;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.preference.PreferenceControl;

import org.apache.commons.lang3.StringUtils;

public class ObservatoryBlogShortcutHistory extends AbstractShortcutHistory {
	
	public static ObservatoryBlogShortcutHistory load(PreferenceControl prefControl){
		String json = getFile(prefControl.getContext(), DATA_ID_OBSERVATORYS_BLOG).loadJson();
		
		return getInstance(json);
	}
	
	/**
	 * Falls back to a default record whenever parsing yields nothing, so callers of load need no
	 * null check. The default has no read time, so the first positive shortcut timestamp passed to
	 * update marks it unread.
	 */
	public static ObservatoryBlogShortcutHistory getInstance(String json){
		ObservatoryBlogShortcutHistory object = null;
		try{
			if(StringUtils.isNotEmpty(json)){
				ObjectMapper objectMapper = new ObjectMapper();
				object = objectMapper.readValue(json, ObservatoryBlogShortcutHistory.class);
			}
		}catch(Exception e){}
		
		if(object==null){
			object = new ObservatoryBlogShortcutHistory();
		}
		
		return object;
	}
	
	public ObservatoryBlogShortcutHistory(){
		super(DATA_ID_OBSERVATORYS_BLOG);
	}

}
