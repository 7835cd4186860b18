/*
 * Base for home-screen widget providers in which subclasses supply updateWidgets and
 * refreshWidget. Each of the four overridden lifecycle callbacks is final and runs the framework
 * behaviour first, then any subclass hook or cleanup, then reschedules WidgetAutoUpdateWorker with
 * the settings field and false. Exceptions from the hooks and from id cleanup are swallowed, so
 * the rescheduling still runs when drawing fails.
 */
package unnamed;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import hko.widget.service.WidgetAutoUpdateWorker;

public abstract class BaseWidgetProvider extends AppWidgetProvider {

    /**
     * Handed unchanged to every WidgetAutoUpdateWorker.schedule call below.
     */
    public WidgetUpdater settings;

    public abstract void updateWidgets(Context ctx, int[] src);
    public abstract void refreshWidget(Context ctx);

    /**
     * Refreshes through the subclass before AppWidgetProvider dispatches the intent to the
     * matching callback below.
     */
    public final void onReceiveIntent(Context ctx, Intent intent) {
        refreshWidget(ctx);
        super.onReceive(ctx, intent);
    }

    @Override
    public final void onDeleted(Context ctx, int[] appWidgetIds) {
        super.onDeleted(ctx, appWidgetIds);
        try {
            // Releases each removed widget id through a host created with id 1; any exception here
            // is ignored.
            AppWidgetHost appHost = new AppWidgetHost(ctx, 1);
            for (int id : appWidgetIds) {
                appHost.deleteAppWidgetId(id);
            }
        } catch (Exception e) {}
        WidgetAutoUpdateWorker.schedule(ctx, settings, false);
    }

    @Override
    public final void onDisabled(Context ctx) {
        super.onDisabled(ctx);
        WidgetAutoUpdateWorker.schedule(ctx, settings, false);
    }

    @Override
    public final void onEnabled(Context ctx) {
        super.onEnabled(ctx);
        try {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(ctx);
            // onEnabled receives no ids, so it asks the manager for every id bound to this
            // concrete provider class.
            int[] ids = widgetManager.getAppWidgetIds(new ComponentName(ctx, getClass()));
            updateWidgets(ctx, ids);
        } catch (Exception ignored) {}
        WidgetAutoUpdateWorker.schedule(ctx, settings, false);
    }

    @Override
    public final void onUpdate(Context ctx, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(ctx, appWidgetManager, appWidgetIds);
        try { updateWidgets(ctx, appWidgetIds); } catch (Exception e) {}
        WidgetAutoUpdateWorker.schedule(ctx, settings, false);
    }
}
