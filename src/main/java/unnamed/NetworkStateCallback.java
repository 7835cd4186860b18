/*
 * Network callback whose behaviour depends on a type code fixed at construction; the target object
 * is cast according to that type. Type 0 reports constraint met or not met to a dispatch function.
 * Type 1 keeps a network state monitor's published state current. Other types hand availability
 * changes to the main thread as posted tasks. Any callback a type does not handle goes to the
 * platform's default implementation.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public static final int TYPE_CONSTRAINT = 0;
    public final int type;
    public final Object target;

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        // Only type 2 handles availability here; types 0 and 1 react through capability and loss
        // events.
        switch (this.type) {
            case 2:
                Handlers.main().post(new NetworkCallbackTask(0, this, true));
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    /**
     * Shortcut for the type 0 variant that wraps a dispatch function.
     */
    public NetworkStateCallback(DispatchFunction dispatch) {
        super();
        this.type = 0;
        this.target = dispatch;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        switch (this.type) {
            case 1:
                network.getClass();
                // Blocked changes for any network other than the active one are ignored.
                if (network.equals(((NetworkStateMonitor) this.target).connectivityManager.getActiveNetwork())) {
                    AppLogger logger = AppLogger.get();
                    int tag = NetworkStateReader.TAG;
                    logger.getClass();
                    Object value = ((NetworkStateMonitor) this.target).state;
                    // Reads the state fresh when none is cached yet, so the rebuilt state below
                    // has fields to copy.
                    if (value == null) {
                        value = ((NetworkStateMonitor) this.target).readState();
                    }
                    NetworkState networkState = (NetworkState) value;
                    Object lock = ((NetworkStateMonitor) this.target).lock;
                    synchronized (lock) {
                        // The blocked flag is checked and written under the monitor's lock, so a
                        // repeated report with the same value publishes nothing. setState runs
                        // after the lock is released.
                        if (((NetworkStateMonitor) this.target).blocked == blocked) {
                            return;
                        } else {
                            ((NetworkStateMonitor) this.target).blocked = blocked;
                        }
                    }
                    ((NetworkStateMonitor) this.target).setState(new NetworkState(networkState.connected, networkState.validated, networkState.metered, networkState.notRoaming, blocked));
                    return;
                }
                return;
            default:
                super.onBlockedStatusChanged(network, blocked);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.type) {
            case 0:
                network.getClass();
                networkCapabilities.getClass();
                AppLogger logger = AppLogger.get();
                int tag = NetworkConstraintMonitor.TAG;
                logger.getClass();
                ((DispatchFunction) this.target).send(ConstraintMet.INSTANCE);
                return;
            case 1:
                network.getClass();
                networkCapabilities.getClass();
                AppLogger logger2 = AppLogger.get();
                int tag2 = NetworkStateReader.TAG;
                networkCapabilities.toString();
                logger2.getClass();
                NetworkStateMonitor monitor = (NetworkStateMonitor) this.target;
                // Rereads the whole state from the connectivity manager and passes along the
                // blocked flag last stored by onBlockedStatusChanged.
                monitor.setState(NetworkStateReader.read(monitor.connectivityManager, monitor.blocked));
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                network.getClass();
                AppLogger logger = AppLogger.get();
                int tag = NetworkConstraintMonitor.TAG;
                logger.getClass();
                ((DispatchFunction) obj).send(new ConstraintNotMet(7));
                return;
            case 1:
                network.getClass();
                AppLogger logger2 = AppLogger.get();
                int tag2 = NetworkStateReader.TAG;
                logger2.getClass();
                ((NetworkStateMonitor) obj).setState(new NetworkState(false, false, false, false, false));
                return;
            default:
                // Every type other than 0 or 1 lands here, including type 2. It posts a task
                // carrying false to the main thread, the counterpart of onAvailable's true.
                Handlers.main().post(new NetworkCallbackTask(0, this, false));
                return;
        }
    }

    public NetworkStateCallback(Object obj, int type) {
        super();
        this.type = type;
        this.target = obj;
    }
}
