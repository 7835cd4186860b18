/*
 * Decides when FCM register or delete work should run and handles retry backoff, keeping the
 * pending action, retry count, next action time and last success in PreferenceControl.
 * checkAndProcessFcmAction may start FCMRegistrationService, whose startService records the action
 * through setupCallback and sets a next time one minute ahead through updateNextTime. saveResult
 * then clears that state on success, or on failure pushes the next time back and sets a
 * GcmRetryReceiver alarm.
 */
package hko.fcm.core;

import android.content.Context;
import android.os.SystemClock;

import common.CommonLogic;
import common.preference.PreferenceControl;

import hko.receivers.GcmRetryReceiver;

import java.util.concurrent.TimeUnit;

public class FCMRegisterManager {

    public static synchronized void checkAndProcessFcmAction(Context context, boolean isForceCheck) {
        PreferenceControl prefControl = new PreferenceControl(context);
        String action = prefControl.getGcmPendingAction();

        boolean isAccepted = CommonLogic.isAgreementAccepted(prefControl);
        long repeatRegisterInterval = TimeUnit.DAYS.toMillis(7 /* once in 7 days */);
        long sinceLastSuccess = System.currentTimeMillis() - prefControl.getGcmLastSuccessTimestamp();
        // With no recorded success the timestamp is presumably 0, so the interval is exceeded; a
        // repeat replaces the pending action with one taken from the current notification setting.
        boolean isRepeatRegister = sinceLastSuccess >= repeatRegisterInterval;

        if (!isAccepted) {
            return;
        }

        if (isRepeatRegister) {
            action = prefControl.isWarningNotificationOn() ? FCMRegistrationService.ACTION_REGISTER : FCMRegistrationService.ACTION_DELETE;
        }

        boolean isRegisterOrDelete = FCMRegistrationService.ACTION_REGISTER.equals(action) || FCMRegistrationService.ACTION_DELETE.equals(action);
        if (!isRegisterOrDelete) {
            return;
        }

        long time = prefControl.getGcmNextActionTime();
        long now = SystemClock.elapsedRealtime();
        // The next action time uses elapsedRealtime, which restarts at 0 on reboot, so a stored
        // time further ahead than the longest retry delay was set before a reboot and counts as reached.
        boolean isGcmRetryTime = now >= time || time - now > TimeUnit.MINUTES.toMillis(6 * 60);
        // A forced check starts the service even when the retry time is still ahead.
        if (isGcmRetryTime || isForceCheck) {
            FCMRegistrationService.startService(context, prefControl, action);
        }
    }

    public static void saveResult(Context context, PreferenceControl prefControl, boolean isSuccess, String token, String action) {
        if (isSuccess) {
            prefControl.setGcmRetryCount(0);
            prefControl.setGcmNextActionTime(0);
            GcmRetryReceiver.cancelGcmRetry(context);

            prefControl.setGcmPendingAction(null);
            prefControl.setGcmLastSuccessToken(token);
            prefControl.setGcmLastSuccessTimestamp(System.currentTimeMillis());
            prefControl.setGcmLastSuccessAction(action);
        } else {
            int retryCount = prefControl.getGcmRetryCount();

            // Backoff doubles from 5 minutes: retry count 0 gives 5, 6 gives 320, and 7 gives 640,
            // which is capped at 360 and leaves the count at 7.
            long minutes = (long) (Math.pow(2d, retryCount) * 5d);

            if (minutes >= 6 * 60) {
                minutes = 6 * 60;
            } else {
                prefControl.setGcmRetryCount(++retryCount);
            }

            long time = SystemClock.elapsedRealtime() + minutes * 60 * 1000;
            prefControl.setGcmNextActionTime(time);

            GcmRetryReceiver.startGcmRetry(context, time);
        }
    }

    public static void setupCallback(PreferenceControl prefControl, String action) {
        prefControl.setGcmPendingAction(action);
    }

    public static void updateNextTime(Context context, PreferenceControl prefControl) {
        // Pushing the next time one minute ahead keeps an unforced check in that minute from
        // starting the work again.
        long time = SystemClock.elapsedRealtime() + 1 * 60 * 1000;
        prefControl.setGcmNextActionTime(time);

        GcmRetryReceiver.startGcmRetry(context, time);
    }
}
