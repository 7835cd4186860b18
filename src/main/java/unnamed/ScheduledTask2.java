/*
 * Runs one of three steps of a widget setup screen, picked by the mode given at construction. Mode
 * 0 shows the loading indicator; mode 1 shows a message naming the chosen widget type and its
 * update interval; any other mode hides the indicator, schedules automatic widget updates with the
 * activity's settings and closes the activity.
 */
package unnamed;

import hko.CalleVo_v1_0.R;
import hko.widget.service.WidgetAutoUpdateWorker;

import java.util.HashMap;

public final class ScheduledTask2 implements Task2 {
    public final int mode;
    public final WidgetConfigActivity activity;

    public ScheduledTask2(WidgetConfigActivity widgetConfigActivity, int i) {
        this.mode = i;
        this.activity = widgetConfigActivity;
    }

    @Override // unnamed.Task2
    public final void run() {
        int i = this.mode;
        WidgetConfigActivity widgetConfigActivity = this.activity;
        switch (i) {
            case 0:
                widgetConfigActivity.loadingIndicator.show();
                return;
            case 1:
                try {
                    HashMap widgetNames = WidgetUtils.getWidgetNames();
                    // Only a provider class found in the name map gets a message; others are
                    // skipped silently.
                    if (widgetNames.containsKey(widgetConfigActivity.providerClassName)) {
                        String interval = Integer.toString(widgetConfigActivity.updateInterval);
                        // An interval of 30 is shown as "30", while -1 is shown as "manual".
                        if ("-1".equals(interval)) {
                            interval = "manual";
                        }
                        String message = widgetConfigActivity.getString(R.string.widget_create_txt_link, widgetNames.get(widgetConfigActivity.providerClassName), interval);
                        widgetConfigActivity.toastHelper.showMessage(message, true);
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                widgetConfigActivity.loadingIndicator.hide();
                WidgetAutoUpdateWorker.schedule(widgetConfigActivity, widgetConfigActivity.widgetSettings, true);
                widgetConfigActivity.finish();
                return;
        }
    }
}
