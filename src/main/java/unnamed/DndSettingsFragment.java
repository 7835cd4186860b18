/*
 * Preference screen for a do-not-disturb window: it shows the stored start and end times as
 * summaries and opens time pickers through DndPreferenceClickListener. onTimeSet writes the picked
 * hour and minute to the start keys or the end keys, as startSelected chooses, and then refreshes
 * both summaries.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import hko.CalleVo_v1_0.R;
import hko._DND.DoNotDisturb;

import java.util.Calendar;
import java.util.Date;

public final class DndSettingsFragment extends BasePreferenceFragment implements TimePickerDialog.OnTimeSetListener {

    public Preference startTimePref;
    public Preference endTimePref;
    public boolean startSelected = true;

    public DndSettingsFragment() {
        super(0);
    }

    /**
     * Values below 10, such as 7, go through StringHelper.concat with "0"; values of 10 and above
     * are printed unchanged by Integer.toString.
     */
    public static String padTime(int value) {
        if (value < 10) {
            return StringHelper.concat(value, "0");
        }
        return Integer.toString(value);
    }

    @Override
    public final int getPreferenceXmlRes() {
        return R.xml.dnd_setting;
    }

    public final void updateTimeSummary(boolean isStarting) {
        boolean validRange;
        if (isStarting) {
            // The start summary is just the stored start hour and minute joined by a colon.
            String startingTimeString = padTime(userSettings.prefs.getInt(23, "DND_starting_time_hour"))
                    + ":" + padTime(userSettings.prefs.getInt(0, "DND_starting_time_minute"));
            startTimePref.x(startingTimeString);
        } else {
            try {
                // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. Both calendars
                // keep today's date, so only the times of day are compared.
                Calendar fromDate = Calendar.getInstance();
                fromDate.set(11, userSettings.prefs.getInt(23, "DND_starting_time_hour"));
                fromDate.set(12, userSettings.prefs.getInt(0, "DND_starting_time_minute"));
                fromDate.set(13, 0);
                Date startTime = fromDate.getTime();
                Calendar toDate = Calendar.getInstance();
                toDate.set(11, userSettings.getDndEndHour());
                toDate.set(12, userSettings.getDndEndMinute());
                toDate.set(13, 0);
                // A start later than the end means the window wraps past midnight. Start 23:00
                // with end 07:00 gives true, so the end summary gets the next-day prefix; start
                // 22:00 with end 23:30 gives false.
                validRange = startTime.after(toDate.getTime());
                if (validRange) {
                    endTimePref.x(stringProvider.getString("dnd_next_day_")
                            + " " + padTime(userSettings.getDndEndHour())
                            + ":" + padTime(userSettings.getDndEndMinute()));
                } else {
                    endTimePref.x(padTime(userSettings.getDndEndHour()) + ":" + padTime(userSettings.getDndEndMinute()));
                }
            }  catch (Exception ex) {
                endTimePref.x(padTime(userSettings.getDndEndHour())
                        + ":" + padTime(userSettings.getDndEndMinute()));
            }
        }
    }

    @Override
    public final void j0(View view, Bundle savedInstanceState) {
        super.j0(view, savedInstanceState);
        final PreferenceCategory dndCategoryPref = (PreferenceCategory)y0("category_dnd");
        final CheckBoxPreference enableDndPref = (CheckBoxPreference)y0("isEnableDnd");
        startTimePref = y0("StartingTimePicker");
        endTimePref = y0("EndingTimePicker");
        if (dndCategoryPref != null) {
            dndCategoryPref.y(stringProvider.getString("dnd_setting_title_"));
        }
        if (enableDndPref != null) {
            enableDndPref.y(stringProvider.getString("dnd_setting_title_"));
            // The three listeners share this fragment and differ only by code: 0 for the enable
            // checkbox, 1 for the start picker and 2 for the end picker.
            enableDndPref.j = new DndPreferenceClickListener(this, 0);
        }
        startTimePref.y(stringProvider.getString("dnd_starting_time_"));
        updateTimeSummary(true);
        endTimePref.y(stringProvider.getString("dnd_ending_time_"));
        updateTimeSummary(false);
        startTimePref.j = new DndPreferenceClickListener(this, 1);
        endTimePref.j = new DndPreferenceClickListener(this, 2);
        boolean isEnable = userSettings.prefs.getBoolean("is_DND_on", false);
        // The value just read is written back, so the key ends up stored explicitly.
        userSettings.prefs.putBoolean("is_DND_on", isEnable);
        startTimePref.v(isEnable);
        endTimePref.v(isEnable);
        DoNotDisturb.isWithinDndPeriod(userSettings);
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Both branches refresh both summaries, because the end summary's next-day prefix depends
        // on the start time too.
        if (startSelected) {
            userSettings.prefs.putInt(hour, "DND_starting_time_hour");
            userSettings.prefs.putInt(minute, "DND_starting_time_minute");
            updateTimeSummary(true);
            updateTimeSummary(false);
        } else {
            userSettings.prefs.putInt(hour, "DND_ending_time_hour");
            userSettings.prefs.putInt(minute, "DND_ending_time_minute");
            updateTimeSummary(true);
            updateTimeSummary(false);
        }
    }
}
