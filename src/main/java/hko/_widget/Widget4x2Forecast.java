/*
 * Redraws 4x2 forecast widgets: for each id refreshUI builds views through updateWxInfo, adds
 * click handling with the fourth flag true and pushes them, and date-time updates reuse refreshUI.
 * updateWxInfo writes the current readings including wind, a six-day row, location, SWT and
 * warnings before the refresh view.
 */
package hko._widget;

import android.widget.RemoteViews;

import common.MyLog;

import hko.CalleVo_v1_0.R;

import java.util.Arrays;

/**
 * 4x2 widget: current weather with wind and a six-day forecast row.
 */
public final class Widget4x2Forecast extends AbstractWidgetProvider {

    @Override
    public void refreshUI(WidgetContextWrapper wcw, int[] appWidgetIds) {
        // Because the try encloses the loop, an exception on one id is logged and the ids after it
        // are not updated this round.
        try {
            // The click intents carry the widget id, so each widget gets its own RemoteViews.
            for (int appWidgetId : appWidgetIds) {
                RemoteViews views = updateWxInfo(wcw);
                setOnClickEvent(views, wcw, appWidgetId, true, true);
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
        RemoteViews views = new RemoteViews(wcw.getContext().getPackageName(), R.layout.hko_widget_4x2_forecast_new);
        updateWidgetBackground(wcw, views, R.id.backgroundImage);
        updateWidgetLastUpdateTime(wcw, views, R.id.txtViewLastUpdateDate);
        updateWidgetTemp(wcw, views, R.id.txtViewTemp, false);
        updateWidgetMaxTemp(wcw, views, R.id.txtViewMaxTemp);
        updateWidgetMinTemp(wcw, views, R.id.txtViewMinTemp);
        updateWidgetRH(wcw, views, R.id.txtViewRH);
        updateWidgetWind(wcw, views, R.id.txtViewWind);
        updateWidgetUV(wcw, views, R.id.txtViewUV, R.id.layoutUV);
        setTempDisplay(wcw, views, Arrays.asList(R.id.layoutTemp));
        setRHDisplay(wcw, views, Arrays.asList(R.id.layoutRH));
        // Wind display is set only by the 4x2 and 4x4 forecast classes, after the wind text is
        // written.
        setWindDisplay(wcw, views, Arrays.asList(R.id.layoutWind));
        // Unlike the info classes, the last flag is false; the replace call after it pairs the
        // warnings layout with the wind layout, not the location layout.
        updateWidgetWarningIcons(wcw, views, "imgViewWarning", true, 6, false);
        replaceWarningIconsWithOthersInfo(wcw, views, R.id.linearLayoutWarnings, R.id.layoutWind);
        // Six days, the same count as the 4x4 forecast.
        updateWidgetNDaysWxInfo(wcw, views, "dayDate", "dayTemp", "dayImg", 6);
        updateWidgetLocation(wcw, views, R.id.txtViewLocation, false);
        updateWidgetWxIcon(wcw, views, R.id.imgViewNow);
        updateWidgetSWT(wcw, views, R.id.imgSWT);
        updateRefreshView(wcw, views);
        return views;
    }
}
