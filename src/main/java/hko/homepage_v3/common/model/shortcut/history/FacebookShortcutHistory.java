package hko.homepage_v3.common.model.shortcut.history;

import com.fasterxml.jackson.databind.ObjectMapper;

import settings.SettingsManager;

import datastore.DataStore;

import util.StringUtils;

public class FacebookShortcutHistory extends AbstractShortcutHistory {
	
	/**
	 * Unlike the other histories, this one falls back to legacy settings when nothing is stored or
	 * parsing fails.
	 */
	public static FacebookShortcutHistory load(SettingsManager s){
		DataStore store = DataStore.open(s.context, DATA_ID_FACEBOOK_POST);
		String json = store.read();
		
		FacebookShortcutHistory bean = getInstance(json);
		
		if(bean==null){
			// fall back to the read timestamp and count kept in the settings
			long timestamp = s.longSettings.getLong("facebook_posts_read_timestamp") / 1000;
			int count = s.intSettings.getInt(0, "facebook_posts_count");
			// A positive legacy count marks the shortcut unread.
			bean = new FacebookShortcutHistory(timestamp, count>0, count);
		}
		
		return bean;
	}
	
	/**
	 * Returns null on empty or invalid JSON so load can apply the settings fallback.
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
	
	public FacebookShortcutHistory(){
		this(0, false, 0);
	}
	
	public FacebookShortcutHistory(long lastReadTimestamp, boolean isUnread, int count){
		super(DATA_ID_FACEBOOK_POST, lastReadTimestamp, isUnread, count);
	}
}
