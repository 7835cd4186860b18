/*
 * Renders the 2x1 information widget. One RemoteViews of the 2x1 layout is filled through the
 * inherited setters, covering background, readings, warnings, icon, update time, refresh state and
 * click intents. The same views are then pushed to each widget id.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import hko.CalleVo_v1_0.R;
import hko._widget.Widget2x1Info;
import hko.widget.vo.WidgetData;

import java.util.ArrayList;

public final class Widget2x1Updater extends WidgetRemoteViewsUpdater {

    @Override
    public void updateWidgets(int[] widgetIds) {
        try {
            // The views are built once and shared across all ids. A failure while pushing silently
            // skips the ids after it.
            RemoteViews rv = new RemoteViews(this.context.getPackageName(), (int) R.layout.hko_widget_2x1_info_new);
            populateViews(rv);
            for (int id : widgetIds) {
                this.appWidgetManager.updateAppWidget(id, rv);
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public Class getWidgetClass() {
        return Widget2x1Info.class;
    }

    public void populateViews(RemoteViews rvData) {
        // Any exception ends filling early without reporting. The views filled so far are still
        // pushed by updateWidgets.
        try {

            setBackground(rvData, (int) R.id.backgroundImage);

            setTemperature(rvData, R.id.txtViewTemp, false);

            setRh(rvData,  R.id.txtViewRH);

            setUvIndex(rvData,R.id.txtViewUV,  R.id.layoutUV) ;

            // The value text and its unit or icon ids are passed together, so one visibility call
            // governs the whole group.
            ArrayList<Integer> arrayListIDsTemp = new ArrayList();
            arrayListIDsTemp.add(R.id.txtViewTemp);
            arrayListIDsTemp.add(R.id.txtViewTempUnit);
            setTempVisibility(rvData, arrayListIDsTemp);

            ArrayList<Integer> arrayListIDsRH = new ArrayList();
            arrayListIDsRH.add(R.id.txtViewRH);
            arrayListIDsRH.add(R.id.imgViewRH);
            setRhVisibility(rvData, arrayListIDsRH);

            updateWarnings(rvData, false, 5, true) ;

            updateSwtVisibilityTrimmed(rvData, R.id.linearLayoutWarnings, R.id.layoutHeaderInfo);

            setWeatherIcon(rvData, R.id.imgViewNow);

            setShortLastUpdateTime(rvData,  R.id.txtViewLastUpdateDate);

            updateRefreshState(rvData);

            setClickIntents(rvData, true, false);

        } catch (Exception ignored) {
        }
    }

    public Widget2x1Updater(Context context, WidgetUpdaterBackend backend) {
        super(context, backend);
    }

    public Widget2x1Updater(Context context, WidgetUpdaterBackend updaterBackend,
                            AppWidgetManager appWidgetManager,
                            WidgetData widgetData) {
        super(context, updaterBackend, appWidgetManager, widgetData);
    }


}
