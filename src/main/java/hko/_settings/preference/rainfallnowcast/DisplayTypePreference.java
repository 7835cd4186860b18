/*
 * Drives the list that chooses how rainfall nowcast notifications are displayed. The two options
 * and their labels match those of the warning display list. setupLayout selects the stored value
 * and shows its label. The listener saves a differing choice and updates the summary by reading
 * the stored value back.
 */
package hko._settings.preference.rainfallnowcast;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;

import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceCompatChangedListener;

public final class DisplayTypePreference extends AbstractPreference {

    public DisplayTypePreference(RainfallSettingFragment fragment) {
        super(fragment);
        prefKey = "rainfall_nowcast_notify_mode";
    }

    @Override
    public void setupLayout() {
        ListPreference prefWTSDisplay = ObjectsCompat.requireNonNull(fragment.findPreference(prefKey));
        prefWTSDisplay.setTitle(localResReader.getResString("setting_rainfall_nowcast_notify_mode_"));
        prefWTSDisplay.setDialogTitle(localResReader.getResString("setting_rainfall_nowcast_notify_mode_"));

        prefWTSDisplay.setEntries(new String[]{
                localResReader.getResString("setting_wts_option_show_all_"),
                localResReader.getResString("setting_wts_option_show_last_one_")});

        prefWTSDisplay.setEntryValues(new String[]{
                "show_all",
                "show_last_one"});

        // setValue comes before getEntry so the summary is the label of the stored value; an
        // unknown stored value leaves the summary empty.
        prefWTSDisplay.setValue(prefControl.getRainfallNowcastNotiDisplay());
        prefWTSDisplay.setSummary(prefWTSDisplay.getEntry());
        prefWTSDisplay.setNegativeButtonText(localResReader.getResString("setting_cancel_button_"));

        prefWTSDisplay.setOnPreferenceChangeListener(new OnPreferenceCompatChangedListener() {

            @Override
            public boolean onPreferenceChanged(Preference preference, Object newValue) {
                String prefWTSDisplayTypeStr = prefControl.getRainfallNowcastNotiDisplay();
                String newValueString = (String) newValue;
                // Re-selecting the stored option returns without any write.
                if (prefWTSDisplayTypeStr.contentEquals(newValueString)) {
                    return true;
                }

                prefControl.setRainfallNowcastNotiDisplay(newValueString);

                // The summary follows the value read back from the store; a value matching neither
                // option leaves the old summary in place, unlike the warning display list, which
                // falls back to the show-last-one label.
                if ("show_all".equals(prefControl.getRainfallNowcastNotiDisplay())) {
                    preference.setSummary(localResReader.getResString("setting_wts_option_show_all_"));
                    return true;
                }

                if ("show_last_one".equals(prefControl.getRainfallNowcastNotiDisplay())) {
                    preference.setSummary(localResReader.getResString("setting_wts_option_show_last_one_"));
                }
                return true;
            }
        });
    }
}
