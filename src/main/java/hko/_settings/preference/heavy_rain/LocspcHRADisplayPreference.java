/*
 * Binds a two-choice list that sets how locspc HRA notifications are displayed, saving "show_all"
 * or "show_last_one" through prefControl. setupLayout sets the titles, labels and values, loads
 * the saved value and shows its label. It then installs a listener that saves a new choice and
 * updates the summary.
 */
package hko._settings.preference.heavy_rain;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceChangedListener;

public final class LocspcHRADisplayPreference extends AbstractPreference {

    public LocspcHRADisplayPreference(LocSpecHeavyRainSettingFragment fragment) {
        super(fragment);
        prefKey = "pref_lhra_display";
    }

    @Override
    public void setupLayout() {
        final ListPreference preference = (ListPreference) fragment.findPreference(prefKey);

        // title
        preference.setTitle(localResReader.getResString("setting_lhra_display_title_"));
        preference.setDialogTitle(localResReader.getResString("setting_lhra_display_title_"));
        // entries
        preference.setEntries(new String[] {
                localResReader.getResString("setting_wts_option_show_all_"),
                localResReader.getResString("setting_wts_option_show_last_one_")
        });
        // entry values
        preference.setEntryValues(new String[] { "show_all", "show_last_one" });

        // common fields
        preference.setNegativeButtonText(localResReader.getResString("setting_cancel_button_"));

        // update UI
        preference.setValue(prefControl.getNotiLHRADisplayType());
        // getEntry maps the loaded value to its label. A stored value matching neither entry value
        // gives null, leaving no summary.
        preference.setSummary(preference.getEntry());
        // The wrapping listener catches any exception, logs it and rejects the change.
        preference.setOnPreferenceChangeListener(new OnPreferenceChangedListener() {
            @Override
            public boolean onPreferenceChanged(Preference p, Object newValue) {
                // Picking the option that is already saved returns true without writing anything.
                String oldValue = prefControl.getNotiLHRADisplayType();
                String selectedValue = (String) newValue;
                if (oldValue.contentEquals(selectedValue)) {
                    return true;
                } else {
                    prefControl.setNotiLHRADisplayType(selectedValue);
                    // The summary is set by hand because the listener runs before the list stores
                    // the new value. Any value other than show_all gets the show-last-one label.
                    switch (selectedValue) {
                        case "show_all":
                            preference.setSummary(localResReader.getResString("setting_wts_option_show_all_"));
                            break;
                        case "show_last_one":
                        default:
                            preference.setSummary(localResReader.getResString("setting_wts_option_show_last_one_"));
                            break;
                    }
                    return true;
                }
            }
        });
    }
}
