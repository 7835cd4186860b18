/*
 * Turns Firebase analytics collection on or off from stored preferences. Collection is allowed
 * only when the user's analytics setting is on and both the disclaimer and the privacy agreements
 * are accepted. setGlobalEnabled also logs the change, while setSilentGlobalEnabled applies it
 * without logging.
 */
package common.analytics;

import android.content.Context;

import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.preference.PreferenceControl;

public final class AnalyticsHelper {

    public static final String TAG = "Analytics";
    public static final boolean DEBUG = false;

    public static final String GOOGLE_TAG = "Google Analytics";
    public static final String FIREBASE_TAG = "Firebase Analytics";

    // 0.5 hour = 1800000 ms
    public static final int SESSION_DURATION = 1000 * 60 * 30;

    /**
     * Logs the disabled state before switching off and the enabled state after switching on, so in
     * both directions the log call runs while the helper is enabled.
     */
    public static void setGlobalEnabled(final Context context, final PreferenceControl prefControl)
    {
        boolean isTrue = isEnabled(prefControl);
        if(!isTrue)
        {
            FirebaseAnalyticsHelper.getInstance(context).logAnalyticsEnabled(false);
        }
        FirebaseAnalyticsHelper.getInstance(context).setEnabled(isTrue);
        if(isTrue)
        {
            FirebaseAnalyticsHelper.getInstance(context).logAnalyticsEnabled(true);
        }
    }

    public static void setSilentGlobalEnabled(final Context context, final PreferenceControl prefControl)
    {
        boolean isTrue = isEnabled(prefControl);
        FirebaseAnalyticsHelper.getInstance(context).setEnabled(isTrue);
    }

    public static boolean isEnabled(PreferenceControl prefs)
    {
        return prefs.isAnalyticsEnabled()
                && prefs.getAppDisclaimerAgreementIsAccepted()
                && prefs.getAppPrivacyAgreementIsAccepted();
    }

}
