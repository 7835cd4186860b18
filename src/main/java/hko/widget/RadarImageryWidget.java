package hko.widget;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import hko.widget.service.WidgetAutoUpdateWorker;

import unnamed.ApplicationComponent;
import unnamed.ComponentLocator;
import unnamed.ContextUtils;
import unnamed.RadarImageryWidgetInjector;
import unnamed.RadarWidgetProvider;
import unnamed.WidgetUpdater;

/**
 * Home-screen radar widget; every lifecycle callback refreshes the widgets and reschedules
 * periodic auto-update.
 */
public final class RadarImageryWidget extends AppWidgetProvider
{
    public WidgetUpdater settings;
    /**
     * Volatile so the unlocked first check sees a write made under the lock by another thread.
     */
    public volatile boolean explicitlyCalledInheritedInjectOnReceive = false;
    public final Object lock = new Object();

    /**
     * Double-checked locking: the flag is tested again inside the lock so two concurrent receives
     * inject settings only once, and set only after settings is assigned.
     */
    public final void ensureInjected(Context context) {
        if (!this.explicitlyCalledInheritedInjectOnReceive) {
            synchronized (this.lock) {
                if (!this.explicitlyCalledInheritedInjectOnReceive) {
                    ApplicationComponent componentProvider = (ApplicationComponent)(RadarImageryWidgetInjector)ComponentLocator.get(context);
                    this.settings = (WidgetUpdater)componentProvider.widgetUpdaterProvider.get();
                    this.explicitlyCalledInheritedInjectOnReceive = true;
                }
            }
            return;
        }
    }

    public final void handleReceive(Context context, Intent intent) {
        Context wrappedContext = ContextUtils.wrap(context);
        this.doReceive(wrappedContext, intent);
    }

    public final void doReceive(Context context, Intent intent) {
        ensureInjected(context);
        super.onReceive(context, intent);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        try {
            final RadarWidgetProvider radarWidgetProvider = new RadarWidgetProvider(context, this.settings);
            radarWidgetProvider.updateWidget(appWidgetId);
        }
        catch (final Exception exception) {}
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        try {
            // Failures freeing the host IDs are ignored so the reschedule below still runs.
            final AppWidgetHost appWidgetHost = new AppWidgetHost(context, 1);
            for (int length = appWidgetIds.length, n = 0; n < length; ++n) {
                appWidgetHost.deleteAppWidgetId(appWidgetIds[n]);
            }
        }
        catch (final Exception ex) {}
        // Reschedule after removal; schedule cancels periodic work when no widget remains or
        // refresh is not allowed.
        WidgetAutoUpdateWorker.schedule(context, this.settings, false);
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        WidgetAutoUpdateWorker.schedule(context, this.settings, false);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        try {
            final AppWidgetManager instance = AppWidgetManager.getInstance(context);
            // Looks up every instance of this provider so all of them refresh when the first is
            // added.
            final int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(context, this.getClass()));
            final RadarWidgetProvider radarWidgetProvider = new RadarWidgetProvider(context, this.settings);
            radarWidgetProvider.updateWidgets(appWidgetIds);
        }
        catch (final Exception ex) {}
        WidgetAutoUpdateWorker.schedule(context, this.settings, false);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Injection must happen before the superclass dispatches to the callbacks, which all read
        // settings.
        this.ensureInjected(context);
        this.handleReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        try {
            final RadarWidgetProvider radarWidgetProvider = new RadarWidgetProvider(context, this.settings);
            radarWidgetProvider.updateWidgets(appWidgetIds);
        }
        catch (final Exception ex) {}
        WidgetAutoUpdateWorker.schedule(context, this.settings, false);
    }
}
