/*
 * Restarts the app's background work: FCM subscription, ongoing notification updates, widgets,
 * warning polling and nowcast. This happens only once both the disclaimer and privacy agreements
 * are accepted. onReceive first clears the widget-initialised flag and the ongoing-notification
 * timestamp, then starts everything with the timestamp check bypassed.
 */
package common.service;

import android.content.Context;

import androidx.annotation.NonNull;

import common.MyLog;
import common.preference.PreferenceControl;

import hko._ongoing_notification.OngoingNotificationAutoUpdateWorker;
import hko.fcm.service.FCMSubscribeWorker;
import hko.notification.WarningPollingWorker;
import hko.nowcast.service.NowcastLogic;
import hko.widget.util.WidgetServiceUtils;

public final class ServiceRebuildManager {

    public enum Action {
        ON_BOOT,
        ON_PACKAGE_REPLACED,
    }

    public static void onNeedStart(@NonNull Context context, @NonNull PreferenceControl control,
                                   boolean bIgnoreTimestampCheck) {
        try {
            // If either agreement is unaccepted, nothing is started at all.
            if (control.getAppDisclaimerAgreementIsAccepted() &&
                    control.getAppPrivacyAgreementIsAccepted()) {
                // The starters run in this order inside one try. An exception from one skips those
                // after it, and the exception is logged rather than thrown.
                FCMSubscribeWorker.startService(context, control);
                OngoingNotificationAutoUpdateWorker.onNeedStart(context, control,
                        bIgnoreTimestampCheck);
                WidgetServiceUtils.onNeedStart(context, control, bIgnoreTimestampCheck);
                WarningPollingWorker.onNeedStart(context, control, bIgnoreTimestampCheck);
                NowcastLogic.onNeedStart(context, control, bIgnoreTimestampCheck);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public static void onReceive(@NonNull Context context, @NonNull PreferenceControl control) {
        try {
            // The reset has its own try, so a failure here is logged and onNeedStart below still
            // runs.
            control.setWidgetIsInitialize(false);
            control.setTimeStampOfUpdatingOngoingNotification(0L);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        // Passing true makes each starter ignore its stored timestamp check.
        onNeedStart(context, control, true);
    }
}
