/*
 * Protobuf lite enum of location API kinds with wire numbers 0 to 2; UNRECOGNIZED carries -1 and
 * has no usable number.
 */
package hko.messaging.nowcast.vo;

import com.google.protobuf.Internal;

public enum LocationApiType implements Internal.EnumLite {
    NIL(0),
    GEOFENCING_API(1),
    FUSED_LOCATION_PROVIDER_API(2),
    UNRECOGNIZED(-1);

    public final int number;

    LocationApiType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so asking for it throws instead of returning -1.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
