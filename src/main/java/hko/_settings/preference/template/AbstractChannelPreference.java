/*
 * Shows one notification channel as an entry on a SettingFragment screen. setupLayout gives the
 * entry its localized title, makes this object its click listener and sets a summary describing
 * the channel's sound and vibration. A click opens the system page for that channel on Android 8.0
 * and later.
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

import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko.notification.NotificationUtils;

public abstract class AbstractChannelPreference extends AbstractPreference implements Preference.OnPreferenceClickListener {
	public String titleRes;
	public String channelId;

	public AbstractChannelPreference(SettingFragment fragment, String prefKey, String titleRes, String channelId) {
		super(fragment);
		this.prefKey = prefKey;
		this.titleRes = titleRes;
		this.channelId = channelId;
	}
	/**
	 * An empty summary results below API 26, with no activity attached, with an unknown channel
	 * id, or when any exception is caught, including a null notification service rejected by
	 * requireNonNull.
	 */
	public String getSummary(LocalResourceReader localResReader){
		String summary = "";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			try {
				Activity activity = fragment.getActivity();
				if (activity != null) {
					NotificationManager notificationManager = ObjectsCompat.requireNonNull((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
					NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
					// Checked once for the whole app. If notifications are blocked, every branch
					// below yields the both-off text.
					boolean isNotiOn = NotificationManagerCompat.from(activity).areNotificationsEnabled();
					if(notificationChannel != null) {
						boolean isSound = NotificationUtils.isSoundOn(notificationChannel);
						boolean isVibrate = NotificationUtils.isVibrationOn(notificationChannel);
						// Precedence runs both, then sound only, then vibration only, else off.
						// For example, app on, sound on, vibration on gives both-on; app on with
						// only vibration gives the vibration text.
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
		// The key must name a preference in the fragment, otherwise the null result fails on
		// setTitle.
		Preference preference = fragment.findPreference(prefKey);
		preference.setTitle(localResReader.getResString(titleRes));
		preference.setOnPreferenceClickListener(this);
		preference.setSummary(getSummary(localResReader));
	}
}
