/*
 * Holds shared range bindings for day of month, 1 to 31, and day of week, 1 to 7, both created
 * with no range policy.
 */
package unnamed;

public abstract class RangePolicies {
    public static final ContentBinding2 dayOfMonthRange = new ContentBinding2(new PropertyField(DayPropertyReference.DAY),
            1, 31, (RangePolicy) null, 56);
    public static final ContentBinding2 dayOfWeekRange = new ContentBinding2(
            new PropertyField(DayOfWeekProperty.dayOfWeekProperty), 1, 7, (RangePolicy) null, 56);

    // Reading the field makes sure DayOfYearPropertyReference is initialized.
    static {
        int dayOfYearIndex = DayOfYearPropertyReference.index;
    }
}
