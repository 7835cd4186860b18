/*
 * Feeds a RecyclerView with weather chart images. updateData replaces the held list and refreshes
 * the list. Each bound row gets a caption from the chart's time, a Glide image load from indexUrl
 * plus the chart's wxChart part, and a click listener built from this adapter and its holder.
 * onViewRecycled cancels that load when the row is reused.
 */
package hko._weather_chart;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import common.MyGlideApp;
import common.MyLog;

import hko.CalleVo_v1_0.R;
import hko._weather_chart.vo.WeatherChart;
import hko.vo.Path;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import v6.WeatherChartItemClickListener;

public final class WeatherChartViewAdapter extends RecyclerView.Adapter<WeatherChartViewHolder> {
	public final List<WeatherChart> charts = new ArrayList<>();
	public final LayoutInflater layoutInflater;
	public final WeatherChartPage page;
	public final MyGlideApp glideApp;
	public final WebView webView;
	/**
	 * One key per adapter, taken from elapsed time at construction; as a Glide signature it stops
	 * images cached under an earlier adapter's key from being reused.
	 */
	public final ObjectKey signatureKey;
	public final String indexUrl;
	public final SimpleDateFormat inputDateFormat;
	public final SimpleDateFormat outputDateFormat;
	
	public WeatherChartViewAdapter(WeatherChartPage page, MyGlideApp glideApp, Path path, WebView webView) {
		layoutInflater = page.getLayoutInflater();
		this.page = page;
		this.glideApp = glideApp;
		this.webView = webView;
		signatureKey = new ObjectKey(SystemClock.elapsedRealtime());
		indexUrl = page.getLocalResourceReader().getResStrIgnoreLang("weather_chart_index_url");
		// Input is ten digits from year to hour; output keeps the same fields with slashes and a
		// space, and formatTime adds the minutes.
		inputDateFormat = new SimpleDateFormat("yyyyMMddHH", Locale.getDefault());
		outputDateFormat = new SimpleDateFormat("yyyy/MM/dd HH", Locale.getDefault());
	}
	
	@Override
	public int getItemCount() {
		return charts.size();
	}
	
	public void updateData(@Nullable List<WeatherChart> charts) {
		if (charts == null) {
			this.charts.clear();
			notifyDataSetChanged();
			return;
		}
		
		// The items are copied into the adapter's own list, so later changes to the caller's list
		// do not show until the next call.
		this.charts.clear();
		this.charts.addAll(charts);
		notifyDataSetChanged();
	}
	
	@Override
	public void onBindViewHolder(@NonNull WeatherChartViewHolder holder, int position) {
		WeatherChart item = charts.get(position);
		// Concatenating with an empty string turns a null time into the text null, which fails to
		// parse and leaves the caption empty.
		String formattedTime = formatTime(item.getTime() + "");
		
		holder.textView.setText(formattedTime);
		
		try {
			String path = indexUrl + item.getWxChart();
			// Disk caching is off, and the image is sized to the full screen width in pixels and
			// then fitted inside the view; a failure is only logged.
			glideApp.getRequestManager()
					.load(path)
					.signature(signatureKey)
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.override(Resources.getSystem().getDisplayMetrics().widthPixels)
					.fitCenter()
					.into(holder.imageView);
		} catch (Exception e) {
			MyLog.e("MY_OB_ERROR", "", e);
		}
		holder.itemView.setOnClickListener(new WeatherChartItemClickListener(this, holder));
	}
	
	@NonNull
	@Override
	public WeatherChartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = layoutInflater.inflate(R.layout.weather_chart_img, parent, false);
		return new WeatherChartViewHolder(view);
	}
	
	@Override
	public void onViewRecycled(@NonNull WeatherChartViewHolder holder) {
		try {
			// Cancels any pending load, so a reused view does not later show an image meant for an
			// earlier position.
			glideApp.getRequestManager().clear(holder.imageView);
		} catch (Exception e) {
			MyLog.e("MY_OB_ERROR", "", e);
		}
	}
	
	/**
	 * Returns an empty string when parsing fails.
	 */
	public final String formatTime(String timeStr) {
		String s = "";
		try {
			Date date = inputDateFormat.parse(timeStr);
			s = outputDateFormat.format(date) + ":00";
		} catch (ParseException e) {
			MyLog.e("MY_OB_ERROR", "", e);
		}
		return s;
	}
}
