/*
 * Settings screen for do-not-disturb, with an on/off checkbox and start and end time rows stored
 * through prefControl. Each time row opens a 24-hour TimePickerDialog with this fragment as
 * listener. isSettingStartingTime records which row opened it, and onTimeSet saves the hour and
 * minute to the matching fields, then refreshes both summaries. The end summary gets a next-day
 * prefix when the end time comes before the start. Each click emits true on onDndChangedSubject
 * for outside listeners.
 */
package hko._DND;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import common.MyLog;

import hko.CalleVo_v1_0.CalleVoPreferenceFragment;
import hko.CalleVo_v1_0.R;
import hko._settings.preference.listener.OnPreferenceCompatClickedListener;

import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DoNotDisturbPreferenceFragment extends CalleVoPreferenceFragment implements TimePickerDialog.OnTimeSetListener {

    public PreferenceCategory categoryPreference;
    public CheckBoxPreference dndCheckBoxPreference;
    public Preference startingTimePreference;
    public Preference endingTimePreference;
    /**
     * Set by the row click just before the dialog opens; the single onTimeSet callback relies on
     * it to know which fields to save into.
     */
    public boolean isSettingStartingTime = true; //otherwise isSettingEndingTime
    /**
     * Emits true on every click of the checkbox or a time row. The time rows emit as the dialog
     * opens, before any time is picked.
     */
    public PublishSubject<Boolean> onDndChangedSubject = PublishSubject.create();

    public PublishSubject<Boolean> getOnDNDChanged() {
        return onDndChangedSubject;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.dnd_setting;
    }

    /**
     * Left empty: stored values are read directly in onViewCreated and updateSummaries.
     */
    @Override
    public void loadPreferences() {}

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int min) {
        if (isSettingStartingTime) {
            this.prefControl.setDndStartingTimeHour(hour);
            this.prefControl.setDndStartingTimeMinute(min);
            // Both summaries are refreshed because the end summary depends on the start time too.
            updateSummaries(true);
            updateSummaries(false);
        }
        else {
            this.prefControl.setDndEndingTimeHour(hour);
            this.prefControl.setDndEndingTimeMinute(min);
            updateSummaries(true);
            updateSummaries(false);
        }
    }

    /**
     * With true, writes the start summary as HH:mm. With false, writes the end summary, comparing
     * the end time with the start time to decide on the next-day prefix.
     */
    public final void updateSummaries(boolean isStarting) {
        if (isStarting) {
            startingTimePreference.setSummary(padTwoDigits(this.prefControl.getDndStartingTimeHour())
                    + ":" + padTwoDigits(this.prefControl.getDndStartingTimeMinute()));
        }
        else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date startingTime;
                Date endingTime;
                // Both calendars begin at the current moment and only hour, minute and second are
                // replaced, so they share a date and compare as times of day.
                Calendar startingCalendar = Calendar.getInstance();
                startingCalendar.set(Calendar.HOUR_OF_DAY, this.prefControl.getDndStartingTimeHour());
                startingCalendar.set(Calendar.MINUTE, this.prefControl.getDndStartingTimeMinute());
                startingCalendar.set(Calendar.SECOND, 0);
                startingTime = startingCalendar.getTime();

                Calendar endingCalendar = Calendar.getInstance();
                endingCalendar.set(Calendar.HOUR_OF_DAY, this.prefControl.getDndEndingTimeHour());
                endingCalendar.set(Calendar.MINUTE, this.prefControl.getDndEndingTimeMinute());
                endingCalendar.set(Calendar.SECOND, 0);
                endingTime = endingCalendar.getTime();

                // Start 22:00 with end 07:00 puts the start after the end, giving the next-day
                // text followed by "07:00"; start 09:00 with end 17:00 gives plain "17:00".
                if (startingTime.after(endingTime)) {
                    endingTimePreference.setSummary(localResReader.getResString("dnd_next_day_") + " "
                            + padTwoDigits(this.prefControl.getDndEndingTimeHour())
                            + ":" + padTwoDigits(this.prefControl.getDndEndingTimeMinute())
                    );
                }
                else {
                    endingTimePreference.setSummary(padTwoDigits(this.prefControl.getDndEndingTimeHour())
                            + ":" + padTwoDigits(this.prefControl.getDndEndingTimeMinute()));
                }

            } catch (Exception e) {
                // On any error, falls back to the plain end time without the next-day prefix.
                MyLog.e("MY_OB_ERROR", "", e);
                endingTimePreference.setSummary(padTwoDigits(this.prefControl.getDndEndingTimeHour())
                        + ":" + padTwoDigits(this.prefControl.getDndEndingTimeMinute()));
            }
        }
    }
    /**
     * Pads single digits to two: 7 gives "07", while 12 stays "12".
     */
    public final String padTwoDigits(int value) {
        if (value < 10)
            return "0" + value;
        else
            return Integer.toString(value);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These keys must match the dnd_setting XML; a missing key gives null, and the calls below
        // would then throw.
        categoryPreference = (PreferenceCategory)findPreference("category_dnd");
        dndCheckBoxPreference = (CheckBoxPreference)findPreference("isEnableDnd");
        startingTimePreference = findPreference("StartingTimePicker");
        endingTimePreference = findPreference("EndingTimePicker");

        categoryPreference.setTitle(localResReader.getResString("dnd_setting_title_"));
        dndCheckBoxPreference.setTitle(localResReader.getResString("dnd_setting_title_"));
        startingTimePreference.setTitle(localResReader.getResString("dnd_starting_time_"));
        updateSummaries(true);
        endingTimePreference.setTitle(localResReader.getResString("dnd_ending_time_"));
        updateSummaries(false);

        dndCheckBoxPreference.setOnPreferenceClickListener(new OnPreferenceCompatClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                CheckBoxPreference p = (CheckBoxPreference)preference;
                onDndChangedSubject.onNext(true);
                boolean enabled = p.isChecked();
                // The saved flag also enables or disables both time rows.
                prefControl.setIsDndOn(enabled);
                startingTimePreference.setEnabled(enabled);
                endingTimePreference.setEnabled(enabled);
                DoNotDisturb.isDND(getContext());
                return false;
            }
        });

        startingTimePreference.setOnPreferenceClickListener(new OnPreferenceCompatClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // The flag is set before the dialog opens, so onTimeSet saves into the start
                // fields. The dialog opens on the stored start time in 24-hour mode.
                isSettingStartingTime = true;
                new TimePickerDialog(getContext(),
                        DoNotDisturbPreferenceFragment.this,
                        prefControl.getDndStartingTimeHour(),
                        prefControl.getDndStartingTimeMinute(),
                        true).show();onDndChangedSubject.onNext(true);
                return false;
            }
        });

        endingTimePreference.setOnPreferenceClickListener(new OnPreferenceCompatClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // The same pattern applies to the end row: the flag is cleared so onTimeSet saves
                // into the end fields.
                isSettingStartingTime = false;
                new TimePickerDialog(getContext(),
                        DoNotDisturbPreferenceFragment.this,
                        prefControl.getDndEndingTimeHour(),
                        prefControl.getDndEndingTimeMinute(),
                        true).show();onDndChangedSubject.onNext(true);
                return false;
            }
        });

        // On first show, the time rows are enabled to match the stored flag, and that flag is
        // written back unchanged.
        boolean enabled = this.prefControl.getIsDndOn();
        this.prefControl.setIsDndOn(enabled);
        startingTimePreference.setEnabled(enabled);
        endingTimePreference.setEnabled(enabled);
        DoNotDisturb.isDND(getContext());
    }
}
