/*
 * Sets or clears the window's secure flag based on a page title. Titles that look like login,
 * sign-up or registration pages get FLAG_SECURE, and every other title has it cleared.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

import hko.facebook.FacebookActivity;

public final class SecureWindowHelper {
    public final FacebookActivity activity;

    public SecureWindowHelper(FacebookActivity activity) {
        this.activity = activity;
    }

    public final void applySecureFlag(String title) {
        try {
            Window window = this.activity.getWindow();
            if (window != null) {
                String lowerTitle = StringHelper.toSafeString(title).toLowerCase();
                boolean isAuthPage = true;
                // The title counts as an auth page if the lowercased text contains "login", or
                // contains both "sign" and "up" anywhere in it, so "sign up" and "signup" both
                // match.
                if (!lowerTitle.contains("login") && (!lowerTitle.contains("sign") || !lowerTitle.contains("up"))) {
                    isAuthPage = false;
                }
                // Any title containing "reg" also counts, for example "Register".
                boolean isRegistration = lowerTitle.contains("reg");
                if (isAuthPage || isRegistration) {
                    // FLAG_SECURE blocks screenshots and screen recording.
                    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    // Clearing the flag on other titles lets the same window drop the protection
                    // after leaving an auth page.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        } catch (Exception e) {
        }
    }
}
