/*
 * Refreshes every widget type the app has placed. updateAllWidgets returns early when no widget
 * exists, and otherwise builds one WidgetData from the settings. It hands that data, the
 * AppWidgetManager and this object to one updater per widget type. Each updater is asked to update
 * the ids registered for its provider class.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import hko.widget.vo.WidgetData;

public final class WidgetUpdater {

    public final UserSettings config;

    public final AppConfig store;

    public final LocationProvider logger;

    public final DayFormatter preferences;


    public WidgetUpdater(UserSettings config, AppConfig store,
                         LocationProvider logger, DayFormatter preferences) {
        this.config = config;
        this.store = store;
        this.logger = logger;
        this.preferences = preferences;
    }

    public final void updateAllWidgets(Context context) {
        // Because of the outer try, a failure in the widget check or in WidgetData.create leaves
        // every widget unchanged, and the method never throws.
        try {
            if (!WidgetUtils.hasAnyWidget(context)) {
                return;
            }
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Built once and shared by all ten updaters, so they all work from the same data.
            WidgetData widgetData = WidgetData.create(config);

            TemperatureWidgetUpdater temp = new TemperatureWidgetUpdater(context, this, appWidgetManager, widgetData);
            WindWidgetUpdater wind = new WindWidgetUpdater(context, this, appWidgetManager, widgetData);
            HumidityWidgetUpdater humidity = new HumidityWidgetUpdater(context, this, appWidgetManager, widgetData);
            UvIndexWidgetUpdater uv = new UvIndexWidgetUpdater(context, this, appWidgetManager, widgetData);
            Widget4x1ForecastUpdater n4x1 = new Widget4x1ForecastUpdater(context, this, appWidgetManager, widgetData);
            SunMoonWidgetUpdater sunMoon = new SunMoonWidgetUpdater(context, this, appWidgetManager, widgetData);
            TideWidgetUpdater tide = new TideWidgetUpdater(context, this, appWidgetManager, widgetData);
            WarningWidgetUpdater warning = new WarningWidgetUpdater(context, this, appWidgetManager, widgetData);
            Forecast4x4Widget n4x4 = new Forecast4x4Widget(context, this, appWidgetManager, widgetData);
            RadarWidgetProvider radar = new RadarWidgetProvider(context, this, appWidgetManager, widgetData);

            WidgetRemoteViewsUpdater[] items = new WidgetRemoteViewsUpdater[]{temp, wind, humidity, uv, n4x1, sunMoon, tide, warning, n4x4, radar};
            for (WidgetRemoteViewsUpdater item : items) {
                // a failing widget type must not stop the others from being updated
                try {
                    int[] appWidgetIds = item.appWidgetManager.getAppWidgetIds(new ComponentName(item.context, item.getProviderClass()));
                    // A type with no placed widgets is skipped, so updateWidgets is never called
                    // with an empty id array.
                    if (appWidgetIds.length > 0) {
                        item.updateWidgets(appWidgetIds);
                    }
                } catch (Exception ignored) {
                    // do nothing
                }
            }
        } catch (Exception ignored) {
            // do nothing
        }
    }

}
