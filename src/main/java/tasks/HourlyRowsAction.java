/*
 * Wraps each hourly forecast in an AdapterItem and gives it a timeline layer relative to the
 * current hour. The whole list is built first, then it replaces the adapter's items in place.
 */
package tasks;

import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage_v3.arwf.detail.adapter.HourlyForecastAdapter;
import hko.homepage_v3.arwf.detail.model.AdapterItem;

import io.reactivex.functions.Action;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Rebuilds the rows of an hourly forecast list, each placed before, at or after the current hour.
 */
public final class HourlyRowsAction implements Action {
    public final HourlyForecastAdapter adapter;
    public final List<ARWFData.HourlyWeatherForecast> forecastList;

    public HourlyRowsAction(HourlyForecastAdapter adapter, List<ARWFData.HourlyWeatherForecast> forecastList) {
        this.adapter = adapter;
        this.forecastList = forecastList;
    }

    @Override
    public void run() {
        // One formatter and one clock reading are shared by all rows, so every row is compared
        // against the same instant.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH", Locale.ENGLISH);
        Calendar now = Calendar.getInstance();
        List<AdapterItem> rows = new ArrayList<>();
        for (ARWFData.HourlyWeatherForecast forecast : forecastList) {
            AdapterItem item = new AdapterItem(forecast);
            item.setTimelineLayer(sdf, now);
            rows.add(item);
        }
        // The adapter keeps the same list object; only its contents are swapped by clear and
        // addAll.
        adapter.items.clear();
        adapter.items.addAll(rows);
    }
}
