/*
 * Drives the list that chooses how warning notifications are displayed, with two options: show all
 * or show only the last one. setupLayout fills localized labels and fixed stored values, selects
 * the stored value and shows its label as the summary. The change listener writes a differing
 * choice to prefControl and sets the matching label.
 */
package hko._settings.preference.notification;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;

import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceChangedListener;

public final class WTSDisplayPreference extends AbstractPreference {

    public WTSDisplayPreference(NotificationSettingFragment fragment) {
        super(fragment);
        prefKey = "pref_wts_display";
    }

    @Override
    public void setupLayout() {
        ListPreference prefWTSDisplay = ObjectsCompat.requireNonNull(fragment.findPreference(prefKey));
        prefWTSDisplay.setTitle(localResReader.getResString("setting_wts_display_title_"));
        prefWTSDisplay.setDialogTitle(localResReader.getResString("setting_wts_display_title_"));

        // Entries and entry values are parallel arrays: the label at index 0 goes with "show_all"
        // and the label at index 1 with "show_last_one", so both must stay in the same order.
        prefWTSDisplay.setEntries(new String[]{
                localResReader.getResString("setting_wts_option_show_all_"),
                localResReader.getResString("setting_wts_option_show_last_one_")});

        prefWTSDisplay.setEntryValues(new String[]{
                "show_all",
                "show_last_one"});

        prefWTSDisplay.setNegativeButtonText(localResReader.getResString("setting_cancel_button_"));

        // setValue must run before getEntry, because getEntry returns the label for the current
        // value; a stored value matching neither option gives a null entry and so an empty
        // summary.
        prefWTSDisplay.setValue(prefControl.getNotiWTSDisplayType());
        prefWTSDisplay.setSummary(prefWTSDisplay.getEntry());

        prefWTSDisplay.setOnPreferenceChangeListener(new OnPreferenceChangedListener() {

            @Override
            public boolean onPreferenceChanged(Preference preference, Object newValue) {
                String prefWTSDisplayTypeStr = prefControl.getNotiWTSDisplayType();
                String newValueString = (String) newValue;
                // Picking the option already stored returns early without writing the store or
                // touching the summary.
                if (prefWTSDisplayTypeStr.contentEquals(newValueString)) {
                    return true;
                }

                prefControl.setNotiWTSDisplayType(newValueString);

                switch (newValueString) {
                    case "show_all":
                        preference
                                .setSummary(localResReader.getResString("setting_wts_option_show_all_"));
                        break;

                    case "show_last_one":
                    // Any value other than "show_all", including unexpected ones, is labelled as
                    // show-last-one.
                    default:
                        preference
                                .setSummary(localResReader.getResString("setting_wts_option_show_last_one_"));
                        break;
                }
                return true;
            }
        });
    }
}
