/*
 * Turns a JSON message into notifications that each carry an id and content but no title, and
 * decides from user preferences whether each one is pushed. shouldSend treats the id equal to
 * SWT_TC_PRE_8 differently from every other id.
 */
package hko.vo.notification;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import common.preference.PreferenceControl;

import org.apache.commons.lang3.StringUtils;

public final class SWTNotification extends HKONotification{
	public static final String SWT_TC_PRE_8 = "Pre8";
	private String swtId;
	
	public SWTNotification(final String swtId, final String content) {
		super(null, content);
		this.swtId = swtId;
	}
	
	/**
	 * Reads the "content_array" array. An element without a string "id" or "content" is skipped
	 * and the rest are kept. Unparsable JSON or a missing array returns an empty list instead of
	 * throwing. For example, two elements where the second lacks "content" give a list of one.
	 */
	public static List<SWTNotification> getInstances( final String messageByJson) {
		final List<SWTNotification> result = new ArrayList<SWTNotification>();
		
		try {
			final JSONObject jsonObj = new JSONObject(messageByJson);
			final JSONArray jsonArrayObj = jsonObj.getJSONArray("content_array");
			
			for(int i=0;i<jsonArrayObj.length();i++){
				try {
					final String id = jsonArrayObj.getJSONObject(i).getString("id");
					final String content = jsonArrayObj.getJSONObject(i).getString("content");
					result.add( new SWTNotification( id, content));
				} catch (final Exception e) {
				}
			}
		} catch (final Exception e) {
		}
		
		return result;
	}

	@Override
	public boolean shouldSend(final PreferenceControl prefControl) {
		if( SWT_TC_PRE_8.equals(this.swtId) && prefControl.isSubscribeWarningNotiPre8()){
			// Pre-8 notification is suppressed when the Pre-8 warning setting is on
			return false;
		}else{
			return prefControl.isWarningNotificationOn()&& StringUtils.isNotEmpty(prefControl.getFCMToken());
		}
	}

	@Override
	public String getContent() {
		return this.content;
	}
	public String getSwtId() {
		return this.swtId;
	}
	@Override
	public void setContent( final String content) {
		this.content = content;
	}
	public void setSwtId(final String swtId) {
		this.swtId = swtId;
	}
}
