/*
 * Builds a settings entry for one notification channel. setupLayout looks up the preference by
 * key, sets its localized title, registers this object as the click listener and fills the summary
 * from the channel's current sound and vibration state. A click opens the system settings page for
 * that channel on Android 8.0 and later. The type parameter T keeps the concrete fragment type,
 * and requestCode is stored as a public field alongside the channel id.
 */
package hko._settings.preference.template;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.preference.Preference;

import common.LocalResourceReader;
import common.MyLog;
import androidx.core.util.ObjectsCompat;

import hko.CalleVo_v1_0.CalleVoPreferenceFragment;
import hko._settings.preference.AbstractPreference;
import hko.notification.NotificationUtils;

public abstract class AbstractChannelCompatPreference<T extends CalleVoPreferenceFragment> extends AbstractPreference implements Preference.OnPreferenceClickListener {
	/**
	 * Resource key, not an Android resource id; it is resolved through
	 * LocalResourceReader.getResString when the layout is set up.
	 */
	public String titleRes;
	public String channelId;
	public int requestCode;

	public AbstractChannelCompatPreference(T fragment, String prefKey, String titleRes, String channelId, int requestCode) {
		super(fragment);
		this.prefKey = prefKey;
		this.titleRes = titleRes;
		this.channelId = channelId;
		this.requestCode = requestCode;
	}
	/**
	 * Returns an empty string in any of these cases: below Android 8.0, when the fragment has no
	 * activity, when the channel does not exist, or when any step throws. Channels only exist from
	 * API 26.
	 */
	public String getSummary(LocalResourceReader localResReader){
		String summary = "";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			try {
				Activity activity = fragment.getActivity();
				if (activity != null) {
					NotificationManager notificationManager = ObjectsCompat.requireNonNull((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
					NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
					// App-wide switch. When it is off, the chain below always falls through to the
					// both-off text, whatever the channel itself says.
					boolean isNotiOn = NotificationManagerCompat.from(activity).areNotificationsEnabled();
					if(notificationChannel != null) {
						boolean isSound = NotificationUtils.isSoundOn(notificationChannel);
						boolean isVibrate = NotificationUtils.isVibrationOn(notificationChannel);
						// Sound is tested before vibration. Enabled app, sound on and vibration
						// off gives the ringtone text. Enabled app, sound off and vibration on
						// gives the vibration text. All three true gives both-on.
						summary = isNotiOn && isSound && isVibrate ?
								localResReader.getResString("setting_notification_channel_status_both_on_"):
								isNotiOn && isSound ?
										localResReader.getResString("setting_notification_channel_status_ringtone_on_"):
										isNotiOn && isVibrate ?
												localResReader.getResString("setting_notification_channel_status_vibration_on_"):
												localResReader.getResString("setting_notification_channel_status_both_off_");
					}
				}
			} catch (Exception e) {
				MyLog.e("MY_OB_ERROR", "", e);
			}
		}
		return summary;
	}
	@Override
	public boolean onPreferenceClick(Preference preference) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationUtils.startNotificationChannelSetting(fragment.getActivity(), channelId);
			}
		} catch (Exception e) {
			MyLog.e("MY_OB_ERROR", "", e);
		}
		return true;
	}
	@Override
	public void setupLayout() {
		// findPreference returns null if no preference carries prefKey, and the next line would
		// then throw, so the key must exist in the fragment's preference screen.
		Preference preference = fragment.findPreference(prefKey);
		preference.setTitle(localResReader.getResString(titleRes));
		preference.setOnPreferenceClickListener(this);
		preference.setSummary(getSummary(localResReader));
	}
}
