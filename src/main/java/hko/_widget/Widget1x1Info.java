/*
 * Redraws 1x1 home-screen widgets: refreshUI builds one RemoteViews per widget id through
 * updateWxInfo, adds click handling and hands it to the AppWidgetManager, and a date-time update
 * takes the same full path.
 */
package hko._widget;

import android.widget.RemoteViews;

import common.MyLog;

import hko.CalleVo_v1_0.R;

import java.util.Arrays;

/**
 * 1x1 widget: temperature, weather icon, background and last-update time.
 */
public final class Widget1x1Info extends AbstractWidgetProvider {

    @Override
    public void refreshUI(WidgetContextWrapper wcw, int[] appWidgetIds) {
        // The try wraps the whole loop, so one failure is logged and the ids after it are skipped
        // this round.
        try {
            // The click intents carry the widget id, so each widget gets its own RemoteViews.
            for (int appWidgetId : appWidgetIds) {
                RemoteViews views = updateWxInfo(wcw);
                setOnClickEvent(views, wcw, appWidgetId, true, false);
                wcw.getAppWidgetManager().updateAppWidget(appWidgetId, views);
            }
        }
        catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Override
    public void performAsyncDateTimeUpdate(WidgetContextWrapper wcw, int[] appWidgetIds) {
        refreshUI(wcw, appWidgetIds);
    }

    @Override
    public RemoteViews updateWxInfo(WidgetContextWrapper wcw) {
        RemoteViews views = new RemoteViews(wcw.getContext().getPackageName(), R.layout.hko_widget_1x1_info_new);
        updateWidgetBackground(wcw, views, R.id.backgroundImage);
        updateWidgetTemp(wcw, views, R.id.txtViewTemp, true);
        updateWidgetWxIcon(wcw, views, R.id.imgViewNow);
        updateWidgetLastUpdateTimeShortForm(wcw, views, R.id.txtViewLastUpdateDate);
        // Runs after the temperature is written; the other widget classes pass false to
        // updateWidgetTemp where this one passes true.
        setTempDisplay(wcw, views, Arrays.asList(R.id.txtViewTemp));
        updateRefreshView(wcw, views);
        return views;
    }
}
