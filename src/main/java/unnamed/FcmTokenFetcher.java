package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.TimeUnit;

/**
 * Fetches the messaging token with a blocking call.
 */
public final class FcmTokenFetcher {
    public static String getFcmToken() {
        String fcmToken = null;

        try {
            FirebaseMessaging cloudMessaging = FirebaseMessaging.getInstance();
            cloudMessaging.getClass();
            oj4 tokenListener = new oj4();
            cloudMessaging.f.execute(new rc(10, cloudMessaging, tokenListener));
            // Waits at most 30 seconds; a timeout or any other failure returns null, so callers
            // must handle null.
            fcmToken = (String) bk1.b(tokenListener.a, 30L, TimeUnit.SECONDS);
        } catch (Exception ignored) {
        }

        return fcmToken;
    }
}
