/*
 * Adapts location callbacks: a disconnect tells the owning stub to report an empty result, and a
 * location result's e value is passed, with a null argument, to
 * CoroutineIntrinsics.deliverLocation for the stored task source.
 */
package unnamed;

import com.google.android.gms.internal.location.zzl;

public final class LocationCallbacks extends BaseLocationCallback {
    public final LocationTaskSource callback;
    public final LocationCallbackStub owner;

    public LocationCallbacks(LocationTaskSource taskSource, LocationCallbackStub stub) {
        this.callback = taskSource;
        this.owner = stub;
    }

    @Override
    public final void onDisconnected() {
        this.owner.notifyEmptyResult();
    }

    @Override
    public final void onLocationResult(zzl response) {
        CoroutineIntrinsics.deliverLocation(response.e, null, this.callback);
    }
}
