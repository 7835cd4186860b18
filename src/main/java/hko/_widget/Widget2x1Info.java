/*
 * Redraws 2x1 info widgets: refreshUI builds each widget's RemoteViews through updateWxInfo, adds
 * click handling with the fourth flag false, and pushes it to the AppWidgetManager; date-time
 * updates call refreshUI too. Its updateWxInfo is the 2x1 forecast sequence without the forecast
 * row, on its own layout.
 */
package hko._widget;

import android.widget.RemoteViews;

import common.MyLog;

import hko.CalleVo_v1_0.R;

import java.util.Arrays;

/**
 * 2x1 widget: temperature, humidity, UV index, warnings, weather icon and last-update time.
 */
public final class Widget2x1Info extends AbstractWidgetProvider {

    @Override
    public void refreshUI(WidgetContextWrapper wcw, int[] appWidgetIds) {
        // One exception stops the loop and is only logged, so ids after it keep their previous
        // views.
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
        RemoteViews views = new RemoteViews(wcw.getContext().getPackageName(), R.layout.hko_widget_2x1_info_new);
        updateWidgetBackground(wcw, views, R.id.backgroundImage);
        updateWidgetTemp(wcw, views, R.id.txtViewTemp, false);
        updateWidgetRH(wcw, views, R.id.txtViewRH);
        updateWidgetUV(wcw, views, R.id.txtViewUV, R.id.layoutUV);
        // The display setters run after the values are written and each gets a list of views: the
        // temperature text with its unit, then the humidity text with its icon.
        setTempDisplay(wcw, views, Arrays.asList(R.id.txtViewTemp, R.id.txtViewTempUnit));
        setRHDisplay(wcw, views, Arrays.asList(R.id.txtViewRH, R.id.imgViewRH));
        updateWidgetWarningIcons(wcw, views, "imgViewWarning", false, 5, true);
        replaceWarningIconsWithOthersInfoWithoutSWT(wcw, views, R.id.linearLayoutWarnings, R.id.layoutHeaderInfo);
        updateWidgetWxIcon(wcw, views, R.id.imgViewNow);
        updateWidgetLastUpdateTimeShortForm(wcw, views, R.id.txtViewLastUpdateDate);
        updateRefreshView(wcw, views);
        return views;
    }
}
