/*
 * Fetches the Firebase Cloud Messaging registration token by blocking the calling thread for up to
 * 30 seconds, and returns null on timeout or any other failure.
 */
package unnamed;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.TimeUnit;

public final class FcmTokenFetcher {
    public static String getFcmToken() {
        String fcmToken = null;

        try {
            FirebaseMessaging cloudMessaging = FirebaseMessaging.getInstance();
            fcmToken = Tasks.await(cloudMessaging.getToken(), 30L, TimeUnit.SECONDS);
        } catch (Exception ignored) {
        }

        return fcmToken;
    }
}
