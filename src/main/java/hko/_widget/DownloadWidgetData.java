/*
 * Refreshes every placed home-screen widget with newly downloaded weather. onPreExecute swaps each
 * refreshable widget's refresh icon for a progress bar. doInBackground, when online, downloads
 * current weather, forecasts, warnings, UV, lunar date and tide data through DownloadHelper into
 * static fields of AbstractWidgetProvider. It stores which readings to show in preferences, then
 * redraws the widgets with the progress bar hidden. onPostExecute and cancellation both finish by
 * handing each widget class to the two widget update services. Those static fields are the state
 * shared with the widget providers.
 */
package hko._widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RemoteViews;

import common.CommonLogic;
import common.DownloadHelper;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.vo.LocspcCurrentWeather;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;
import hko.widget.service.WidgetUpdateDateTimeService;
import hko.widget.service.WidgetUpdateWXInfoService;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Timer;

import unnamed.DownloadWidgetDataTimeoutTask;

@Deprecated
public class DownloadWidgetData extends AsyncTask<Void, Integer, Long> {

    /**
     * Used for widget lookups, preferences and downloads in every phase.
     */
    public Context context;

    public DownloadWidgetData(Context context, String className, int[] widgetIds) {
        this.context = context;
    }

    /**
     * Widget classes are built reflectively through a public no-arg constructor, and only
     * AbstractWidgetProvider subclasses are drawn. Each class's RemoteViews goes to all of its
     * widget ids. Classes with no placed widget, or listed in WIDGET_WITHOUT_REFRESH_NAME_LIST,
     * are skipped. A failure for one class is logged and the loop moves on.
     */
    public final void refreshWidgets() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final WidgetContextWrapper remoteViewConfig = new WidgetContextWrapper(this.context, appWidgetManager);

        for (int i = 0; i < CommonLogic.WIDGET_NAME_LIST.length; i++) {
            ComponentName componentName = new ComponentName(context, CommonLogic.WIDGET_NAME_LIST[i]);

            int[] ids = appWidgetManager.getAppWidgetIds(componentName);
            if (ids.length >= 1) {
                String className = CommonLogic.WIDGET_NAME_LIST[i];
                if (!Arrays.asList(CommonLogic.WIDGET_WITHOUT_REFRESH_NAME_LIST).contains(className)) {
                    try {
                        Class<?> clazz = Class.forName(className);
                        Constructor<?> constructors = clazz.getConstructor();
                        Object object = constructors.newInstance();
                        if (object instanceof AbstractWidgetProvider) {
                            AbstractWidgetProvider abstractWidgetProvider = (AbstractWidgetProvider) object;
                            RemoteViews views = abstractWidgetProvider.updateWxInfo(remoteViewConfig);

                            views.setViewVisibility(R.id.widget_progressbar, View.INVISIBLE);
                            views.setViewVisibility(R.id.imgViewRefresh, View.VISIBLE);

                            for (int id : ids) {
                                appWidgetManager.updateAppWidget(id, views);
                            }
                        }
                    } catch (Exception e) {
                        MyLog.e("MY_OB_ERROR", "", e);
                    }
                }
            }
        }
    }

    /**
     * Same walk as refreshWidgets with the visibilities reversed, so the progress bar shows while
     * the download runs.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final WidgetContextWrapper remoteViewConfig = new WidgetContextWrapper(this.context, appWidgetManager);

        for (int i = 0; i < CommonLogic.WIDGET_NAME_LIST.length; i++) {
            ComponentName componentName = new ComponentName(context, CommonLogic.WIDGET_NAME_LIST[i]);

            int[] ids = appWidgetManager.getAppWidgetIds(componentName);
            if (ids.length >= 1) {
                String className = CommonLogic.WIDGET_NAME_LIST[i];
                if (!Arrays.asList(CommonLogic.WIDGET_WITHOUT_REFRESH_NAME_LIST).contains(className)) {
                    try {
                        Class<?> clazz = Class.forName(className);
                        Constructor<?> constructors = clazz.getConstructor();
                        Object object = constructors.newInstance();
                        if (object instanceof AbstractWidgetProvider) {
                            AbstractWidgetProvider abstractWidgetProvider = (AbstractWidgetProvider) object;
                            RemoteViews views = abstractWidgetProvider.updateWxInfo(remoteViewConfig);

                            views.setViewVisibility(R.id.widget_progressbar, View.VISIBLE);
                            views.setViewVisibility(R.id.imgViewRefresh, View.INVISIBLE);

                            for (int id : ids) {
                                appWidgetManager.updateAppWidget(id, views);
                            }
                        }
                    } catch (Exception e) {
                        MyLog.e("MY_OB_ERROR", "", e);
                    }
                }
            }
        }
    }

    /**
     * Unlike the two refresh walks, this covers every widget class with placed widgets, including
     * those excluded from refreshing. It starts one weather-info and one date-time update per
     * class, with the ids attached.
     */
    public void updateWidget() {
        try {
            AppWidgetManager appWidgetManager;
            appWidgetManager = AppWidgetManager.getInstance(context);

            Intent intent;
            for (int i = 0; i < CommonLogic.WIDGET_NAME_LIST.length; i++) {
                ComponentName componentName = new ComponentName(context, CommonLogic.WIDGET_NAME_LIST[i]);

                int[] ids = appWidgetManager.getAppWidgetIds(componentName);
                if (ids.length >= 1) {
                    String className = CommonLogic.WIDGET_NAME_LIST[i];
                    intent = new Intent();
                    intent.putExtra("className", className);
                    intent.putExtra("mode", "UpdateWxInfo");
                    intent.putExtra("widget_ids", ids);
                    // Same number as the timeout scheduled in doInBackground.
                    intent.putExtra("downloadTime", 10000);
                    WidgetUpdateWXInfoService.startService(context, intent);

                    intent = new Intent();
                    intent.putExtra("className", className);
                    intent.putExtra("mode", "UpdateDateTime");
                    intent.putExtra("widget_ids", ids);
                    WidgetUpdateDateTimeService.startService(context, intent);
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Override
    public Long doInBackground(Void... params) {
        // Guards the download with a 10 second timeout
        Timer timer = new Timer();
        timer.schedule(new DownloadWidgetDataTimeoutTask(this), 10000);

        AcquireWakeLock(this.context);

        // Offline, nothing is downloaded, but refreshWidgets below still redraws from whatever the
        // static fields already hold.
        if (CommonLogic.isNetworkConnected(this.context)) {
            PreferenceControl preferenceControl = new PreferenceControl(this.context);
            DownloadHelper dom = new DownloadHelper(this.context, preferenceControl);
            try {
                dom.downloadHKOTime();

                JSONLocspcCurrentWeather jsonLocspcCurrentWeather = dom.downloadAWSWeather(preferenceControl.getLatLng(), true, preferenceControl.getHomePageLocationName());
                MyLog.d("widget", "widget download:" + jsonLocspcCurrentWeather);
                // widgetInfo has to be set here before downloadUV, which takes it and returns the
                // updated object.
                AbstractWidgetProvider.widgetInfo = new LocspcCurrentWeather(jsonLocspcCurrentWeather);

                dom.downloadLocalWeatherForecast();

                AbstractWidgetProvider.dayWeatherInfoList = dom.downloadMultipleDaysForecastJSON().getDaysForecastList();

                AbstractWidgetProvider.warningList = dom.downloadWarning();

                AbstractWidgetProvider.widgetInfo = dom.downloadUV(AbstractWidgetProvider.widgetInfo);

                AbstractWidgetProvider.lunarDate = dom.downloadLunarDate();

                dom.downloadSWT();

                dom.downloadAstroAndTide();
                dom.downloadTidesInfo(3, true);
                // If any part of the response is missing, the exception skips the remaining flags;
                // the finally block still commits those already set.
                preferenceControl.setWidgetIsDisplayTemp(jsonLocspcCurrentWeather.getRegionalWeather().getTemperatureObject().getIsDisplay());
                preferenceControl.setWidgetIsDisplayRH(jsonLocspcCurrentWeather.getRegionalWeather().getRHObject().getIsDisplay());
                preferenceControl.setWidgetIsDisplayWind(jsonLocspcCurrentWeather.getRegionalWeather().getWindObject().getIsDisplay());
                preferenceControl.setWidgetIsDisplayRainfall(jsonLocspcCurrentWeather.getRainfallObject().getIsDisplay());
                preferenceControl.setWidgetIsDisplayWxphoto(jsonLocspcCurrentWeather.getWeatherPhotoObject().getIsDisplay());
                MyLog.d("AAAAA", " AbstractWidgetProvider.widgetInfo :  " + AbstractWidgetProvider.widgetInfo.toString());
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            } finally {
                preferenceControl.commit();
            }
        }


        try {
            // Runs even after a failed or skipped download, so the progress bar shown in
            // onPreExecute is hidden again.
            refreshWidgets();
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        ReleaseWakeLock();

        // Stops the timeout task from firing after the work has finished.
        timer.cancel();
        return null;
    }

    /**
     * Hands each widget class to the update services once the background download and redraw are
     * done.
     */
    @Override
    public void onPostExecute(Long result) {
        super.onPostExecute(result);

        updateWidget();
    }

    /**
     * AsyncTask's default onCancelled(Result) chains to onCancelled(), but this override does not
     * call super, so a cancellation runs updateWidget once, from here.
     */
    @Override
    public void onCancelled(Long result) {
        updateWidget();
    }

    @Override
    public void onCancelled() {
        super.onCancelled();

        updateWidget();
    }

    public static void AcquireWakeLock(Context context) {
    }

    public static void ReleaseWakeLock() {
    }
}
