/*
 * Click handler that opens a link in whatever app handles ACTION_VIEW, then marks the item read by
 * storing its update time under the given preference key; the adapter compares that stored value
 * with the playlist update time to pick row opacity.
 */
package hko.youtube;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import common.MyLog;
import common.preference.PreferenceControl;

import java.lang.ref.WeakReference;
import java.util.Date;

public final class YoutubePlayListItemOnClickListener implements View.OnClickListener {
	public String link;
	public WeakReference<Activity> activityRef;
	public String preferenceKey;
	public Date updateDateTime;
	public PreferenceControl preferenceHelper;
	
	public YoutubePlayListItemOnClickListener(Activity activity, String link, String preferenceKey, Date updateDateTime)	{
		this.link = link;
		activityRef = new WeakReference<Activity>(activity);
		this.preferenceKey = preferenceKey;
		preferenceHelper = new PreferenceControl(activity);
		this.updateDateTime = updateDateTime; 
	}

	@Override
	public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        activityRef.get().startActivity(intent);
        //Mark as read
        preferenceHelper.mainPreferences.set(preferenceKey, updateDateTime.getTime());
        // Reads the value back only to log it.
        long storedTime = preferenceHelper.mainPreferences.getLong(preferenceKey);
        MyLog.d("MY_OB_DEBUG", storedTime + "");
	}

}
