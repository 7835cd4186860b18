/*
 * Base for per-shortcut read-state records kept as JSON files, one per id, under
 * homepage/promotion_shortcut in internal storage. Each record holds the id, a last-read
 * timestamp, an unread flag and a count. update compares a HomepageShortcut against the record,
 * and save writes it out. Subclasses fix the id and supply load and getInstance to read the file
 * back.
 */
package hko.homepage_v3.common.model.shortcut.history;

import android.content.Context;

import common.StorageHelper;
import common.preference.PreferenceControl;

import hko.homepage_v3.common.model.shortcut.HomepageShortcut;
import unnamed.BaseModel;
import hko.vo.Path;

public abstract class AbstractShortcutHistory extends BaseModel {
	
	/**
	 * These ids also form the file names, so changing one leaves earlier saved history under the
	 * old name.
	 */
	public static final String DATA_ID_FACEBOOK_POST = "facebook_post";
	public static final String DATA_ID_FORECASTER_BLOG = "forecaster_blog";
	public static final String DATA_ID_HKO_UPDATES = "hko_updates";
	public static final String DATA_ID_OBSERVATORYS_BLOG = "observatorysblog";
	public static final String DATA_ID_WEATHER_VIDEO = "weather_video";
	public static final String DATA_ID_WHATSNEW = "whatsnew";
	
	protected int count;
	protected String id;
	protected long lastReadTimestamp;
	protected boolean isUnread;
	
	public AbstractShortcutHistory(String id){
		this(id, 0, false, 0);
	}
	
	public AbstractShortcutHistory(String id, long lastReadTimestamp, boolean isUnread, int count){
		this.id = id;
		this.lastReadTimestamp = lastReadTimestamp;
		this.isUnread = isUnread;
		this.count = count;
	}
	
	/**
	 * Writes the object's own JSON into the file named by its current id. Any failure is
	 * swallowed, and the caller gets no signal.
	 */
	public void save(Context context){
		try{
			getFile(context, this.getId()).saveJson(this.toJson());
		}catch(Exception e){}
	}
	
	/**
	 * The history's file: homepage/promotion_shortcut/<id>.json in the app's storage.
	 */
	public static Path getFile(Context context, String id){
		return StorageHelper.getInternalPath(context).getPath("homepage").getPath("promotion_shortcut").getPath(id + ".json");
	}
	
	public void save(PreferenceControl prefControl){
		this.save(prefControl.getContext());
	}
	
	public int getCount() {
		return count;
	}
	
	public String getId() {
		return id;
	}
	
	public long getLastReadTimestamp() {
		return lastReadTimestamp;
	}
	
	public boolean isUnread() {
		return isUnread;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setLastReadTimestamp(long lastReadTimestamp) {
		this.lastReadTimestamp = lastReadTimestamp;
	}
	
	public void setUnread(boolean isUnread) {
		this.isUnread = isUnread;
	}
	
	/**
	 * Marks the record unread and moves lastReadTimestamp to the shortcut's timestamp when that
	 * timestamp is positive and either nothing is recorded yet or it is newer. With 100 stored, a
	 * shortcut at 150 returns true and stores 150; a shortcut at 100 or 0 returns false. Nothing
	 * is saved here and count is left unchanged. prefControl is unused in this base version but is
	 * passed so overrides can write settings.
	 */
	public boolean update(PreferenceControl prefControl, HomepageShortcut homepageShortcut){
		if(homepageShortcut.getUpdatedTimestamp()>0 
				&& (this.lastReadTimestamp<=0 || homepageShortcut.getUpdatedTimestamp() > this.lastReadTimestamp)){
			this.lastReadTimestamp = homepageShortcut.getUpdatedTimestamp();
			this.isUnread = true;
			return true;
		}
		return false;
	}
	
}
