/*
 * Binds a list preference that chooses how notifications stack, with the values "default" and
 * "do_not_stack" kept through prefControl. setupLayout sets the labels, loads the saved option and
 * shows its label. It then installs a listener that saves a new choice and updates the summary
 * itself, because the list has not yet stored the value when the listener runs.
 */
package hko._settings.preference.notification;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;

import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceChangedListener;

public final class NotificationStackingPreference extends AbstractPreference {

    public NotificationStackingPreference(NotificationSettingFragment fragment) {
        super(fragment);
        prefKey = "pref_notification_stacking";
    }

    @Override
    public void setupLayout() {
        // requireNonNull throws if the screen lacks this key. The fragment creates this object
        // only from Android N onward.
        final ListPreference preference = ObjectsCompat.requireNonNull(fragment.findPreference(prefKey));

        // title
        preference.setTitle(localResReader.getResString("setting_notification_stacking_title_"));
        preference.setDialogTitle(localResReader.getResString("setting_notification_stacking_title_"));
        // entries
        preference.setEntries(new String[] {
                localResReader.getResString("setting_notification_stacking_default_"),
                localResReader.getResString("setting_notification_group_option_do_not_stack_")
        });
        // entry values
        preference.setEntryValues(new String[] { "default", "do_not_stack" });

        // common fields
        preference.setNegativeButtonText(localResReader.getResString("setting_cancel_button_"));

        // update UI
        preference.setValue(prefControl.getNotificationStackingOption());
        // The summary is the label of the loaded value. A stored value matching neither entry
        // value gives a null entry and no summary.
        preference.setSummary(preference.getEntry());
        // The wrapping listener logs any exception thrown inside and rejects the change, so the
        // old value stays.
        preference.setOnPreferenceChangeListener(new OnPreferenceChangedListener() {
            @Override
            public boolean onPreferenceChanged(Preference p, Object newValue) {
                String oldValue = prefControl.getNotificationStackingOption();
                String selectedValue = (String) newValue;
                // Picking the option that is already saved is accepted without a write.
                if (oldValue.contentEquals(selectedValue)) {
                    return true;
                } else {
                    prefControl.setNotificationStackingOption(selectedValue);
                    // Any value other than do_not_stack, unexpected ones included, shows the
                    // default label.
                    switch (selectedValue) {
                        case "do_not_stack":
                            preference.setSummary(
                                    localResReader.getResString("setting_notification_group_option_do_not_stack_"));
                            break;
                        case "default":
                        default:
                            preference.setSummary(
                                    localResReader.getResString("setting_notification_stacking_default_"));
                            break;
                    }
                    return true;
                }
            }
        });
    }
}
