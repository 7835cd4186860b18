/*
 * Shows sunrise, sunset, moonrise and moonset times, a moon phase icon, and a tide chart pager
 * with one tab per station. onCreate binds the views and first fills them from previously stored
 * data. It then downloads the astro data, tide notes and tide remarks on the IO scheduler. On the
 * main thread it stores the notes and remarks in the view model, redraws the times and icon, and
 * rebuilds the menu. The static dataLoader subject carries chart zoom levels into the pager so
 * swiping stops while a chart is zoomed.
 */
package hko.callevo.astrotide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hko.CalleVo_v1_0.R;
import hko._widget.Lunar;
import hko.callevo.astrotide.data.TideNotes;
import hko.callevo.astrotide.data.TideRemarks;
import hko.vo.LunarDate;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Calendar;
import java.util.Locale;

import unnamed.AstroTideMenuCallback;
import unnamed.AstroTideViewModel;
import unnamed.DelegatingActivityBase2;
import unnamed.AstroTideUtils;
import unnamed.StringUtils3;
import unnamed.TideChartPagerAdapter;

public class AstroTideActivity extends DelegatingActivityBase2 {
	// Zoom of the station charts (1 = not zoomed); while a chart is zoomed the pages do not swipe.
	public static final PublishSubject<Float> dataLoader = PublishSubject.create();

	public AstroTideActivity() {
		super(4);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.astro_tide_page_layout);
		tabLayout = findViewById(R.id.tabLayout);
		viewPager = findViewById(R.id.view_pager);
		sunriseTime = findViewById(R.id.sunrise_time);
		sunriseLayout = findViewById(R.id.astro_tide_Info_sunrise_layout);
		sunsetTime = findViewById(R.id.sunset_time);
		sunsetLayout = findViewById(R.id.astro_tide_Info_sunset_layout);
		moonriseTime = findViewById(R.id.moonrise_time);
		moonriseLayout = findViewById(R.id.astro_tide_Info_moonrise_layout);
		moonsetTime = findViewById(R.id.moonset_time);
		moonsetLayout = findViewById(R.id.astro_tide_Info_moonset_layout);
		moonPhaseImage = findViewById(R.id.astro_tide_Info_moonphase);
		moonPhaseLayout = findViewById(R.id.astro_tide_Info_moonphase_layout);
		refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
		viewModel = new ViewModelProvider(this).get(AstroTideViewModel.class);
		pageName = getString(R.string.mainApp_mainMenu_astro_tide_info);
		// Notes and remarks items of the overflow menu, kept in step with the loaded data.
		addMenuProvider(new AstroTideMenuCallback(this), this);
		pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				// The remarks item follows the station on screen.
				invalidateOptionsMenu();
			}
		};
		var adapter = new TideChartPagerAdapter(this, this);
		// Keeps one neighbouring page on each side built, so swiping to an adjacent station does
		// not recreate its chart.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setAdapter(adapter);
		viewPager.registerOnPageChangeCallback(pageChangeCallback);

		// Tab titles come from adapter.stations; a position outside the array gets a blank title
		// instead of an exception.
		new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
			tab.setText(position >= 0 && position < adapter.stations.length ? adapter.stations[position] : "");
		}).attach();
		// For example, a zoom of 2.5f disables swiping, while 1f or null turns it back on.
		onCreateDisposable.add(dataLoader.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
			.subscribe(zoom -> viewPager.setUserInputEnabled(zoom == null || zoom <= 1f), Functions.ERROR_CONSUMER));

		// Filled first from stored data with loaded false, so missing times stay blank until the
		// download finishes and the second call shows "--".
		updateSunMoonTimes(false);
		updateMoonPhaseIcon();

		// The sun, moon and tide data, the notes and the remarks load on the IO scheduler; the page
		// is filled on the main thread.
		doPreDownloadProcess();
		onCreateDisposable.add(Single.fromCallable(() -> {
				// The stored copy is replaced only when text arrives, so a failed download leaves
				// the previous data for the refresh to show.
				String tideData = downloadData.downloadText(getString(R.string.astro_data_link));
				if (tideData != null) {
					preferenceControl.setAstroTideData(tideData);
				}
				TideNotes notes = TideNotes.download(this, downloadData);
				TideRemarks remarks = TideRemarks.download(this, downloadData);
				return new Pair<>(notes, remarks);
			})
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(result -> {
				doPostDownloadProcess();
				viewModel.notes.setValue(result.first);
				viewModel.remarks.setValue(result.second);
				updateSunMoonTimes(true);
				updateMoonPhaseIcon();
				invalidateOptionsMenu();
			}, Functions.ON_ERROR_MISSING));
	}
	@Override
	public final void onDestroy() {
		// The callback is an inner class holding this activity, so it is removed from the pager
		// before teardown.
		viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
		super.onDestroy();
	}
	/**
	 * Sunrise, sunset, moonrise and moonset from the stored astro data ("#"-separated, times as
	 * HHmm); a missing time shows "--" once the data has loaded (loaded = true), blank before.
	 */
	public final void updateSunMoonTimes(boolean loaded) {
		// stays null for every entry from the first one that fails to parse
		String sunriseTimeText = null;
		String sunsetTimeText = null;
		String moonriseTimeText = null;
		String moonsetTimeText = null;
		try {
			var info = StringUtils3.normalize(preferenceControl.getAstroTideData());
			var split = info.split("#");
			// Data with fewer than 12 "#" fields leaves all four times null; only the first four
			// fields are read here.
			if (split.length >= 12) {
				sunriseTimeText = AstroTideUtils.formatTime(split[0]);
				sunsetTimeText = AstroTideUtils.formatTime(split[1]);
				moonriseTimeText = AstroTideUtils.formatTime(split[2]);
				moonsetTimeText = AstroTideUtils.formatTime(split[3]);
			}
		}
		catch (Exception ignored) {
			// empty
		}
		setTimeText(sunriseTime, sunriseLayout, sunriseTimeText, getString(R.string.base_sunrise), loaded);
		setTimeText(sunsetTime, sunsetLayout, sunsetTimeText, getString(R.string.base_sunset), loaded);
		setTimeText(moonriseTime, moonriseLayout, moonriseTimeText, getString(R.string.base_moonrise), loaded);
		setTimeText(moonsetTime, moonsetLayout, moonsetTimeText, getString(R.string.base_moonset), loaded);
	}
	public final void setTimeText(TextView timeView, View layout, String time, String label, boolean loaded) {
		// For example, a null time gives "" before loading and "--" after, and the description
		// becomes the label, a space, then that text.
		String text = StringUtils3.isNotEmpty(time) ? time : (loaded ? "--" : "");
		timeView.setText(text);
		// The row is read as "label, time" by screen readers.
		layout.setContentDescription(String.format(Locale.ENGLISH, "%s %s", label, text));
	}
	/**
	 * Any failure, such as unreadable stored dates, leaves the icon and its descriptions as they
	 * were.
	 */
	public final void updateMoonPhaseIcon() {
		try {
			Integer num = null;
			LunarDate lunarDate = LunarDate.getInstance(preferenceControl.getLunarDateString());
			final var calendar = Calendar.getInstance();
			calendar.setTime(preferenceControl.getHKODate());
			// Fields 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE, so 05:45 gives 545.
			int time = calendar.get(11) * 100 + calendar.get(12);
			int convertedLunarDay;
			try {
				convertedLunarDay = Integer.parseInt(lunarDate.getConvertedLunarDay());
			}
			catch (Exception parseException) {
				// Used when the stored lunar day is not a number.
				convertedLunarDay = Lunar.getLunarDay(calendar);
			}
			// before 06:00 the previous lunar day is used
			if (time < 600) {
				// Lunar day 1 before 06:00 becomes 0, which falls into the below-1 case and yields
				// phase 8.
				convertedLunarDay--;
			}
			int phase;
			// Day to phase mapping: 1 gives 1, 2 to 6 give 2, 7 to 10 give 3, 11 to 13 give 4, 14
			// to 17 give 5, 18 to 21 give 6, 22 to 24 give 7. Days 25 to 30 and anything below 1
			// give 8, and days above 30 give 5.
			if (convertedLunarDay == 1) {
				phase = 1;
			}
			else if (convertedLunarDay != 2) {
				phase = 3;
				if (convertedLunarDay != 3 && convertedLunarDay != 4 && convertedLunarDay != 5 && convertedLunarDay != 6) {
					if (convertedLunarDay != 7 && convertedLunarDay != 8 && convertedLunarDay != 9 && convertedLunarDay != 10) {
						if (convertedLunarDay != 11 && convertedLunarDay != 12 && convertedLunarDay != 13) {
							if (convertedLunarDay != 14 && convertedLunarDay != 15 && convertedLunarDay != 16 && convertedLunarDay != 17) {
								if (convertedLunarDay == 18 || convertedLunarDay == 19 || convertedLunarDay == 20 || convertedLunarDay == 21) {
									phase = 6;
								}
								else if (convertedLunarDay == 22 || convertedLunarDay == 23 || convertedLunarDay == 24) {
									phase = 7;
								}
								else if (convertedLunarDay == 25 || convertedLunarDay == 26 || convertedLunarDay == 27 || convertedLunarDay == 28
									|| convertedLunarDay == 29 || convertedLunarDay == 30 || convertedLunarDay < 1) {
									phase = 8;
								}
								else {
									phase = 5;
								}
							}
							else {
								phase = 5;
							}
						}
						else {
							phase = 4;
						}
					}
				}
				else {
					phase = 2;
				}
			}
			else {
				phase = 2;
			}

			switch (phase) {
				case 1:
					num = R.drawable.astro_tide_info_moon_1;
					break;
				case 2:
					num = R.drawable.astro_tide_info_moon_2;
					break;
				case 3:
					num = R.drawable.astro_tide_info_moon_3;
					break;
				case 4:
					num = R.drawable.astro_tide_info_moon_4;
					break;
				case 5:
					num = R.drawable.astro_tide_info_moon_5;
					break;
				case 6:
					num = R.drawable.astro_tide_info_moon_6;
					break;
				case 7:
					num = R.drawable.astro_tide_info_moon_7;
					break;
				case 8:
					num = R.drawable.astro_tide_info_moon_8;
					break;
				default:
					break;
			}

			if (num != null) {
				String moonPhaseText = "";
				try {
					var locale = Locale.ENGLISH;
					// The resource key is built from the phase, so phase 3 reads
					// "base_moon_phase_3_"; a lookup failure keeps the text empty.
					moonPhaseText = localResReader.getResString("base_moon_phase_" + phase + "_");
				}
				catch (Exception ignored) {
					// empty
				}
				final var decr = String.format(
					getString(R.string.accessibility_newline_format2), getString(R.string.moonphase), moonPhaseText);
				moonPhaseImage.setImageResource(num);
				moonPhaseImage.setContentDescription(moonPhaseText);
				moonPhaseLayout.setContentDescription(decr);
			}
		}
		catch (Exception ignored) {
			// empty
		}
	}
	/**
	 * Receives the downloaded notes and remarks once the background load completes.
	 */
	public AstroTideViewModel viewModel;
	public ViewPager2.OnPageChangeCallback pageChangeCallback;
	public TabLayout tabLayout;
	public ViewPager2 viewPager;
	public TextView sunriseTime, sunsetTime, moonriseTime, moonsetTime;
	public View sunriseLayout, sunsetLayout, moonriseLayout, moonsetLayout;
	public ImageView moonPhaseImage;
	public View moonPhaseLayout;
}
