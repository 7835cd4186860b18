package hko.messaging.nowcast.vo;

import unnamed.Checks;
import unnamed.CountProvider;

public enum LocationApiType implements CountProvider {
    NIL(0),
    GEOFENCING_API(1),
    FUSED_LOCATION_PROVIDER_API(2),
    UNRECOGNIZED(-1);

    public final int number;

    LocationApiType(int number) {
        this.number = number;
    }

    /**
     * Returns the wire number; UNRECOGNIZED has no valid number, so asking for it throws instead
     * of returning -1.
     */
    @Override
    public final int count() {
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        Checks.throwUnrecognized();
        // Never reached, because the check above always throws; it only satisfies the compiler's
        // return rule.
        throw null;
    }
}
