package hko.callevo.astrotide;

import android.os.Bundle;

import hko.CalleVo_v1_0.R;
import hko.vo.LunarDate;

import java.util.Locale;

import unnamed.ActionCompletable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppHelpers;
import unnamed.AstroTideListener;
import unnamed.AstroTideViewModel;
import unnamed.CallbackDispatcher;
import unnamed.CallbackObserver;
import unnamed.ChainedSource;
import unnamed.Checks;
import unnamed.ClassReference;
import unnamed.ClassUtils;
import unnamed.ContentLoadTask;
import androidx.databinding.DataBindingUtil;
import unnamed.DelegatingActivityBase2;
import unnamed.ErrorLogger;
import io.reactivex.schedulers.Schedulers;
import unnamed.LifecycleHandler;
import unnamed.Listener;
import unnamed.Logger2;
import unnamed.LunarDayCalculator;
import unnamed.RxFunctions;
import unnamed.SettingsLoader;
import unnamed.StringUtils3;
import com.google.android.material.tabs.TabLayoutMediator;
import unnamed.TabPagerAdapter;
import unnamed.TabbedLayoutBinding;
import unnamed.TaskObservable;
import unnamed.ThrowableUtils;
import unnamed.TimeTextUpdater;
import unnamed.ViewModelProvider;
import unnamed.WeatherParser;
import unnamed.WrappingObserver;

/**
 * Astronomy and tide screen with tabs, sun and moon times, and a moon phase icon.
 */
public class AstroTideActivity extends DelegatingActivityBase2 {
	public static final Logger2 dataLoader = new Logger2();

	public AstroTideActivity() {
		super(4);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView((binding = (TabbedLayoutBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.astro_tide_page_layout, null, false)).root);
		progressBarMode = "progress_bar_only";
		var provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
		ClassReference modelClass = ClassUtils.getKotlinClass(AstroTideViewModel.class);
		String qualifiedName = modelClass.getQualifiedName();
		if (qualifiedName != null) {
			// The key mirrors the default key of the lifecycle ViewModelProvider, so the same
			// instance is returned across configuration changes.
			viewModel = (AstroTideViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
			pageTitle = getString(R.string.mainApp_mainMenu_astro_tide_info);
			analytics.screenTracker.sendScreen("astrotide");
			AppHelpers.getNestedFile(this, "tide", "tideChart.gif").show();
			attachHandler(new LifecycleHandler(this), this);
			pageChangeCallback = new CallbackDispatcher(this, 2);
			var adapter = new TabPagerAdapter(this, this);
			// Keeps one page on each side alive while swiping.
			binding.viewPager.setOffscreenPageLimit(1);
			binding.viewPager.setAdapter(adapter);
			binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

			new TabLayoutMediator(binding.tabLayout, binding.viewPager, new Listener(adapter, 7)).attach();
			var dataObservable = dataLoader.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
			var dataObserver = new CallbackObserver(new AstroTideListener(this, 0), new ErrorLogger(25), RxFunctions.EMPTY_ACTION);
			dataObservable.subscribe(dataObserver);
			disposables.add(dataObserver);

			var loadCompletable = new ActionCompletable(new AstroTideListener(this, 1), 2)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io());
			var contentSource = new TaskObservable(new ContentLoadTask(this, 1), 1);
			var contentObservable = new ChainedSource(0, loadCompletable, contentSource).observeOn(AndroidSchedulers.mainThread());
			var onSubscribe = new AstroTideListener(this, 2);
			var contentObserver = new CallbackObserver(new AstroTideListener(this, 3), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
			try {
				contentObservable.subscribe(new WrappingObserver(contentObserver, onSubscribe));
			}
			catch (NullPointerException e) {
				throw e;
			}
			catch (Throwable e) {
				// This wraps checked failures so subscribe can only throw NullPointerException.
				throw ThrowableUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
			}
			disposables.add(contentObserver);
			return;
		}
		// Reached only when the class has no qualified name.
		Checks.fail("Local and anonymous classes can not be ViewModels");
	}
	@Override
	public final void onDestroy() {
		// Unregisters the callback registered in onCreate, before the view is torn down.
		binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
		super.onDestroy();
	}
	public final void updateSunMoonTimes(boolean flag) {
		// stays null for every entry from the first one that fails to parse
		String sunriseTimeText = null;
		String sunsetTimeText = null;
		String moonriseTimeText = null;
		String moonsetTimeText = null;
		try {
			var info = StringUtils3.normalize(settingsStore.providerSettings.getString2("astroTideTideData", ""));
			var split = info.split("#");
			if (split.length >= 12) {
				sunriseTimeText = SettingsLoader.parse(split[0]);
				sunsetTimeText = SettingsLoader.parse(split[1]);
				moonriseTimeText = SettingsLoader.parse(split[2]);
				moonsetTimeText = SettingsLoader.parse(split[3]);
			}
		}
		catch (Exception ignored) {
			// empty
		}
		final TimeTextUpdater timeTextUpdater = new TimeTextUpdater(this, flag);
		TimeTextUpdater.update(timeTextUpdater, binding.summaryView, binding.emptyStateLayout, sunriseTimeText, getString(R.string.base_sunrise));
		TimeTextUpdater.update(timeTextUpdater, binding.actionView, binding.errorLayout, sunsetTimeText, getString(R.string.base_sunset));
		TimeTextUpdater.update(timeTextUpdater, binding.titleView, binding.contentLayout, moonriseTimeText, getString(R.string.base_moonrise));
		TimeTextUpdater.update(timeTextUpdater, binding.subtitleView, binding.footerLayout, moonsetTimeText, getString(R.string.base_moonset));
	}
	public final void updateMoonPhaseIcon() {
		try {
			var providerSettings = settingsStore.providerSettings;
			Integer num = null;
			LunarDate lunarDate = WeatherParser.parseLunarDate(providerSettings.getString2("lunar_date_json_string", null));
			final var calendar = settingsStore.getCalendar();
			// This gives HHMM as an int. For example, 05:45 is 545.
			int time = calendar.get(11) * 100 + calendar.get(12);
			int convertedLunarDay;
			try {
				convertedLunarDay = Integer.parseInt(lunarDate.getConvertedLunarDay());
			}
			catch (Exception parseException) {
				// Falls back to computing the day from the calendar when the stored lunar date is
				// missing or not numeric.
				convertedLunarDay = LunarDayCalculator.calculate(calendar);
			}
			// before 06:00 the previous lunar day is used
			if (time < 600) {
				// Before 06:00 a day-1 date becomes 0, which falls into phase 8 below.
				convertedLunarDay--;
			}
			int phase;
			// Maps lunar days to phases: 1→1, 2–6→2, 7–10→3, 11–13→4, 14–17→5, 18–21→6, 22–24→7,
			// and 25–30 or less than 1→8. Any other value gives 5.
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
				var localizedStrings = this.localizedStrings;
				String moonPhaseText = "";
				try {
					var locale = Locale.ENGLISH;
					// The string key is built from the phase number, for example
					// "base_moon_phase_3_". On failure the text stays empty.
					moonPhaseText = localizedStrings.getLocalized("base_moon_phase_" + phase + "_");
				}
				catch (Exception ignored) {
					// empty
				}
				final var decr = String.format(
					getString(R.string.accessibility_newline_format2), getString(R.string.moonphase), moonPhaseText);
				binding.imageView.setImageResource(num);
				binding.imageView.setContentDescription(moonPhaseText);
				// The header gets the combined "moon phase" label and phase text for
				// accessibility.
				binding.headerLayout.setContentDescription(decr);
			}
		}
		catch (Exception ignored) {
			// empty
		}
	}
	public AstroTideViewModel viewModel;
	public TabbedLayoutBinding binding;
	public CallbackDispatcher pageChangeCallback;
}
