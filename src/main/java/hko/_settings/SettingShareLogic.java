package hko._settings;

import android.app.Activity;

import common.preference.PreferenceControl;

import hko.nowcast.service.NowcastLogic;
import hko.push.service.WarningSubscribeWorker;

/**
 * Switch changes that the main settings page and the detail screens apply the same way.
 */
public final class SettingShareLogic {

    /**
     * Stores the warning notification switch, then renews the subscription so the server learns
     * the new state.
     */
    public static void onWarningNotificationChange(Activity activity, PreferenceControl prefControl, boolean isChecked) {
        prefControl.setWarningNotificationOn(isChecked);
        WarningSubscribeWorker.enqueueSubscribe(activity);
    }

    /**
     * Stores the nowcast switch, then starts or stops the nowcast work to match it.
     */
    public static void onRainfallNowcastNotificationChange(Activity activity, PreferenceControl prefControl, boolean isOn) {
        prefControl.setRainfallNowcastNotificationOn(isOn);
        NowcastLogic.refreshNowcast(activity, prefControl);
    }
}
