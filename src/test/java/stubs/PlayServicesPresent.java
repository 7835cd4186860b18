package stubs;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import common.CommonLogic;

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

    /**
     * Play services' fused location (FusedLocationProviderClient, whose implementation in play-services-location
     * 21.0.1 is zzbp): the device stands at the Observatory's headquarters (CommonLogic.HKO_LATLNG), so a request for
     * its current or last location is answered with that fix, handed on through the main looper as Play services'
     * answers reach an app. Without it the request is never answered and each caller waits for its timeout.
     */
    @Implements(className = "com.google.android.gms.internal.location.zzbp", isInAndroidSdk = false)
    public static class FusedLocation {

        @Implementation
        protected Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
            return located();
        }

        @Implementation
        protected Task<Location> getLastLocation() {
            return located();
        }

        private static Task<Location> located() {
            Location fix = new Location("fused");
            fix.setLatitude(CommonLogic.HKO_LATLNG.latitude);
            fix.setLongitude(CommonLogic.HKO_LATLNG.longitude);
            fix.setAccuracy(20);
            fix.setTime(System.currentTimeMillis());
            TaskCompletionSource<Location> answer = new TaskCompletionSource<>();
            new Handler(Looper.getMainLooper()).post(() -> answer.setResult(fix));
            return answer.getTask();
        }
    }
}
