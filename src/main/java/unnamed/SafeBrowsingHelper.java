/*
 * Tells a platform SafeBrowsingResponse to show its warning interstitial, passing true to allow
 * reporting.
 */
package unnamed;

import android.webkit.SafeBrowsingResponse;

public abstract class SafeBrowsingHelper {
    public static void showInterstitial(SafeBrowsingResponse safeBrowsingResponse) {
        safeBrowsingResponse.showInterstitial(true);
    }
}
