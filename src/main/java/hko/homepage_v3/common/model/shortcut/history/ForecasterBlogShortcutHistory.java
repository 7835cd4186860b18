/*
 * Read-state record for the forecaster blog shortcut, loaded from its JSON file or replaced by a
 * fresh default. Its update also writes the matching main menu entry to settings whenever a newer
 * post is detected.
 */
package hko.homepage_v3.common.model.shortcut.history;

import com.fasterxml.jackson.databind.ObjectMapper;

import hko.homepage_v3.common.model.shortcut.HomepageShortcut;
import hko.vo.mainmenu.MainMenuItem;

import common.preference.PreferenceControl;

import org.apache.commons.lang3.StringUtils;

public class ForecasterBlogShortcutHistory extends AbstractShortcutHistory {

	public static ForecasterBlogShortcutHistory load(PreferenceControl prefControl){
		String json = getFile(prefControl.getContext(), DATA_ID_FORECASTER_BLOG).loadJson();
		
		return getInstance(json);
	}
	
	/**
	 * Never returns null: missing or bad JSON yields a record with timestamp 0, not unread, and
	 * count 0.
	 */
	public static ForecasterBlogShortcutHistory getInstance(String json){
		ForecasterBlogShortcutHistory object = null;
		try{
			if(StringUtils.isNotEmpty(json)){
				ObjectMapper objectMapper = new ObjectMapper();
				object = objectMapper.readValue(json, ForecasterBlogShortcutHistory.class);
			}
		}catch(Exception e){}
		
		if(object==null){
			object = new ForecasterBlogShortcutHistory();
		}
		
		return object;
	}
	
	public ForecasterBlogShortcutHistory(){
		super(DATA_ID_FORECASTER_BLOG);
	}

	@Override
	public boolean update(PreferenceControl prefControl, HomepageShortcut homepageShortcut) {
		boolean updated = super.update(prefControl, homepageShortcut);
		
		// A MainMenuItem with id forecastersblog and both flags true is written to settings as
		// JSON under its own id. This happens only after the base update reports a newer
		// timestamp. The history itself still needs a separate save.
		if(updated){
			MainMenuItem item = new MainMenuItem("forecastersblog", true, true);
			prefControl.setMainMenuItem(item.getId(), item.toJson());
		}
		
		return updated;
	}
	
	
}
