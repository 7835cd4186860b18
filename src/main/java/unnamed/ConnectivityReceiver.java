/*
 * Reports network connectivity state. The constructor fetches the system connectivity service and
 * the intent filter subscribes to the connectivity-change broadcast. On each matching broadcast
 * the state is recomputed through ConnectivityHelper and passed to the inherited dispatchState.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public final class ConnectivityReceiver extends ReceiverBase {
    public final ConnectivityManager connectivityManager;

    public ConnectivityReceiver(Context context, n54 provider) {
        super(context, provider);
        Object service = this.context.getSystemService("connectivity");
        // getClass() acts as a null check: a missing service throws NullPointerException here
        // rather than at first use.
        service.getClass();
        this.connectivityManager = (ConnectivityManager) service;
    }

    @Override
    public final Object getConnectivityState() {
        // Uses the same false flag as onReceive, so the polled state and the broadcast state are
        // computed the same way.
        return ConnectivityHelper.getState(this.connectivityManager, false);
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    }

    @Override
    public final void onReceive(Intent intent) {
        // Broadcasts with any other action are dropped without dispatching anything.
        if (AnimationHelper.isEqual(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
            CipherSuiteRegistry registry = CipherSuiteRegistry.getInstance();
            int state = ConnectivityHelper.STATE;
            registry.getClass();
            this.dispatchState(ConnectivityHelper.getState(this.connectivityManager, false));
        }

    }
}
