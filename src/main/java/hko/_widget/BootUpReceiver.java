/*
 * Redraws the app's home-screen widgets that are already placed, once the device finishes booting
 * or this package is replaced. For each class name in CommonLogic.WIDGET_NAME_LIST it creates an
 * instance by reflection and, if that instance is an AbstractWidgetProvider, asks AppWidgetManager
 * for its placed ids and passes them to refreshUI. The try wraps the whole loop, so one class that
 * fails to load or construct stops the refresh of every class after it.
 */
package hko._widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import common.CommonLogic;

public class BootUpReceiver extends BroadcastReceiver {
    public BootUpReceiver() {
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Widget Receiver", "Widget BootUpReceiver");
        // Any other broadcast action is logged and then ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) || Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            this.serviceAfterOnReceive(context);
        }
    }

    private void serviceAfterOnReceive(Context context) {

        try {
            for (String className : CommonLogic.WIDGET_NAME_LIST) {
                // Each listed class needs a public no-argument constructor; the instance only
                // serves to check the type and call refreshUI.
                Object instance = Class.forName(className).getConstructor().newInstance();
                if (instance instanceof AbstractWidgetProvider) {
                    ComponentName thisWidget = new ComponentName(context, className);
                    AppWidgetManager manager = AppWidgetManager.getInstance(context);
                    int[] widgetIds = manager.getAppWidgetIds(thisWidget);
                    // Classes with no placed widgets are skipped, so refreshUI never gets
                    // an empty id array.
                    if (widgetIds.length > 0) {
                        ((AbstractWidgetProvider) instance).refreshUI(new WidgetContextWrapper(context, manager), widgetIds);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
