/*
 * Serializes a year-month as a string for kotlinx.serialization, using the primitive descriptor
 * named kotlinx.datetime.YearMonth. Decoding reads a string and, when the format from
 * YearMonthCache's codec is the one the codec holds, normalizes it and parses it with java.time's
 * YearMonth. Otherwise that format parses it. Encoding writes the value's toString form.
 */
package unnamed;

import j$.time.YearMonth;
import j$.time.format.DateTimeParseException;

public final class YearMonthSerializer implements KSerializer {

    public static final YearMonthSerializer INSTANCE = new YearMonthSerializer();
    public static final PrimitiveDescriptor descriptor = CoroutineIntrinsics.primitive("kotlinx.datetime.YearMonth");

    @Override
    public Object deserialize(Decoder decoder) {
        final String input = decoder.decodeString();
        Codec formatHolder = YearMonthCache.codec;
        ValueNode format = (ValueNode) formatHolder.getValue();
        // the default format is parsed directly with java.time
        if (format == (ValueNode) formatHolder.getValue()) {
            final String str = input;
            try {
                // The input goes through ResultChecker.normalize with the argument 3 before
                // YearMonth.parse, which takes a four-digit year and a two-digit month joined by a
                // hyphen.
                YearMonth month = YearMonth.parse(ResultChecker.normalize(3, str.toString()));
                return new KotlinYearMonth(month);
            } catch (DateTimeParseException exception) {
                // A parse failure is rethrown as ConfigException, with the java.time exception as
                // its cause.
                throw new ConfigException(exception);
            }
        } else {
            // Any other format does the parsing, and its result is cast to KotlinYearMonth.
            return (KotlinYearMonth) format.parse(input);
        }
    }

    @Override
    public MemberDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        KotlinYearMonth value = (KotlinYearMonth) obj;
        encoder.encodeString(value.toString());
    }
}
