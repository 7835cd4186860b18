/*
 * Read-state record for Facebook posts. Unlike the other shortcut records, it seeds itself from
 * existing settings when no saved file can be read.
 */
package hko.homepage_v3.common.model.shortcut.history;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.preference.PreferenceControl;

import org.apache.commons.lang3.StringUtils;

public class FacebookShortcutHistory extends AbstractShortcutHistory {
	
	public static FacebookShortcutHistory load(PreferenceControl prefControl){
		String json = getFile(prefControl.getContext(), DATA_ID_FACEBOOK_POST).loadJson();
		
		// getInstance returns null for an empty or unparseable file, which triggers the settings
		// fallback below.
		FacebookShortcutHistory bean = getInstance(json);
		
		if(bean==null){
			// fall back to the read timestamp and count kept in the settings
			long timestamp = prefControl.getFacebookPostsReadTimestamp() / 1000;
			int count = prefControl.getFacebookPostsCount();
			bean = new FacebookShortcutHistory(timestamp, count>0, count);
		}
		
		return bean;
	}
	
	/**
	 * Returns null on empty input or any parse failure, unlike the sibling records, which
	 * substitute a default.
	 */
	public static FacebookShortcutHistory getInstance(String json){
		FacebookShortcutHistory object = null;
		try{
			if(StringUtils.isNotEmpty(json)){
				ObjectMapper objectMapper = new ObjectMapper();
				object = objectMapper.readValue(json, FacebookShortcutHistory.class);
			}
		}catch(Exception e){}
		return object;
	}
	
	/**
	 * Jackson needs this no-argument constructor to create instances in getInstance.
	 */
	public FacebookShortcutHistory(){
		this(0, false, 0);
	}
	
	public FacebookShortcutHistory(long lastReadTimestamp, boolean isUnread, int count){
		super(DATA_ID_FACEBOOK_POST, lastReadTimestamp, isUnread, count);
	}
}
