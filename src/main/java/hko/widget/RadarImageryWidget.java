/*
 * An app widget provider for radar imagery that hands all drawing to RadarWidgetProvider and keeps
 * the periodic auto-update job in step with widget lifecycle events. Redraws arrive through
 * refreshUI, performAsyncDateTimeUpdate and resizing, and each redraws the affected widget IDs.
 * updateWxInfo instead builds one default-size layout. Each add, update, delete or disable calls
 * WidgetAutoUpdateWorker.start as an automatic start. That call re-checks the agreement and
 * whether widgets exist, then enqueues or cancels the periodic job.
 */
package hko.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko._widget.AbstractWidgetProvider;
import hko._widget.WidgetContextWrapper;
import hko.widget.service.WidgetAutoUpdateWorker;

import unnamed.RadarWidgetProvider;

public final class RadarImageryWidget extends AbstractWidgetProvider
{
    /**
     * Draws every given radar widget for its own size and radar settings.
     */
    @Override
    public final void refreshUI(WidgetContextWrapper wcw, int[] appWidgetIds) {
        // Any drawing error is swallowed so it does not escape the widget host callback.
        try {
            final RadarWidgetProvider radarWidgetProvider = new RadarWidgetProvider(wcw);
            radarWidgetProvider.updateWidgets(appWidgetIds);
        }
        catch (final Exception ex) {}
    }

    @Override
    public final void performAsyncDateTimeUpdate(WidgetContextWrapper wcw, int[] appWidgetIds) {
        // The date and time update is the same full redraw as refreshUI.
        refreshUI(wcw, appWidgetIds);
    }

    /**
     * The default-size layout filled with the current data, without a radar image.
     */
    @Override
    public final RemoteViews updateWxInfo(WidgetContextWrapper wcw) {
        final RadarWidgetProvider radarWidgetProvider = new RadarWidgetProvider(wcw);
        final RemoteViews views = new RemoteViews(wcw.getContext().getPackageName(), R.layout.hko_widget_radar_layout);
        radarWidgetProvider.populateRemoteViews(views, radarWidgetProvider.buildViewState(), null);
        return views;
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        try {
            final RadarWidgetProvider radarWidgetProvider = new RadarWidgetProvider(context);
            // Only the resized widget is redrawn, so its layout follows its new options.
            radarWidgetProvider.updateWidget(appWidgetId);
        }
        catch (final Exception exception) {}
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        // The base frees the host IDs.
        super.onDeleted(context, appWidgetIds);
        // After removal, start re-checks whether any widget remains. With none left, canRefresh is
        // false and the periodic job is cancelled.
        WidgetAutoUpdateWorker.start(context, new PreferenceControl(context), true);
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        // Disabling means the last widget is gone, so the same check cancels the job.
        WidgetAutoUpdateWorker.start(context, new PreferenceControl(context), true);
    }

    @Override
    public final void onEnabled(Context context) {
        // The base refreshes every instance of this provider when the first is added.
        super.onEnabled(context);
        // The automatic start keeps an existing job's timing instead of restarting its period.
        WidgetAutoUpdateWorker.start(context, new PreferenceControl(context), true);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The base draws the widgets through refreshUI.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        WidgetAutoUpdateWorker.start(context, new PreferenceControl(context), true);
    }
}
