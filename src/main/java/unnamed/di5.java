/*
 * Binder client for the Google Play services Block Store service, identified by the interface
 * descriptor and start action it returns. createServiceInterface turns the binder into a gi5,
 * using the local instance when the binder lives in the same process and a new gi5 wrapper
 * otherwise.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class di5 extends dl1 {
    public di5(Context context, Looper looper, int i, zh clientSettings, il1 connectionCallbacks, jl1 connectionFailedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final Feature[] d() {
        return dd5.g;
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a wrapper.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
        return queryLocalInterface instanceof gi5 ? (gi5) queryLocalInterface : new gi5(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.blockstore.internal.IBlockstoreService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.blockstore.service.START";
    }

    @Override
    public final boolean k() {
        return true;
    }
}
