/*
 * Shows a five-wheel picker for year, month, day, hour and minute, limited to a window that ends
 * at the current instant in Hong Kong time. It also writes the chosen time into the
 * activity-scoped view model. onCreate sets the window length from `callback`: hours for REPORT,
 * depending on the `prefControl` flags, or seven days for POST. onViewCreated finds the wheels and
 * attaches their change listeners, and it always runs before onStart. onStart recomputes both
 * bounds from the current instant and fills the wheels from coarsest to finest, each narrowed
 * against the date chosen so far. buildCalendarWithOverride and buildCalendar turn the current
 * wheel values, with one value replaced, into a candidate date for those narrowing steps.
 */
package hko.my_weather_observation.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import common.TimeHelper;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pickerlisteners.SelectButtonClickListener;

import datepickerlisteners.DayChangedListener;
import datepickerlisteners.HourChangedListener;
import datepickerlisteners.MinuteChangedListener;
import datepickerlisteners.MonthChangedListener;
import datepickerlisteners.YearChangedListener;

public final class DatePickerFragment extends CWOSBaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * All five wheels are assigned in onViewCreated and stay null until then; each update method
     * and buildCalendar reads them directly.
     */
    public NumberPicker yearPicker;
    public NumberPicker monthPicker;
    public NumberPicker dayPicker;
    public NumberPicker hourPicker;
    public NumberPicker minutePicker;
    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity share
     * it; it is null before onViewCreated, which is why setViewModelDate checks it.
     */
    public MyWeatherObservationViewModel viewModel;

    /**
     *  Depends on {@link #callback}
     */
    public int earliestDateUnit;

    /**
     *  Depends on {@link #callback}
     */
    public int earliestDateAmount;

    /**
     *  The right bound of earliest date amount.
     *  Should always be {@link Calendar#getInstance()}}'s time
     */
    public Calendar latestDate;

    /**
     *  The left bound of earliest date amount.
     *  Depends on {@link #earliestDateAmount} & {@link #earliestDateUnit}
     */
    public Calendar earliestDate;

    /**
     * Unlike the other wheels, the year wheel's min and max are the real year numbers and its
     * labels are those numbers as text; when both bounds fall in one year, maxValue is 1 and a
     * single label is shown.
     */
    public final void updateYearPicker() {
        int earliest = earliestDate.get(Calendar.YEAR);
        int latest = latestDate.get(Calendar.YEAR);

        List<String> yearList = new ArrayList<>();
        int maxValue = latest - earliest + 1;
        for (int i = 0; i < maxValue; i++) {
            yearList.add("" + (earliest + i));
        }

        // Clearing the labels first keeps the old array, sized for the previous range, from being
        // checked against the new min and max, since NumberPicker requires the labels to cover max
        // - min + 1 values.
        yearPicker.setDisplayedValues(null);
        yearPicker.setMinValue(earliest);
        yearPicker.setMaxValue(latest);

        String[] yearStringArray = new String[yearList.size()];
        yearStringArray = yearList.toArray(yearStringArray);
        yearPicker.setDisplayedValues(yearStringArray);
    }

    /**
     * Values are zero-based Calendar.MONTH indexes while labels are one-based and zero-padded; the
     * range is the whole year unless `date` shares its year with a bound, e.g. earliest in
     * December of the previous year gives 11..11 for that year.
     */
    public final void updateMonthPicker(Calendar date) {
        boolean isEarliestSameYear = earliestDate.get(Calendar.YEAR) == date.get(Calendar.YEAR);
        boolean isLatestSameYear = latestDate.get(Calendar.YEAR) == date.get(Calendar.YEAR);

        int earliest = isEarliestSameYear ? earliestDate.get(Calendar.MONTH) : Calendar.JANUARY;
        int latest = isLatestSameYear ? latestDate.get(Calendar.MONTH) : Calendar.DECEMBER;

        List<String> monthList = new ArrayList<>();
        int maxValue = latest - earliest + 1;
        for (int i = 0; i <= maxValue; i++) {
            // Index plus one, padded below 10, so index 0 shows "01" and index 11 shows "12".
            monthList.add((earliest + i + 1 < 10 ? "0" : "") + (earliest + i + 1));
        }

        monthPicker.setDisplayedValues(null);
        monthPicker.setMinValue(earliest);
        monthPicker.setMaxValue(latest);

        String[] monthStringArray = new String[monthList.size()];
        monthStringArray = monthList.toArray(monthStringArray);
        monthPicker.setDisplayedValues(monthStringArray);
    }

    /**
     * Both month and year must match a bound before that bound clips the days; otherwise the range
     * runs from 1 to the length of `date`'s own month, e.g. 30 for April.
     */
    public final void updateDayPicker(Calendar date) {
        boolean isEarliestSameMonth = earliestDate.get(Calendar.MONTH) == date.get(Calendar.MONTH) && earliestDate.get(Calendar.YEAR) == date.get(Calendar.YEAR);
        boolean isLatestSameMonth = latestDate.get(Calendar.MONTH) == date.get(Calendar.MONTH) && latestDate.get(Calendar.YEAR) == date.get(Calendar.YEAR);

        int earliest = isEarliestSameMonth ? earliestDate.get(Calendar.DATE) : 1;
        int latest = isLatestSameMonth ? latestDate.get(Calendar.DATE) : date.getActualMaximum(Calendar.DAY_OF_MONTH);

        List<String> dateList = new ArrayList<>();
        int maxValue = latest - earliest + 1;
        for (int i = 0; i <= maxValue; i++) {
            dateList.add((earliest + i < 10 ? "0" : "") + (earliest + i));
        }

        dayPicker.setDisplayedValues(null);
        dayPicker.setMinValue(earliest);
        dayPicker.setMaxValue(latest);

        String[] dateStringArray = new String[dateList.size()];
        dateStringArray = dateList.toArray(dateStringArray);
        dayPicker.setDisplayedValues(dateStringArray);
    }

    /**
     * Same day means equal DAY_OF_YEAR and YEAR; off the boundary days the range is 0 to 23, the
     * actual maximum of HOUR_OF_DAY.
     */
    public final void updateHourPicker(Calendar date) {
        boolean isEarliestSameDay = earliestDate.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR) && earliestDate.get(Calendar.YEAR) == date.get(Calendar.YEAR);
        boolean isLatestSameDay = latestDate.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR) && latestDate.get(Calendar.YEAR) == date.get(Calendar.YEAR);

        int earliest = isEarliestSameDay ? earliestDate.get(Calendar.HOUR_OF_DAY) : 0;
        int latest = isLatestSameDay ? latestDate.get(Calendar.HOUR_OF_DAY) : date.getActualMaximum(Calendar.HOUR_OF_DAY);

        List<String> hourList = new ArrayList<>();
        int maxValue = latest - earliest + 1;
        for (int i = 0; i <= maxValue; i++) {
            hourList.add((earliest + i < 10 ? "0" : "") + (earliest + i));
        }

        hourPicker.setDisplayedValues(null);
        hourPicker.setMinValue(earliest);
        hourPicker.setMaxValue(latest);

        String[] hourStringArray = new String[hourList.size()];
        hourStringArray = hourList.toArray(hourStringArray);
        hourPicker.setDisplayedValues(hourStringArray);
    }

    /**
     * Minutes are clipped only when year, day and hour all match a bound; e.g. a REPORT window of
     * two hours at 10:15 gives earliest 08:15, so hour 8 offers 15..59 and hour 10 offers 0..15.
     */
    public final void updateMinutePicker(Calendar date) {
        boolean isEarliestSameHour = earliestDate.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR) && earliestDate.get(Calendar.YEAR) == date.get(Calendar.YEAR) && earliestDate.get(Calendar.HOUR_OF_DAY) == date.get(Calendar.HOUR_OF_DAY);
        boolean isLatestSameHour = latestDate.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR) && latestDate.get(Calendar.YEAR) == date.get(Calendar.YEAR) && latestDate.get(Calendar.HOUR_OF_DAY) == date.get(Calendar.HOUR_OF_DAY);

        int earliest = isEarliestSameHour ? earliestDate.get(Calendar.MINUTE) : 0;
        int latest = isLatestSameHour ? latestDate.get(Calendar.MINUTE) : date.getActualMaximum(Calendar.MINUTE);

        List<String> minuteList = new ArrayList<>();
        int maxValue = latest - earliest + 1;
        for (int i = 0; i <= maxValue; i++) {
            minuteList.add((earliest + i < 10 ? "0" : "") + (earliest + i));
        }

        minutePicker.setDisplayedValues(null);
        minutePicker.setMinValue(earliest);
        minutePicker.setMaxValue(latest);

        String[] minuteStringArray = new String[minuteList.size()];
        minuteStringArray = minuteList.toArray(minuteStringArray);
        minutePicker.setDisplayedValues(minuteStringArray);
    }

    /**
     * POST writes through setDatePost and REPORT through setDate; any other callback value writes
     * nothing.
     */
    public final void setViewModelDate(Calendar date) {
        if (callback == Callback.POST) {
            if (viewModel != null) {
                viewModel.setDatePost(date.getTime());
            }
        } else if (callback == Callback.REPORT) {
            if (viewModel != null) {
                viewModel.setDate(date.getTime());
            }
        }
    }

    /**
     * The member check comes first, so a user for whom both flags hold gets 2 hours; a callback
     * other than REPORT or POST leaves unit and amount at 0, and onStart then adds 0 to field 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (callback == Callback.REPORT) {
            earliestDateUnit = Calendar.HOUR;
            if (prefControl.isCWOSMember()) {
                earliestDateAmount = 2;
            } else if (prefControl.isCWOSMetTalent()) {
                earliestDateAmount = 3;
            } else {
                earliestDateAmount = 1;
            }
        } else if (callback == Callback.POST) {
            earliestDateUnit = Calendar.DAY_OF_MONTH;
            earliestDateAmount = 7;
        }

        // Only the time zone is fixed here; onStart sets both instants each time the fragment
        // starts.
        latestDate = Calendar.getInstance();
        latestDate.setTimeZone(TimeHelper.HK_TIMEZONE);
        earliestDate = Calendar.getInstance();
        earliestDate.setTimeZone(TimeHelper.HK_TIMEZONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cwos_date_dialog, container, false);
    }

    /**
     * Bounds are rebuilt on every start so "now" moves forward when the dialog returns; POST
     * reopens at the date already in the view model, while REPORT always opens at now.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            Date now = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            // Setting the zone after the time keeps the instant and only changes how the fields
            // read, so all following get calls use Hong Kong fields.
            calendar.setTimeZone(TimeHelper.HK_TIMEZONE);

            if (viewModel != null && callback == Callback.POST) {
                Date selectedDate = viewModel.getDatePost().getValue();
                if (selectedDate != null) {
                    calendar.setTime(selectedDate);
                }
            }

            latestDate.setTime(now);
            earliestDate.setTime(now);
            // For POST this moves earliest back 7 days from latest; for a REPORT non-member it
            // moves back 1 hour.
            earliestDate.add(earliestDateUnit, -earliestDateAmount);

            // Ranges are set from coarse to fine and before any setValue, because each finer range
            // depends on the coarser fields of `calendar`.
            updateYearPicker();
            updateMonthPicker(calendar);
            updateDayPicker(calendar);
            updateHourPicker(calendar);
            updateMinutePicker(calendar);

            yearPicker.setValue(calendar.get(Calendar.YEAR));
            monthPicker.setValue(calendar.get(Calendar.MONTH));
            dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
            hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            minutePicker.setValue(calendar.get(Calendar.MINUTE));

            // Publishing the initial value means the view model already holds a time even if the
            // user selects without turning a wheel.
            setViewModelDate(calendar);
        } catch (Exception e) {
            // picker setup errors are ignored
        }
    }

    /**
     * Runs before onStart, so the wheels and viewModel exist when onStart fills them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(MyWeatherObservationViewModel.class);

        TextView titleTextView = view.findViewById(androidx.media.R.id.title);
        yearPicker = view.findViewById(R.id.year_picker);
        monthPicker = view.findViewById(R.id.month_picker);
        dayPicker = view.findViewById(R.id.day_picker);
        hourPicker = view.findViewById(R.id.hour_picker);
        minutePicker = view.findViewById(R.id.minute_picker);

        titleTextView.setText(localResReader.getResString("my_weather_observation_please_select_report_time_"));

        // Each change listener receives this fragment, so it can reach the public wheels, bounds
        // and builder methods.
        yearPicker.setOnValueChangedListener(new YearChangedListener(this));

        AppCompatButton selectButton = view.findViewById(R.id.select_btn);

        selectButton.setText(localResReader.getResString("base_select_"));
        selectButton.setOnClickListener(new SelectButtonClickListener(this, 1));

        monthPicker.setOnValueChangedListener(new MonthChangedListener(this));
        dayPicker.setOnValueChangedListener(new DayChangedListener(this));
        hourPicker.setOnValueChangedListener(new HourChangedListener(this));
        minutePicker.setOnValueChangedListener(new MinuteChangedListener(this));
    }

    /**
     *  forceUpdateUnit: 1 year, 2 month, 3 day, 4 hour, any other value minute
     */
    @NonNull
    public final Calendar buildCalendarWithOverride(int forceUpdateUnit, @Nullable Integer overrideValue) {
        // A unit of 0 is rejected with NullPointerException; otherwise, e.g., unit 2 with override
        // 5 builds a date with month index 5 and the other four fields taken from the wheels.
        if (forceUpdateUnit == 0) {
            throw new NullPointerException();
        }
        switch (forceUpdateUnit) {
            case 1:
                return buildCalendar(overrideValue, monthPicker.getValue(), dayPicker.getValue(), hourPicker.getValue(), minutePicker.getValue());
            case 2:
                return buildCalendar(yearPicker.getValue(), overrideValue, dayPicker.getValue(), hourPicker.getValue(), minutePicker.getValue());
            case 3:
                return buildCalendar(yearPicker.getValue(), monthPicker.getValue(), overrideValue, hourPicker.getValue(), minutePicker.getValue());
            case 4:
                return buildCalendar(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue(), overrideValue, minutePicker.getValue());
            default:
                return buildCalendar(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue(), hourPicker.getValue(), overrideValue);
        }
    }

    /**
     * A null argument falls back to that wheel's current value, and Calendar's default lenient
     * mode rolls overflow forward, so day 31 with month index 3 (April) becomes 1 May.
     */
    @NonNull
    public final Calendar buildCalendar(@Nullable Integer year, @Nullable Integer month, @Nullable Integer date, @Nullable Integer hourOfDay, @Nullable Integer minute){
        // Starts from the current instant in the Hong Kong time zone, so seconds and milliseconds
        // keep the present values rather than zero.
        Calendar calendar = Calendar.getInstance(TimeHelper.HK_TIMEZONE);
        try {
            // If a wheel is still null, its getValue throws and the catch returns the calendar
            // with only the earlier fields replaced.
            calendar.set(Calendar.YEAR, year != null ? year : yearPicker.getValue());
            calendar.set(Calendar.MONTH, month != null ? month : monthPicker.getValue());
            calendar.set(Calendar.DATE, date != null ? date : dayPicker.getValue());
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay != null ? hourOfDay : hourPicker.getValue());
            calendar.set(Calendar.MINUTE, minute != null ? minute : minutePicker.getValue());
        } catch (Exception e) {
            // keep the fields set so far
            return calendar;
        }
        return calendar;
    }
}
