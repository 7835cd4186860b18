/*
 * Supplies the shared lifecycle handling and RemoteViews-filling helpers for the app's home-screen
 * weather widgets. onEnabled and onUpdate wrap the Context and AppWidgetManager in a
 * WidgetContextWrapper and pass the widget ids to the abstract refreshUI. Each subclass implements
 * refreshUI by calling the helpers here, which copy cached weather, warning, tide, sun/moon and
 * forecast values from PreferenceControl into a RemoteViews; onUpdate also reschedules the
 * date/time alarm through WidgetUpdateDateTimeService. Helpers that return a RemoteViews write
 * into the instance they were given and return it, and most catch any exception, log it and return
 * what was already set, so one bad field leaves the rest intact. The sun/moon, tide and UV helpers
 * take "now" as the system time minus the stored time difference, and several resolve view or
 * drawable ids by name, either reflectively from R.id or through Resources.getIdentifier.
 */
package hko._widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import common.AccessibilityUtils;
import common.CommonLogic;
import common.LocalResourceReader;
import common.MyLog;
import common.TimeHelper;
import common.WarningUtils;
import common.WxIconUtils;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;
import common.location.MyLocationManager;
import common.location.vo.MyLocation;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.multidaysforecast.MultipleDaysForecastParser;
import hko.receivers.PendingIntentReceiver;
import hko.vo.DayWeatherInfo;
import hko.vo.LunarDate;
import hko.vo.NDaysForecast;
import hko.vo.TideEvents;
import hko.vo.Warning;
import hko.widget.service.WidgetUpdateDateTimeService;
import hko.widget.vo.WidgetData;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Subclasses supply refreshUI, performAsyncDateTimeUpdate and updateWxInfo, and build their
 * layouts from the helpers below. The concrete subclass is identified by this.getClass() in
 * several places: the analytics events, the ComponentName used to list widget ids, the per-class
 * background colour preference and the className extra in click intents. That makes the runtime
 * subclass, not this base class, the key for that per-widget state.
 */
public abstract class AbstractWidgetProvider extends AppWidgetProvider {

    public static final boolean IS_SUPPORT_TRADITIONAL_WEATHER_ICON = true;

    /**
     * Parses the lunar date JSON and returns the converted lunar day.
     *
     * @param requestedDateString lunar date as JSON
     * @return the converted lunar day
     */
    public static String parseFormattedLunarDate(String requestedDateString) {

        // A default-constructed LunarDate is kept when readValue throws IOException, so a
        // malformed JSON string does not propagate and the getter below runs on the empty
        // instance. Other runtime exceptions are not caught here. updateWidgetSunMoonInfo wraps
        // its call in its own try and falls back to a computed lunar day.
        LunarDate result = new LunarDate();
        try {
            result = CommonLogic.JSON_MAPPER.readValue(requestedDateString, LunarDate.class);

        } catch (IOException e) {
            MyLog.e("ParserError", "Already catched", e);
        }

        return result.getConvertedLunarDay();
    }

    /**
     * Delegates to the wrapper's TimeHelper with the caller's pattern, such as "[EEE]" for the
     * tide weekday labels. Any exception becomes an empty string, so a failed format leaves a
     * blank label instead of aborting the caller's remaining view updates.
     */
    public String getFormatDateTime(Date currentDate, String format, WidgetContextWrapper wcw) {
        try {
            return wcw.getTimeHelper().getWidgetFormatDate(currentDate, format);
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
            return "";
        }
    }

    /**
     * Maps a lunar day-of-month string to a moon image index from 1 to 8, in bands: 1 → 1, 2–6 →
     * 2, 7–10 → 3, 11–13 → 4, 14–17 → 5, 18–21 → 6, 22–24 → 7, 25–30 → 8. For example "15" gives 5
     * and "23" gives 7. Matching is exact string equality, so "0", "31", "05" or a padded " 5"
     * keep the default 5. A null argument throws at the first equals call, and the catch also
     * returns 5.
     */
    public int lunarDateToMoonPhase(String lunarDateString) {

        int imageId = 5;

        try {
            if (lunarDateString.equals("1")) {
                imageId = 1;
            }
            else if ("2".equals(lunarDateString) || "3".equals(lunarDateString) || "4".equals(lunarDateString)
                    || "5".equals(lunarDateString) || "6".equals(lunarDateString)) {
                imageId = 2;
            }
            else if ("7".equals(lunarDateString) || "8".equals(lunarDateString) || "9".equals(lunarDateString)
                    || "10".equals(lunarDateString)) {
                imageId = 3;
            }
            else if ("11".equals(lunarDateString) || "12".equals(lunarDateString) || "13".equals(lunarDateString)) {
                imageId = 4;
            }
            else if ("14".equals(lunarDateString) || "15".equals(lunarDateString) || "16".equals(lunarDateString)
                    || "17".equals(lunarDateString)) {
                imageId = 5;
            }
            else if ("18".equals(lunarDateString) || "19".equals(lunarDateString) || "20".equals(lunarDateString)
                    || "21".equals(lunarDateString)) {
                imageId = 6;
            }
            else if ("22".equals(lunarDateString) || "23".equals(lunarDateString) || "24".equals(lunarDateString)) {
                imageId = 7;
            }
            else if ("25".equals(lunarDateString) || "26".equals(lunarDateString) || "27".equals(lunarDateString)
                    || "28".equals(lunarDateString) || "29".equals(lunarDateString) || "30".equals(lunarDateString)) {
                imageId = 8;
            }
            return imageId;
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
            return 5;
        }
    }

    /**
     * Runs when the user removes widget instances. It logs a REMOVE analytics event for the
     * concrete subclass and then frees each id through an AppWidgetHost built with host id 1. Both
     * steps share one try, so an exception from the analytics call also skips the id deletion, and
     * the error is only logged.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        try {
            FirebaseAnalyticsHelper.getInstance(context).logWidget(Event.Widget.REMOVE, this.getClass());
            AppWidgetHost host = new AppWidgetHost(context, 1);

            for (int appWidgetId : appWidgetIds) {
                host.deleteAppWidgetId(appWidgetId);
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

    }

    @Override
    public void onEnabled(Context context) {
        // The superclass is called first; the widget work that follows is wrapped so any failure
        // is logged rather than thrown back to the framework.
        super.onEnabled(context);

        try {
            FirebaseAnalyticsHelper.getInstance(context).logWidget(Event.Widget.ADD, this.getClass());

            // Android calls onEnabled when the first instance of this provider is placed. All ids
            // currently bound to the concrete subclass's ComponentName are fetched and refreshed
            // together, after the ADD analytics event is logged.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int componentWidgetIds[] = appWidgetManager.getAppWidgetIds(new ComponentName(context, this.getClass()));

            refreshUI(new WidgetContextWrapper(context, appWidgetManager), componentWidgetIds);
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // AppWidgetProvider.onReceive is what dispatches the standard widget broadcasts to
        // onUpdate, onDeleted and onEnabled above, so this override must keep calling it.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        try {
            // The views are refreshed before the date/time alarm is scheduled. If refreshUI
            // throws, the catch skips the alarm scheduling for this update as well.
            refreshUI(new WidgetContextWrapper(context, appWidgetManager), appWidgetIds);
            WidgetUpdateDateTimeService.updateDateTimeAlarmManager(context);
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Normalises the no-data markers "NA", "N/A" and "NIL", and null, to "N/A"; any other value is
     * returned unchanged, including case variants such as "n/a". Callers test the result against
     * "N/A" to decide whether to show the placeholder or the real reading.
     */
    public String reformatNA(@Nullable String input) {

        try {
            if (input == null || "NA".equals(input) || "N/A".equals(input) || "NIL".equals(input)) {
                return "N/A";
            }
            return input;
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
            return input;
        }
    }

    public void refreshUI(WidgetContextWrapper wcw, int appWidgetId) {

        // Single-id convenience that wraps the id in a one-element array for the abstract
        // refreshUI.
        this.refreshUI(wcw, new int[]{appWidgetId});
    }

    /**
     * Implemented by each widget type to rebuild and push its views for the given ids; onEnabled
     * and onUpdate both route here.
     */
    public abstract void refreshUI(WidgetContextWrapper wcw, int[] appWidgetIds);

    public abstract void performAsyncDateTimeUpdate(WidgetContextWrapper wcw, int[] appWidgetIds);

    public abstract RemoteViews updateWxInfo(WidgetContextWrapper wcw);

    /**
     * Exactly one of the two views is left visible. The others-info view appears only when the
     * trimmed warning download string is empty and the SWT string is null, empty or blank; any
     * warning or any SWT text shows the warning view instead. A null warning string throws at
     * trim, the catch logs it, and both visibilities stay as they were.
     */
    public RemoteViews replaceWarningIconsWithOthersInfo(WidgetContextWrapper wcw, RemoteViews views, int warningViewId,
                                                            int othersInfoViewId) {

        try {
            PreferenceControl prefControl = wcw.getPrefControl();
            if (StringUtils.isEmpty(prefControl.getWarningDownloadString().trim()) && "".equals(StringUtils.trimToEmpty(prefControl.getSwtString()))) {
                views.setViewVisibility(othersInfoViewId, View.VISIBLE);
                views.setViewVisibility(warningViewId, View.GONE);
            }
            else {
                views.setViewVisibility(othersInfoViewId, View.GONE);
                views.setViewVisibility(warningViewId, View.VISIBLE);
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return views;
    }

    /**
     * Same toggle as replaceWarningIconsWithOthersInfo, but only the warning download string
     * decides. SWT text alone therefore still shows the others-info view here.
     */
    public RemoteViews replaceWarningIconsWithOthersInfoWithoutSWT(WidgetContextWrapper wcw, RemoteViews views, int warningViewId,
                                                                      int othersInfoViewId) {

        try {
            PreferenceControl prefControl = wcw.getPrefControl();
            if (StringUtils.isEmpty(prefControl.getWarningDownloadString().trim())) {
                views.setViewVisibility(othersInfoViewId, View.VISIBLE);
                views.setViewVisibility(warningViewId, View.GONE);
            }
            else {
                views.setViewVisibility(othersInfoViewId, View.GONE);
                views.setViewVisibility(warningViewId, View.VISIBLE);
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    /**
     * Sets the click events for opening the app, manual refresh and changing the forecast info.
     */
    public RemoteViews setOnClickEvent(RemoteViews views, WidgetContextWrapper wcw, int mAppWidgetId,
                                          boolean hasManualRefreshButton, boolean canSlide) {
        try {
            Context context = wcw.getContext();
            LocalResourceReader localResReader = wcw.getLocalResReader();

            // Every tap target on the widget is a broadcast to PendingIntentReceiver. Targets are
            // told apart by action string and by the "className" and "mode" extras rather than by
            // separate components.
            Intent launchIntent = new Intent(context, PendingIntentReceiver.class);
            launchIntent.setAction("hko.CalleVo.WIDGET_APP_OPEN");

            // The app-open intent uses request code 0 for every widget instance. Its intent has no
            // extras, so instances sharing one PendingIntent under FLAG_UPDATE_CURRENT loses
            // nothing.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                    launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            views.setOnClickPendingIntent(R.id.clickableAreaForInApp, pendingIntent);
            //accessibility
            AccessibilityUtils.setContentDescription(views, R.id.clickableAreaForInApp, localResReader.getResString("base_open_app_"));

            if (hasManualRefreshButton) {
                // The refresh and change-forecast intents share an action and differ only in
                // extras, and extras do not make PendingIntents distinct. Each purpose and widget
                // id therefore gets its own negative request code, -((length + id) * 3 + k) with k
                // = 1 for refresh, 2 for slide and 3 for the V2 slide. With a name list of length
                // 10 and widget id 5 this gives -46, -47 and -48, and widget id 6 starts at -49,
                // so codes never collide between ids.
                int requestCode = (-1) * ((CommonLogic.WIDGET_NAME_LIST.length + mAppWidgetId) * 3 + 1);

                Intent refreshIntent = new Intent(context, PendingIntentReceiver.class);
                refreshIntent.setAction("hko.CalleVo.WIDGET_ACTION");
                // The receiver is given the concrete provider's class name and a mode string, so
                // one receiver can route a tap back to the right widget type and action.
                refreshIntent.putExtra("className", this.getClass().getName());
                refreshIntent.putExtra("mode", "ManualRefreshData");

                PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, requestCode, refreshIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                views.setOnClickPendingIntent(R.id.clickableAreaForRefresh, refreshPendingIntent);

                //accessibility
                AccessibilityUtils.setContentDescription(views, R.id.clickableAreaForRefresh, localResReader.getResString("base_refresh_"));
            }

            if (canSlide) {
                // Same request code scheme as above with offset 2. It binds the whole forecast row
                // so that tapping it sends the ChangeForecastInfo mode; updateWidgetNDaysWxInfo
                // chooses temperature or humidity from the parity of
                // getWidgetChangeForecastInfoFlag.
                int requestCode = (-1) * ((mAppWidgetId + CommonLogic.WIDGET_NAME_LIST.length) * 3 + 2);

                Intent changeForecastIntent = new Intent(context, PendingIntentReceiver.class);
                changeForecastIntent.setAction("hko.CalleVo.WIDGET_ACTION");
                changeForecastIntent.putExtra("className", this.getClass().getName());
                changeForecastIntent.putExtra("mode", "ChangeForecastInfo");

                PendingIntent changeForecastPendingIntent = PendingIntent.getBroadcast(context, requestCode, changeForecastIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.linearLayoutForecastInfoRow, changeForecastPendingIntent);
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews setOnClickEventFor4x2ForecastV2(RemoteViews views, WidgetContextWrapper wcw, int mAppWidgetId,
                                                          boolean hasManualRefreshButton, boolean canSlide) {

        try {
            Context context = wcw.getContext();

            // Applies all the standard bindings first, including the first forecast row when
            // canSlide is set. setOnClickEvent catches its own exceptions and returns the same
            // views, so this reassignment always holds the caller's RemoteViews.
            views = this.setOnClickEvent(views, wcw, mAppWidgetId, hasManualRefreshButton, canSlide);

            if (canSlide) {
                // Offset 3 keeps this second-row PendingIntent distinct from the slide intent
                // (offset 2) bound by setOnClickEvent for the same widget id. Both rows then send
                // the same ChangeForecastInfo mode.
                int requestCode = (-1) * ((mAppWidgetId + CommonLogic.WIDGET_NAME_LIST.length) * 3 + 3);

                Intent changeForecastIntent = new Intent(context, PendingIntentReceiver.class);
                changeForecastIntent.setAction("hko.CalleVo.WIDGET_ACTION");
                changeForecastIntent.putExtra("className", this.getClass().getName());
                changeForecastIntent.putExtra("mode", "ChangeForecastInfo");

                PendingIntent changeForecastPendingIntent = PendingIntent.getBroadcast(context, requestCode, changeForecastIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                views.setOnClickPendingIntent(R.id.linearLayoutForecastInfoRowV2, changeForecastPendingIntent);
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    /**
     * Shows or hides every listed view according to the RH display preference. Hidden views use
     * INVISIBLE, so they keep their layout space and neighbouring views do not shift. An empty
     * list changes nothing. setTempDisplay and setWindDisplay below follow the same pattern with
     * their own preferences.
     */
    public RemoteViews setRHDisplay(WidgetContextWrapper wcw, RemoteViews views, List<Integer> intList) {
        try {
            PreferenceControl prefControl = wcw.getPrefControl();
            for (int id : intList) {
                if (!prefControl.getWidgetIsDisplayRH()) {
                    views.setViewVisibility(id, View.INVISIBLE);
                }
                else {
                    views.setViewVisibility(id, View.VISIBLE);
                }
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    /**
     * Temperature counterpart of setRHDisplay, driven by getWidgetIsDisplayTemp.
     */
    public RemoteViews setTempDisplay(WidgetContextWrapper wcw, RemoteViews views, List<Integer> intList) {
        try {
            PreferenceControl prefControl = wcw.getPrefControl();
            for (int id : intList) {
                if (!prefControl.getWidgetIsDisplayTemp()) {
                    views.setViewVisibility(id, View.INVISIBLE);
                }
                else {
                    views.setViewVisibility(id, View.VISIBLE);
                }
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    /**
     * Wind counterpart of setRHDisplay, driven by getWidgetIsDisplayWind.
     */
    public RemoteViews setWindDisplay(WidgetContextWrapper wcw, RemoteViews views, List<Integer> intList) {
        try {
            PreferenceControl prefControl = wcw.getPrefControl();
            for (int id : intList) {
                if (!prefControl.getWidgetIsDisplayWind()) {
                    views.setViewVisibility(id, View.INVISIBLE);
                }
                else {
                    views.setViewVisibility(id, View.VISIBLE);
                }
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    /**
     * Unlike the other helpers this has no try, so an exception from the preferences or views
     * reaches the caller. While a refresh is in progress the spinner replaces the refresh icon.
     * The refreshing branch leaves clickableAreaForRefresh as it was, and only the idle branch
     * forces it visible.
     */
    public void updateRefreshView(WidgetContextWrapper wcw, RemoteViews views) {

        PreferenceControl prefControl = wcw.getPrefControl();

        if (prefControl.getWidgetIsRefreshing()) {
            views.setViewVisibility(R.id.widget_progressbar, View.VISIBLE);
            views.setViewVisibility(R.id.imgViewRefresh, View.INVISIBLE);
        }
        else {
            views.setViewVisibility(R.id.widget_progressbar, View.INVISIBLE);
            views.setViewVisibility(R.id.imgViewRefresh, View.VISIBLE);
            views.setViewVisibility(R.id.clickableAreaForRefresh, View.VISIBLE);
        }
    }

    public RemoteViews updateSmallWidgetWarningIconsForTesting(RemoteViews views) {
        try {
            // Forces the compact layout into its location-only state: the location row is shown,
            // and the warnings row and last-update row are removed from the layout with GONE.
            views.setViewVisibility(R.id.layoutLocation, View.VISIBLE);
            views.setViewVisibility(R.id.linearLayoutWarnings, View.GONE);
            views.setViewVisibility(R.id.layoutLastUpdateTime, View.GONE);
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetBackground(WidgetContextWrapper wcw, RemoteViews views, int viewId) {
        try {
            Context context = wcw.getContext();
            PreferenceControl prefControl = wcw.getPrefControl();

            String className = this.getClass().getName();

            // The drawable is looked up by name: "widget_background_" followed by the colour
            // preference stored for the concrete class name, so a value of 2 selects
            // widget_background_2. Each widget type therefore keeps its own colour.
            // Resources.getIdentifier returns 0 when no drawable has that name, and that 0 is then
            // passed to setImageViewResource.
            int resId = context.getResources().getIdentifier("widget_background_" + prefControl.getWidgetBackgroundColor(className),
                    "drawable", context.getPackageName());
            views.setImageViewResource(viewId, resId);
        }

        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetDate(WidgetContextWrapper wcw, RemoteViews views, int viewId) {
        try {
            // The date text is written only below API 17 (JELLY_BEAN_MR1). On newer devices this
            // method leaves the view untouched, so whatever the layout itself shows stays in
            // place. It uses the raw system clock with no time-difference adjustment.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                views.setTextViewText(viewId, getFormatDateTime(new Date(System.currentTimeMillis()), "yyyy-MM-dd, E", wcw));
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetLastUpdateTime(WidgetContextWrapper wcw, RemoteViews views, int viewId) {
        try {
            Context context = wcw.getContext();
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();

            // The pattern "yyyy-MM-dd HH:mm" with the English locale keeps digits and separators
            // fixed whatever the device language. The time zone is the device default, since none
            // is set on the formatter.
            SimpleDateFormat localDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            Date updateTimeDate = wcw.getWidgetData().getUpdateTimeDate(prefControl);

            views.setTextViewText(viewId, localDateFormat.format(updateTimeDate));
            // The spoken description always goes on R.id.txtViewLastUpdateDate, whatever viewId
            // received the text, so callers passing another view id get no description on it.
            AccessibilityUtils.setContentDescription(views, R.id.txtViewLastUpdateDate, AccessibilityUtils.getUpdateDateTime(
                    context, prefControl, localResReader, updateTimeDate));
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetLastUpdateTimeShortForm(WidgetContextWrapper wcw, RemoteViews views, int viewId) {
        try {
            Context context = wcw.getContext();
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();
            // Short form of updateWidgetLastUpdateTime using "dd/MM HH:mm". It also sets the full
            // spoken description, on R.id.txtViewLastUpdateDate.
            SimpleDateFormat localDateFormat = new SimpleDateFormat("dd/MM HH:mm", Locale.ENGLISH);
            Date updateTimeDate = wcw.getWidgetData().getUpdateTimeDate(prefControl);

            views.setTextViewText(viewId, localDateFormat.format(updateTimeDate));
            AccessibilityUtils.setContentDescription(views, R.id.txtViewLastUpdateDate, AccessibilityUtils.getUpdateDateTime(
                    context, prefControl, localResReader, updateTimeDate));
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetLocation(WidgetContextWrapper wcw, RemoteViews views, int viewId, boolean canHideForFarAwayLocation) {
        try {
            Context context = wcw.getContext();
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();
            WidgetData widgetData = wcw.getWidgetData();

            String locationName;
            boolean isFollowMyLocation;

            // Valid cached widget data takes priority. Only otherwise is a location resolved
            // through MyLocationManager, and then it counts as "following my location" only when
            // it is inside HK and came from a location request.
            if (widgetData.isValid()) {
                locationName = widgetData.getLocationName();
                isFollowMyLocation = widgetData.getIsFromGPS();
            }
            else {
                MyLocation myLocation = new MyLocationManager(context, prefControl, localResReader).getLocation();
                locationName = myLocation.getLocationName(prefControl);
                isFollowMyLocation = !myLocation.isOutsideHK() && myLocation.isFromRequest();
            }
            views.setTextViewText(viewId, locationName);
            AccessibilityUtils.setContentDescription(views, R.id.imgViewLocation, localResReader.getResString("accessibility_your_location_"));

            // The location icon is hidden when the caller allows hiding for far-away locations or
            // when the widget is not following the user's location. For example
            // canHideForFarAwayLocation false with a GPS location shows it, while true hides it
            // even for GPS.
            views.setViewVisibility(R.id.imgViewLocation, (canHideForFarAwayLocation || !isFollowMyLocation) ? View.GONE : View.VISIBLE);
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetMaxTemp(WidgetContextWrapper wcw, RemoteViews views, int viewId) {

        try {
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();
            String temp = prefControl.getTemperature();
            // The placeholder test uses the current temperature, not the max value. When the
            // current reading is missing the max is shown as "N/A" with its description cleared,
            // and otherwise getMaxTemperatureAroundToOdd is shown with a °C suffix.
            if ("N/A".equals(this.reformatNA(temp))) {
                views.setTextViewText(viewId, "N/A");
                AccessibilityUtils.setContentDescription(views, viewId, null);
            }
            else {
                String maxTemperatureAroundToOdd = prefControl.getMaxTemperatureAroundToOdd();
                views.setTextViewText(viewId, (maxTemperatureAroundToOdd) + "\u00B0C");
                AccessibilityUtils.setContentDescription(views, viewId, AccessibilityUtils.getMaxTemp(
                        localResReader, maxTemperatureAroundToOdd));
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return views;
    }

    public RemoteViews updateWidgetMinTemp(WidgetContextWrapper wcw, RemoteViews views, int viewId) {
        try {
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();
            String temp = prefControl.getTemperature();
            // Mirrors updateWidgetMaxTemp: the current temperature decides whether "N/A" is shown,
            // and otherwise getMinTemperatureAroundToOdd is shown with °C and a spoken
            // min-temperature description.
            if ("N/A".equals(this.reformatNA(temp))) {
                views.setTextViewText(viewId, "N/A");
                AccessibilityUtils.setContentDescription(views, viewId, null);
            }
            else {
                String minTemperatureAroundToOdd = prefControl.getMinTemperatureAroundToOdd();
                views.setTextViewText(viewId, minTemperatureAroundToOdd + "\u00B0C");
                AccessibilityUtils.setContentDescription(views, viewId, AccessibilityUtils.getMinTemp(
                        localResReader, minTemperatureAroundToOdd));
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetNDaysWxInfo(WidgetContextWrapper wcw, RemoteViews views, String dateIdPrefix,
                                                  String tempIdPrefix, String iconIdPrefix, int n) {

        try {
            Context context = wcw.getContext();
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();
            // The multi-day forecast is re-parsed from its stored JSON on every call. A null
            // result skips the whole block and leaves the views unchanged.
            NDaysForecast nDaysForecast = MultipleDaysForecastParser.parseMultiDaysForecastJSON(context, prefControl.getNDaysDownloadString());
            boolean isTemperature = false;
            if (nDaysForecast != null) {
                // An even flag shows temperatures and weekday names, and an odd flag shows
                // relative humidity and dd/MM dates. The row tap broadcast in setOnClickEvent is
                // the ChangeForecastInfo mode that goes with this choice.
                isTemperature = prefControl.getWidgetChangeForecastInfoFlag() % 2 == 0;
                List<DayWeatherInfo> list = nDaysForecast.getDaysForecastList();

                DayWeatherInfo dayWeatherInfo = null;

                String weatherIconPrefix = prefControl.getWeatherIconPrefix();

                //Set texts
                for (int i = 0; i < n; i++) {
                    // The first n entries of the forecast list are used in order, so the list must
                    // hold at least n days. A shorter list throws from get, the outer catch stops
                    // the loop, and the earlier days stay filled.
                    dayWeatherInfo = list.get(i);
                    if (isTemperature) {
                        // View ids are found by reflection on R.id from the prefix plus a 1-based
                        // day number, so prefix "p" with n = 3 uses fields p1, p2 and p3. get(0)
                        // reads a static field, so its argument is ignored. A missing field throws
                        // NoSuchFieldException, which ends the loop through the outer catch.
                        views.setTextViewText((Integer) R.id.class.getField(dateIdPrefix + (i + 1)).get(0), dayWeatherInfo.getWeekdayInWidget());

                        //accessibility
                        AccessibilityUtils.setContentDescription(views, (Integer) R.id.class.getField(dateIdPrefix + (i + 1)).get(0),
                                AccessibilityUtils.getWidgetWeekDate(localResReader, dayWeatherInfo.getDate())
                        );

                        if (i == n - 1) {
                            // Only the last day carries the unit, so a row reads "26-30", "26-31"
                            // and finally "25-29°C". The other days rely on that one unit label to
                            // save width.
                            views.setTextViewText((Integer) R.id.class.getField(tempIdPrefix + (i + 1)).get(0),
                                    dayWeatherInfo.getLowerTemperature() + "-" + dayWeatherInfo.getUpperTemperature() + "\u00B0C");
                        }
                        else {
                            views.setTextViewText((Integer) R.id.class.getField(tempIdPrefix + (i + 1)).get(0),
                                    dayWeatherInfo.getLowerTemperature() + "-" + dayWeatherInfo.getUpperTemperature());
                        }

                        //accessibility
                        AccessibilityUtils.setContentDescription(views, (Integer) R.id.class.getField(tempIdPrefix + (i + 1)).get(0),
                                AccessibilityUtils.getMinMaxTemperature(localResReader, dayWeatherInfo.getLowerTemperature(), dayWeatherInfo.getUpperTemperature()));

                        // The icon drawable is named from the preferred icon prefix plus the
                        // forecast icon id and is set the same way in both modes, so sliding
                        // changes only the text rows.
                        views.setImageViewResource((Integer) R.id.class.getField(iconIdPrefix + (i + 1)).get(0),
                                context.getResources().getIdentifier(weatherIconPrefix
                                        + dayWeatherInfo.getForecastIconId(), "drawable",
                                        context.getPackageName()));
                        //accessibility
                        AccessibilityUtils.setContentDescription(views, (Integer) R.id.class.getField(iconIdPrefix + (i + 1)).get(0),
                                WxIconUtils.getWXIconDesc(localResReader, dayWeatherInfo.getForecastIconId().intValue()));

                    }
                    else {

                        SimpleDateFormat localDateFormat = new SimpleDateFormat("dd/MM", Locale.ENGLISH);
                        // Humidity mode shows the date as dd/MM in the English locale, while its
                        // spoken description still gives the weekday through TimeHelper.
                        views.setTextViewText((Integer) R.id.class.getField(dateIdPrefix + (i + 1)).get(0), localDateFormat.format(dayWeatherInfo.getDate()));
                        AccessibilityUtils.setContentDescription(views, (Integer) R.id.class.getField(dateIdPrefix + (i + 1)).get(0),
                                AccessibilityUtils.getWeekDate(wcw.getTimeHelper(), dayWeatherInfo.getDate()));

                        if (i == n - 1) {
                            // As in temperature mode, only the final day carries the unit, here "
                            // %", for example "60-85 %".
                            views.setTextViewText((Integer) R.id.class.getField(tempIdPrefix + (i + 1)).get(0),
                                    dayWeatherInfo.getLowerRelativeHumidity() + "-" + dayWeatherInfo.getUpperRelativeHumidity() + " %");
                        }
                        else {
                            views.setTextViewText((Integer) R.id.class.getField(tempIdPrefix + (i + 1)).get(0),
                                    dayWeatherInfo.getLowerRelativeHumidity() + "-" + dayWeatherInfo.getUpperRelativeHumidity());
                        }

                        //accessibility
                        AccessibilityUtils.setContentDescription(views, (Integer) R.id.class.getField(tempIdPrefix + (i + 1)).get(0),
                                AccessibilityUtils.getMinMaxRelativeHumidity(localResReader, dayWeatherInfo.getLowerRelativeHumidity(), dayWeatherInfo.getUpperRelativeHumidity()));

                        views.setImageViewResource((Integer) R.id.class.getField(iconIdPrefix + (i + 1)).get(0),
                                context.getResources().getIdentifier(weatherIconPrefix
                                        + dayWeatherInfo.getForecastIconId(), "drawable",
                                        context.getPackageName()));

                        //accessibility
                        AccessibilityUtils.setContentDescription(views, (Integer) R.id.class.getField(iconIdPrefix + (i + 1)).get(0),
                                WxIconUtils.getWXIconDesc(localResReader, dayWeatherInfo.getForecastIconId().intValue()));
                    }
                }

            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetRH(WidgetContextWrapper wcw, RemoteViews views, int viewId) {
        try {
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();
            String rh = prefControl.getRH();
            // Values that reformatNA turns into "N/A" show the placeholder with no description.
            // Any other value is shown with a % suffix, so "78" becomes "78%".
            if ("N/A".equals(this.reformatNA(rh))) {
                views.setTextViewText(viewId, "N/A");
                AccessibilityUtils.setContentDescription(views, viewId, null);
            }
            else {
                views.setTextViewText(viewId, (rh) + "%");
                AccessibilityUtils.setContentDescription(views, viewId, AccessibilityUtils.getRH(localResReader, rh));
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetSWT(WidgetContextWrapper wcw, RemoteViews views, int viewId) {
        try {
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();
            String swtString = prefControl.getSwtString();
            // trimToEmpty turns null and whitespace into "", so the SWT view is removed with GONE
            // whenever there is no SWT text, and made visible with a fixed spoken label otherwise.
            if ("".equals(StringUtils.trimToEmpty(swtString))) {
                views.setViewVisibility(viewId, View.GONE);
                AccessibilityUtils.setContentDescription(views, viewId, null);
            }
            else {
                views.setViewVisibility(viewId, View.VISIBLE);
                AccessibilityUtils.setContentDescription(views, viewId, localResReader.getResString("accessibility_swt_"));
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetSunMoonInfo(WidgetContextWrapper wcw, RemoteViews views) {

        try {

            Context context = wcw.getContext();
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();

            // "Now" is shifted by the stored time difference and then read in the device's default
            // calendar.
            Date currentDate = new Date(System.currentTimeMillis() - prefControl.getTimeDifference());

            Calendar calender = Calendar.getInstance();
            calender.setTime(currentDate);

            int currentTime;
            int lunarDate;
            // The time of day is packed as HHMM in one int, so 05:45 becomes 545, and it is
            // compared below with 600 for 06:00.
            currentTime = calender.get(Calendar.HOUR_OF_DAY) * 100 + calender.get(Calendar.MINUTE);

            try {

                // The lunar day comes from the stored lunar-date JSON. Any failure, including a
                // non-numeric converted day, falls back to Lunar.getLunarDay computed from the
                // shifted current date.
                lunarDate = Integer.parseInt(parseFormattedLunarDate(prefControl.getLunarDateString()));
            }
            catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
                MyLog.d("WrongLunarDate", "WrongLunarDate");
                Calendar cal = Calendar.getInstance();
                cal.setTime(currentDate);
                lunarDate = Lunar.getLunarDay(cal);
            }
            // before 06:00 the previous lunar day is used
            lunarDate = (currentTime < 600 ? lunarDate - 1 : lunarDate);

            // Moonrise and moonset preferences are parsed as HH:mm in the English locale. An
            // unparsable value throws ParseException, which ends the method through the outer
            // catch.
            SimpleDateFormat hhmmFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

            views.setTextViewText(R.id.txtViewSunrise, localResReader
                    .getResString("widget_sunrise_"));
            views.setTextViewText(R.id.txtViewSunset, localResReader
                    .getResString("widget_sunset_"));

            // Sunrise and sunset strings are shown as stored, with no parsing, so any text in
            // those preferences appears verbatim.
            views.setTextViewText(R.id.txtViewSunriseTime,
                    prefControl.getPreferenceSunrise());
            views.setTextViewText(R.id.txtViewSunsetTime,
                    prefControl.getPreferenceSunset());

            Date dbMoonrise;
            Date dbMoonset;

            if (StringUtils.isNotEmpty(prefControl.getPreferenceMoonrise())) {
                dbMoonrise = hhmmFormat.parse(prefControl.getPreferenceMoonrise());
                dbMoonrise.setYear(currentDate.getYear());
                dbMoonrise.setMonth(currentDate.getMonth());
                dbMoonrise.setDate(currentDate.getDate());
            }

            if (StringUtils.isNotEmpty(prefControl.getPreferenceMoonset())) {
                dbMoonset = hhmmFormat.parse(prefControl.getPreferenceMoonset());
                dbMoonset.setYear(currentDate.getYear());
                dbMoonset.setMonth(currentDate.getMonth());
                dbMoonset.setDate(currentDate.getDate());
            }

            // The phase index from 1 to 8 becomes a suffix of the moon drawable names below, for
            // example widget_moonset3 or widget_moonsethalf3.
            int moonPhase = lunarDateToMoonPhase(lunarDate);

            // There are four cases, by which of the moonrise and moonset strings is present. With
            // neither, all four moon labels are blanked and the fixed widget_moonset5 image is
            // shown whatever the phase.
            if (StringUtils.isEmpty(prefControl.getPreferenceMoonrise())
                    && StringUtils.isEmpty(prefControl.getPreferenceMoonset())) {
                views.setTextViewText(R.id.txtViewMoonrise, "");
                views.setTextViewText(R.id.txtViewMoonset, "");

                views.setTextViewText(R.id.txtViewMoonriseTime, "");
                views.setTextViewText(R.id.txtViewMoonsetTime, "");

                views.setImageViewResource(R.id.ImgViewMoon, context.getResources().getIdentifier("widget_moonset5", "drawable", context.getPackageName()));
                MyLog.d("MoonData", "Both moonrise and moonset string are null");
            }
            else if (StringUtils.isEmpty(prefControl.getPreferenceMoonrise())
                    && StringUtils.isNotEmpty(prefControl.getPreferenceMoonset())) {
                // Only moonset is known, so it goes in the first slot: the txtViewMoonrise views
                // carry the moonset label and time, the second slot is blank, and the half-moon
                // image variant is used.
                views.setTextViewText(R.id.txtViewMoonrise,
                        localResReader.getResString("widget_moonset_"));
                views.setTextViewText(R.id.txtViewMoonset, "");

                views.setTextViewText(R.id.txtViewMoonriseTime,
                        prefControl.getPreferenceMoonset());
                views.setTextViewText(R.id.txtViewMoonsetTime, "");
                views.setImageViewResource(R.id.ImgViewMoon, context.getResources().getIdentifier("widget_moonsethalf" + moonPhase, "drawable", context.getPackageName()));
            }
            else if (StringUtils.isNotEmpty(prefControl.getPreferenceMoonrise())
                    && StringUtils.isEmpty(prefControl.getPreferenceMoonset())) {
                // Only moonrise is known, so it fills the first slot, the second slot is blanked,
                // and the half-moon image variant is used.
                views.setTextViewText(R.id.txtViewMoonrise,
                        localResReader.getResString("widget_moonrise_"));
                views.setTextViewText(R.id.txtViewMoonset,
                        "");

                views.setTextViewText(R.id.txtViewMoonriseTime,
                        prefControl.getPreferenceMoonrise());
                views.setTextViewText(R.id.txtViewMoonsetTime,
                        "");

                views.setImageViewResource(R.id.ImgViewMoon, context.getResources().getIdentifier("widget_moonsethalf" + moonPhase, "drawable", context.getPackageName()));

            }
            else {
                // Both times are parsed and moved onto the current date so that compareTo orders
                // them by time of day alone.
                Date moonrise = hhmmFormat.parse(prefControl.getPreferenceMoonrise());
                Date moonset = hhmmFormat.parse(prefControl.getPreferenceMoonset());

                moonrise.setYear(currentDate.getYear());
                moonrise.setMonth(currentDate.getMonth());
                moonrise.setDate(currentDate.getDate());
                moonset.setYear(currentDate.getYear());
                moonset.setMonth(currentDate.getMonth());
                moonset.setDate(currentDate.getDate());

                // The earlier event is placed in the first slot. Moonrise 06:10 with moonset 18:40
                // keeps the natural order, while moonrise 21:15 with moonset 09:30 swaps the
                // labels and times so moonset is listed first. Equal times take the swapped
                // branch.
                if (moonrise.compareTo(moonset) < 0) {
                    views.setTextViewText(R.id.txtViewMoonrise, localResReader
                            .getResString("widget_moonrise_"));
                    views.setTextViewText(R.id.txtViewMoonset, localResReader
                            .getResString("widget_moonset_"));

                    views.setTextViewText(R.id.txtViewMoonriseTime,
                            prefControl.getPreferenceMoonrise());
                    views.setTextViewText(R.id.txtViewMoonsetTime,
                            prefControl.getPreferenceMoonset());
                }
                else {
                    views.setTextViewText(R.id.txtViewMoonrise, localResReader
                            .getResString("widget_moonset_"));
                    views.setTextViewText(R.id.txtViewMoonset,
                            localResReader.getResString("widget_moonrise_"));

                    views.setTextViewText(R.id.txtViewMoonriseTime,
                            prefControl.getPreferenceMoonset());
                    views.setTextViewText(R.id.txtViewMoonsetTime,
                            prefControl.getPreferenceMoonrise());
                }

                // With both times present the full image variant "widget_moonset" plus the phase
                // index is used, in contrast to the half variant for a single known event.
                views.setImageViewResource(R.id.ImgViewMoon, context.getResources().getIdentifier("widget_moonset" + moonPhase, "drawable", context.getPackageName()));
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetTemp(WidgetContextWrapper wcw, RemoteViews views, int viewId, boolean isWithDegree) {

        try {
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();
            String temp = prefControl.getTemperature();
            // A missing reading shows "N/A" with no unit even when isWithDegree is set. The unit's
            // spoken description is set on R.id.txtViewTempUnit in every case, not on viewId.
            if ("N/A".equals(this.reformatNA(temp))) {
                views.setTextViewText(viewId, "N/A");
            }
            else if (isWithDegree) {
                views.setTextViewText(viewId, temp + "\u00B0C");
            }
            else {
                views.setTextViewText(viewId, temp);
            }
            AccessibilityUtils.setContentDescription(views, R.id.txtViewTempUnit, localResReader.getResString("base_degree_celsius_"));
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetTideInfo(WidgetContextWrapper wcw, RemoteViews views) {
        try {
            Context context = wcw.getContext();
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();

            // The reference time is the shifted "now" minus 3 hours, so a tide event up to three
            // hours old still counts as current and stays in the first slot.
            Date currentDateRef = new Date(System.currentTimeMillis() - prefControl.getTimeDifference());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDateRef);
            calendar.add(Calendar.HOUR, -3);
            Date currentDate = calendar.getTime();

            // Stored event times use the compact yyyyMMddHHmm form and are shown as HH:mm plus a
            // weekday from getFormatDateTime with "[EEE]".
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
            SimpleDateFormat dateFormatHHmm = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            // The tide block runs only when exactly 8 events are stored. Any other count leaves
            // the four tide slots as they were.
            if (prefControl.getNoOfTideEvent() == 8) {
                try {
                    // The eight stored events are copied into a list in stored order. The window
                    // logic below depends on that order being chronological.
                    List<TideEvents> list = new ArrayList<TideEvents>();

                    TideEvents firstTideEvents = new TideEvents();
                    firstTideEvents.setTideEvent(prefControl.getTideEvent1());
                    firstTideEvents.setTideEventTime(prefControl.getTideEventTime1());
                    firstTideEvents.setTideEventHeight(prefControl.getTideEventHeight1());
                    list.add(firstTideEvents);

                    TideEvents secondTideEvents = new TideEvents();
                    secondTideEvents.setTideEvent(prefControl.getTideEvent2());
                    secondTideEvents.setTideEventTime(prefControl.getTideEventTime2());
                    secondTideEvents.setTideEventHeight(prefControl.getTideEventHeight2());
                    list.add(secondTideEvents);

                    TideEvents thirdTideEvents = new TideEvents();
                    thirdTideEvents.setTideEvent(prefControl.getTideEvent3());
                    thirdTideEvents.setTideEventTime(prefControl.getTideEventTime3());
                    thirdTideEvents.setTideEventHeight(prefControl.getTideEventHeight3());
                    list.add(thirdTideEvents);

                    TideEvents fourthTideEvents = new TideEvents();
                    fourthTideEvents.setTideEvent(prefControl.getTideEvent4());
                    fourthTideEvents.setTideEventTime(prefControl.getTideEventTime4());
                    fourthTideEvents.setTideEventHeight(prefControl.getTideEventHeight4());
                    list.add(fourthTideEvents);

                    TideEvents fifthTideEvents = new TideEvents();
                    fifthTideEvents.setTideEvent(prefControl.getTideEvent5());
                    fifthTideEvents.setTideEventTime(prefControl.getTideEventTime5());
                    fifthTideEvents.setTideEventHeight(prefControl.getTideEventHeight5());
                    list.add(fifthTideEvents);

                    TideEvents sixthTideEvents = new TideEvents();
                    sixthTideEvents.setTideEvent(prefControl.getTideEvent6());
                    sixthTideEvents.setTideEventTime(prefControl.getTideEventTime6());
                    sixthTideEvents.setTideEventHeight(prefControl.getTideEventHeight6());
                    list.add(sixthTideEvents);

                    TideEvents seventhTideEvents = new TideEvents();
                    seventhTideEvents.setTideEvent(prefControl.getTideEvent7());
                    seventhTideEvents.setTideEventTime(prefControl.getTideEventTime7());
                    seventhTideEvents.setTideEventHeight(prefControl.getTideEventHeight7());
                    list.add(seventhTideEvents);

                    TideEvents eighthTideEvents = new TideEvents();
                    eighthTideEvents.setTideEvent(prefControl.getTideEvent8());
                    eighthTideEvents.setTideEventTime(prefControl.getTideEventTime8());
                    eighthTideEvents.setTideEventHeight(prefControl.getTideEventHeight8());
                    list.add(eighthTideEvents);

                    // Only the first four events are tested as the start of the four-slot window.
                    // The first event at or after the reference time fills slots 1–4 with it and
                    // the next three, then the method returns; i never exceeds 3 there, so i + 3
                    // stays within the eight events.
                    for (int i = 0; i < 8; i++) {
                        // This branch is reached only at i = 4, after the first four events all
                        // proved to be before the reference time. The last four events are then
                        // shown whether or not they are also past.
                        if (i >= 4) {
                            views.setImageViewResource(R.id.imgViewEvent1,
                                    context.getResources().getIdentifier(
                                            localResReader
                                                    .getResString("widget_image_tide_"
                                                    + list.get(4).getTideEvent()
                                                    .toLowerCase() + "_"), "drawable",
                                            context.getPackageName()));
                            views.setTextViewText(R.id.txtViewEventTime1,
                                    dateFormatHHmm.format(dateFormat.parse(list.get(4)
                                            .getTideEventTime())));
                            views.setTextViewText(R.id.txtViewEventHeight1, list
                                    .get(4).getTideEventHeight()
                                    + localResReader
                                    .getResString("widget_tide_unit_"));

                            views.setTextViewText(R.id.txtViewEventDate1, getFormatDateTime(dateFormat
                                    .parse(list.get(4).getTideEventTime()), "[EEE]", wcw));

                            views.setImageViewResource(R.id.imgViewEvent2,
                                    context.getResources().getIdentifier(
                                            localResReader
                                                    .getResString("widget_image_tide_"
                                                    + list.get(5).getTideEvent()
                                                    .toLowerCase() + "_"), "drawable",
                                            context.getPackageName()));
                            views.setTextViewText(R.id.txtViewEventTime2,
                                    dateFormatHHmm.format(dateFormat.parse(list.get(5)
                                            .getTideEventTime())));
                            views.setTextViewText(R.id.txtViewEventHeight2, list
                                    .get(5).getTideEventHeight()
                                    + localResReader
                                    .getResString("widget_tide_unit_"));

                            views.setTextViewText(R.id.txtViewEventDate2, getFormatDateTime(dateFormat
                                    .parse(list.get(5).getTideEventTime()), "[EEE]", wcw));

                            views.setImageViewResource(R.id.imgViewEvent3,
                                    context.getResources().getIdentifier(
                                            localResReader
                                                    .getResString("widget_image_tide_"
                                                    + list.get(6).getTideEvent()
                                                    .toLowerCase() + "_"), "drawable",
                                            context.getPackageName()));
                            views.setTextViewText(R.id.txtViewEventTime3,
                                    dateFormatHHmm.format(dateFormat.parse(list.get(6)
                                            .getTideEventTime())));
                            views.setTextViewText(R.id.txtViewEventHeight3, list
                                    .get(6).getTideEventHeight()
                                    + localResReader
                                    .getResString("widget_tide_unit_"));

                            views.setTextViewText(R.id.txtViewEventDate3, getFormatDateTime(dateFormat
                                    .parse(list.get(6).getTideEventTime()), "[EEE]", wcw));

                            views.setImageViewResource(R.id.imgViewEvent4,
                                    context.getResources().getIdentifier(
                                            localResReader
                                                    .getResString("widget_image_tide_"
                                                    + list.get(7).getTideEvent()
                                                    .toLowerCase() + "_"), "drawable",
                                            context.getPackageName()));
                            views.setTextViewText(R.id.txtViewEventTime4,
                                    dateFormatHHmm.format(dateFormat.parse(list.get(7)
                                            .getTideEventTime())));
                            views.setTextViewText(R.id.txtViewEventHeight4, list
                                    .get(7).getTideEventHeight()
                                    + localResReader
                                    .getResString("widget_tide_unit_"));

                            views.setTextViewText(R.id.txtViewEventDate4, getFormatDateTime(dateFormat
                                    .parse(list.get(7).getTideEventTime()), "[EEE]", wcw));

                            //accessibility
                            AccessibilityUtils.setContentDescription(views, R.id.imgViewEvent1, AccessibilityUtils.getTide(localResReader, list.get(4).getTideEvent()));
                            AccessibilityUtils.setContentDescription(views, R.id.imgViewEvent2, AccessibilityUtils.getTide(localResReader, list.get(5).getTideEvent()));
                            AccessibilityUtils.setContentDescription(views, R.id.imgViewEvent3, AccessibilityUtils.getTide(localResReader, list.get(6).getTideEvent()));
                            AccessibilityUtils.setContentDescription(views, R.id.imgViewEvent4, AccessibilityUtils.getTide(localResReader, list.get(7).getTideEvent()));
                            return views;
                        }
                        else {
                            // Example: with the reference time between events 1 and 2, i = 0 and i
                            // = 1 fail this test, and i = 2 shows events 2, 3, 4 and 5.
                            if (currentDate.compareTo(dateFormat.parse(list.get(i).getTideEventTime())) <= 0) {
                                views.setImageViewResource(
                                        R.id.imgViewEvent1,
                                        context.getResources().getIdentifier(
                                                localResReader
                                                        .getResString("widget_image_tide_"
                                                        + list.get(i).getTideEvent()
                                                        .toLowerCase() + "_"), "drawable",
                                                context.getPackageName()));
                                views.setTextViewText(R.id.txtViewEventTime1,
                                        dateFormatHHmm.format(dateFormat.parse(list.get(i)
                                                .getTideEventTime())));
                                views.setTextViewText(R.id.txtViewEventHeight1, list.get(i)
                                        .getTideEventHeight()

                                        + localResReader
                                        .getResString("widget_tide_unit_"));

                                views.setTextViewText(R.id.txtViewEventDate1, getFormatDateTime(dateFormat
                                        .parse(list.get(i).getTideEventTime()), "[EEE]", wcw));

                                views.setImageViewResource(
                                        R.id.imgViewEvent2,
                                        context.getResources().getIdentifier(
                                                localResReader
                                                        .getResString("widget_image_tide_"
                                                        + list.get(i + 1).getTideEvent()
                                                        .toLowerCase() + "_"), "drawable",
                                                context.getPackageName()));
                                views.setTextViewText(R.id.txtViewEventTime2,
                                        dateFormatHHmm.format(dateFormat.parse(list.get(i + 1)
                                                .getTideEventTime())));
                                views.setTextViewText(R.id.txtViewEventHeight2, list
                                        .get(i + 1).getTideEventHeight()

                                        + localResReader
                                        .getResString("widget_tide_unit_"));

                                views.setTextViewText(R.id.txtViewEventDate2, getFormatDateTime(dateFormat
                                        .parse(list.get(i + 1).getTideEventTime()), "[EEE]", wcw));

                                views.setImageViewResource(
                                        R.id.imgViewEvent3,
                                        context.getResources().getIdentifier(
                                                localResReader
                                                        .getResString("widget_image_tide_"
                                                        + list.get(i + 2).getTideEvent()
                                                        .toLowerCase() + "_"), "drawable",
                                                context.getPackageName()));
                                views.setTextViewText(R.id.txtViewEventTime3,
                                        dateFormatHHmm.format(dateFormat.parse(list.get(i + 2)
                                                .getTideEventTime())));
                                views.setTextViewText(R.id.txtViewEventHeight3, list
                                        .get(i + 2).getTideEventHeight()

                                        + localResReader
                                        .getResString("widget_tide_unit_"));

                                views.setTextViewText(R.id.txtViewEventDate3, getFormatDateTime(dateFormat
                                        .parse(list.get(i + 2).getTideEventTime()), "[EEE]", wcw));

                                views.setImageViewResource(
                                        R.id.imgViewEvent4,
                                        context.getResources().getIdentifier(
                                                localResReader
                                                        .getResString("widget_image_tide_"
                                                        + list.get(i + 3).getTideEvent()
                                                        .toLowerCase() + "_"), "drawable",
                                                context.getPackageName()));
                                views.setTextViewText(R.id.txtViewEventTime4,
                                        dateFormatHHmm.format(dateFormat.parse(list.get(i + 3)
                                                .getTideEventTime())));
                                views.setTextViewText(R.id.txtViewEventHeight4, list
                                        .get(i + 3).getTideEventHeight()

                                        + localResReader
                                        .getResString("widget_tide_unit_"));

                                views.setTextViewText(R.id.txtViewEventDate4, getFormatDateTime(dateFormat
                                        .parse(list.get(i + 3).getTideEventTime()), "[EEE]", wcw));

                                //accessibility
                                AccessibilityUtils.setContentDescription(views, R.id.imgViewEvent1, AccessibilityUtils.getTide(localResReader, list.get(i).getTideEvent()));
                                AccessibilityUtils.setContentDescription(views, R.id.imgViewEvent2, AccessibilityUtils.getTide(localResReader, list.get(i + 1).getTideEvent()));
                                AccessibilityUtils.setContentDescription(views, R.id.imgViewEvent3, AccessibilityUtils.getTide(localResReader, list.get(i + 2).getTideEvent()));
                                AccessibilityUtils.setContentDescription(views, R.id.imgViewEvent4, AccessibilityUtils.getTide(localResReader, list.get(i + 3).getTideEvent()));

                                return views;
                            }
                            else {
                                // On a miss the slots are provisionally filled with events 4–7. A
                                // later matching index overwrites them, and if none matches they
                                // remain, as in the i = 4 branch.
                                views.setImageViewResource(R.id.imgViewEvent1,
                                        context.getResources().getIdentifier(
                                                localResReader
                                                        .getResString("widget_image_tide_"
                                                        + list.get(4).getTideEvent()
                                                        .toLowerCase() + "_"), "drawable",
                                                context.getPackageName()));
                                views.setTextViewText(R.id.txtViewEventTime1,
                                        dateFormatHHmm.format(dateFormat.parse(list.get(4)
                                                .getTideEventTime())));
                                views.setTextViewText(R.id.txtViewEventHeight1, list
                                        .get(4).getTideEventHeight()

                                        + localResReader
                                        .getResString("widget_tide_unit_"));

                                views.setTextViewText(R.id.txtViewEventDate1, getFormatDateTime(dateFormat
                                        .parse(list.get(4).getTideEventTime()), "[EEE]", wcw));

                                views.setImageViewResource(R.id.imgViewEvent2,
                                        context.getResources().getIdentifier(
                                                localResReader
                                                        .getResString("widget_image_tide_"
                                                        + list.get(5).getTideEvent()
                                                        .toLowerCase() + "_"), "drawable",
                                                context.getPackageName()));
                                views.setTextViewText(R.id.txtViewEventTime2,
                                        dateFormatHHmm.format(dateFormat.parse(list.get(5)
                                                .getTideEventTime())));
                                views.setTextViewText(R.id.txtViewEventHeight2, list
                                        .get(5).getTideEventHeight()

                                        + localResReader
                                        .getResString("widget_tide_unit_"));

                                views.setTextViewText(R.id.txtViewEventDate2, getFormatDateTime(dateFormat
                                        .parse(list.get(5).getTideEventTime()), "[EEE]", wcw));


                                views.setImageViewResource(R.id.imgViewEvent3,
                                        context.getResources().getIdentifier(
                                                localResReader
                                                        .getResString("widget_image_tide_"
                                                        + list.get(6).getTideEvent()
                                                        .toLowerCase() + "_"), "drawable",
                                                context.getPackageName()));
                                views.setTextViewText(R.id.txtViewEventTime3,
                                        dateFormatHHmm.format(dateFormat.parse(list.get(6)
                                                .getTideEventTime())));
                                views.setTextViewText(R.id.txtViewEventHeight3, list
                                        .get(6).getTideEventHeight()

                                        + localResReader
                                        .getResString("widget_tide_unit_"));

                                views.setTextViewText(R.id.txtViewEventDate3, getFormatDateTime(dateFormat
                                        .parse(list.get(6).getTideEventTime()), "[EEE]", wcw));

                                views.setImageViewResource(R.id.imgViewEvent4,
                                        context.getResources().getIdentifier(
                                                localResReader
                                                        .getResString("widget_image_tide_"
                                                        + list.get(7).getTideEvent()
                                                        .toLowerCase() + "_"), "drawable",
                                                context.getPackageName()));
                                views.setTextViewText(R.id.txtViewEventTime4,
                                        dateFormatHHmm.format(dateFormat.parse(list.get(7)
                                                .getTideEventTime())));
                                views.setTextViewText(R.id.txtViewEventHeight4, list
                                        .get(7).getTideEventHeight()
                                        + localResReader
                                        .getResString("widget_tide_unit_"));

                                views.setTextViewText(R.id.txtViewEventDate4, getFormatDateTime(dateFormat
                                        .parse(list.get(7).getTideEventTime()), "[EEE]", wcw));

                                //accessibility
                                AccessibilityUtils.setContentDescription(views, R.id.imgViewEvent1, AccessibilityUtils.getTide(localResReader, list.get(4).getTideEvent()));
                                AccessibilityUtils.setContentDescription(views, R.id.imgViewEvent2, AccessibilityUtils.getTide(localResReader, list.get(5).getTideEvent()));
                                AccessibilityUtils.setContentDescription(views, R.id.imgViewEvent3, AccessibilityUtils.getTide(localResReader, list.get(6).getTideEvent()));
                                AccessibilityUtils.setContentDescription(views, R.id.imgViewEvent4, AccessibilityUtils.getTide(localResReader, list.get(7).getTideEvent()));

                                // continue moves on to test the next start index after the
                                // provisional fill.
                                continue;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetTime(WidgetContextWrapper wcw, RemoteViews views, int viewId, String pattern) {
        try {
            // Like updateWidgetDate, the caller's pattern is applied only below API 17, using the
            // unadjusted system clock; newer devices keep the view as it is.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                views.setTextViewText(viewId, getFormatDateTime(new Date(System.currentTimeMillis()), pattern, wcw));
            }

        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetUV(WidgetContextWrapper wcw, RemoteViews views, int uvViewId, int imgUVId, int imgUVCodeId) {
        try {
            PreferenceControl prefControl = wcw.getPrefControl();
            Date currentDate = new Date(System.currentTimeMillis() - prefControl.getTimeDifference());
            Calendar cal = Calendar.getInstance();
            cal.setTime(currentDate);
            // The time zone is set after setTime, so hour and minute are read in HK time whatever
            // the device's zone.
            cal.setTimeZone(TimeHelper.HK_TIMEZONE);

            int currentTime = cal.get(Calendar.HOUR_OF_DAY) * 100 + cal.get(Calendar.MINUTE);
            String uvString = "";
            String uvDescription = "";
            // UV is shown only from 08:00 inclusive to 18:30 exclusive in HHMM terms, so 1829
            // shows and 1830 hides, and only when both the index and the description are non-empty
            // and not no-data markers. Otherwise the icon is removed and both texts are cleared.
            if ((currentTime < 800) || (currentTime >= 1830) || StringUtils.isEmpty(prefControl.getUV())
                    || StringUtils.isEmpty(prefControl.getUVDesc())
                    || "N/A".equals(this.reformatNA(prefControl.getUV()))
                    || "N/A".equals(this.reformatNA(prefControl.getUVDesc()))) {
                views.setViewVisibility(imgUVId, View.GONE);
                uvString = "";
                uvDescription = "";
            }
            else {
                uvString = prefControl.getUV();
                // The description is wrapped in spaced parentheses and sent to the separate
                // imgUVCodeId text view, for example an index of 7 with its description in
                // brackets beside it.
                uvDescription = " ( " + prefControl.getUVDesc() + " )";
                views.setViewVisibility(imgUVId, View.VISIBLE);
            }

            views.setTextViewText(uvViewId, uvString);
            views.setTextViewText(imgUVCodeId, uvDescription);
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    /**
     * Same daylight window and data checks as the four-id overload, but the calendar keeps the
     * device's default time zone, and the UV description text is not shown. The spoken label is
     * always applied to R.id.imgViewUV, not imgUVId.
     */
    public RemoteViews updateWidgetUV(WidgetContextWrapper wcw, RemoteViews views, int uvViewId, int imgUVId) {
        try {
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();
            Date currentDate = new Date(System.currentTimeMillis() - prefControl.getTimeDifference());
            Calendar cal = Calendar.getInstance();
            cal.setTime(currentDate);

            int currentTime = cal.get(Calendar.HOUR_OF_DAY) * 100 + cal.get(Calendar.MINUTE);
            String uvString = "";
            if ((currentTime < 800) || (currentTime >= 1830) || StringUtils.isEmpty(prefControl.getUV())
                    || StringUtils.isEmpty(prefControl.getUVDesc())
                    || "N/A".equals(this.reformatNA(prefControl.getUV()))
                    || "N/A".equals(this.reformatNA(prefControl.getUVDesc()))) {
                views.setViewVisibility(imgUVId, View.GONE);
                uvString = "";
            }
            else {
                uvString = prefControl.getUV();
                views.setViewVisibility(imgUVId, View.VISIBLE);
            }

            views.setTextViewText(uvViewId, uvString);
            AccessibilityUtils.setContentDescription(views, R.id.imgViewUV, localResReader.getResString("base_uv_index_"));
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetWarningIcons(WidgetContextWrapper wcw, RemoteViews views, String idString,
                                                   boolean hasSeperator, int totalRowNum, boolean setMarginOnEmpty) {

        try {

            Context context = wcw.getContext();
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();

            List<Warning> prefList = new ArrayList<Warning>();

            //Make multiple elements(if any)
            String warningString = prefControl.getWarningDownloadString();
            if (!StringUtils.isEmpty(warningString)) {
                // The stored warning string is one "#"-separated list of warning ids, so "A#B"
                // yields two warnings in stored order. The whole string is trimmed before
                // splitting, and each id is kept as split.
                String[] splitStringArrays = StringUtils.trimToEmpty(warningString).split("#");

                for (String id : splitStringArrays) {
                    Warning warning = new Warning();
                    warning.setId(id);
                    warning.setIconId(localResReader.getDrawableIdIgnoreLang("warning_" + warning.getId()));
                    prefList.add(warning);
                }
            }

            // Slots are filled by reflective R.id lookup of idString plus a zero-based index
            // (idString0, idString1, …), unlike the 1-based day numbers in
            // updateWidgetNDaysWxInfo. Warnings beyond totalRowNum are not displayed.
            for (int i = 0; i < totalRowNum; i++) {

                String imageName;

                if (i < prefList.size()) {
                    Warning w = prefList.get(i);
                    w.setIconId(localResReader.getDrawableIdIgnoreLang("warning_" + w.getId()));
                    // A visible slot's image is resolved by drawable name "warning_" plus the id
                    // through getIdentifier. Its spoken name comes from WarningUtils.
                    imageName = "warning_" + w.getId();

                    //Accessibility
                    AccessibilityUtils.setContentDescription(views, (Integer) R.id.class.getField(idString + i).get(0),
                            WarningUtils.warningIdToName(localResReader, w.getId()));

                    views.setViewVisibility((Integer) R.id.class.getField(idString + i).get(0), View.VISIBLE);
                }
                else {
                    //Accessibility
                    AccessibilityUtils.setContentDescription(views, (Integer) R.id.class.getField(idString + i).get(0), null);

                    views.setViewVisibility((Integer) R.id.class.getField(idString + i).get(0), View.GONE);
                    // Unused slots are removed from the layout, get their description cleared and
                    // are pointed at the "warning_dump" drawable.
                    imageName = "warning_dump";
                }

                views.setImageViewResource(
                        (Integer) R.id.class.getField(idString + i).get(
                                0),
                        context.getResources().getIdentifier(imageName, "drawable",
                                context.getPackageName()));
            }

            // The whole warnings row is hidden only when there are no warnings and no SWT text.
            // setMarginOnEmpty chooses GONE, which frees the row's space, over INVISIBLE, which
            // keeps it.
            if (prefList.size() == 0 && "".equals(StringUtils.trimToEmpty(prefControl.getSwtString()))) {
                if (setMarginOnEmpty) {
                    views.setViewVisibility(R.id.linearLayoutWarnings, View.GONE);
                }
                else {
                    views.setViewVisibility(R.id.linearLayoutWarnings, View.INVISIBLE);
                }

            }
            else {
                views.setViewVisibility(R.id.linearLayoutWarnings, View.VISIBLE);
            }

            if (hasSeperator) {
                // The separator between warnings and SWT is shown only when both are present.
                // Either one missing removes it.
                if (StringUtils.isEmpty(warningString) || "".equals(StringUtils.trimToEmpty(prefControl.getSwtString()))) {
                    views.setViewVisibility(R.id.imgSeparator, View.GONE);
                }
                else {
                    views.setViewVisibility(R.id.imgSeparator, View.VISIBLE);
                }
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return views;
    }

    public RemoteViews updateWidgetWind(WidgetContextWrapper wcw, RemoteViews views, int viewId) {

        try {
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();

            String windDirection = prefControl.getWindDirection();
            // Nothing is written when the wind direction is empty, so the view keeps its previous
            // text. Otherwise the direction is turned into a localized label through the resource
            // key "widget_Wind_" plus the direction plus "_".
            if (StringUtils.isNotEmpty(windDirection)) {
                String mWindUnit = localResReader.getResString("wind_unit_");
                String wind = reformatNA(localResReader.getResString("widget_Wind_" + windDirection + "_"));
                String windSpeed = this.reformatNA(prefControl.getWindSpeed());
                // The text reads "label speed unit". The spoken description puts the direction on
                // its own line, followed by the spoken speed.
                views.setTextViewText(viewId, wind + " "
                                + windSpeed + " "
                                + mWindUnit
                );
                AccessibilityUtils.setContentDescription(views, viewId, String.format("%s\n%s", wind, AccessibilityUtils.getWind(localResReader, windSpeed)));
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return views;
    }

    public RemoteViews updateWidgetWindShortFormUnit(WidgetContextWrapper wcw, RemoteViews views, int viewId) {
        try {
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();
            String wind = prefControl.getWindDirection();
            // Unless the direction is exactly "N/A", it is replaced by its localized label with a
            // trailing space. If that lookup throws, the raw direction string is kept. The gust
            // value and a fixed " km/h" unit are then appended.
            if (!"N/A".equals(prefControl.getWindDirection())) {
                try {
                    wind = localResReader.getResString("widget_Wind_" + prefControl.getWindDirection() + "_") + " ";
                }
                catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }
            }
            views.setTextViewText(viewId, wind + prefControl.getWindGust() + " km/h");
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    public RemoteViews updateWidgetWxIcon(WidgetContextWrapper wcw, RemoteViews views, int viewId) {

        try {
            Context context = wcw.getContext();
            PreferenceControl prefControl = wcw.getPrefControl();
            LocalResourceReader localResReader = wcw.getLocalResReader();

            String LocalWeatherForecastDownLoadString = prefControl.getLocalWeatherForecastDownLoadString();
            String weatherIconPrefix = prefControl.getWeatherIconPrefix();

            // The first "#"-separated token of the stored local forecast string is the icon code,
            // so a string starting "62#" selects the drawable named by the icon prefix followed by
            // 62. An empty string leaves the icon unchanged.
            if (StringUtils.isNotEmpty(LocalWeatherForecastDownLoadString)) {
                views.setImageViewResource(viewId, context.getResources().getIdentifier(
                        weatherIconPrefix
                                + LocalWeatherForecastDownLoadString.split("#")[0],
                        "drawable", context.getPackageName()));

                //Accessibility
                AccessibilityUtils.setContentDescription(views, viewId, WxIconUtils.getWXIconDesc(localResReader, LocalWeatherForecastDownLoadString.split("#")[0]));
            }

        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return views;
    }

    /**
     * Returns how many cells fit a dimension by finding the smallest n ≥ 2 with 70n − 30 ≥ size
     * and returning n − 1. Size 110 stops at n = 2 and gives 1; size 180 passes 110 and stops at n
     * = 3, giving 2; size 40 also gives 1, so the result is never below 1.
     */
    public int getCellsForSize(int size) {
        int n = 2;
        while (70 * n - 30 < size) {
            ++n;
        }
        return n - 1;
    }

    /**
     * Integer counterpart of the string overload with the same bands for days 1–30. Any value
     * below 1 maps to 8, which covers the lunar day 0 produced by the early-morning decrement in
     * updateWidgetSunMoonInfo, and values above 30 fall to 5.
     */
    public int lunarDateToMoonPhase(int lunarDate) {

        int imageId = 7;

        if (lunarDate == 1) {
            imageId = 1;
        }
        else if (lunarDate == 2 || lunarDate == 3 || lunarDate == 4
                || lunarDate == 5 || lunarDate == 6) {
            imageId = 2;
        }
        else if (lunarDate == 7 || lunarDate == 8 || lunarDate == 9
                || lunarDate == 10) {
            imageId = 3;
        }
        else if (lunarDate == 11 || lunarDate == 12 || lunarDate == 13) {
            imageId = 4;
        }
        else if (lunarDate == 14 || lunarDate == 15 || lunarDate == 16
                || lunarDate == 17) {
            imageId = 5;
        }
        else if (lunarDate == 18 || lunarDate == 19 || lunarDate == 20
                || lunarDate == 21) {
            imageId = 6;
        }
        else if (lunarDate == 22 || lunarDate == 23 || lunarDate == 24) {
            imageId = 7;
        }
        else if (lunarDate == 25 || lunarDate == 26 || lunarDate == 27
                || lunarDate == 28 || lunarDate == 29 || lunarDate == 30
                || lunarDate < 1) {
            imageId = 8;
        }
        else {
            imageId = 5;
        }

        return imageId;
    }
}
