/*
 * Binds a switch for copying HKO news notification text, loading its state from prefControl and
 * writing every toggle straight back.
 */
package hko._settings.preference.notification;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import androidx.core.util.ObjectsCompat;

import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceChangedListener;

public final class CopyTextPreference extends AbstractPreference {

    public CopyTextPreference(NotificationSettingFragment fragment) {
        super(fragment);
        prefKey = "pref_notification_copy_content";
    }

    @Override
    public void setupLayout() {
        // requireNonNull throws at once if the screen has no preference under this key.
        SwitchPreference preference = ObjectsCompat.requireNonNull(fragment.findPreference(prefKey));
        preference.setTitle(localResReader.getResString("hko_news_copy_title_"));
        preference.setSummary(localResReader.getResString("hko_news_copy_title_summary_"));
        preference.setChecked(prefControl.isHKONewsNotiCopyTxt());

        preference.setOnPreferenceChangeListener(new OnPreferenceChangedListener() {
            @Override
            public boolean onPreferenceChanged(Preference preference, Object newValue) {
                // The switch delivers a Boolean, and the change is always accepted. A failed cast
                // is caught by the wrapping listener, which then rejects the change.
                prefControl.setHKONewsNotiCopyTxt((Boolean) newValue);
                return true;
            }
        });
    }
}
