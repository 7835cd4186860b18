/*
 * Binds the do-not-disturb row: setupLayout picks the title and summary, and clicks go to
 * onPreferenceClick. Both branch on NotificationUtils.IS_NOTIFICATION_CHANNEL_ON. When it is set,
 * the summary points to the system settings and a click opens the system settings screen.
 * Otherwise a click opens the app's DoNotDisturb screen with a slide transition.
 */
package hko._settings.preference;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.preference.Preference;

import common.MyLog;

import hko.CalleVo_v1_0.R;
import hko._DND.DoNotDisturb;
import hko._settings.AppSettingFragment;
import hko.notification.NotificationUtils;

public final class DNDPreference extends AbstractPreference implements Preference.OnPreferenceClickListener {
    public DNDPreference(AppSettingFragment appSettingFragment) {
        super(appSettingFragment);
        this.prefKey = "pref_notification_dnd";
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try {
            Activity activity = fragment.getActivity();
            if (activity == null) {
                // Returning false leaves the click unhandled when the fragment has no activity.
                return false;
            }

            if (NotificationUtils.IS_NOTIFICATION_CHANNEL_ON) {
                fragment.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } else {
                fragment.startActivity(new Intent(activity, DoNotDisturb.class));
                activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
        } catch (Exception e) {
            // A failed launch is logged, and the click still reports handled.
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return true;
    }

    @Override
    public void setupLayout() {
        // There is no null check here, so a missing row throws, and onCreate or refreshUI swallows
        // the exception.
        Preference preference = fragment.findPreference(prefKey);
        preference.setTitle(localResReader.getResString("setting_dnd_display_title_"));
        if (NotificationUtils.IS_NOTIFICATION_CHANNEL_ON) {
            preference.setSummary(localResReader.getResString("dnd_system_setting_desc_"));
        } else {
            preference.setSummary(localResReader.getResString("dnd_desc_"));
        }
        preference.setOnPreferenceClickListener(this);
    }
}
