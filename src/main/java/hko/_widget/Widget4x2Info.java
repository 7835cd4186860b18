/*
 * Redraws 4x2 info widgets: refreshUI builds views per id through updateWxInfo, attaches click
 * handling with the fourth flag false and pushes them, and date-time updates run the same path.
 * updateWxInfo fills current, maximum and minimum temperature, humidity, UV, location, SWT,
 * warnings, weather icon and update time, with no forecast row.
 */
package hko._widget;

import android.widget.RemoteViews;

import common.MyLog;

import hko.CalleVo_v1_0.R;

import java.util.Arrays;

/**
 * 4x2 widget: the 4x1 current weather in the larger size.
 */
public final class Widget4x2Info extends AbstractWidgetProvider {

    @Override
    public void refreshUI(WidgetContextWrapper wcw, int[] appWidgetIds) {
        // The loop sits inside the try, so a failure on one id is logged and stops the rest.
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
        RemoteViews views = new RemoteViews(wcw.getContext().getPackageName(), R.layout.hko_widget_4x2);
        updateWidgetBackground(wcw, views, R.id.backgroundImage);
        updateWidgetTemp(wcw, views, R.id.txtViewTemp, false);
        updateWidgetMaxTemp(wcw, views, R.id.txtViewMaxTemp);
        updateWidgetMinTemp(wcw, views, R.id.txtViewMinTemp);
        updateWidgetRH(wcw, views, R.id.txtViewRH);
        updateWidgetUV(wcw, views, R.id.txtViewUV, R.id.layoutUV);
        // Temperature display covers all three temperature layouts, after their values are
        // written.
        setTempDisplay(wcw, views, Arrays.asList(R.id.layoutTemp, R.id.layoutMaxTemp, R.id.layoutMinTemp));
        setRHDisplay(wcw, views, Arrays.asList(R.id.layoutRH));
        updateWidgetLocation(wcw, views, R.id.txtViewLocation, false);
        updateWidgetSWT(wcw, views, R.id.imgSWT);
        updateWidgetWarningIcons(wcw, views, "imgViewWarning", true, 6, true);
        // Follows the warning icons and pairs the warnings layout with the location layout, as the
        // 4x1 classes do.
        replaceWarningIconsWithOthersInfo(wcw, views, R.id.linearLayoutWarnings, R.id.layoutLocation);
        updateWidgetWxIcon(wcw, views, R.id.imgViewNow);
        updateWidgetLastUpdateTime(wcw, views, R.id.txtViewLastUpdateDate);
        updateRefreshView(wcw, views);
        return views;
    }
}
