/*
 * Makes the warning-type entry on the notification settings screen open the warning selection
 * activity when tapped, with slide animations. The entry stores no value of its own and only sets
 * its title and click listener.
 */
package hko._settings.preference.notification;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.Preference;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_WarningSetting;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceClickedListener;

public final class WarningTypePreference extends AbstractPreference {

    public WarningTypePreference(NotificationSettingFragment fragment) {
        super(fragment);
        prefKey = "pref_notification_select_type";
    }

    @Override
    public void setupLayout() {
        Preference prefNotiSelection = fragment.findPreference(prefKey);
        prefNotiSelection.setTitle(localResReader.getResString("setting_select_warning_type_title_"));
        prefNotiSelection.setOnPreferenceClickListener(new OnPreferenceClickedListener() {

            @Override
            public boolean onPreferenceClicked(Preference preference) {
                Activity activity = fragment.getActivity();
                // getActivity is null when the fragment is not attached; the tap then does
                // nothing.
                if (activity != null) {
                    Intent intent = new Intent(
                            activity,
                            calleVo_app_WarningSetting.class);
                    fragment.startActivity(intent);
                    // The custom slide animations replace the default transition for this activity
                    // start.
                    activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                }
                // The listener always returns false, whether or not an activity was started.
                return false;
            }
        });
    }
}
