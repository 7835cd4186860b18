/*
 * Refreshes the app's home-screen widgets when the screen turns on, as long as automatic updates
 * are enabled and the configured interval has passed since the last stored refresh time. Any other
 * broadcast action only clears the static screen flag. updateWidget saves the new timestamp first,
 * then loads each listed widget class by reflection and asks every AbstractWidgetProvider to
 * redraw its placed widget ids.
 */
package hko.receivers;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Constructor;

import common.CommonLogic;
import common.preference.PreferenceControl;

import hko._widget.AbstractWidgetProvider;
import hko._widget.WidgetContextWrapper;

public class ScreenReceiver extends BroadcastReceiver {

    /**
     * Static, so the value is shared by every receiver instance; it starts as true.
     */
    public static boolean wasScreenOn = true;
    
    PreferenceControl prefControl;

    @Override
    public void onReceive(Context context, Intent intent) {
    	
    	// Rebuilt on each broadcast; updateWidget and isTimeToUpdateWidget read it, so it must be
    	// set first.
    	prefControl = new PreferenceControl(context);
    	
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
        	wasScreenOn = true;
        	
        	updateWidget(context);
        	
        } else {
            wasScreenOn = false;
        }

    }
    
    private void updateWidget(Context context) {
    	try {
    		if (!prefControl.getWidgetManuallyUpdateOnly() && isTimeToUpdateWidget(context)) {    		
				try {

					// The timestamp is saved before the loop, so a refresh that fails partway
					// still waits a full interval before the next try.
					prefControl.setTimeStampOfUdpateWidget(System.currentTimeMillis());
					for(int j=0; j<CommonLogic.WIDGET_NAME_LIST.length; j++){
						
						String widgetName = CommonLogic.WIDGET_NAME_LIST[j];
						// Each class needs a public no-argument constructor; if any lookup fails,
						// the catch below ends the loop for the remaining names.
						Class<?> clazz = Class.forName(widgetName);
						Constructor<?> constructor = clazz.getConstructor();
						Object instance = constructor.newInstance();
						
						if(instance instanceof AbstractWidgetProvider){
							
							ComponentName thisWidget = new ComponentName(context, widgetName);
							AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
						    int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
						    // Providers with no placed widgets are skipped.
						    if (allWidgetIds.length > 0) {
						    	((AbstractWidgetProvider) instance).refreshUI(new WidgetContextWrapper(context, appWidgetManager), allWidgetIds);
						    }
							
						}
					
					}
					
					Log.d("widget message", "trigger on screen on receiver");

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
	
	private boolean isTimeToUpdateWidget(Context context) {
		boolean result = false;
		if(!prefControl.getWidgetManuallyUpdateOnly()){
			// The preference is in minutes, so 30 becomes 1,800,000 ms.
			int widgetUpdateInterval = 1000 * 60 * prefControl.getWidgetUpdateInterval();
			
			try {
				long timeTemp = System.currentTimeMillis() - prefControl.getTimeStampOfUdpateWidget();
				if(timeTemp >= widgetUpdateInterval){
					result = true;
				}
			} catch (Exception e) {
				// If the stored timestamp can't be read, the update counts as due.
				result = true;
				e.printStackTrace();
			}
		}
		return result;
	}
}
