/*
 * Requests a single current location through a Google Play services location client, optionally
 * linked to a cancellation token. getCurrentLocation checks the priority, builds a
 * CurrentLocationRequest and wraps it in a call that SheetAnimationTask builds. It runs that call
 * through the inherited execute. With a token, the caller receives a task linked to that token
 * instead of the raw request task. The four static descriptors each pair an API name with its own
 * RxFunctions setting, and the constructor takes one of them as api.
 */
package unnamed;

import android.content.Context;
import android.os.WorkSource;

import com.google.android.gms.location.CurrentLocationRequest;

public final class CurrentLocationClient extends GoogleApi {
    public static final ChoreographerHost NOTIFICATION_API = new ChoreographerHost("ClientNotification.API", new RxFunctions(2), new KindedHelper(5));
    public static final ChoreographerHost TELEMETRY_API = new ChoreographerHost("ClientTelemetry.API", new RxFunctions(3), new KindedHelper(5));
    public static final ChoreographerHost BLOCKSTORE_API = new ChoreographerHost("Blockstore.API", new RxFunctions(5), new KindedHelper(5));
    public static final ChoreographerHost LOCATION_API = new ChoreographerHost("LocationServices.API", new RxFunctions(4), new KindedHelper(5));

    public JsonReader getCurrentLocation(int priority, ContextHolder3 cancellationToken) {
        RxPlugins.checkPriority(priority);
        // Only the priority varies between calls; every other request field is a fixed constant,
        // and the WorkSource is empty.
        CurrentLocationRequest currentRequest = new CurrentLocationRequest(10000L, 0, priority, Long.MAX_VALUE, false, 0, new WorkSource((WorkSource)null), null);
        if (cancellationToken != null) {
            // A token that is already cancelled fails here through checkState, before any request
            // is built.
            Preconditions2.checkState("cancellationToken may not be already canceled", !((JsonReader) cancellationToken.task).isCanceled());
        }

        SheetAnimationTask builder = SheetAnimationTask.obtain();
        builder.runnable =  new MessengerRequestHandler(currentRequest, cancellationToken, false);
        builder.pendingState =  2415;
        JsonReader result = this.execute(0, builder.build());
        if (cancellationToken != null) {
            // With a token, the returned task belongs to a LocationListener built on the token,
            // and the request result reaches it through a MultiDelegate listener run on
            // Executors2.DEFAULT; without a token the request task is returned as is.
            LocationListener cancellationLink = new LocationListener(cancellationToken);
            MultiDelegate callback = new MultiDelegate((LocationListener)cancellationLink);
            result.addListener(Executors2.DEFAULT, callback);
            return cancellationLink.task;
        } else {
            return result;
        }
    }

    public CurrentLocationClient(Context context, PositioningActivityBase activity, ChoreographerHost api, ClientSettings clientData, ApiCallbacks disposable) {
        super(context, activity, api, clientData, disposable);
    }

}
