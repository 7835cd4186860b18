package unnamed;

import android.view.Window;

import hko.facebook.FacebookActivity;

/**
 * Turns screen capture protection on for sign-in and registration pages and off for every other
 * page.
 */
public final class SecureWindowHelper {
    public final FacebookActivity activity;

    public SecureWindowHelper(FacebookActivity facebookActivity) {
        this.activity = facebookActivity;
    }

    /**
     * Any failure is swallowed, so a bad title never breaks the page.
     */
    public final void applySecureFlag(String str) {
        try {
            Window window = this.activity.getWindow();
            if (window != null) {
                String lowerCase = StringHelper.toSafeString(str).toLowerCase();
                boolean isAuthPage = true;
                // A page counts as auth when its text contains "login", or contains both "sign"
                // and "up".
                if (!lowerCase.contains("login") && (!lowerCase.contains("sign") || !lowerCase.contains("up"))) {
                    isAuthPage = false;
                }
                boolean isRegistration = lowerCase.contains("reg");
                if (isAuthPage || isRegistration) {
                    // 8192 is WindowManager.LayoutParams.FLAG_SECURE, which blocks screenshots and
                    // screen recording.
                    window.setFlags(8192, 8192);
                } else {
                    window.clearFlags(8192);
                }
            }
        } catch (Exception e) {
        }
    }
}
