/*
 * Fills a current-weather panel from three LiveData values: the selected location, its weather and
 * a shared store of icon descriptions. onViewCreated sets up the pager, click listeners and
 * observers. updateUi reads the latest values and writes region, provider, temperature, humidity,
 * wind, update time, rainfall and icon into the binding. Then it schedules two dispatcher tasks
 * through Rx. Each field falls back to "-" or an empty string on its own, so one bad value does
 * not blank the rest.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;
import hko.callevo.gba.weather.model.GBAPageLocation;
import hko.callevo.gba.weather.model.GBAWeather;
import hko.callevo.gba.weather.model.GBAWxIconDesc;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CurrentWeatherFragment extends ComponentFragment2 {

	/**
	 * Set in onCreateView; read by updateUi, which depends on the view already being inflated.
	 */
	public CurrentWeatherBinding binding;
	/**
	 * Created in onViewCreated and attached to binding.pager, with childManager() supplying the
	 * fragment manager.
	 */
	public PageAdapter pageAdapter;

	public CurrentWeatherFragment() {
		super(1);
	}

	/**
	 * Updates the UI for the current weather.
	 */
	public final void updateUi() {
		// Anything thrown here is swallowed and the update is dropped. Views already written
		// before the failure keep their new values.
		try {
			final GBAPageLocation location = weatherViewModel.location.getValue();
			final GBAWeather weather = weatherViewModel.weather.getValue();
			final IconDescRepository descStore = sharedViewModel.iconRepo.getValue();

			// Language code passed to desc.getValue for the weather description. Region and place
			// names fetch the same resource through getStringRes.
			final String lang = appContext.getString(R.string.lang_short);

			try {
				if (location != null) {

					final String regionNameRes = location.getRegionName(getStringRes(R.string.lang_short));
					final String placeNameRes = location.getPlaceName(getStringRes(R.string.lang_short));
					final boolean fromRequest = location.isFromRequest();

					binding.regionNameText.setText(
							regionNameRes
					);

					binding.placeNameText.setText(
							placeNameRes
					);

					binding.fromRequestIndicator.setVisibility(
							fromRequest ? View.VISIBLE : View.GONE
					);

					final String providerName;
					// trimNullToEmpty keeps null out of the switch, because a switch on a null
					// String throws a NullPointerException.
					final String providerCode = StringUtils3.trimNullToEmpty(location.getProvider());

					switch (providerCode) {
						case "SMG":
							providerName = getStringRes(R.string.base_smg);
							break;
						case "HKO":
							providerName = getStringRes(R.string.base_hko);
							break;
						case "GD":
							providerName = getStringRes(R.string.base_gd);
							break;
						// An unknown or empty provider code still shows the provider layout, but
						// with empty text.
						default:
							providerName = "";
					}

					final SpannableString content = new SpannableString(providerName);
					// The underline covers the whole name. For an empty name the span is 0 to 0.
					content.setSpan(new UnderlineSpan(), 0, providerName.length(), 0);
					binding.providerText.setText(content);

					binding.providerLayout.setVisibility(View.VISIBLE);
				}

				if (weather != null) {

					String formattedTemp = "";

					try {
						// Uses the trimmed temp when it is non-empty, otherwise "-". For example,
						// "28" gives "28°C" and a missing value gives "-°C".
						final String currentTemp =
								StringUtils3.isNotNullOrEmpty(
										weather.now != null ?
												StringUtils3.trimNullToEmpty(weather.now.temp) :
												""
								) ? (
										weather.now != null ?
												StringUtils3.trimNullToEmpty(weather.now.temp) :
												""
								) : "-";

						formattedTemp = String.format(Locale.ENGLISH, "%1$s%2$s", currentTemp, "°C");
					} catch (final Exception ignored) {
					}

					binding.temperatureText.setText(formattedTemp);
					binding.temperatureLayout.setVisibility(View.VISIBLE);

					String formattedHumidity = "";

					try {
						// Same fallback as the temperature. For example, "80" becomes "80%" and a
						// missing value becomes "-%".
						final String currentHumidity =
								StringUtils3.isNotNullOrEmpty(
										weather.now != null ?
												StringUtils3.trimNullToEmpty(weather.now.rh) :
												""
								) ? (
										weather.now != null ?
												StringUtils3.trimNullToEmpty(weather.now.rh) :
												""
								) : "-";

						formattedHumidity = String.format(Locale.ENGLISH, "%1$s%2$s", currentHumidity, "%");
					} catch (final Exception ignored) {
					}

					binding.humidityText.setText(formattedHumidity);
					// The accessibility text embeds the already formatted humidity, including its
					// "-" fallback.
					binding.humidityLayout.setContentDescription(
							String.format(
									getStringRes(R.string.accessibility_rh_format),
									formattedHumidity
							)
					);

					String formattedWind = "";

					try {
						final String windDir =
								weather.now != null ?
										StringUtils3.trimNullToEmpty(weather.now.windDir) :
										"";
						final String windSpd =
								weather.now != null ?
										StringUtils3.trimNullToEmpty(weather.now.windSpdInKMpH) :
										"";

						// Joins the short direction and the speed with a space, then trims. If
						// both are empty, the trimmed result is "" and "-" is used instead. For
						// example, direction "NE" and speed "15" give "NE 15" followed by the km/h
						// unit.
						final String windInfo =
								StringUtils3.isNotNullOrEmpty(
										String.format(
												Locale.ENGLISH,
												"%1$s %2$s",
												WindDirections.getShortWindDirection(
														appContext,
														windDir
												),
												windSpd
										).trim()
								) ? String.format(
										Locale.ENGLISH,
										"%1$s %2$s",
										WindDirections.getShortWindDirection(
												appContext,
												windDir
										),
										windSpd
								).trim() : "-";

						formattedWind = String.format(Locale.ENGLISH, "%1$s%2$s", windInfo, getStringRes(R.string.base_kmhr_unit));
					} catch (final Exception ignored) {
					}

					binding.windText.setText(formattedWind);
					// The arrow icon is looked up from the raw trimmed direction code, not from
					// the localized short form shown in the text.
					binding.windDirectionImage.setImageResource(
							WeatherIconMapper.getWindDirectionIcon(
									StringUtils3.trimNullToEmpty(
											weather.now != null ? weather.now.windDir : ""
									)
							)
					);

					String formattedUpdateTime = "-";

					try {
						// If now is null or dateTime does not match yyyyMMddHHmm, the exception is
						// swallowed and the text stays "-".
						if (StringUtils3.isNotNullOrEmpty(weather.now.dateTime)) {
							final SimpleDateFormat inputFormat = new SimpleDateFormat(
									"yyyyMMddHHmm", Locale.ENGLISH
							);

							final Date updateTime = inputFormat.parse(weather.now.dateTime);

							if (updateTime != null) {
								final SimpleDateFormat outputFormat = new SimpleDateFormat(
										"yyyy/MM/dd HH:mm", Locale.ENGLISH
								);

								formattedUpdateTime = String.format(Locale.ENGLISH, getStringRes(R.string.gba_update_at_format), outputFormat.format(updateTime));
							}
						}
					} catch (final Exception ignored) {
					}

					binding.updateTimeText.setText(formattedUpdateTime);
					// The rainfall row is shown even when the value falls back to "-".
					binding.rainfallLayout.setVisibility(View.VISIBLE);

					String hourlyRainfall = "";

					try {
						hourlyRainfall = String.format(
								Locale.ENGLISH,
								"%1$s %2$s %3$s",
								getStringRes(R.string.gba_hourly_rainfall),
								StringUtils3.isNotNullOrEmpty(
										weather.now != null ?
												StringUtils3.trimNullToEmpty(weather.now.rainfall) :
												""
								) ? (
										weather.now != null ?
												StringUtils3.trimNullToEmpty(weather.now.rainfall) :
												""
								) : "-",
								getStringRes(R.string.base_mm_unit)
						);
					} catch (final Exception ignored) {
					}

					binding.rainfallText.setText(hourlyRainfall);

					// Zero means no image, since setImageResource(0) leaves the ImageView empty.
					int drawableRes = 0;

					String wxIconDesc = null;

					try {
						final GBAWeather.Now now = weather.now;
						final String wxIcon = now != null ? StringUtils3.trimNullToEmpty(now.wxIcon) : "";
						final String wxDesc = now != null ? StringUtils3.trimNullToEmpty(now.wxDesc) : "";

						drawableRes = WeatherIconMapper.getIconForCode(wxIcon);

						// A missing store or an unknown description gives a null wxIconDesc, which
						// the next check clears.
						final GBAWxIconDesc desc = descStore != null ?
								descStore.getDesc(wxDesc) : null;

						wxIconDesc =
								desc != null ?
										StringUtils3.trimNullToEmpty(desc.getValue(lang)) : null;

						// Icon and description are shown as a pair. If either the drawable or the
						// text is missing, both are cleared.
						if (drawableRes <= 0 || !StringUtils3.isNotNullOrEmpty(wxIconDesc)) {
							drawableRes = 0;
							wxIconDesc = "";
						}

					} catch (final Exception ignored) {
						drawableRes = 0;
						wxIconDesc = "";
					}

					binding.weatherIconImage.setImageResource(drawableRes);

					binding.weatherDescText.setText(wxIconDesc);

				}

				if (location != null) {
					// Whether this place is flagged in the shared placeFlags decides the triangle
					// direction and the spoken expanded or collapsed state.
					final boolean expanded = GbaViewModel.isPlaceFlagged(
							location,
							sharedViewModel.placeFlags.getValue()
					);

					binding.expandIndicatorImage.setImageResource(
							expanded ?
									R.drawable.base_triangle_upward : R.drawable.base_triangle_downward
					);
					binding.expandButton.setContentDescription(
							getStringRes(
									expanded ?
											R.string.base_expanded : R.string.base_collapsed
							)
					);

					// Runs task 4 with the weather on the io scheduler, then task 5 with the location on the main thread.
					disposables.add(
							new CallbackObservable(
									new CallbackObservable(
											Observable.just(expanded)
													.subscribeOn(
															Schedulers.io()
													)
													.observeOn(
															Schedulers.io()
													),
											new TaskDispatcher(4, this, weather),
											RxDefaults.errorAction
									)
											.observeOn(
													AndroidSchedulers.mainThread()
											),
									new TaskDispatcher(5, this, location),
									RxDefaults.errorAction
							)
									.subscribe()
					);
				}
			} catch (final Exception ignored) {
			}
		} catch (final Exception ignored) {
		}
	}
    @Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle arguments) {
		binding = CurrentWeatherBinding.inflate(layoutInflater, viewGroup, false);
		return binding.root;
	}

	@Override
	public final void onViewCreated(View view, Bundle arguments) {
		super.onViewCreated(view, arguments);

		// Must run before the observers below fire, so that pageAdapter exists when the data
		// arrives.
		pageAdapter = new PageAdapter(this, weatherViewModel, childManager());
		binding.pager.setAdapter(pageAdapter);

		// The int passed to each GbaPageClickListener picks which action it performs: 0 for the
		// action button, 1 for expand, 2 for the provider.
		binding.actionButton.setOnClickListener(
				new GbaPageClickListener(this, 0)
		);
		binding.expandButton.setOnClickListener(
				new GbaPageClickListener(this, 1)
		);
		binding.providerText.setOnClickListener(
				new GbaPageClickListener(this, 2)
		);

		// The observers are bound to viewLifecycle(), so they stop once the view is destroyed.
		sharedViewModel.placeFlags.observe(viewLifecycle(), new FetchCallback(this,0));
		weatherViewModel.location.observe(viewLifecycle(), new FetchCallback(this,1));
		weatherViewModel.weather.observe(viewLifecycle(), new FetchCallback(this,2));
	}
}
