/*
 * Builds the contents of Android home-screen weather widgets by filling RemoteViews from cached
 * values in a SettingsStore's provider settings, localized strings, a location provider and a date
 * formatter, all taken from a WidgetUpdater. A subclass names its widget class and implements
 * updateWidgets, calling the final set and update helpers with the view ids of its own layout.
 * Each helper reads its keys, turns absent or placeholder values into "N/A" through valueOrNA, and
 * then sets text, images, visibility and accessibility descriptions. Drawables are found by
 * building a resource name and passing it to getIdentifier. Most helpers catch every exception and
 * return quietly, so one bad value stops only that helper and leaves its remaining views as they
 * were.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.RemoteViews;

import common.location.vo.MyLocation;

import hko.CalleVo_v1_0.AgreementPage;
import hko.CalleVo_v1_0.R;
import hko.receivers.PendingIntentReceiver;
import hko.vo.LunarDate;
import hko.vo.MultipleDaysForecast;
import hko.vo.TideEvents;
import hko.widget.vo.WidgetData;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Subclasses provide the widget class and the per-widget update loop, and reuse the final helpers
 * below for the shared parts of each layout.
 */
public abstract class WidgetRemoteViewsUpdater {

	/**
	 * Used to resolve drawables by name, to read the package name, and to build the click
	 * PendingIntents.
	 */
	public final Context context;
	/**
	 * Kept for subclasses; none of the helpers here call it.
	 */
	public final AppWidgetManager appWidgetManager;

	/**
	 * Source of nearly every displayed value, read through its providerSettings by string key.
	 */
	public final SettingsStore weatherData;
	/**
	 * Supplies localized labels and format strings, looked up by keys that often end in an
	 * underscore.
	 */
	public final LocalizedStrings stringResources;
	/**
	 * Consulted by setLocationName only when widgetData is not valid.
	 */
	public final LocationProvider2 locationProvider;
	/**
	 * Used for weekday and am/pm text in tide dates and for spoken forecast dates.
	 */
	public final LocalizedDateFormatter dateFormatter;

	/**
	 * Per-widget snapshot that, when valid, takes priority over the live location and supplies the
	 * update time.
	 */
	public final WidgetData widgetData;

	/**
	 * Convenience constructor that takes the platform AppWidgetManager for this context and builds
	 * a WidgetData from the updater's config. Both are passed on to the full constructor.
	 */
	public WidgetRemoteViewsUpdater(Context context, WidgetUpdater weatherData) {
		this(context, weatherData, AppWidgetManager.getInstance(context), WidgetData.create(weatherData.config));
	}

	/**
	 * Copies the collaborators out of the WidgetUpdater. Callers pass their own manager and
	 * WidgetData here, for example to share one snapshot between several updaters.
	 */
	public WidgetRemoteViewsUpdater(Context context, WidgetUpdater weatherData, AppWidgetManager appWidgetManager, WidgetData widgetData) {
		this.context = context;
		this.appWidgetManager = appWidgetManager;
		this.weatherData = weatherData.config;
		this.stringResources = weatherData.store;
		this.locationProvider = weatherData.logger;
		this.dateFormatter = weatherData.preferences;
		this.widgetData = widgetData;
	}

	/**
	 * The returned class name is also the preference key that setBackground uses for the widget's
	 * colour theme.
	 */
	public abstract Class getWidgetClass();

	/**
	 * Subclasses are expected to rebuild the RemoteViews for each given id using the helpers in
	 * this class.
	 */
	public abstract void updateWidgets(int[] appWidgetIds);

	/**
	 * Shows up to numberOfIcon warning icons from the '#'-separated warning codes. Slots without a
	 * warning get the "warning_dump" drawable and are set to GONE. Whether the warnings row and,
	 * on wide widgets, the separator are shown depends on those codes and on SWTString. The icon
	 * ids are found by reflection, so numberOfIcon must not exceed the number of imgViewWarningN
	 * ids. A missing id throws, and the outer catch then skips all remaining steps, including the
	 * row visibility.
	 */
	public final void updateWarnings(RemoteViews updateViews, boolean wideWidget, int numberOfIcon, boolean automaticInvisible) {

		Context context = this.context;
		SettingsStore data = this.weatherData;

		Resources resources = context.getResources();
		try {
			// Holds one entry per code, in the order the codes appear in the stored string.
			ArrayList<TimeRange2> warningList = new ArrayList<TimeRange2>();

			// A value like "A#B" yields two entries, coded "A" and "B", each described by the
			// localized string "warning_A" or "warning_B".
			String warn = data.getWarningCodes();
			String splitter = "#";
			// SWTString is read separately because a non-empty value keeps the warnings row
			// visible even when there are no warning codes.
			String swtString = data.providerSettings.getString("SWTString", null);

			// Skips the split when there are no codes. Splitting an empty string would yield one
			// empty code and so one icon named "warning_".
			if (!StringUtils3.isEmpty(warn)) {
				for (String warningCode : StringUtils3.emptyIfNull(warn).split(splitter)) {
					TimeRange2 warning = new TimeRange2();
					warning.code = warningCode;
					warning.description = stringResources.getString("warning_" + warning.code);
					warningList.add(warning);
				}
			}
			// warning icon views are looked up by name: imgViewWarning0, imgViewWarning1, ...
			for (int i = 0; i < numberOfIcon; i++) {
				// The drawable name is chosen in either branch and applied after the if, so every
				// slot gets an image, the placeholder one included.
				String srcName = null;

				// With two codes and numberOfIcon 4, slots 0 and 1 show icons, and slots 2 and 3
				// are cleared and hidden.
				if (i < warningList.size()) {
					TimeRange2 w = warningList.get(i);
					// Looks the description up again for the shown warning. The spoken text,
					// however, comes from WarningDescriptions rather than from this field.
					w.description = stringResources.getString("warning_" + w.code);

					srcName = "warning_" + warningList.get(i).code;
					// A non-visible slot gets a null description below, so screen readers do not
					// announce empty icons.
					ContentDescriptionUtils.setContentDescription(updateViews, (Integer) R.id.class.getField("imgViewWarning" + i).get(null),
							WarningDescriptions.getWarningDescription(stringResources, w.code));
					updateViews.setViewVisibility((Integer) R.id.class.getField("imgViewWarning" + i).get(null), View.VISIBLE);
				} else {
					srcName = "warning_dump";
					ContentDescriptionUtils.setContentDescription(updateViews, (Integer) R.id.class.getField("imgViewWarning" + i).get(null), null);
					updateViews.setViewVisibility((Integer) R.id.class.getField("imgViewWarning" + i).get(null), View.GONE);
				}

				// getIdentifier returns 0 when no drawable has the composed name, for example for
				// a code with no matching "warning_" drawable.
				updateViews.setImageViewResource((Integer) R.id.class.getField("imgViewWarning" + i).get(null), resources.getIdentifier(srcName, "drawable", context.getPackageName()));
			}
			// The row is hidden only when there are no warning codes and SWTString is empty or
			// null.
			if (warningList.size() == 0 && "".equals(StringUtils3.emptyIfNull(swtString))) {

				// GONE collapses the row so the layout closes the gap, while INVISIBLE keeps its
				// space. The caller chooses which by passing automaticInvisible.
				if (automaticInvisible) {
					updateViews.setViewVisibility(R.id.linearLayoutWarnings, View.GONE);
				} else {
					updateViews.setViewVisibility(R.id.linearLayoutWarnings, View.INVISIBLE);
				}
			} else {
				updateViews.setViewVisibility(R.id.linearLayoutWarnings, View.VISIBLE);
			}
			// Only wide layouts have the separator, so narrow callers pass false and the separator
			// id is never touched.
			if (wideWidget) {
				// The separator is hidden when either source is empty, so it shows only when there
				// are warning codes and SWTString is non-empty.
				if (StringUtils3.isEmpty(warn) || "".equals(StringUtils3.emptyIfNull(swtString))) {
					updateViews.setViewVisibility(R.id.imgSeparator, View.GONE);
				} else {
					updateViews.setViewVisibility(R.id.imgSeparator, View.VISIBLE);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Maps a tide event and a language code to a language-specific icon. Only the exact lower-case
	 * strings "low" and "high" match, which is why callers lower-case the event first. A null
	 * argument is treated as an empty string.
	 */
	public static int getTideIconRes(String tideEventStr, String languageCode) {
		String tideEvent = tideEventStr != null ? tideEventStr : "";
		String languageCodeStr = languageCode != null ? languageCode : "";

		// "sc" and "tc" pick their own icon sets. Any other code, null included, falls through to
		// the "en" set.
		if (languageCodeStr.equals("sc")) {
			if (tideEvent.equals("low")) {
				return R.drawable.widget_tide_low_sc;
			} else if (tideEvent.equals("high")) {
				return R.drawable.widget_tide_high_sc;
			}
		} else if (languageCodeStr.equals("tc")) {
			if (tideEvent.equals("low")) {
				return R.drawable.widget_tide_low_tc;
			} else if (tideEvent.equals("high")) {
				return R.drawable.widget_tide_high_tc;
			}
		} else {
			// Default branch for every language other than "sc" and "tc".
			if (tideEvent.equals("low")) {
				return R.drawable.widget_tide_low_en;
			} else if (tideEvent.equals("high")) {
				return R.drawable.widget_tide_high_en;
			}
		}

		// Returned for any event other than "low" or "high". setImageViewResource then receives 0,
		// which names no drawable.
		return 0;
	}

	/**
	 * Writes the direction, speed and unit into one text view and gives a spoken version. Nothing
	 * changes when no wind direction is stored.
	 */
	public final void setWindText(RemoteViews updateViews, int txtViewWindId) {

		SettingsStore data = this.weatherData;
		LocalizedStrings res = this.stringResources;
		try {
			String windDir = (String) data.providerSettings.getString("mainAppLocspcWindDir", null);
			// The direction both gates the update and builds the localized label key, so an empty
			// direction leaves the previous text in place.
			if (StringUtils3.isNotEmpty(windDir)) {
				String unit = res.getLocalizedString("wind_unit_");
				// A direction with no localized string gives null, which valueOrNA turns into
				// "N/A". The text then reads "N/A", a space, the speed and the unit.
				String wayOfWind = valueOrNA(res.getLocalizedString("widget_Wind_" + windDir + "_"));
				String windSpeed = valueOrNA((String) data.providerSettings.getString("mainAppLocspcWindSpeed", null));

				// Both parts are passed through valueOrNA, so a missing speed also shows as "N/A"
				// rather than "null".
				updateViews.setTextViewText(txtViewWindId, wayOfWind + " " + windSpeed + " " + unit);
				// The spoken form puts the direction and the formatted speed on separate lines
				// instead of using the compact "direction speed unit" text.
				ContentDescriptionUtils.setContentDescription(updateViews, txtViewWindId, wayOfWind + "\n" + ContentDescriptionUtils.getFormattedDescription(res, "accessibility_wind_format_", windSpeed));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Uses only the first '#'-separated entry of the stored forecast list, combined with the icon
	 * prefix, to pick the current weather icon.
	 */
	public final void setWeatherIcon(RemoteViews updateViews, int imgViewWeatherId) {
		Context context = this.context;
		SettingsStore data = this.weatherData;
		Resources resources = context.getResources();

		try {
			// An empty or missing list leaves the icon and its description unchanged.
			String weatherList = (String) data.providerSettings.getString("mainAppLocalWeatherForecast", null);

			String weatherPrefix = data.getIconPrefix();

			if (StringUtils3.isNotEmpty(weatherList)) {
				// With prefix P and list "X#Y", the drawable name becomes "PX". The same first
				// entry drives the description on the next line.
				updateViews.setImageViewResource(imgViewWeatherId, resources.getIdentifier(weatherPrefix + weatherList.split("#")[0], "drawable", context.getPackageName()));
				ContentDescriptionUtils.setContentDescription(updateViews, imgViewWeatherId, AnimationHelper.getLocationIconDescription(stringResources, weatherList.split("#")[0]));

			}
		} catch (Exception e) {
		}
	}

	/**
	 * Formats via the shared date formatter and returns an empty string on any failure, so tide
	 * rows show blank dates instead of failing the whole update.
	 */
	public final String formatDate(Date date) {
		String dateStr = "";

		try {
			dateStr = dateFormatter.formatWeekdayAmPm(date);
		} catch (Exception ex) {
		}

		return dateStr;
	}

	/**
	 * Shows the logo view when there are no warning codes and SWTString is empty, and otherwise
	 * shows the text view instead. The two views are always set to opposite states.
	 */
	public final void updateSwtVisibility(RemoteViews updateViews, int text, int logo) {

		try {
			String warns = this.weatherData.getWarningCodes().trim();

			// Both sources must be empty for the logo to appear. A non-empty SWTString alone is
			// enough to switch to the text view.
			if (StringUtils3.isEmpty(warns) && "".equals(StringUtils3.emptyIfNull(this.weatherData.providerSettings.getString("SWTString", null)))) {
				updateViews.setViewVisibility(logo, View.VISIBLE);
				updateViews.setViewVisibility(text, View.GONE);
			} else {
				updateViews.setViewVisibility(logo, View.GONE);
				updateViews.setViewVisibility(text, View.VISIBLE);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Like updateSwtVisibility, but it ignores SWTString and decides only from the trimmed warning
	 * codes.
	 */
	public final void updateSwtVisibilityTrimmed(RemoteViews updateViews, int text, int logo) {

		try {
			// Null codes become an empty string before trim, so a missing value shows the logo
			// rather than ending in the catch.
			String warns = StringUtils3.emptyIfNull(weatherData.getWarningCodes()).trim();

			if (StringUtils3.isEmpty(warns)) {
				updateViews.setViewVisibility(logo, View.VISIBLE);
				updateViews.setViewVisibility(text, View.GONE);
			} else {
				updateViews.setViewVisibility(logo, View.GONE);
				updateViews.setViewVisibility(text, View.VISIBLE);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Attaches PendingIntents to click areas. The area that opens the app is always set, and
	 * refresh and forecast-info toggling are added only when the matching flags are true.
	 */
	public final void setClickIntents(final RemoteViews updateViews, boolean bRefresh, boolean bForecastinfo) {
		LocalizedStrings res = this.stringResources;
		Context context = this.context;
		try {

			{ // in-app
				// A launcher-style MAIN intent aimed explicitly at AgreementPage. The widget's
				// click opens the same entry activity the launcher would.
				final Intent mainIntent = new Intent(Intent.ACTION_MAIN);
				mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				// NEW_TASK is required when an activity is started from outside an activity
				// context. SINGLE_TOP reuses an instance already on top instead of stacking
				// another one.
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// The application context is used for the component so that it does not depend on
				// the kind of context this updater holds.
				ComponentName cn = new ComponentName(context.getApplicationContext(), AgreementPage.class);
				mainIntent.setComponent(cn);

				// Request code 100 and FLAG_UPDATE_CURRENT make each update replace the same
				// PendingIntent rather than create new ones. An explicit mutability flag such as
				// FLAG_IMMUTABLE is required by newer Android versions.
				PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 100, mainIntent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

				updateViews.setOnClickPendingIntent(R.id.clickableAreaForInApp, mainPendingIntent);
				ContentDescriptionUtils.setContentDescription(updateViews, R.id.clickableAreaForInApp, res.getLocalizedString("base_open_app_"));

			}

			// The refresh and forecast broadcasts have the same receiver and action and differ
			// only in the "mode" extra. Extras do not make PendingIntents distinct, so the
			// separate request codes 201 and 202 keep them apart.
			if (bRefresh) { // refresh
				final Intent refreshIntent = new Intent(context, PendingIntentReceiver.class);
				refreshIntent.setAction("hko.CalleVo.WIDGET_ACTION");
				refreshIntent.putExtra("mode", "ManualRefreshData");
				// With a shared request code, FLAG_UPDATE_CURRENT would overwrite one mode extra
				// with the other, and both areas would send the same mode.
				PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 201, refreshIntent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

				updateViews.setOnClickPendingIntent(R.id.clickableAreaForRefresh, refreshPendingIntent);
				ContentDescriptionUtils.setContentDescription(updateViews, R.id.clickableAreaForRefresh, res.getLocalizedString("base_refresh_"));
			}
			// Tapping the forecast row broadcasts "ChangeForecastInfo". The receiver then
			// presumably advances the counter that setForecast checks for parity.
			if (bForecastinfo) { // forecast info
				Intent intent = new Intent(context, PendingIntentReceiver.class);
				intent.setAction("hko.CalleVo.WIDGET_ACTION");
				intent.putExtra("mode", "ChangeForecastInfo");
				// No content description is set for this area, unlike the two areas above.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 202, intent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				updateViews.setOnClickPendingIntent(R.id.linearLayoutForecastInfoRow, pendingIntent);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Shows or hides every given view by the "widget_is_display_rh" preference, which defaults to
	 * true. Hidden views are INVISIBLE, so the layout keeps their space.
	 */
	public final void setRhVisibility(RemoteViews updateViews, ArrayList<Integer> array) {

		try {
			// Read once per call and applied to every id, so the views in the list always share
			// one state.
			boolean bVisible = this.weatherData.providerSettings.getBoolean("widget_is_display_rh", true);

			for (Integer iter : array) {
				// An empty list changes nothing. A null list throws when iterated, and the catch
				// swallows it.
				updateViews.setViewVisibility(iter, bVisible == true ? View.VISIBLE : View.INVISIBLE);
			}
		} catch (Exception e) {
		}
	}

	public final void setTempVisibility(RemoteViews updateViews, ArrayList<Integer> array) {

		try {
			// Same pattern as setRhVisibility, driven by "widget_is_display_temp", which also
			// defaults to true.
			boolean bVisible = this.weatherData.providerSettings.getBoolean("widget_is_display_temp", true);

			for (Integer iter : array) {
				updateViews.setViewVisibility(iter, bVisible == true ? View.VISIBLE : View.INVISIBLE);
			}
		} catch (Exception e) {
		}
	}

	public final void setWindVisibility(RemoteViews updateViews, ArrayList<Integer> array) {

		try {
			// Same pattern as setRhVisibility, driven by "widget_is_display_wind", which also
			// defaults to true.
			boolean bVisible = this.weatherData.providerSettings.getBoolean("widget_is_display_wind", true);

			for (Integer iter : array) {
				updateViews.setViewVisibility(iter, bVisible == true ? View.VISIBLE : View.INVISIBLE);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Swaps the progress bar and the refresh icon by the "widget_is_refreshing" flag. Unlike its
	 * neighbours this method has no try block, so errors reach the caller.
	 */
	public final void updateRefreshState(RemoteViews updateViews) {
		if (this.weatherData.providerSettings.getBoolean("widget_is_refreshing", false)) {
			updateViews.setViewVisibility(R.id.widget_progressbar, View.VISIBLE);
			updateViews.setViewVisibility(R.id.imgViewRefresh, View.INVISIBLE);
		} else {
			updateViews.setViewVisibility(R.id.widget_progressbar, View.INVISIBLE);
			updateViews.setViewVisibility(R.id.imgViewRefresh, View.VISIBLE);
			// The refresh click area is made visible only when not refreshing. The refreshing
			// branch leaves it in whatever state it already had.
			updateViews.setViewVisibility(R.id.clickableAreaForRefresh, View.VISIBLE);
		}
	}

	/**
	 * Picks the background drawable "widget_background_" plus a theme stored under the subclass's
	 * class name, defaulting to "blue".
	 */
	public final void setBackground(RemoteViews updateViews, int backgroundId) {
		Context context = this.context;

		try {
			SettingsStore data = this.weatherData;

			// The key comes from getWidgetClass, so each widget type keeps its own theme setting,
			// and two widget types never share one.
			String theme = StringUtils3.emptyIfNull((String) data.providerSettings.getString(getWidgetClass().getName(), "blue"));
			// An unknown theme name makes getIdentifier return 0, so the background is cleared
			// rather than kept.
			updateViews.setImageViewResource(backgroundId, context.getResources().getIdentifier("widget_background_" + theme, "drawable", context.getPackageName()));

		} catch (Exception e) {
		}
	}

	/**
	 * Normalises missing or placeholder values: null, "NA", "N/A" and "NIL" all become "N/A".
	 * Anything else, the empty string included, is returned unchanged. Callers test the result
	 * against "N/A" to choose a fallback display.
	 */
	public static String valueOrNA(String input) {

		try {
			// The comparison is exact and case-sensitive, so "na" or " N/A" is passed through as a
			// real value.
			if (input == null || "NA".equals(input) || "N/A".equals(input) || "NIL".equals(input)) {
				return "N/A";
			}
		} catch (Exception ex) {
		}
		return input;
	}

	/**
	 * Shows the update time in full 24-hour "yyyy-MM-dd HH:mm" form. The spoken description is
	 * always set on R.id.txtViewLastUpdateDate, whatever view id is passed in.
	 */
	public final void setLastUpdateTime(RemoteViews updateViews, int updateTimeView) {
		// A new formatter on each call, with a fixed English locale so that digits and separators
		// do not vary with the device language.
		DateFormat fullDf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
		SettingsStore data = this.weatherData;

		try {
			// The time comes from widgetData, which is given the settings store to fall back on.
			// If that throws, the text stays unchanged.
			Date dateFullDF = widgetData.getUpdateTimeDate(data);

			updateViews.setTextViewText(updateTimeView, fullDf.format(dateFullDF));
			// The description is built from the same Date as the text, so the displayed and spoken
			// times match.
			ContentDescriptionUtils.setContentDescription(updateViews, R.id.txtViewLastUpdateDate, ContentDescriptionUtils.getLastUpdateDescription(context, data, stringResources, dateFullDF));
		} catch (Exception e) {
		}
	}

	/**
	 * Compact "dd/MM HH:mm" variant of setLastUpdateTime for narrow layouts. Its description also
	 * goes to R.id.txtViewLastUpdateDate.
	 */
	public final void setShortLastUpdateTime(RemoteViews updateViews, int updateTimeView) {
		DateFormat shortDf = new SimpleDateFormat("dd/MM HH:mm", Locale.ENGLISH);
		SettingsStore data = this.weatherData;

		try {
			Date dateShortDF = widgetData.getUpdateTimeDate(data);

			updateViews.setTextViewText(updateTimeView, shortDf.format(dateShortDF));
			ContentDescriptionUtils.setContentDescription(updateViews, R.id.txtViewLastUpdateDate, ContentDescriptionUtils.getLastUpdateDescription(context, data, stringResources, dateShortDF));
		} catch (Exception e) {
		}
	}

	/**
	 * Shows the location name and a location icon. The icon is visible only when the location came
	 * from a request, and hidden (GONE) otherwise.
	 */
	public final void setLocationName(RemoteViews updateViews, int locationTextView) {
		WidgetData widgetData = this.widgetData;

		try {
			String locationName = "";
			boolean isFromRequest = false;

			// A valid widget snapshot wins, so the widget shows the place its data was fetched for
			// rather than a newer live location.
			if (widgetData.isValid()) {
				locationName = widgetData.getLocationName();
				isFromRequest = widgetData.isFromRequest();
			} else {
				// The live location is the fallback. A null result throws in the next line, and
				// the catch then leaves both the text and the icon unchanged.
				MyLocation geolocation = locationProvider.getCurrentLocation();
				locationName = geolocation.getLocationName(weatherData);
				isFromRequest = geolocation.isFromRequest();
			}

			updateViews.setTextViewText(locationTextView, locationName);
			ContentDescriptionUtils.setContentDescription(updateViews, R.id.imgViewLocation, stringResources.getLocalizedString("accessibility_your_location_"));
			// The description is set before the visibility, so a hidden icon still carries it
			// while GONE.
			updateViews.setViewVisibility(R.id.imgViewLocation, isFromRequest ? View.VISIBLE : View.GONE);

		} catch (Exception e) {
		}
	}

	/**
	 * Shows the stored rounded maximum temperature with a degree-Celsius suffix. It shows "N/A"
	 * instead when the current temperature is missing or a placeholder.
	 */
	public final void setMaxTemp(RemoteViews updateViews, int maxTemp) {
		SettingsStore data = this.weatherData;
		LocalizedStrings res = this.stringResources;
		try {

			// The gate checks the current-temperature key rather than the maximum itself, so
			// maximum and minimum follow the current reading's availability.
			String temperature = valueOrNA((String) data.providerSettings.getString("mainAppLocspcTemp", null));

			// In the "N/A" case the description is cleared, so a screen reader does not read a
			// stale value.
			if ("N/A".equals(temperature)) {
				updateViews.setTextViewText(maxTemp, temperature);
				ContentDescriptionUtils.setContentDescription(updateViews, maxTemp, null);
				return;
			}


			// The maximum is read as stored, without valueOrNA, and shown with a degree sign and
			// "C".
			String max = (String) data.providerSettings.getString("max_temperature_around_to_odd", null);
			updateViews.setTextViewText(maxTemp, max + (char) 0x00B0 + "C");
			ContentDescriptionUtils.setContentDescription(updateViews, maxTemp, ContentDescriptionUtils.getFormattedDescription(res, "accessibility_max_temp_format_", max));
		} catch (Exception ex) {
		}
	}

	/**
	 * Mirror of setMaxTemp for the minimum, with the same gate on the current temperature.
	 */
	public final void setMinTemp(RemoteViews updateViews, int minTemp) {
		SettingsStore data = this.weatherData;
		LocalizedStrings res = this.stringResources;
		try {

			String temperature = valueOrNA((String) data.providerSettings.getString("mainAppLocspcTemp", null));

			if ("N/A".equals(temperature)) {
				updateViews.setTextViewText(minTemp, temperature);
				ContentDescriptionUtils.setContentDescription(updateViews, minTemp, null);
				return;
			}
			// Read without valueOrNA, like the maximum.
			String min = (String) data.providerSettings.getString("min_temperature_around_to_odd", null);
			updateViews.setTextViewText(minTemp, min + (char) 0x00B0 + "C");
			ContentDescriptionUtils.setContentDescription(updateViews, minTemp, ContentDescriptionUtils.getFormattedDescription(res, "accessibility_min_temp_format_", min));
		} catch (Exception ex) {
		}
	}

	/**
	 * Fills up to nine forecast day columns from the loaded forecast. A stored counter decides
	 * which pair of rows is visible: weekday and temperature, or date and humidity.
	 */
	public final void setForecast(RemoteViews updateViews, int daysOfForecast) {

		SettingsStore data = this.weatherData;
		Context context = this.context;
		LocalizedStrings res = this.stringResources;

		try {
			// The forecast is loaded for the configured forecast location on each call. A null
			// result leaves every column unchanged.
			MultipleDaysForecast mdf = ForecastLoader.loadForecast(context, data.getForecastLocationId());

			if (mdf != null) {
				ArrayList<DayWeatherInfo> result = mdf.daysForecastList;

				boolean timetoShow = true;
				// Parity of the stored counter picks the mode, with a default of 0. Values 0, 2, 4
				// show weekday and temperature, while 1, 3, 5 show date and humidity.
				if ((data.providerSettings.getInt(0, "widget_change_forecast_info_flag") % 2) == 0) {
					timetoShow = true;
				} else {
					timetoShow = false;
				}

				String weatherPrefix = data.getIconPrefix();
				// Fixed English "dd/MM" keeps the column dates in digit form whatever the device
				// language.
				DateFormat apiDateF = new SimpleDateFormat("dd/MM", Locale.ENGLISH);
				// daysOfForecast must not exceed the list size or the nine id sets. A shorter list
				// throws at result.get, and the catch keeps the columns already filled.
				for (int i = 0; i < daysOfForecast; i++) {
					int dayDateViewId = R.id.dayDate0;
					int dayWeekDayViewId = R.id.dayWeekday0;
					int imgViewDayId = R.id.dayImg0;
					int txtViewDayTempId = R.id.dayTemp0;
					int txtViewRhId = R.id.dayRh0;

					// Column 0 keeps the defaults set above. Indexes 1 to 8 pick their own ids,
					// and any index above 8 would fall to default and rewrite column 0.
					switch (i) {
						case 1:
							dayDateViewId = R.id.dayDate1;
							dayWeekDayViewId = R.id.dayWeekday1;
							imgViewDayId = R.id.dayImg1;
							txtViewDayTempId = R.id.dayTemp1;
							txtViewRhId = R.id.dayRh1;
							break;
						case 2:
							dayDateViewId = R.id.dayDate2;
							dayWeekDayViewId = R.id.dayWeekday2;
							imgViewDayId = R.id.dayImg2;
							txtViewDayTempId = R.id.dayTemp2;
							txtViewRhId = R.id.dayRh2;
							break;
						case 3:
							dayDateViewId = R.id.dayDate3;
							dayWeekDayViewId = R.id.dayWeekday3;
							imgViewDayId = R.id.dayImg3;
							txtViewDayTempId = R.id.dayTemp3;
							txtViewRhId = R.id.dayRh3;
							break;
						case 4:
							dayDateViewId = R.id.dayDate4;
							dayWeekDayViewId = R.id.dayWeekday4;
							imgViewDayId = R.id.dayImg4;
							txtViewDayTempId = R.id.dayTemp4;
							txtViewRhId = R.id.dayRh4;
							break;
						case 5:
							dayDateViewId = R.id.dayDate5;
							dayWeekDayViewId = R.id.dayWeekday5;
							imgViewDayId = R.id.dayImg5;
							txtViewDayTempId = R.id.dayTemp5;
							txtViewRhId = R.id.dayRh5;
							break;
						case 6:
							dayDateViewId = R.id.dayDate6;
							dayWeekDayViewId = R.id.dayWeekday6;
							imgViewDayId = R.id.dayImg6;
							txtViewDayTempId = R.id.dayTemp6;
							txtViewRhId = R.id.dayRh6;
							break;
						case 7:
							dayDateViewId = R.id.dayDate7;
							dayWeekDayViewId = R.id.dayWeekday7;
							imgViewDayId = R.id.dayImg7;
							txtViewDayTempId = R.id.dayTemp7;
							txtViewRhId = R.id.dayRh7;
							break;
						case 8:
							dayDateViewId = R.id.dayDate8;
							dayWeekDayViewId = R.id.dayWeekday8;
							imgViewDayId = R.id.dayImg8;
							txtViewDayTempId = R.id.dayTemp8;
							txtViewRhId = R.id.dayRh8;
							break;
						default:
							break;
					}

					// Day i of the forecast list always goes to column i, so the list order sets
					// the left-to-right order.
					DayWeatherInfo dayWeather = result.get(i);

					updateViews.setTextViewText(dayWeekDayViewId, dayWeather.weekdayInWidget);
					ContentDescriptionUtils.setContentDescription(updateViews, dayWeekDayViewId, ContentDescriptionUtils.getWeekdayDescription(res, dayWeather.date));

					String date = apiDateF.format(dayWeather.date);
					updateViews.setTextViewText(dayDateViewId, date);
					ContentDescriptionUtils.setContentDescription(updateViews, dayDateViewId, ContentDescriptionUtils.getDateDescription(dateFormatter, dayWeather.date));

					String imgforecastIconId = weatherPrefix + dayWeather.forecastIconId;
					updateViews.setImageViewResource(imgViewDayId, context.getResources().getIdentifier(imgforecastIconId, "drawable", context.getPackageName()));
					ContentDescriptionUtils.setContentDescription(updateViews, imgViewDayId, AnimationHelper.getDayIconDescription(res, dayWeather.forecastIconId));

					// Only the last column gets the unit. With three days the texts read "L-U",
					// "L-U" and then "L-U" followed by the degree sign and "C".
					String temp = dayWeather.lowerTemperature + "-" + dayWeather.upperTemperature + (i == daysOfForecast - 1 ? "\u00B0C" : "");
					updateViews.setTextViewText(txtViewDayTempId, temp);
					ContentDescriptionUtils.setContentDescription(updateViews, txtViewDayTempId, ContentDescriptionUtils.getTemperatureRangeDescription(res, dayWeather.lowerTemperature, dayWeather.upperTemperature));

					// Same rule for humidity: only the last column ends with "%".
					String rh = dayWeather.lowerRelativeHumidity + "-" + dayWeather.upperRelativeHumidity + (i == daysOfForecast - 1 ? "%" : "");
					updateViews.setTextViewText(txtViewRhId, rh);
					String lowerRh = dayWeather.lowerRelativeHumidity;
					String upperRh = dayWeather.upperRelativeHumidity;
					String rhDescription = "";
					// The humidity description is set only when both bounds have a value.
					// Otherwise it is cleared to "".
					if (ContentDescriptionUtils.hasValue(lowerRh) && ContentDescriptionUtils.hasValue(upperRh)) {
						rhDescription = String.format(res.getLocalizedString("accessibility_rh_min_max_format_"), lowerRh, upperRh);
					}
					ContentDescriptionUtils.setContentDescription(updateViews, txtViewRhId, rhDescription);

					// The two pairs are set to opposite states, so the weekday and date share one
					// slot, and so do the temperature and humidity.
					updateViews.setViewVisibility(dayWeekDayViewId, timetoShow ? View.VISIBLE : View.INVISIBLE);
					updateViews.setViewVisibility(txtViewDayTempId, timetoShow ? View.VISIBLE : View.INVISIBLE);

					// INVISIBLE rather than GONE keeps each column's width the same in both modes.
					updateViews.setViewVisibility(dayDateViewId, timetoShow ? View.INVISIBLE : View.VISIBLE);
					updateViews.setViewVisibility(txtViewRhId, timetoShow ? View.INVISIBLE : View.VISIBLE);
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Shows the current relative humidity with "%", or "N/A" with no description when it is
	 * missing or a placeholder.
	 */
	public final void setRh(RemoteViews updateViews, int textViewId) {
		SettingsStore data = this.weatherData;
		LocalizedStrings res = this.stringResources;
		try {

			String relativeHumidity = valueOrNA((String) data.providerSettings.getString("mainAppLocspcRH", null));

			if ("N/A".equals(relativeHumidity)) {
				updateViews.setTextViewText(textViewId, relativeHumidity);
				ContentDescriptionUtils.setContentDescription(updateViews, textViewId, null);
				return;
			}
			// Read again raw after the check. It holds the same value that passed valueOrNA.
			String rhValue = (String) data.providerSettings.getString("mainAppLocspcRH", null);
			updateViews.setTextViewText(textViewId, rhValue + "%");
			ContentDescriptionUtils.setContentDescription(updateViews, textViewId, ContentDescriptionUtils.getFormattedDescription(res, "accessibility_rh_format_", rhValue));
		} catch (Exception ex) {
		}
	}

	/**
	 * Only toggles the view and its description by whether SWTString is non-empty. The text itself
	 * is not set here.
	 */
	public final void setSwtText(RemoteViews updateViews, int textViewId) {
		LocalizedStrings res = this.stringResources;
		try {
			String swtString = weatherData.providerSettings.getString("SWTString", null);

			// Null and empty are treated the same, and both hide the view with GONE.
			if ("".equals(StringUtils3.emptyIfNull(swtString))) {
				updateViews.setViewVisibility(textViewId, View.GONE);
				ContentDescriptionUtils.setContentDescription(updateViews, textViewId, null);
			} else {
				updateViews.setViewVisibility(textViewId, View.VISIBLE);
				ContentDescriptionUtils.setContentDescription(updateViews, textViewId, res.getLocalizedString("accessibility_swt_"));
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Fills the sunrise, sunset and moon rows and chooses a moon icon from the lunar day and from
	 * which moon times exist.
	 */
	public final void setSunAndMoon(RemoteViews updateViews) {
		LocalizedStrings res = this.stringResources;
		SettingsStore data = this.weatherData;
		Context context = this.context;
		try {
			// The current time corrected by the stored offset. The same corrected moment is used
			// for the hour check and for the moon dates.
			Date cacheDate = new Date(System.currentTimeMillis() - data.getTimeOffset());
			Calendar cacheCal = Calendar.getInstance();
			cacheCal.setTime(cacheDate);
			int cacheHour = cacheCal.get(Calendar.HOUR_OF_DAY);
			int cacheMin = cacheCal.get(Calendar.MINUTE);

			// Starts at 1 in case both the stored lunar date and the calculator fail.
			int lunarDay = 1;
			try {
				LunarDate lunarDate = new LunarDate();

				try {
					// An IOException is swallowed here and the default LunarDate is kept. The
					// parse below then decides whether the fallback is used.
					lunarDate = AlertDialogBuilder.mapper.readValue(data.providerSettings.getString("lunar_date_json_string", null), LunarDate.class);
				} catch (IOException e) {
				}
				// Any failure to get a numeric day, such as a missing JSON string or a non-numeric
				// day, jumps to the calculated fallback.
				lunarDay = Integer.parseInt(lunarDate.getConvertedLunarDay());
			} catch (Exception ex) {
				// Fallback: the lunar day is calculated from the corrected current date.
				Calendar cal = Calendar.getInstance();
				cal.setTime(cacheDate);
				lunarDay = LunarDayCalculator.getLunarDay(cal);
			}

			// Times are compared as hour*100+minute, so 05:30 gives 530 and counts as the previous
			// lunar day, while 06:00 gives 600 and does not.
			if (cacheHour * 100 + cacheMin < 600) {
				lunarDay--;
			}

			// Moon times are stored as "HH:mm" strings and parsed with this fixed-locale format.
			DateFormat apiTimeF = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

			updateViews.setTextViewText(R.id.txtViewSunrise, res.getLocalizedString("widget_sunrise_"));
			updateViews.setTextViewText(R.id.txtViewSunset, res.getLocalizedString("widget_sunset_"));

			// Sunrise and sunset are shown as stored, with no parsing.
			updateViews.setTextViewText(R.id.txtViewSunriseTime, (String) data.providerSettings.getString("sunrise", null));
			updateViews.setTextViewText(R.id.txtViewSunsetTime, (String) data.providerSettings.getString("sunset", null));

			Date dMoonrise = null;
			Date dMoonset = null;
			// The parsed time has only hours and minutes. The next lines move it onto the
			// corrected current date.
			if (StringUtils3.isNotEmpty(data.getMoonriseTime())) {
				dMoonrise = apiTimeF.parse(data.getMoonriseTime());

				// Setting year, month and day puts rise and set on the same date, so compareTo
				// below orders them only by time of day.
				dMoonrise.setYear(cacheDate.getYear());
				dMoonrise.setMonth(cacheDate.getMonth());
				dMoonrise.setDate(cacheDate.getDate());
			}
			if (StringUtils3.isNotEmpty(data.getMoonsetTime())) {
				dMoonset = apiTimeF.parse(data.getMoonsetTime());

				dMoonset.setYear(cacheDate.getYear());
				dMoonset.setMonth(cacheDate.getMonth());
				dMoonset.setDate(cacheDate.getDate());
			}

			// Groups the lunar day into eight phases. Day 1 gives 1, days 2-6 give 2, 7-10 give 3,
			// 11-13 give 4, 14-17 give 5, 18-21 give 6, 22-24 give 7, and 25-30 or any day below 1
			// give 8.
			int moonState = 0;
			if (lunarDay == 1) {
				moonState = 1;
			} else if (lunarDay == 2 || lunarDay == 3 || lunarDay == 4 || lunarDay == 5
					|| lunarDay == 6) {
				moonState = 2;
			} else if (lunarDay == 7 || lunarDay == 8 || lunarDay == 9 || lunarDay == 10) {
				moonState = 3;
			} else if (lunarDay == 11 || lunarDay == 12 || lunarDay == 13) {
				moonState = 4;
			} else if (lunarDay == 14 || lunarDay == 15 || lunarDay == 16 || lunarDay == 17) {
				moonState = 5;
			} else if (lunarDay == 18 || lunarDay == 19 || lunarDay == 20 || lunarDay == 21) {
				moonState = 6;
			} else if (lunarDay == 22 || lunarDay == 23 || lunarDay == 24) {
				moonState = 7;
			} else if (lunarDay == 25 || lunarDay == 26 || lunarDay == 27 || lunarDay == 28
					|| lunarDay == 29 || lunarDay == 30 || lunarDay < 1) {
				moonState = 8;
			} else {
				// Any day above 30 falls back to state 5.
				moonState = 5;
			}

			// The icon family depends on which times exist: none gives the fixed
			// "widget_moonset5", one gives "widget_moonsethalf" plus the state, and both give
			// "widget_moonset" plus the state.
			if (StringUtils3.isEmpty(data.getMoonriseTime())
					&& StringUtils3.isEmpty(data.getMoonsetTime())) {

				updateViews.setTextViewText(R.id.txtViewMoonrise, "");
				updateViews.setTextViewText(R.id.txtViewMoonset, "");

				updateViews.setTextViewText(R.id.txtViewMoonriseTime, "");
				updateViews.setTextViewText(R.id.txtViewMoonsetTime, "");

				// With no times the labels and times are blanked and the phase is ignored.
				updateViews.setImageViewResource(R.id.ImgViewMoon, context.getResources().getIdentifier("widget_moonset" + "5", "drawable", context.getPackageName()));

			} else if (StringUtils3.isEmpty(data.getMoonriseTime())
					&& StringUtils3.isNotEmpty(data.getMoonsetTime())) {

				updateViews.setTextViewText(R.id.txtViewMoonrise, res.getLocalizedString("widget_moonset_"));
				updateViews.setTextViewText(R.id.txtViewMoonset, "");

				updateViews.setTextViewText(R.id.txtViewMoonriseTime, data.getMoonsetTime());
				updateViews.setTextViewText(R.id.txtViewMoonsetTime, "");

				// With only a moonset time, the first row shows the moonset label and time and the
				// second row is blank.
				updateViews.setImageViewResource(R.id.ImgViewMoon, context.getResources().getIdentifier("widget_moonsethalf" + moonState, "drawable", context.getPackageName()));

			} else if (StringUtils3.isNotEmpty(data.getMoonriseTime())
					&& StringUtils3.isEmpty(data.getMoonsetTime())) {

				updateViews.setTextViewText(R.id.txtViewMoonrise, res.getLocalizedString("widget_moonrise_"));
				updateViews.setTextViewText(R.id.txtViewMoonset, "");

				updateViews.setTextViewText(R.id.txtViewMoonriseTime, data.getMoonriseTime());
				updateViews.setTextViewText(R.id.txtViewMoonsetTime, "");

				updateViews.setImageViewResource(R.id.ImgViewMoon, context.getResources().getIdentifier("widget_moonsethalf" + moonState, "drawable", context.getPackageName()));

			} else {
				// Both times were parsed in the branches above, so neither is null here. The
				// earlier event always goes in the first row.
				if (dMoonrise.compareTo(dMoonset) < 0) {
					updateViews.setTextViewText(R.id.txtViewMoonrise, res.getLocalizedString("widget_moonrise_"));
					updateViews.setTextViewText(R.id.txtViewMoonset, res.getLocalizedString("widget_moonset_"));

					updateViews.setTextViewText(R.id.txtViewMoonriseTime, data.getMoonriseTime());
					updateViews.setTextViewText(R.id.txtViewMoonsetTime, data.getMoonsetTime());
				} else {
					// The labels swap when the moon sets before it rises. Moonrise 14:20 with
					// moonset 02:10 shows the moonset at 02:10 first and the moonrise at 14:20
					// second.
					updateViews.setTextViewText(R.id.txtViewMoonrise, res.getLocalizedString("widget_moonset_"));
					updateViews.setTextViewText(R.id.txtViewMoonset, res.getLocalizedString("widget_moonrise_"));

					updateViews.setTextViewText(R.id.txtViewMoonriseTime, data.getMoonsetTime());
					updateViews.setTextViewText(R.id.txtViewMoonsetTime, data.getMoonriseTime());
				}

				// Both-times case: full icon for the current phase.
				updateViews.setImageViewResource(R.id.ImgViewMoon, context.getResources().getIdentifier("widget_moonset" + moonState, "drawable", context.getPackageName()));
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Shows the current temperature, with a degree sign and "C" when isDeg is true. A missing or
	 * placeholder value shows "N/A" whatever isDeg says.
	 */
	public final void setTemperature(RemoteViews updateViews, int textViewId, boolean isDeg) {
		try {
			String temperature = (String) weatherData.providerSettings.getString("mainAppLocspcTemp", null);

			// The raw value is kept, and valueOrNA is used only to test it, so real values are
			// shown exactly as stored.
			if ("N/A".equals(valueOrNA(temperature))) {
				updateViews.setTextViewText(textViewId, "N/A");
			} else if (isDeg) {
				updateViews.setTextViewText(textViewId, temperature + (char) 0x00B0 + "C");
			} else {
				updateViews.setTextViewText(textViewId, temperature);
			}

			// The description always goes on R.id.txtViewTempUnit, so layouts with a separate unit
			// view still announce the unit.
			ContentDescriptionUtils.setContentDescription(updateViews, R.id.txtViewTempUnit, stringResources.getLocalizedString("base_degree_celsius_"));
		} catch (Exception e) {
		}
	}

	/**
	 * Shows four of eight stored tide events. It runs only when the stored count is exactly 8.
	 */
	public final void setTideEvents(RemoteViews updateViews) {
		LocalizedStrings res = this.stringResources;
		SettingsStore data = this.weatherData;
		try {
			long currentTimeMillis = System.currentTimeMillis();
			long currentTimeOffset = data.getTimeOffset();
			ProviderSettings providerSettings = data.providerSettings;

			// The offset-corrected current time, the same moment used by the moon and UV helpers.
			Date cacheDate = new Date(currentTimeMillis - currentTimeOffset);
			Calendar cacheCal = Calendar.getInstance();
			cacheCal.setTime(cacheDate);

			// Moving three hours back lets an event up to three hours old still count as current.
			cacheCal.add(Calendar.HOUR, -3);
			DateFormat apiDotTime = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
			DateFormat apiTimeF = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
			Date compareDate = cacheCal.getTime();

			// Any count other than 8, the default 0 included, leaves all tide views unchanged.
			int eventTotal = providerSettings.getInt(0, "noOfTideEvent");
			String height1Unit = res.getLocalizedString("widget_tide_unit_");

			// The loop below reads indexes up to 7, so it needs all eight entries.
			if (eventTotal == 8) {
				// Entries 1 to 8 are read from numbered keys in order, so list index k holds the
				// event stored under number k+1.
				ArrayList<TideEvents> tideEventList = new ArrayList<TideEvents>();

				TideEvents item = null;

				item = new TideEvents();
				item.setTideEvent(providerSettings.getString("tideEvent1", null));
				item.setTideEventTime(providerSettings.getString("tideEventRecordTime1", null));
				item.setTideEventHeight(providerSettings.getString("tideEventRecordHeight1", null));
				tideEventList.add(item);

				item = new TideEvents();
				item.setTideEvent(providerSettings.getString("tideEvent2", null));
				item.setTideEventTime(providerSettings.getString("tideEventRecordTime2", null));
				item.setTideEventHeight(providerSettings.getString("tideEventRecordHeight2", null));
				tideEventList.add(item);

				item = new TideEvents();
				item.setTideEvent(providerSettings.getString("tideEvent3", null));
				item.setTideEventTime(providerSettings.getString("tideEventRecordTime3", null));
				item.setTideEventHeight(providerSettings.getString("tideEventRecordHeight3", null));
				tideEventList.add(item);

				item = new TideEvents();
				item.setTideEvent(providerSettings.getString("tideEvent4", null));
				item.setTideEventTime(providerSettings.getString("tideEventRecordTime4", null));
				item.setTideEventHeight(providerSettings.getString("tideEventRecordHeight4", null));
				tideEventList.add(item);

				item = new TideEvents();
				item.setTideEvent(providerSettings.getString("tideEvent5", null));
				item.setTideEventTime(providerSettings.getString("tideEventRecordTime5", null));
				item.setTideEventHeight(providerSettings.getString("tideEventRecordHeight5", null));
				tideEventList.add(item);

				item = new TideEvents();
				item.setTideEvent(providerSettings.getString("tideEvent6", null));
				item.setTideEventTime(providerSettings.getString("tideEventRecordTime6", null));
				item.setTideEventHeight(providerSettings.getString("tideEventRecordHeight6", null));
				tideEventList.add(item);

				item = new TideEvents();
				item.setTideEvent(providerSettings.getString("tideEvent7", null));
				item.setTideEventTime(providerSettings.getString("tideEventRecordTime7", null));
				item.setTideEventHeight(providerSettings.getString("tideEventRecordHeight7", null));
				tideEventList.add(item);

				item = new TideEvents();
				item.setTideEvent(providerSettings.getString("tideEvent8", null));
				item.setTideEventTime(providerSettings.getString("tideEventRecordTime8", null));
				item.setTideEventHeight(providerSettings.getString("tideEventRecordHeight8", null));
				tideEventList.add(item);

				// The language code picks the icon set in getTideIconRes for every row.
				String languageCode = data.getLanguageCode();

				// the first of events 1-4 not older than three hours leads the four shown events; otherwise events 5-8 are shown
				int h = 0;
				// Each pass that does not match writes indexes 4-7 before moving on. A later match
				// overwrites them, and at h = 4 the test fails and the loop stops after the last
				// write of 4-7.
				while (h < eventTotal) {
					// With the limit at 09:00 and events at 08:00 and 11:00, h=0 fails and h=1
					// matches, so indexes 1-4 are shown. Since h is at most 3, h+3 stays within
					// the list.
					if (h < 4 && compareDate.compareTo(apiDotTime.parse(tideEventList.get(h).getTideEventTime())) <= 0) {
						updateViews.setImageViewResource(R.id.imgViewEvent1, getTideIconRes(tideEventList.get(h).getTideEvent().toLowerCase(), languageCode));
						updateViews.setTextViewText(R.id.txtViewEventTime1, apiTimeF.format(apiDotTime.parse(tideEventList.get(h).getTideEventTime())));
						updateViews.setTextViewText(R.id.txtViewEventHeight1, tideEventList.get(h).getTideEventHeight() + height1Unit);
						updateViews.setTextViewText(R.id.txtViewEventDate1, formatDate(apiDotTime.parse(tideEventList.get(h).getTideEventTime())));

						// Rows 2 to 4 take the three events after the matching one, each with an
						// icon, time, height plus unit, and formatted date.
						updateViews.setImageViewResource(R.id.imgViewEvent2, getTideIconRes(tideEventList.get(h + 1).getTideEvent().toLowerCase(), languageCode));
						updateViews.setTextViewText(R.id.txtViewEventTime2, apiTimeF.format(apiDotTime.parse(tideEventList.get(h + 1).getTideEventTime())));
						updateViews.setTextViewText(R.id.txtViewEventHeight2, tideEventList.get(h + 1).getTideEventHeight() + height1Unit);
						updateViews.setTextViewText(R.id.txtViewEventDate2, formatDate(apiDotTime.parse(tideEventList.get(h + 1).getTideEventTime())));

						updateViews.setImageViewResource(R.id.imgViewEvent3, getTideIconRes(tideEventList.get(h + 2).getTideEvent().toLowerCase(), languageCode));
						updateViews.setTextViewText(R.id.txtViewEventTime3, apiTimeF.format(apiDotTime.parse(tideEventList.get(h + 2).getTideEventTime())));
						updateViews.setTextViewText(R.id.txtViewEventHeight3, tideEventList.get(h + 2).getTideEventHeight() + height1Unit);
						updateViews.setTextViewText(R.id.txtViewEventDate3, formatDate(apiDotTime.parse(tideEventList.get(h + 2).getTideEventTime())));

						updateViews.setImageViewResource(R.id.imgViewEvent4, getTideIconRes(tideEventList.get(h + 3).getTideEvent().toLowerCase(), languageCode));
						updateViews.setTextViewText(R.id.txtViewEventTime4, apiTimeF.format(apiDotTime.parse(tideEventList.get(h + 3).getTideEventTime())));
						updateViews.setTextViewText(R.id.txtViewEventHeight4, tideEventList.get(h + 3).getTideEventHeight() + height1Unit);
						updateViews.setTextViewText(R.id.txtViewEventDate4, formatDate(apiDotTime.parse(tideEventList.get(h + 3).getTideEventTime())));

						ContentDescriptionUtils.setContentDescription(updateViews, R.id.imgViewEvent1, ContentDescriptionUtils.getTideEventDescription(res, tideEventList.get(h).getTideEvent()));
						ContentDescriptionUtils.setContentDescription(updateViews, R.id.imgViewEvent2, ContentDescriptionUtils.getTideEventDescription(res, tideEventList.get(h + 1).getTideEvent()));
						ContentDescriptionUtils.setContentDescription(updateViews, R.id.imgViewEvent3, ContentDescriptionUtils.getTideEventDescription(res, tideEventList.get(h + 2).getTideEvent()));
						ContentDescriptionUtils.setContentDescription(updateViews, R.id.imgViewEvent4, ContentDescriptionUtils.getTideEventDescription(res, tideEventList.get(h + 3).getTideEvent()));
						break;
					}

					// Fallback rows use indexes 4-7, the events stored under numbers 5 to 8.
					updateViews.setImageViewResource(R.id.imgViewEvent1, getTideIconRes(tideEventList.get(4).getTideEvent().toLowerCase(), languageCode));
					updateViews.setTextViewText(R.id.txtViewEventTime1, apiTimeF.format(apiDotTime.parse(tideEventList.get(4).getTideEventTime())));
					updateViews.setTextViewText(R.id.txtViewEventHeight1, tideEventList.get(4).getTideEventHeight() + height1Unit);
					updateViews.setTextViewText(R.id.txtViewEventDate1, formatDate(apiDotTime.parse(tideEventList.get(4).getTideEventTime())));

					updateViews.setImageViewResource(R.id.imgViewEvent2, getTideIconRes(tideEventList.get(5).getTideEvent().toLowerCase(), languageCode));
					updateViews.setTextViewText(R.id.txtViewEventTime2, apiTimeF.format(apiDotTime.parse(tideEventList.get(5).getTideEventTime())));
					updateViews.setTextViewText(R.id.txtViewEventHeight2, tideEventList.get(5).getTideEventHeight() + height1Unit);
					updateViews.setTextViewText(R.id.txtViewEventDate2, formatDate(apiDotTime.parse(tideEventList.get(5).getTideEventTime())));

					updateViews.setImageViewResource(R.id.imgViewEvent3, getTideIconRes(tideEventList.get(6).getTideEvent().toLowerCase(), languageCode));
					updateViews.setTextViewText(R.id.txtViewEventTime3, apiTimeF.format(apiDotTime.parse(tideEventList.get(6).getTideEventTime())));
					updateViews.setTextViewText(R.id.txtViewEventHeight3, tideEventList.get(6).getTideEventHeight() + height1Unit);
					updateViews.setTextViewText(R.id.txtViewEventDate3, formatDate(apiDotTime.parse(tideEventList.get(6).getTideEventTime())));

					updateViews.setImageViewResource(R.id.imgViewEvent4, getTideIconRes(tideEventList.get(7).getTideEvent().toLowerCase(), languageCode));
					updateViews.setTextViewText(R.id.txtViewEventTime4, apiTimeF.format(apiDotTime.parse(tideEventList.get(7).getTideEventTime())));
					updateViews.setTextViewText(R.id.txtViewEventHeight4, tideEventList.get(7).getTideEventHeight() + height1Unit);
					updateViews.setTextViewText(R.id.txtViewEventDate4, formatDate(apiDotTime.parse(tideEventList.get(7).getTideEventTime())));

					ContentDescriptionUtils.setContentDescription(updateViews, R.id.imgViewEvent1, ContentDescriptionUtils.getTideEventDescription(res, tideEventList.get(4).getTideEvent()));
					ContentDescriptionUtils.setContentDescription(updateViews, R.id.imgViewEvent2, ContentDescriptionUtils.getTideEventDescription(res, tideEventList.get(5).getTideEvent()));
					ContentDescriptionUtils.setContentDescription(updateViews, R.id.imgViewEvent3, ContentDescriptionUtils.getTideEventDescription(res, tideEventList.get(6).getTideEvent()));
					ContentDescriptionUtils.setContentDescription(updateViews, R.id.imgViewEvent4, ContentDescriptionUtils.getTideEventDescription(res, tideEventList.get(7).getTideEvent()));
					// Without this check the loop would run on past index 4 with no new result. It
					// stops once the last write of 4-7 is done.
					if (h >= 4) {
						break;
					}
					h++;
				}

			}

		} catch (Exception e) {
		}

	}

	/**
	 * Shows the UV index and its layout only between 08:00 and 18:29 corrected time, and only when
	 * both the index and its description are real values. Otherwise the layout is GONE and the
	 * text is cleared.
	 */
	public final void setUvIndex(RemoteViews updateViews, int textViewId, int layoutId) {
		SettingsStore data = this.weatherData;
		try {
			long currentTimeMillis = System.currentTimeMillis();
			long currentTimeOffset = data.getTimeOffset();
			ProviderSettings providerSettings = data.providerSettings;

			Date cacheDate = new Date(currentTimeMillis - currentTimeOffset);
			Calendar cacheCal = Calendar.getInstance();
			cacheCal.setTime(cacheDate);

			int cacheHour = cacheCal.get(Calendar.HOUR_OF_DAY);
			int cacheMin = cacheCal.get(Calendar.MINUTE);

			// Hour and minute packed as HHmm. 18:29 gives 1829 and passes, while 18:30 gives 1830
			// and fails.
			int timeWithout00 = cacheHour * 100 + cacheMin;
			String s_uv = "";
			// Both values must be non-empty and not placeholders. A missing description hides the
			// layout even when an index exists.
			if ((timeWithout00 >= 800 && timeWithout00 < 1830) && !StringUtils3.isEmpty(data.getUvIndex()) && !StringUtils3.isEmpty((String) providerSettings.getString("mainAppUVDesc", null))
					&& !"N/A".equals(valueOrNA(data.getUvIndex()))
					&& !"N/A".equals(valueOrNA((String) providerSettings.getString("mainAppUVDesc", null)))) {
				s_uv = data.getUvIndex();
				updateViews.setViewVisibility(layoutId, View.VISIBLE);
			} else {
				s_uv = "";
				updateViews.setViewVisibility(layoutId, View.GONE);
			}

			updateViews.setTextViewText(textViewId, s_uv);
			ContentDescriptionUtils.setContentDescription(updateViews, R.id.imgViewUV, stringResources.getLocalizedString("base_uv_index_"));
		} catch (Exception ex) {
		}
	}

	/**
	 * Like setUvIndex, but it also writes the description in parentheses to a second view. Fields
	 * are read in the Hong Kong zone.
	 */
	public final void setUvIndexWithDesc(RemoteViews updateViews, int textViewId, int layoutId, int textViewIdDesc) {
		SettingsStore data = this.weatherData;
		try {
			long currentTimeMillis = System.currentTimeMillis();
			long currentTimeOffset = data.getTimeOffset();
			ProviderSettings providerSettings = data.providerSettings;

			Date cacheDate = new Date(currentTimeMillis - currentTimeOffset);
			Calendar cacheCal = Calendar.getInstance();
			cacheCal.setTime(cacheDate);

			// Changing the zone after setTime keeps the same moment and makes the hour and minute
			// fields report Hong Kong local time rather than device time.
			cacheCal.setTimeZone(LocalizedDateFormatter.hongKongZone);

			int cacheHour = cacheCal.get(Calendar.HOUR_OF_DAY);
			int cacheMin = cacheCal.get(Calendar.MINUTE);

			int timeWithout00 = cacheHour * 100 + cacheMin;
			String s_uv = "";
			String s_uvDesc = "";


			// Same window and value checks as setUvIndex. Outside them both strings stay empty,
			// and the texts are still written below.
			if ((timeWithout00 >= 800 && timeWithout00 < 1830) && !StringUtils3.isEmpty(data.getUvIndex()) && !StringUtils3.isEmpty((String) providerSettings.getString("mainAppUVDesc", null))
					&& !"N/A".equals(valueOrNA(data.getUvIndex()))
					&& !"N/A".equals(valueOrNA((String) providerSettings.getString("mainAppUVDesc", null)))) {
				s_uv = data.getUvIndex();
				// A description D shows as " ( D )", with spaces inside the parentheses.
				s_uvDesc = " ( " + (String) providerSettings.getString("mainAppUVDesc", null) + " )";

				updateViews.setViewVisibility(layoutId, View.VISIBLE);
			} else {
				updateViews.setViewVisibility(layoutId, View.GONE);
			}

			updateViews.setTextViewText(textViewId, s_uv);
			updateViews.setTextViewText(textViewIdDesc, s_uvDesc);
		} catch (Exception ex) {
		}
	}

}
