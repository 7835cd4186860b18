/*
 * Handles a tap on a chart row: it finds the chart at the holder's adapter position, loads the
 * adapter's index url joined with that chart's wxChart value into the adapter's web view, then
 * shows the page's overlay.
 */
package v6;

import android.view.View;

import hko._weather_chart.WeatherChartViewAdapter;
import hko._weather_chart.WeatherChartViewHolder;
import hko._weather_chart.vo.WeatherChart;

/**
 * Opens the tapped chart full size in the page's web view (pinch-zoomable), shown over the list.
 */
public final class WeatherChartItemClickListener implements View.OnClickListener {
	public final WeatherChartViewAdapter adapter;
	public final WeatherChartViewHolder holder;

	public WeatherChartItemClickListener(WeatherChartViewAdapter adapter, WeatherChartViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		int position = holder.getBindingAdapterPosition();
		// An unbound holder reports -1 and a missing web view gives nothing to load into, so
		// either case drops the tap.
		if (position < 0 || position >= adapter.charts.size() || adapter.webView == null) {
			return;
		}
		WeatherChart item = adapter.charts.get(position);
		adapter.webView.loadUrl(adapter.indexUrl + item.getWxChart());
		adapter.page.showOverlay();
	}
}
