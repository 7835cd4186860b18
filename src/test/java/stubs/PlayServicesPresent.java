package stubs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host device has Google Play services: the availability check that GooglePlayServicesUtil and
 * GoogleApiAvailability end in reports them present (the map screens ask for their map, the warning
 * subscription registers the device).
 */
@Implements(GooglePlayServicesUtilLight.class)
public class PlayServicesPresent {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minimumVersion) {
        return ConnectionResult.SUCCESS;
    }

    /** firebase-messaging runs its topic operations only where it finds Play services. */
    @Implements(className = "com.google.firebase.messaging.Metadata", isInAndroidSdk = false)
    public static class Metadata {

        @Implementation
        protected boolean isGmscorePresent() {
            return true;
        }
    }

    /**
     * Play services' answer to a topic (un)subscription: done, as once their server accepted the topic. Their
     * answers reach the app on its main looper (firebase-messaging's Rpc messenger), so the answer is handed on there.
     */
    @Implements(className = "com.google.firebase.messaging.GmsRpc", isInAndroidSdk = false)
    public static class GmsRpc {

        @Implementation
        protected Task<?> subscribeToTopic(String token, String topic) {
            return accepted();
        }

        @Implementation
        protected Task<?> unsubscribeFromTopic(String token, String topic) {
            return accepted();
        }

        private static Task<Void> accepted() {
            TaskCompletionSource<Void> answer = new TaskCompletionSource<>();
            new Handler(Looper.getMainLooper()).post(() -> answer.setResult(null));
            return answer.getTask();
        }
    }
}
