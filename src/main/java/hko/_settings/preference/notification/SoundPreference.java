/*
 * Binds the notification sound switch to the stored setting. setupLayout shows the stored on/off
 * state with a matching enabled or disabled summary. It also installs a listener that writes each
 * toggle back through prefControl and rebuilds the summary from the stored value.
 */
package hko._settings.preference.notification;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceChangedListener;

public final class SoundPreference extends AbstractPreference {

    public SoundPreference(NotificationSettingFragment fragment) {
        super(fragment);
        prefKey = "pref_notification_sound";
    }

    @Override
    public void setupLayout() {
        SwitchPreference prefNotiSound = fragment.findPreference(prefKey);
        prefNotiSound.setTitle(localResReader.getResString("setting_noti_sound_title_"));
        prefNotiSound.setChecked(prefControl.isNotiSoundEnable());
        // The summary is picked from the stored flag, not from the switch, so the label follows
        // whatever prefControl holds.
        prefNotiSound.setSummary((prefControl.isNotiSoundEnable()) ? localResReader
                .getResString("setting_enable_") : localResReader
                .getResString("setting_disable_"));

        prefNotiSound
                .setOnPreferenceChangeListener(new OnPreferenceChangedListener() {

                    @Override
                    public boolean onPreferenceChanged(Preference preference, Object newValue) {
                        // The new value is stored before the summary is rebuilt, so the lookup
                        // below reads the value just saved.
                        prefControl.setNotiSoundEnable((boolean) newValue);

                        SwitchPreference prefNotiSound = fragment.findPreference(prefKey);
                        prefNotiSound.setSummary((prefControl
                                .isNotiSoundEnable()) ? localResReader
                                .getResString("setting_enable_")
                                : localResReader
                                        .getResString("setting_disable_"));
                        // Returning true reports the toggle as accepted.
                        return true;
                    }
                });
    }
}
