package datepickerlisteners;

import android.widget.NumberPicker;

import hko.my_weather_observation.common.fragment.DatePickerFragment;

import java.util.Calendar;

/**
 * A new year narrows the month, day, hour and minute ranges to the window, then the date is stored.
 */
public final class YearChangedListener implements NumberPicker.OnValueChangeListener {
    public final DatePickerFragment fragment;

    public YearChangedListener(DatePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Calendar date = fragment.buildCalendarWithOverride(1, newVal);
        fragment.updateMonthPicker(date);
        fragment.updateDayPicker(date);
        fragment.updateHourPicker(date);
        fragment.updateMinutePicker(date);
        fragment.setViewModelDate(date);
    }
}
