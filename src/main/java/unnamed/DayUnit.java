/*
 * Date-time unit made of a positive whole number of days. Two units are equal only when their day
 * counts match, and the count prints as weeks when it divides by 7.
 */
package unnamed;

@SerializedWith(with = DayUnitSerializer.class)
public final class DayUnit extends DateTimeUnitBase {
    public static final DayUnitCompanion Companion = new DayUnitCompanion();
    public final int days;

    public DayUnit(int days) {
        this.days = days;
        // A zero or negative count is rejected through Logger4.fail, with a message that includes
        // the value.
        if (this.days <= 0) {
            Logger4.fail(CoreHelpers.format(days, "Unit duration must be positive, but was ", " days."));
            throw null;
        }

    }

    @Override
    public final boolean equals(Object other) {
        return this != other ? other instanceof DayUnit && this.days == ((DayUnit)other).days : true;
    }

    @Override
    public final int hashCode() {
        // Flips bit 16 of the count, so 3 days hash to 65539.
        return this.days ^ 65536;
    }

    @Override
    public final String toString() {
        // For example, 14 days go to the formatter as 2 with WEEK, and 10 days as 10 with DAY.
        return this.days % 7 == 0 ? UnitFormatter.format(this.days / 7, "WEEK") : UnitFormatter.format(this.days, "DAY");
    }
}
