/*
 * Day-of-week name field whose identity depends only on the name collection held by WeekdayNames.
 */
package unnamed;

public final class DayOfWeekNameField extends NamedFieldDirective {
    public final WeekdayNames source;

    public DayOfWeekNameField(WeekdayNames weekdayNames) {
        super(RangePolicies.DAY_OF_WEEK, weekdayNames.names, "dayOfWeekName");
        this.source = weekdayNames;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Two fields built from different WeekdayNames objects are equal when their name
        // collections are equal.
        return (obj instanceof DayOfWeekNameField) && this.source.names.equals(((DayOfWeekNameField) obj).source.names);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.source.names.hashCode();
    }
}
