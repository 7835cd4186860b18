package hko.nowcast.service;

import android.content.Context;

import androidx.annotation.NonNull;

import common.MyLog;
import common.preference.PreferenceControl;

import hko.fcm.core.FCMLogic;
import hko.rainfallnowcast.RainfallNowcastPollingService;

public final class NowcastLogic {

    /**
     * Chooses between FCM location updates and rainfall polling; only one of the two may stay
     * active, so each branch stops the other. Any exception is logged and swallowed.
     */
    public static void onNeedStart(@NonNull Context context,
                                   @NonNull PreferenceControl control,
                                   boolean isFirstStart) {
        try {
            boolean isNowcastNotiOn = control.isRainfallNowcastNotificationOn();

            if (isNowcastNotiOn) {
                // With FCM support the server pushes nowcast, so polling must be cancelled here or
                // both paths would alert.
                if (FCMLogic.isSupportFCMNowcast(context)) {
                    //Turn off rainfall polling always
                    RainfallNowcastPollingService.cancelRainfallPolling(context);

                    boolean LUAutoMode = control.isRainfallNowcastNotiAutoPositioning();
                    // Location updates run only in auto positioning; a fixed location needs no LU
                    // work.
                    if (LUAutoMode) { //turn on LU Service only when toggle is Yes
                        // run LU Service once
                        NowcastUpdateServiceCompat.startService(context, control, isFirstStart);
                    } else {
                        NowcastUpdateServiceCompat.stopService(context);
                    }
                } else {
                    // stop LU service AND start rainfall polling
                    NowcastUpdateServiceCompat.stopService(context);
                    // Without FCM support, polling is the only source, and the LU worker is
                    // stopped first so no update runs for a path that cannot deliver.
                    RainfallNowcastPollingService.startRainfallPolling(context);
                }
            } else {
                // Notifications off: both workers are stopped.
                RainfallNowcastPollingService.cancelRainfallPolling(context);
                NowcastUpdateServiceCompat.stopService(context);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public static void refreshNowcast(Context context) {
        refreshNowcast(context, new PreferenceControl(context));
    }

    /**
     * Same branching as onNeedStart, but the subscription is always re-sent once, even when
     * notifications are off, so the server learns the new status.
     */
    public static void refreshNowcast(Context context, PreferenceControl control) {
        if (control.isRainfallNowcastNotificationOn()) {
            if (FCMLogic.isSupportFCMNowcast(context)) {
                //If Nowcast is on, turn off polling

                // run once Subscribe service
                // run once LU service
                RainfallNowcastPollingService.cancelRainfallPolling(context);
                NowcastSubscribeService.startService(context);
                boolean LUAutoMode = control.isRainfallNowcastNotiAutoPositioning();
                if (LUAutoMode) {
                    // Passes true as the first-start flag so the update is forced on refresh.
                    NowcastUpdateServiceCompat.startService(context, control, true);
                } else {
                    NowcastUpdateServiceCompat.stopService(context);
                }
            } else {
                //turn on Nowcast Polling Service

                // ensure LU service off
                // run once SubscribeService
                // start rainfall polling
                NowcastUpdateServiceCompat.stopService(context);
                NowcastSubscribeService.startService(context);
                RainfallNowcastPollingService.startRainfallPolling(context);
            }
        } else {
            //turn off Polling

            // ensure LU service off
            // ensure rainfall polling service off
            // run once SubscribeService
            RainfallNowcastPollingService.cancelRainfallPolling(context);
            NowcastUpdateServiceCompat.stopService(context);
            NowcastSubscribeService.startService(context);
        }
    }
}
