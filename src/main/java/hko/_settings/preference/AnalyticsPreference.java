/*
 * Binds the "pref_analytics" switch on the settings screen to the stored analytics flag.
 * setupLayout fills in its localized title and summary, sets its checked state from prefControl,
 * and attaches a change listener. When the user toggles the switch, the listener stores the new
 * value through a fresh PreferenceControl built from the preference's context. It then hands that
 * same control to AnalyticsHelper.setGlobalEnabled, so the helper is given the control only after
 * the new flag is written.
 */
package hko._settings.preference;

import android.preference.Preference;
import android.preference.SwitchPreference;

import common.LocalResourceReader;
import common.analytics.AnalyticsHelper;
import common.preference.PreferenceControl;

import hko._settings.SettingFragment;
import hko._settings.preference.listener.OnPreferenceChangedListener;

public class AnalyticsPreference extends AbstractPreference {

    private String corespondingPrefKey;

    public AnalyticsPreference(SettingFragment fragment) {
        super(fragment);
        corespondingPrefKey = "pref_analytics";
    }

    @Override
    public void setupLayout() {
        // The cast throws ClassCastException if the preference under this key is not a
        // SwitchPreference.
        SwitchPreference pref = (SwitchPreference) fragment.findPreference(corespondingPrefKey);
        pref.setTitle(localResReader.getResString("setting_analytics_"));
        pref.setSummary(localResReader.getResString("setting_analytics_summary_"));
        pref.setChecked(prefControl.isAnalyticsEnabled());

        pref.setOnPreferenceChangeListener(new OnPreferenceChangedListener() {
            @Override
            public boolean onPreferenceChanged(Preference preference, Object newValue) {
                boolean isChecked = (boolean) newValue;
                SwitchPreference swPref = (SwitchPreference) preference;
                swPref.setChecked(isChecked);

                // The control is built from the preference's own context rather than the outer
                // prefControl, so the write uses the context the switch currently lives in.
                PreferenceControl localPrefControl = new PreferenceControl(preference.getContext());
                localPrefControl.setAnalyticsEnabled(isChecked);
                swPref.setChecked(isChecked);
                AnalyticsHelper.setGlobalEnabled(preference.getContext().getApplicationContext(), localPrefControl);
                return true;
            }
        });
    }
}
