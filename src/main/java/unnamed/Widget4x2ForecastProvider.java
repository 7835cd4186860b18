/*
 * Fills a 4x2 forecast home-screen widget and pushes it to the widget manager. updateWidgets
 * inflates the layout once and has populateViews set the background, the current readings, the
 * visibility of the temperature, humidity and wind layouts, the warnings, the forecast, the
 * location, the icons, the refresh state and the click intents. It then sends that one RemoteViews
 * object to every given widget id. Errors in either method are swallowed.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import hko.CalleVo_v1_0.R;
import hko._widget.Widget4x2Forecast;
import hko.widget.vo.WidgetData;

import java.util.ArrayList;

/**
 * Provider for the 4x2 Widget
 */
public final class Widget4x2ForecastProvider extends WidgetRemoteViewsUpdater {
    public Widget4x2ForecastProvider(Context context, WidgetUpdater updater) {
        super(context, updater);
    }

    public Widget4x2ForecastProvider(Context context, WidgetUpdater updater, AppWidgetManager appWidgetManager, WidgetData data) {
        super(context, updater, appWidgetManager, data);
    }
    /**
     * Populate the views
     *
     * @param views the remote views
     */
    public final void populateViews(RemoteViews views) {
        // An exception in any setter skips the ones after it, and the partly filled views are
        // still sent out.
        try {
            setBackground(views, R.id.backgroundImage);

            setLastUpdateTime(views, R.id.txtViewLastUpdateDate);
            setTemperature(views, R.id.txtViewTemp, false);
            setMaxTemp(views, R.id.txtViewMaxTemp);
            setMinTemp(views, R.id.txtViewMinTemp);
            setRh(views, R.id.txtViewRH);
            setWindText(views, R.id.txtViewWind);

            setUvIndex(views, R.id.txtViewUV, R.id.layoutUV);
            // Each double-brace block creates an anonymous ArrayList subclass holding a single
            // layout id.
            setTempVisibility(views, new ArrayList<Integer>() {{
                add(R.id.layoutTemp);
            }});
            setRhVisibility(views, new ArrayList<Integer>() {{
                add(R.id.layoutRH);
            }});
            setWindVisibility(views, new ArrayList<Integer>() {{
                add(R.id.layoutWind);
            }});
            updateWarnings(views, true, 6, false);
            updateSwtVisibility(views, R.id.linearLayoutWarnings, R.id.layoutWind);
            setForecast(views, 6);
            setLocationName(views, R.id.txtViewLocation);
            setWeatherIcon(views, R.id.imgViewNow);
            setSwtText(views, R.id.imgSWT);
            updateRefreshState(views);
            setClickIntents(views, true, true);
        } catch (Exception unused) {
        }
    }

    @Override
    public final Class<?> getWidgetClass() {
        return Widget4x2Forecast.class;
    }

    @Override
    public final void updateWidgets(int[] appWidgetIds) {
        try {
            // One RemoteViews object is built and shared, so every widget id gets the same
            // content.
            RemoteViews localRemoteViews = new RemoteViews(
                    this.context.getPackageName(),
                    R.layout.hko_widget_4x2_forecast_new
            );
            this.populateViews(localRemoteViews);
            // An empty id array updates nothing; an exception partway through leaves the remaining
            // ids untouched.
            for (int num : appWidgetIds) {
                this.appWidgetManager.updateAppWidget(num, localRemoteViews);
            }
        } catch (Exception ignored) {
        }
    }
}
