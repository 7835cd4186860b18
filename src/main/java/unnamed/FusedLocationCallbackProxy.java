/*
 * Wraps a binder as a proxy for the fused-location provider callback interface, identified by its
 * descriptor string.
 */
package unnamed;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends BinderProxyBase implements LocationProviderCallback {
    public FusedLocationCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 1);
    }
}
