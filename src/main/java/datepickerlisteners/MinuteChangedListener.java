/*
 * Number picker listener that rebuilds the picked date with the new minute and stores it. No other
 * picker range is narrowed, since minute is the last of the pickers.
 */
package datepickerlisteners;

import android.widget.NumberPicker;

import hko.my_weather_observation.common.fragment.DatePickerFragment;

import java.util.Calendar;

/**
 * A new minute is stored.
 */
public final class MinuteChangedListener implements NumberPicker.OnValueChangeListener {
    public final DatePickerFragment fragment;

    public MinuteChangedListener(DatePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Calendar date = fragment.buildCalendarWithOverride(5, newVal);
        fragment.setViewModelDate(date);
    }
}
