/*
 * Forwards each location result to the stored listener by passing the result's e field, with a
 * true flag, to CoroutineIntrinsics.completeWithStatus; availability changes are ignored.
 */
package unnamed;

import com.google.android.gms.internal.location.zzl;

public final class LocationCallbackImpl extends BaseLocationCallback {
    public final LocationListener listener;

    public LocationCallbackImpl(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLocationResult(zzl locationResult) {
        CoroutineIntrinsics.completeWithStatus(locationResult.e, true, listener);
    }

    @Override
    public void onLocationAvailability() {
    }
}
