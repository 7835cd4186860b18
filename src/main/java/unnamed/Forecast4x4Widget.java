/*
 * Renders the 4x4 forecast home-screen widget: one RemoteViews is built from the widget layout,
 * filled by populateViews through the inherited setters (temperature, humidity, wind, UV,
 * forecast, warnings, sun and moon, tides, refresh state and click intents), and pushed to every
 * given widget id. Exceptions in both steps are swallowed. A failure inside populateViews still
 * lets updateWidgets push a partly populated view. A failure in updateWidgets itself stops any
 * remaining ids from being updated.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import hko.CalleVo_v1_0.R;
import hko._widget.Widget4x4Forecast;
import hko.widget.vo.WidgetData;

import java.util.ArrayList;

public final class Forecast4x4Widget extends WidgetRemoteViewsUpdater {

    public Forecast4x4Widget(Context context, WidgetUpdater updater) {
        super(context, updater);
    }

    public Forecast4x4Widget(Context context, WidgetUpdater updater, AppWidgetManager manager, WidgetData widgetData) {
        super(context, updater, manager, widgetData);
    }

    @Override
    public final Class getWidgetClass() {
        return Widget4x4Forecast.class;
    }

    @Override
    public final void updateWidgets(int[] appWidgetIds) {
        try {
            // A single RemoteViews instance is shared by all ids in the loop.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.hko_widget_4x4_forecast_new);
            populateViews(views);
            for (int appWidgetId : appWidgetIds) {
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        } catch (Exception e) {

        }
    }

    public final void populateViews(RemoteViews views) {
        try {
            this.setBackground(views, R.id.backgroundImage);
            this.setLastUpdateTime(views, R.id.txtViewLastUpdateDate);
            this.setTemperature(views, R.id.txtViewTemp, false);
            this.setMaxTemp(views, R.id.txtViewMaxTemp);
            this.setMinTemp(views, R.id.txtViewMinTemp);
            this.setRh(views, R.id.txtViewRH);
            this.setWindText(views, R.id.txtViewWind);
            this.setUvIndex(views, R.id.txtViewUV, R.id.layoutUV);
            // The visibility setters take lists of container ids; each list here holds one id.
            ArrayList viewIdList = new ArrayList();
            viewIdList.add(R.id.layoutTemp);
            this.setTempVisibility(views, viewIdList);

            ArrayList rhViewIdList = new ArrayList();
            rhViewIdList.add(R.id.layoutRH);
            this.setRhVisibility(views, rhViewIdList);

            ArrayList windViewIdList = new ArrayList();
            windViewIdList.add(R.id.layoutWind);
            this.setWindVisibility(views, windViewIdList);

            this.setForecast(views, 6);
            this.setLocationName(views, R.id.txtViewLocation);
            this.setWeatherIcon(views, R.id.imgViewNow);
            this.setSwtText(views, R.id.imgSWT);
            // updateWarnings runs before updateSwtVisibility, which is given the warnings layout
            // and wind layout ids.
            this.updateWarnings(views, true, 6, false);
            this.updateSwtVisibility(views, R.id.linearLayoutWarnings, R.id.layoutWind);
            this.setSunAndMoon(views);
            this.setTideEvents(views);
            this.updateRefreshState(views);
            this.setClickIntents(views, true, true);
        } catch (Exception e) {

        }
    }
}
