/*
 * Fills and pushes the 1x1 home-screen widget. updateWidgets builds one RemoteViews from the 1x1
 * layout, passes it to populateViews and then sends that same object to every given widget id.
 * populateViews runs the base class's setters in a fixed order: background, temperature, icon,
 * update time, temperature visibility, refresh state and click intents. Because each method wraps
 * its work in a single try block, an exception silently skips all remaining steps or remaining
 * ids. An empty id array still builds the views but pushes nothing.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import hko.CalleVo_v1_0.R;
import hko._widget.Widget1x1Info;
import hko.widget.vo.WidgetData;

import java.util.ArrayList;

public final class Widget1x1Provider extends WidgetRemoteViewsUpdater {
    public Widget1x1Provider(Context context, WidgetUpdater widgetUpdater, AppWidgetManager appWidgetManager, WidgetData widgetData) {
        super(context, widgetUpdater, appWidgetManager, widgetData);
    }

    public final void populateViews(RemoteViews remoteViews) {
        try {
            setBackground(remoteViews, R.id.backgroundImage);
            setTemperature(remoteViews, R.id.txtViewTemp, true);
            setWeatherIcon(remoteViews, R.id.imgViewNow);
            setShortLastUpdateTime(remoteViews, R.id.imgViewRefresh);
            // The list names the views whose visibility setTempVisibility controls; here that is
            // only the temperature text.
            ArrayList arrayList = new ArrayList();
            arrayList.add(Integer.valueOf(R.id.txtViewTemp));
            setTempVisibility(remoteViews, arrayList);
            updateRefreshState(remoteViews);
            setClickIntents(remoteViews, true, false);
        } catch (Exception unused) {
        }
    }

    @Override
    public final Class getWidgetClass() {
        // The widget class this updater serves.
        return Widget1x1Info.class;
    }

    @Override
    public final void updateWidgets(int[] iArr) {
        try {
            RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.hko_widget_1x1_info_new);
            populateViews(remoteViews);
            for (int i : iArr) {
                // One shared RemoteViews goes to every id, so all widgets get identical content.
                this.appWidgetManager.updateAppWidget(i, remoteViews);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Passes only the context and updater to the base class; the manager and widget data come from
     * whatever that constructor provides.
     */
    public Widget1x1Provider(Context context, WidgetUpdater widgetUpdater) {
        super(context, widgetUpdater);
    }
}
