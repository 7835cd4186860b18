/*
 * On boot completion or replacement of this package, first restarts the notification registration
 * and then redraws every placed widget. Registration starts RegistrationIntentService with the
 * "Register" action only when both preference flags are on. The widget pass instantiates each
 * class in CommonLogic.WIDGET_NAME_LIST by reflection and calls refreshUI on those that are
 * AbstractWidgetProvider and have placed widget ids. The two steps sit in separate try blocks, so
 * a failure while reading preferences or starting the service does not stop the widget refresh.
 */
package hko._widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import common.CommonLogic;
import common.preference.PreferenceControl;

import hko._gcm.RegistrationIntentService;

public class PackageReceiver extends BroadcastReceiver {
    public PackageReceiver() {
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Widget Receiver", "Widget PackageReceiver ");
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) || Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            this.serviceAfterOnReceive(context);
        }
    }

    private void serviceAfterOnReceive(Context context) {

        /* Re-register the DR notification on bootUp */
        PreferenceControl prefControl = new PreferenceControl(context);
        try {
            // Both the subscription flag and the warning-notification flag must be true; if either
            // is off, nothing is registered.
            if (prefControl.getIsScbscribeNotificaionDr() && prefControl.isWarningNotificationOn()) {
                Intent intentR = new Intent(context, RegistrationIntentService.class);
                intentR.putExtra("action", "Register");
                context.startService(intentR);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // The whole loop shares one try, so an exception for one class skips all the classes
            // after it.
            for (String className : CommonLogic.WIDGET_NAME_LIST) {
                Object instance = Class.forName(className).getConstructor().newInstance();
                if (instance instanceof AbstractWidgetProvider) {
                    ComponentName thisWidget = new ComponentName(context, className);
                    AppWidgetManager manager = AppWidgetManager.getInstance(context);
                    int[] widgetIds = manager.getAppWidgetIds(thisWidget);
                    // Classes with no placed widgets are skipped, so refreshUI never gets an empty
                    // id array.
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
