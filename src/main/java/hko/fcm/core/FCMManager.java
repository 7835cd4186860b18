/*
 * Records a new FCM token in preferences and hands the same token to a queued background subscribe
 * job. getInstance builds a fresh manager on every call, so callers share no instance state.
 */
package hko.fcm.core;

import android.content.Context;

import common.preference.PreferenceControl;

import hko.push.service.PushSubscribeWorker;

public final class FCMManager {

    public static final String TAG = "FCM";
    public final Context appContext;
    public final PreferenceControl preferenceControl;

    public FCMManager(Context context) {
        appContext = context;
        preferenceControl = new PreferenceControl(context);
    }

    public static FCMManager getInstance(Context context) {
        return new FCMManager(context);
    }

    /**
     * Sync all
     */
    public void syncAll(String token) {
        // The token is saved before the job is queued, and both steps receive the identical token
        // string.
        preferenceControl.setFCMToken(token, true);
        PushSubscribeWorker.enqueueSubscribe(appContext, token);
    }
}
