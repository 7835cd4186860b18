/*
 * Fills a 4x1 widget layout and pushes it through AppWidgetManager. updateWidgets creates one
 * RemoteViews from the layout and runs bindViews on it, then sends that same RemoteViews to every
 * widget id. bindViews sets the background, temperatures, humidity, UV index, location, warnings,
 * weather icon, last update time, refresh state and click intents.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import hko.CalleVo_v1_0.R;
import hko._widget.Widget4x1Info;
import hko.widget.vo.WidgetData;

import java.util.ArrayList;

public final class Widget4x1Updater extends WidgetRemoteViewsUpdater {
    public final void bindViews(RemoteViews views) {
        // All steps share one try, so a step that throws leaves every later view unset while
        // earlier ones stay applied, and nothing reaches the caller.
        try {
            this.setBackground(views, R.id.backgroundImage);
            this.setTemperature(views, R.id.txtViewTemp, false);
            this.setMaxTemp(views, R.id.txtViewMaxTemp);
            this.setMinTemp(views, R.id.txtViewMinTemp);
            this.setRh(views, R.id.txtViewRH);
            this.setUvIndex(views, R.id.txtViewUV, R.id.layoutUV);
            // The three temperature row ids are passed as one list, so a single call handles
            // visibility for the current, max and min rows together.
            ArrayList tempLayouts = new ArrayList();
            tempLayouts.add(Integer.valueOf(R.id.layoutTemp));
            tempLayouts.add(Integer.valueOf(R.id.layoutMaxTemp));
            tempLayouts.add(Integer.valueOf(R.id.layoutMinTemp));
            this.setTempVisibility(views, tempLayouts);
            // Humidity has just one row, but it is still passed as a list to match the temperature
            // call's form.
            ArrayList rhLayouts = new ArrayList();
            rhLayouts.add(Integer.valueOf(R.id.layoutRH));
            this.setRhVisibility(views, rhLayouts);
            this.setLocationName(views, R.id.txtViewLocation);
            this.setSwtText(views, R.id.imgSWT);
            this.updateWarnings(views, true, 6, true);
            this.updateSwtVisibility(views, R.id.linearLayoutWarnings, R.id.layoutLocation);
            this.setWeatherIcon(views, R.id.imgViewNow);
            this.setLastUpdateTime(views, R.id.txtViewLastUpdateDate);
            this.updateRefreshState(views);
            this.setClickIntents(views, true, false);
        }
        catch(Exception e) {
        }
    }

    @Override
    public final Class getWidgetClass() {
        return Widget4x1Info.class;
    }

    @Override
    public final void updateWidgets(int[] appWidgetIds) {
        try {
            // One RemoteViews is built per call and reused for every id, so all widgets in the
            // array show identical content.
            RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.hko_widget_4x1_info_new);
            this.bindViews(views);
            int[] ids = appWidgetIds;
            int count = ids.length;
            int i;
            // An empty id array updates nothing, although bindViews has already run.
            for(i = 0; i < count; ++i) {
                this.appWidgetManager.updateAppWidget(ids[i], views);
            }
        }
        catch(Exception e) {
        }
    }

    public Widget4x1Updater(Context context, WidgetSettings settings) {
        super(context, settings);
    }

    public Widget4x1Updater(Context context, WidgetSettings settings, AppWidgetManager manager, WidgetData data) {
        super(context, settings, manager, data);
    }
}
