/*
 * Handles taps on widget controls sent as hko.CalleVo.WIDGET_ACTION broadcasts. onReceive creates
 * the PreferenceControl once, filters on the action, and passes the intent to handleWidgetAction,
 * which acts on its mode extra. ChangeForecastInfo flips the widget's forecast-info flag and
 * redraws the widgets; ManualRefreshData enqueues a manual widget update. A null or other mode
 * does nothing, and exceptions are swallowed at both levels.
 */
package hko.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.preference.PreferenceControl;
import hko.widget.service.WidgetUpdateWorker;
import hko.widget.util.WidgetServiceUtils;

import org.apache.commons.lang3.StringUtils;


public final class PendingIntentReceiver extends BroadcastReceiver {
    public PreferenceControl settings;
    public volatile boolean injected = false;
    public final Object lock = new Object();

    public final void handleWidgetAction(Context context, PreferenceControl settings, Intent intent) {
        try {
            String mode = intent.getStringExtra("mode");
            if (mode != null) {
                // Switch on the hash codes of "ChangeForecastInfo" and "ManualRefreshData".
                int hash = mode.hashCode();
                int hashChangeForecast = 959400249;
                // The hash test only narrows the choice; the equals checks that follow still
                // reject a different mode that happens to share a hash.
                if (hash != hashChangeForecast) {
                    int hashManual = 1095407967;
                    if (hash != hashManual) {
                        return;
                    } else if (mode.equals("ManualRefreshData")) {
                        WidgetUpdateWorker.enqueueManualUpdate(context, false);
                    }
                } else if (mode.equals("ChangeForecastInfo")) {
                    int current = settings.getWidgetChangeForecastInfoFlag();
                    // Toggles between 0 and 1: 0 becomes 1 and 1 becomes 0, and an unexpected
                    // stored 2 becomes 1.
                    int next = (current + 1) % 2;
                    settings.setWidgetChangeForecastInfoFlag(next);
                    // Only the widget UI is redrawn for this mode; no data update is queued.
                    WidgetServiceUtils.refreshWidgetUI(context);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Double-checked locking: the settings are set before the volatile flag is raised, so
     * other threads see them.
     */
    public final void injectDependencies(Context context, Intent intent) {
        if (!injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    this.settings = new PreferenceControl(context);
                    this.injected = true;
                }
            }
        }
    }

    public final void onReceive(Context context, Intent intent) {
        this.injectDependencies(context, intent);
        if (intent != null) {
            try {
                String action = intent.getAction();
                // Null or empty actions stop here before any comparison.
                if (StringUtils.isEmpty(action)) return;
                if ("hko.CalleVo.WIDGET_ACTION".equals(action)) {
                    this.handleWidgetAction(context, this.settings, intent);
                }
            } catch (Exception e) {
            }
        }
    }
}
