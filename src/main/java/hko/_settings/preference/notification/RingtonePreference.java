/*
 * Sets the ringtone row's title, and its summary to the name of the saved ringtone. Clicks on the
 * row are handled by NotificationSettingFragment, which also refreshes this summary after a pick.
 */
package hko._settings.preference.notification;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import common.MyLog;
import common.RingtoneHelper;

import hko._settings.preference.AbstractPreference;

public final class RingtonePreference extends AbstractPreference {

    /**
     * Public so the fragment can match clicks and picker results to this row.
     */
    public static final String RINGTONE_PREF_KEY = "pref_notification_ringtone";

    public RingtonePreference(NotificationSettingFragment fragment) {
        super(fragment);
        prefKey = RINGTONE_PREF_KEY;
    }

    @Override
    public void setupLayout() {
        Preference preference = fragment.findPreference(prefKey);

        try {
            FragmentActivity activity = fragment.getActivity();
            // Setup is skipped when there is no activity or no row; any other failure below is
            // logged.
            if (activity == null || preference == null) return;

            preference.setTitle(localResReader.getResString("setting_noti_ringtone_title_"));
            preference.setSummary(
                    RingtoneHelper.getRingtoneName(activity, prefControl.getNotiRingtoneUri()));
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }
}
