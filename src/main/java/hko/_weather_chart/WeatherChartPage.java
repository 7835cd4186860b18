package hko._weather_chart;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;

import common.CommonLogic;
import common.MyGlideApp;
import common.StorageHelper;

import hko.CalleVo_v1_0.R;
import hko._weather_chart.vo.WeatherChart;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.DelegatingActivityBase;
import unnamed.StringUtils3;

/**
 * Weather charts: a list of the latest chart images with their times; tapping one opens it full
 * size in a zoomable web view over the list (back closes it); the menu opens the notes.
 */
public final class WeatherChartPage extends DelegatingActivityBase {
	public static int defaultMode;
	public RecyclerView recyclerView;
	public WebView webView;
	public View overlayView;
	public WeatherChartViewAdapter adapter;

	public WeatherChartPage() {
		super(12);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather_chart_layout);
		pageName = localResReader.getResString("mainApp_mainMenu_weather_chart_");

		recyclerView = findViewById(R.id.recycler_view);
		webView = findViewById(R.id.webview);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		overlayView = webView;
		overlayView.setVisibility(View.GONE);

		adapter = new WeatherChartViewAdapter(this, MyGlideApp.with(this), StorageHelper.getInternalCachePath(this, "weather_chart"), webView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);

		loadChartData();
	}

	/**
	 * The chart list (JSON array of {thumbnail, time, wxChart}) is read from the link in
	 * weather_chart_data_link; a failed download leaves the list empty.
	 */
	public void loadChartData() {
		onCreateDisposable.add(Single.fromCallable(() -> {
					List<WeatherChart> charts = new ArrayList<>();
					try {
						String json = downloadData.downloadText(localResReader.getResStrIgnoreLang("weather_chart_data_link"));
						if (StringUtils3.isNotEmpty(json)) {
							charts = CommonLogic.JSON_MAPPER.readValue(json, new TypeReference<List<WeatherChart>>() {});
						}
					} catch (Exception ignored) {
					}
					return charts;
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(adapter::updateData, Functions.ERROR_CONSUMER));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 10000, 20, R.string.base_notes2).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The notes menu opens the charts' notes page.
		if (item.getItemId() == 10000) {
			startActivity(new Intent(this, WeatherChartNotePage.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void showOverlay() {
		overlayView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// An open chart is closed first; the next back leaves the page.
		if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
			overlayView.setVisibility(View.GONE);
			return;
		}
		super.onBackPressed();
	}
}
