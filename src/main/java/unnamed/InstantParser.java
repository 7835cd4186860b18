/*
 * Converts parsed date, time and offset fields into an epoch-second Timestamp2, including years
 * outside 0 to 9999.
 */
package unnamed;

public final class InstantParser {
    public static final FallbackConsumer FALLBACK;
    public final ParsedDateTime config;

    static {
        FALLBACK = new FallbackConsumer();
    }

    public InstantParser(ParsedDateTime parsedDateTime) {
        parsedDateTime.getClass();
        this.config = parsedDateTime;
    }

    public static Timestamp2 toInstant(InstantParser parser) {
        parser.getClass();
        ParsedDateTime config = parser.config;
        OffsetFields offsetFields = config.offset;
        DateFields dateFields = config.date;
        TimeFields timeFields = config.time;
        OffsetValue offset = offsetFields.toUtcOffset();
        TimeValue time = timeFields.toLocalTime();
        DateFields copy = dateFields.copy();
        YearField yearField = copy.yearField;
        Number n = yearField.year;
        BrushParser.requireField(n, "year");
        // The copy keeps the year modulo 10000 so it can become a local date. The original keeps
        // the full year, which supplies whole 10000-year blocks below. Year 12024 becomes 2024
        // plus one block of 315569520000 seconds.
        yearField.year = n.intValue() % 10000;
        long seconds;
        // Epoch day times 86400 plus second of day, minus the offset, gives UTC seconds; a +08:00
        // offset subtracts 28800. Overflow in the exact arithmetic is rethrown as ConfigException.
        try {
            Integer num = dateFields.yearField.year;
            num.getClass();
            // 315569520000 seconds make up 10000 years
            seconds = NumberFormat2.addExact(
                    NumberFormat2.multiplyExact(num.intValue() / 10000, 315569520000L),
                    copy.toLocalDate().date.toEpochDay() * 86400L + time.time.toSecondOfDay()
                            - offset.zoneOffset.getTotalSeconds());
        } catch (ArithmeticException e) {
            throw new ConfigException("The parsed date is outside the range representable by " +
                    "Instant", e);
        }
        Timestamp2 min = Timestamp2.MIN;
        Integer nanosecond = timeFields.nanosecond;
        // A missing nanosecond counts as 0.
        Timestamp2 o = ObjectPool2.ofEpochSeconds(seconds, nanosecond != null ? nanosecond.intValue() : 0);
        // A result whose seconds differ from the computed value is rejected, the same as an
        // overflow.
        if (o.seconds != seconds) {
            throw new ConfigException("The parsed date is outside the range representable by Instant");
        }
        return o;
    }
}
