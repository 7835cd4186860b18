/*
 * List preference that chooses whether heavy rain alert notifications show every alert or only the
 * latest one. setupLayout fills in the localized title, dialog title, entries and cancel text, and
 * the entry values "show_all" and "show_last_one". It then loads the stored choice and shows its
 * entry as the summary. The change listener saves a new choice to PreferenceControl, logs it to
 * analytics and updates the summary.
 */
package hko._settings.preference.loc_spec_heavy_rain;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import common.LocalResourceReader;
import androidx.core.util.ObjectsCompat;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;
import common.preference.PreferenceControl;

import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceChangedListener;

public final class LocspcHRADisplayPreference extends AbstractPreference {

    public LocspcHRADisplayPreference(LocSpecHeavyRainSettingFragment parentFragment) {
        super(parentFragment);
        // Must match a ListPreference key in the fragment's XML, since setupLayout looks the row
        // up by this key.
        correspondingPrefKey = "pref_lhra_display";
    }

    @Override
    public void setupLayout() {
        // requireNonNull fails setup, dropped by the base class, if the XML has no such key.
        ListPreference prefLHRADisplay = ObjectsCompat.requireNonNull(parentFragment.findPreference(correspondingPrefKey));

        prefLHRADisplay.setTitle(localResReader.getResString("setting_lhra_display_title_"));
        prefLHRADisplay.setDialogTitle(localResReader.getResString("setting_lhra_display_title_"));
        prefLHRADisplay.setEntries(new String[]{localResReader.getResString("setting_wts_option_show_all_"), localResReader.getResString("setting_wts_option_show_last_one_")});
        // Entry values match the entries by index: "show_all" goes with the show-all label and
        // "show_last_one" with the show-last-one label.
        prefLHRADisplay.setEntryValues(new String[]{"show_all", "show_last_one"});
        prefLHRADisplay.setNegativeButtonText(localResReader.getResString("setting_cancel_button_"));

        prefLHRADisplay.setValue(prefControl.getNotiLHRADisplayType());
        // If the stored value matches neither entry value, getEntry returns null and no summary is
        // shown.
        prefLHRADisplay.setSummary(prefLHRADisplay.getEntry());

        prefLHRADisplay.setOnPreferenceChangeListener(new OnPreferenceChangedListener() {
            @Override
            public boolean onPreferenceChanged(Preference preference, Object newValue) {
                PreferenceControl prefControl = parentFragment.getPrefControl();
                String oldValue = prefControl.getNotiLHRADisplayType();
                String newValueStr = (String) newValue;
                // Choosing the current value again returns early, with no write and no analytics
                // event.
                if (oldValue.contentEquals(newValueStr)) {
                    return true;
                }
                prefControl.setNotiLHRADisplayType(newValueStr);

                FirebaseAnalyticsHelper.getInstance(parentFragment.getActivity()).logNotificationSetting(Event.NotificationSetting.LOCSPC_HRA, newValueStr);

                // Any value other than "show_all" gets the show-last-one summary.
                switch (newValueStr) {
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
        });
    }
}
