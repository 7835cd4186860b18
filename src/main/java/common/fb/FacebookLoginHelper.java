/*
 * Checks and ends a Facebook login session based on the SDK's current access token.
 */
package common.fb;

import androidx.annotation.WorkerThread;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;

import common.MyLog;

public final class FacebookLoginHelper {

    public static boolean isFBLoggedOut() {
        return !isFBLoggedIn();
    }

    /**
     * Counts as logged in only with a non-null, unexpired token; any exception is logged and
     * reported as logged out.
     */
    public static boolean isFBLoggedIn() {
        boolean isFBLoggedIn = false;
        try {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken != null && !accessToken.isExpired()) {
                isFBLoggedIn = true;
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return isFBLoggedIn;
    }

    @WorkerThread
    public static boolean revokeLogout() {
        boolean loggedOut = false;
        try {
            if (isFBLoggedIn()) {
                new GraphRequest(AccessToken.getCurrentAccessToken(),
                        "/me/permissions/",
                        null,
                        HttpMethod.DELETE,
                        null).executeAndWait();
                LoginManager.getInstance().logOut();
            }
            loggedOut = true;
        } catch (Exception ignored) {
        }
        return loggedOut;
    }
}
