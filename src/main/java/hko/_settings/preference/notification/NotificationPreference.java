/*
 * Controls the weather alert notification switch on the main settings screen. setupLayout binds
 * the title, an optional summary and the saved on or off state, then registers this object for
 * clicks and value changes. A click opens NotificationSettingActivity with a slide animation. A
 * toggle is passed to SettingShareLogic.onWarningNotificationChange together with the activity and
 * prefControl.
 */
package hko._settings.preference.notification;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.UIComponent.SwitchPlusClickPreference;
import hko._settings.AppSettingFragment;
import hko._settings.NotificationSettingActivity;
import hko._settings.SettingShareLogic;
import hko._settings.preference.AbstractSwitchPreference;
import hko.fcm.core.FCMLogic;

/**
 * Setting for Weather Alert Notifications.
 */
public final class NotificationPreference extends AbstractSwitchPreference<AppSettingFragment> {

    public NotificationPreference(AppSettingFragment fragment) {
        super(fragment);
        // Names the same XML resource that NotificationSettingFragment inflates for its screen.
        prefMenuID = R.xml.setting_notification;
        prefKey = "pref_notification";
    }

    // region <Preference Events>
    @Override
    public void onClick(View v) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NotificationSettingActivity.class);
            fragment.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean isChecked = (boolean) newValue;

        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // The field is copied to a local and checked for null before it is passed on.
            PreferenceControl prefControl = this.prefControl;
            if (prefControl != null) {
                SettingShareLogic.onWarningNotificationChange(activity, prefControl, isChecked);
            }
        }
        // Returns true in every case, so the switch always takes the new value, even when no
        // activity or prefControl was available and nothing was forwarded.
        return true;
    }
    // endregion

    // region <Preference Setup>

    @Override
    public void setupLayout() {
        SwitchPlusClickPreference preference = ObjectsCompat.requireNonNull(fragment.findPreference(prefKey));
        preference.setTitle(localResReader.getResString("setting_notification_title_"));
        // The extra summary is set only when FCMLogic.isNotSupportFCMWarningSWT is true; otherwise
        // the summary is left unchanged.
        if (FCMLogic.isNotSupportFCMWarningSWT(context)) {
            preference.setSummary(localResReader.getResString("mainApp_setting_warning_summary_"));
        }
        preference.setChecked(prefControl.isWarningNotificationOn());

        preference.setSwitchClickListener(this);
        preference.setOnPreferenceChangeListener(this);
    }
    // endregion
}
