/*
 * Binds the notification vibrate switch to the stored setting. On setup it shows the stored state
 * and an enabled or disabled summary, and on each toggle it saves the new flag and refreshes the
 * summary from the store.
 */
package hko._settings.preference.notification;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import androidx.core.util.ObjectsCompat;

import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceChangedListener;

public final class VibratePreference extends AbstractPreference {

    public VibratePreference(NotificationSettingFragment fragment) {
        super(fragment);
        prefKey = "pref_notification_vibrate";
    }

    @Override
    public void setupLayout() {
        // requireNonNull throws at setup if the key is absent from the screen, so a missing entry
        // fails here rather than at a later call.
        SwitchPreference prefNotiVibrate = ObjectsCompat.requireNonNull(fragment
                .findPreference(prefKey));
        prefNotiVibrate.setTitle(localResReader.getResString("setting_noti_vibrate_title_"));
        prefNotiVibrate.setChecked(prefControl.isNotiVibrateEnable());
        prefNotiVibrate.setSummary((prefControl.isNotiVibrateEnable()) ? localResReader
                .getResString("setting_enable_") : localResReader
                .getResString("setting_disable_"));

        prefNotiVibrate.setOnPreferenceChangeListener(new OnPreferenceChangedListener() {

            @Override
            public boolean onPreferenceChanged(Preference preference, Object newValue) {
                // The flag is saved first, so the summary below reflects the new value.
                prefControl.setNotiVibrateEnable((boolean) newValue);
                SwitchPreference switchPreference = fragment.findPreference(prefKey);

                switchPreference.setSummary((prefControl
                        .isNotiVibrateEnable()) ? localResReader
                        .getResString("setting_enable_")
                        : localResReader.getResString("setting_disable_"));
                return true;
            }
        });
    }
}
