package unnamed;

public enum WindSpeedUnit implements CountProvider {
    wind_spd_unit_na(0),
    km_per_hr(1),
    miles_per_hr(2),
    UNRECOGNIZED(-1);

    public final int number;

    WindSpeedUnit(int number) {
        this.number = number;
    }

    @Override
    public final int count() {
        // UNRECOGNIZED (-1) has no valid number, so asking for its count throws.
        if (this == UNRECOGNIZED) {
            Checks.throwUnknownEnumValue();
            throw null;
        }
        return number;
    }
}
