/*
 * Builds the RemoteViews for the 4x1 forecast widget and pushes the same views to every given
 * widget id. populateViews fills the background, forecast, temperature, icon, location, humidity,
 * UV, warnings, SWT, last update time, refresh state and click intents through base-class helpers.
 * Both methods swallow every exception. A failing helper stops populateViews early, yet
 * updateWidgets still pushes the partly filled views; a failure in updateWidgets itself leaves
 * later ids untouched.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import hko.CalleVo_v1_0.R;
import hko._widget.Widget4x1Forecast;
import hko.widget.vo.WidgetData;

import java.util.ArrayList;

public final class Widget4x1ForecastUpdater extends WidgetRemoteViewsUpdater {
    public Widget4x1ForecastUpdater(Context context, WidgetUpdater widgetUpdater) {
        super(context, widgetUpdater);
    }

    public Widget4x1ForecastUpdater(Context context, WidgetUpdater widgetUpdater, AppWidgetManager appWidgetManager, WidgetData widgetData) {
        super(context, widgetUpdater, appWidgetManager, widgetData);
    }

    @Override
    public final void updateWidgets(int[] appWidgetIds) {
        try {
            // One RemoteViews instance is built and shared across all ids, so every widget in the
            // array shows identical content.
            RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.hko_widget_4x1_forecast_new);
            populateViews(remoteViews);
            for (int appWidgetId : appWidgetIds) {
                this.appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception unused) {
        }
    }

    public final void populateViews(RemoteViews remoteViews) {
        try {
            setBackground(remoteViews, R.id.backgroundImage);
            setForecast(remoteViews, 4);
            setTemperature(remoteViews, R.id.txtViewTemp, false);
            setWeatherIcon(remoteViews, R.id.imgViewNow);
            setLocationName(remoteViews, R.id.txtViewLocation);
            setRh(remoteViews, R.id.txtViewRH);
            setUvIndex(remoteViews, R.id.txtViewUV, R.id.layoutUV);
            // The temperature and humidity layouts are each passed as a single-id list, with a
            // fresh list for each call.
            ArrayList arrayList = new ArrayList();
            arrayList.add(Integer.valueOf(R.id.layoutTemp));
            setTempVisibility(remoteViews, arrayList);
            arrayList = new ArrayList();
            arrayList.add(Integer.valueOf(R.id.layoutRH));
            setRhVisibility(remoteViews, arrayList);
            setSwtText(remoteViews, R.id.imgSWT);
            updateWarnings(remoteViews, true, 6, true);
            updateSwtVisibility(remoteViews, R.id.linearLayoutWarnings, R.id.layoutLocation);
            setLastUpdateTime(remoteViews, R.id.txtViewLastUpdateDate);
            updateRefreshState(remoteViews);
            setClickIntents(remoteViews, true, true);
        } catch (Exception unused) {
        }
    }

    @Override
    public final Class getWidgetClass() {
        return Widget4x1Forecast.class;
    }
}
