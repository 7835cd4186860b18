/*
 * Sets up the generic ServiceClient to bind the Play services client notification telemetry
 * service. It supplies the service descriptor, the start action, the required features and a
 * minimum service version, and turns client telemetry on.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class ConnectionTelemetryClient extends ServiceClient {
    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return AppHelpers.telemetryFeatures;
    }

    @Override
    public final int getMinApkVersion() {
        return 253600000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.notification.service.START";
    }

    public ConnectionTelemetryClient(Context context, Looper looper, int i, FcmRequestSender requestSender, StateListener connectedListener, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, i, requestSender, connectedListener, connectionFailedListener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // Without a binder there is no interface to return.
        if (iBinder == null) {
            return null;
        }
        // Reuses the interface when the binder is in the same process and already holds a
        // ServiceProxy. Otherwise it wraps the remote binder in a new ServiceProxy under the same
        // descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientNotificationTelemetryService");
        if (queryLocalInterface instanceof ServiceProxy) {
            return (ServiceProxy) queryLocalInterface;
        }
        return new ServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService", 0);
    }
}
