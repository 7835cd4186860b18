/*
 * Topic for SWT pushes under the base name "HKO.SWT". Besides the warning switch and the SWT
 * preference, subscription also requires FCMLogic to report that the device's Android version
 * supports FCM.
 */
package hko.fcm.vo;

import common.preference.PreferenceControl;

import hko.fcm.core.FCMLogic;

public final class SWTTopic extends Topic {

    public SWTTopic() {
        super(Message.Type.SWT, "HKO.SWT");
    }

    @Override
    public boolean isPrefSubscribed(PreferenceControl pref) {
        return FCMLogic.isAndroidVerSupportFCM(pref.getContext())
                && pref.isWarningNotificationOn()
                && pref.isSubscribeNotificationSwt();
    }
}
