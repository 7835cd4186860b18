/*
 * Abstract unit type that is serialized through DayOfYearSerializer and has one shared companion.
 */
package unnamed;

@SerializableWith(with = DayOfYearSerializer.class)
public abstract class DateUnit extends UnitBase {
    public static final DateUnitCompanion Companion = new DateUnitCompanion();

    public DateUnit() {
    }
}
