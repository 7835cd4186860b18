/*
 * Constraint check for work needing a metered network: hasConstraint picks work specs whose
 * required network is METERED, and isConstrained reports true when the current network status
 * cannot meet that need.
 */
package unnamed;

import android.os.Build;

public final class NetworkMeteredController extends ConstraintCheck {
    public final int priority;

    static {
        CipherSuiteRegistry.toWorkTag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(BaseValueTracker tracker) {
        super(tracker);
        this.priority = 7;
    }

    @Override
    public final int getReason() {
        return this.priority;
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkStatus state = (NetworkStatus)value;
        // A null status throws NullPointerException here.
        state.getClass();
        // On API 26 and above, an unvalidated network also counts as constrained. Below that, only
        // disconnected or unmetered networks do.
        boolean metered = state.metered;
        boolean connected = state.connected;
        if(Build.VERSION.SDK_INT >= 26) {
            // For example, connected, validated and metered gives false, so the work may run; a
            // metered but unvalidated network still blocks it.
            if(!connected || !state.validated || !metered) {
                return true;
            }

            return false;
        }
        else {
            CipherSuiteRegistry.instance().getClass();
            if(!connected) {
                return true;
            }
            else if(!metered) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasConstraint(WorkSpecRecord value) {
        value.getClass();
        return value.constraints.requiredNetwork == NetworkRequirement.METERED ? true : false;
    }

}
