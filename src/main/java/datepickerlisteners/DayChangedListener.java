package datepickerlisteners;

import android.widget.NumberPicker;

import hko.my_weather_observation.common.fragment.DatePickerFragment;

import java.util.Calendar;

/**
 * A new day narrows the hour and minute ranges to the window, then the date is stored.
 */
public final class DayChangedListener implements NumberPicker.OnValueChangeListener {
    public final DatePickerFragment fragment;

    public DayChangedListener(DatePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Calendar date = fragment.buildCalendarWithOverride(3, newVal);
        fragment.updateHourPicker(date);
        fragment.updateMinutePicker(date);
        fragment.setViewModelDate(date);
    }
}
