/*
 * On a broadcast, calls initializeApis on every target state in the shared instances map while
 * holding TargetState.lock. It then unregisters itself from the context given at construction, so
 * it stops receiving further broadcasts.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceStopReceiver extends BroadcastReceiver {
    public static final AtomicReference pending = new AtomicReference();
    public final Context context;

    public ServiceStopReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Iterating under TargetState.lock keeps this loop in step with any other code that holds
        // that lock.
        synchronized (TargetState.lock) {
            for (TargetState targetState :
                    (Iterable<TargetState>) (ValueCollection) TargetState.instances.values()) {
                targetState.initializeApis();
            }
        }
        this.context.unregisterReceiver(this);
    }
}
