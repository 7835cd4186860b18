package hko.fcm.core;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import common.preference.PreferenceControl;

/**
 * Queued work that runs an FCM subscription. The startService overloads pick an action (passed in,
 * from the notification setting, or from a flag), record it as pending with a next time one minute
 * ahead, then enqueue an intent carrying it under job id 1000. onHandleWork does not read that
 * action and calls FCMSubscriptionManager.subscribe.
 */
public class FCMRegistrationService extends JobIntentService {

    public static final String ACTION_REGISTER = "Register";
    public static final String ACTION_DELETE = "delete";

    public static final String BUNDLE_ACTION_KEY = "action";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static void startService(Context context, PreferenceControl prefControl, String action) {
        // Pending action and next time are saved before enqueueing, so a failed run can still be
        // retried from preferences.
        FCMRegisterManager.setupCallback(prefControl, action);
        FCMRegisterManager.updateNextTime(context, prefControl);

        Intent intent = new Intent();
        intent.putExtra(BUNDLE_ACTION_KEY, action);
        enqueueWork(context, FCMRegistrationService.class, 1000, intent);
    }

    public static void startService(Context context, PreferenceControl prefControl) {
        String action = prefControl.isWarningNotificationOn() ? ACTION_REGISTER : ACTION_DELETE;
        startService(context, prefControl, action);
    }

    public static void startService(Context context, boolean isAdd) {
        PreferenceControl prefControl = new PreferenceControl(context);
        String action = isAdd ? ACTION_REGISTER : ACTION_DELETE;
        startService(context, prefControl, action);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        new FCMSubscriptionManager(this).subscribe();
    }
}
