/*
 * Work-scheduling constraint controller whose constraintType selects one of five checks. Type 0 is
 * charging, 1 is battery not low, 2 is a connected network and 3 is an unmetered network; any
 * other type is storage not low. meetsConstraint decides whether a WorkSpec asks for that
 * constraint. isViolated tests a tracked value against it. getSchedulerLimit reports the mode
 * fixed at construction.
 */
package unnamed;

import android.os.Build;

public final class ConstraintController extends BaseConstraintController {
    public final int constraintType;
    public final int mode;

    /**
     * Battery-level constructor: the type is fixed at 1 and the mode at 5.
     */
    public ConstraintController(BatteryLevelTracker tracker) {
        super(tracker);
        this.constraintType = 1;
        this.mode = 5;
    }

    public ConstraintController(BaseValueTracker tracker, int i) {
        super(tracker);
        this.constraintType = i;
        // Mode depends only on the type, e.g. type 3 gives 7, type 4 gives 9, and types 0 or 1
        // fall to default and give 6.
        switch (i) {
            case 2:
            case 3:
                this.mode = 7;
                return;
            case 4:
                this.mode = 9;
                return;
            default:
                this.mode = 6;
                return;
        }
    }

    @Override
    public int getSchedulerLimit() {
        // Every branch returns the same field, so the result is the mode chosen in the constructor
        // whatever the type.
        switch (this.constraintType) {
            case 0:
                return this.mode;
            case 1:
                return this.mode;
            case 2:
                return this.mode;
            case 3:
                return this.mode;
            default:
                return this.mode;
        }
    }

    @Override
    public boolean isViolated(Object value) {
        // The value must be a Boolean for types 0, 1 and default, and a ConnectivityState for
        // types 2 and 3; any other type throws ClassCastException.
        int i = this.constraintType;
        boolean z = false;
        switch (i) {
            case 0:
                // For Boolean trackers the constraint is violated when the tracked flag is false.
                return !((Boolean) value).booleanValue();
            case 1:
                return !((Boolean) value).booleanValue();
            case 2:
                ConnectivityState a = (ConnectivityState) value;
                // A connected network counts as violated if it is blocked or disconnected; on API
                // 26 and above it also counts if it is not validated.
                if (a.isBlocked || !a.isConnected || (Build.VERSION.SDK_INT >= 26 && !a.isValidated)) {
                    return true;
                } else {
                    return false;
                }
            case 3:
                ConnectivityState b = (ConnectivityState) value;
                // An unmetered network is violated by being disconnected, metered or blocked; z
                // stays false otherwise.
                if (!b.isConnected || b.isMetered || b.isBlocked) {
                    z = true;
                }
                return z;
            default:
                return !((Boolean) value).booleanValue();
        }
    }

    @Override
    public boolean meetsConstraint(WorkSpec workSpec) {
        // True only when the spec's constraints request this controller's condition, so work
        // without it is ignored here.
        switch (this.constraintType) {
            case 0:
                if (workSpec.constraints.requiresCharging) {
                    return true;
                } else {
                    return false;
                }
            case 1:
                if (workSpec.constraints.requiresBatteryNotLow) {
                    return true;
                } else {
                    return false;
                }
            case 2:
                // Only CONNECTED matches; other network types such as UNMETERED go to type 3
                // instead.
                if (workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED) {
                    return true;
                } else {
                    return false;
                }
            case 3:
                if (workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED) {
                    return true;
                } else {
                    return false;
                }
            default:
                if (workSpec.constraints.requiresStorageNotLow) {
                    return true;
                } else {
                    return false;
                }
        }
    }
}
