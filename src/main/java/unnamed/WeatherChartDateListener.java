/*
 * Handles a date picked for the weather chart page. It clears the page's date list and the
 * adapter's items, calls the adapter's f(), and sets selectedDate to the start of the chosen day.
 * It then calls loadChartData.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import hko._weather_chart.WeatherChartPage;

import java.util.Calendar;

public final class WeatherChartDateListener implements DatePickerDialog.OnDateSetListener {
    public final WeatherChartPage chartPage;

    public WeatherChartDateListener(WeatherChartPage weatherChartPage) {
        this.chartPage = weatherChartPage;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i9, int i10, int i11) {
        this.chartPage.dateList.clear();
        WeatherChartAdapter weatherChartAdapter = this.chartPage.adapter;
        weatherChartAdapter.items.clear();
        weatherChartAdapter.f();
        Calendar calendar = Calendar.getInstance();
        // i10 is the 0-based month that Calendar.set expects, so month 0 is January.
        calendar.set(i9, i10, i11, 0, 0, 0);
        // Field 14 is Calendar.MILLISECOND; set() above leaves milliseconds untouched, so this
        // zeroes them to reach the exact start of the day.
        calendar.set(14, 0);
        this.chartPage.selectedDate = calendar;
        this.chartPage.loadChartData();
    }
}
