/*
 * Binds the vibrate switch to the stored vibrate flag. setupLayout shows the stored state, and
 * each toggle writes the new value and then rereads it to set the switch.
 */
package hko._settings.preference;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import common.preference.PreferenceControl;

import hko._settings.AppSettingFragment;
import hko._settings.preference.listener.OnPreferenceChangedListener;

public final class VibratePreference extends AbstractPreference {
    public VibratePreference(AppSettingFragment appSettingFragment) {
        super(appSettingFragment);
        this.prefKey = "pref_vibrate";
    }

    @Override
    public void setupLayout() {
        String title = localResReader.getResString("setting_vibrate_title_");
        SwitchPreference preference = fragment.findPreference(prefKey);
        Boolean isOn =  prefControl.isVibrateOn();

        preference.setTitle(title);
        preference.setSummary(localResReader.getResString("setting_vibrate_summary_"));
        preference.setChecked(isOn);
        preference.setOnPreferenceChangeListener(new OnPreferenceChangedListener() {
            @Override
            public boolean onPreferenceChanged(Preference preference, Object newValue) {
                // A new PreferenceControl is built from the preference's context. This local
                // shadows the inherited prefControl.
                PreferenceControl prefControl = new PreferenceControl(preference.getContext());
                prefControl.setVibrate((Boolean) newValue);
                ((SwitchPreference) preference).setChecked(prefControl.isVibrateOn());
                return true;
            }
        });
    }
}
