/*
 * Serializer for DateTimeValue, with a primitive descriptor named kotlinx.datetime.LocalDateTime.
 * Encoding writes the value's toString. Decoding passes the decoded string through
 * ResultChecker.prepareInput and then LocalDateTime.parse.
 */
package unnamed;

import j$.time.LocalDateTime;
import j$.time.format.DateTimeParseException;

public final class LocalDateTimeSerializer implements d82 {
    public static final NamedPrimitiveDescriptor descriptor = DescriptorFactory.primitive("kotlinx.datetime.LocalDateTime");
    public static final LocalDateTimeSerializer INSTANCE = new LocalDateTimeSerializer();

    @Override
    public MemberDescriptor c() {
        return descriptor;
    }

    @Override
    public Object b(oi0 decoder) {
        DateTimeValueFactory factory = DateTimeValue.Companion;
        String input = decoder.J();
        DateTimeFormatSpec format = DateTimeFormats.ISO;
        try {
            String text = input.toString();
            return new DateTimeValue(LocalDateTime.parse(ResultChecker.prepareInput(12, text.toString())));
        } catch (DateTimeParseException e) {
            // Parse failures surface as ConfigException wrapping the original
            // DateTimeParseException.
            throw new ConfigException(e);
        }
    }

    @Override
    public void d(DocumentParseListenerKt encoder, Object obj) {
        DateTimeValue value = (DateTimeValue) obj;
        encoder.writeString(value.toString());
    }
}
