/*
 * Protobuf enum of wind speed units with wire numbers 0 to 2. UNRECOGNIZED (-1) stands for values
 * outside these, and getNumber refuses to return its number.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum WindSpeedUnit implements Internal.EnumLite {
    wind_spd_unit_na(0),
    km_per_hr(1),
    miles_per_hr(2),
    UNRECOGNIZED(-1);

    public final int number;

    WindSpeedUnit(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
