package callbacks;

import android.annotation.SuppressLint;

import hko.homepage_v3.arwf.detail.adapter.HourlyForecastAdapter;

import io.reactivex.functions.Action;

/**
 * Completion of an hourly forecast rebuild (kind 2): the list shows the new rows.
 */
public final class HourlyListRefreshedAction implements Action {
    public final HourlyForecastAdapter adapter;
    public final int kind;

    public HourlyListRefreshedAction(HourlyForecastAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
