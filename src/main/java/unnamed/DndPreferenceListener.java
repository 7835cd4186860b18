/*
 * Handles clicks on the do-not-disturb preferences, with the type code fixed at construction
 * choosing the action. Type 0 stores the checkbox value under is_DND_on and passes it to both time
 * preferences. It then calls DoNotDisturb.isWithinDndPeriod with the shared state. Type 1 opens a
 * 24-hour time picker for the start time from the stored start values, and any other type opens
 * one for the end time. The fragment is the picker's time-set listener and startSelected tells it
 * which time is being edited; every branch returns false.
 */
package unnamed;

import android.app.TimePickerDialog;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import hko._DND.DoNotDisturb;

public final class DndPreferenceListener implements PreferenceClickListener {
    public final int type;
    public final DndSettingsFragment fragment;

    public DndPreferenceListener(DndSettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference pref) {
        switch (type) {
            case 0: {
                boolean isDnDon = ((CheckBoxPreference) pref).S;
                DndSettingsFragment fragment = this.fragment;
                fragment.dndState.store.putBoolean("is_DND_on", isDnDon);
                fragment.startTimePref.v(isDnDon);
                fragment.endTimePref.v(isDnDon);
                // Runs after the new flag is written to the store, so it works with the updated
                // state; its return value is not used here.
                DoNotDisturb.isWithinDndPeriod(fragment.dndState);
                return false;
            }
            case 1: {
                DndSettingsFragment fragment = this.fragment;
                // Set before the dialog is shown so the fragment, which receives the chosen time,
                // can tell that the start time is being edited.
                fragment.startSelected = true;
                // Reads the start hour and minute from the store, passing 23 and 0 with the keys;
                // the final true asks for a 24-hour picker.
                new TimePickerDialog(fragment.A(), fragment, fragment.dndState.store.getInt(23, "DND_starting_time_hour"), fragment.dndState.store.getInt(0, "DND_starting_time_minute"), true).show();
                return false;
            }
            default: {
                DndSettingsFragment fragment = this.fragment;
                fragment.startSelected = false;
                // The end time comes from dndState getters instead of direct store reads.
                new TimePickerDialog(fragment.A(), fragment, fragment.dndState.getEndHour(), fragment.dndState.getEndMinute(), true).show();
                return false;

            }
        }
    }
}
