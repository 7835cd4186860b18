/*
 * Abstract client base that builds its superclass from a process-wide supervisor, the two
 * listeners wrapped in adapters, and a string taken from the request-sender argument. It then
 * keeps the scope set from that same argument. The shared supervisor is created once per process
 * by supervisorFor, which runs before the superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public abstract class BaseGmsClient extends AbstractGmsClient {

    public final Set scopes;

    public BaseGmsClient(Context context, Looper looper, int i, FcmRequestSender fcmRequestSender, StateListener stateListener, OnConnectionFailedListener onConnectionFailedListener) {
        // supervisorFor runs as an argument expression, so the shared supervisor exists and both
        // listeners are checked for null before the superclass constructor receives them.
        super(context, looper, supervisorFor(context, stateListener, onConnectionFailedListener), i, new ContextHolder3(stateListener, 22), new FailedListenerAdapter(onConnectionFailedListener), (String) fcmRequestSender.eventMillis);
        Set set = (Set) fcmRequestSender.encodedPayload;
        // every scope must already be among the requested scopes
        for (Scope scope : (Set<Scope>) set) {
            if (!set.contains(scope)) {
                ErrorUtils.illegalState("Expanding scopes is not permitted, use implied scopes instead");
                throw null;
            }
        }
        // Only the set reference is stored, so any later change made through the request-sender
        // object's field also shows up here.
        this.scopes = set;
    }

    private static ServiceSupervisor supervisorFor(Context context, StateListener stateListener, OnConnectionFailedListener onConnectionFailedListener) {
        // The lock stops two threads from both creating the singleton. The application context and
        // main looper are used so the singleton does not keep a shorter-lived context.
        synchronized (ServiceSupervisor.lock) {
            if (ServiceSupervisor.instance == null) {
                ServiceSupervisor.instance = new ServiceSupervisor(context.getApplicationContext(), context.getMainLooper());
            }
        }
        ServiceSupervisor supervisor = ServiceSupervisor.instance;
        Object availability = ApiAvailability.instance;
        ArgumentChecks.checkNotNull(stateListener);
        ArgumentChecks.checkNotNull(onConnectionFailedListener);
        return supervisor;
    }

}
