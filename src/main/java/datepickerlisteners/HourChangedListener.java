package datepickerlisteners;

import android.widget.NumberPicker;

import hko.my_weather_observation.common.fragment.DatePickerFragment;

import java.util.Calendar;

/**
 * A new hour narrows the minute range to the window, then the date is stored.
 */
public final class HourChangedListener implements NumberPicker.OnValueChangeListener {
    public final DatePickerFragment fragment;

    public HourChangedListener(DatePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Calendar date = fragment.buildCalendarWithOverride(4, newVal);
        fragment.updateMinutePicker(date);
        fragment.setViewModelDate(date);
    }
}
