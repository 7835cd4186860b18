/*
 * Serializes UtcOffsetValue as a string under the primitive serial name
 * kotlinx.datetime.UtcOffset. serialize writes the value's toString, and deserialize reads the
 * string back through a format chosen from UtcOffsetFormats. INSTANCE and DESCRIPTOR are created
 * once, at class load.
 */
package unnamed;

import j$.time.format.DateTimeFormatter;

public final class UtcOffsetSerializer implements ValueSerializer {
    public static final UtcOffsetSerializer INSTANCE;
    public static final PrimitiveDescriptor DESCRIPTOR;

    public UtcOffsetSerializer() {}

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        String string = decoder.decodeString();
        Codec codec = UtcOffsetFormats.primaryFormat;
        // defaultFormat is the value of the primary format; it is compared by identity against the
        // three known formats to pick a matching cached DateTimeFormatter from OffsetParsing.
        AbstractFormat defaultFormat = (OffsetFormat) codec.getValue();
        DateTimeFormatter formatter;

        if (defaultFormat == (OffsetFormat) codec.getValue()) {
            formatter = (DateTimeFormatter) OffsetParsing.primaryFormatter.getValue();
            return OffsetParsing.parseWith(string, formatter);
        } else if (defaultFormat == (OffsetFormat) UtcOffsetFormats.secondaryFormat.getValue()) {
            formatter = (DateTimeFormatter) OffsetParsing.secondaryFormatter.getValue();
            return OffsetParsing.parseWith(string, formatter);
        } else if (defaultFormat == (OffsetFormat) UtcOffsetFormats.tertiaryFormat.getValue()) {
            formatter = (DateTimeFormatter) OffsetParsing.tertiaryFormatter.getValue();
            return OffsetParsing.parseWith(string, formatter);
        } else {
            // Any other format parses the string itself, and its result is cast to UtcOffsetValue.
            return (UtcOffsetValue) defaultFormat.parse(string);
        }
    }

    @Override
    public final MemberDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        UtcOffsetValue utcOffset = (UtcOffsetValue) value;
        encoder.encodeString(utcOffset.toString());
    }

    static {
        INSTANCE = new UtcOffsetSerializer();
        DESCRIPTOR = CoroutineIntrinsics.primitiveDescriptor("kotlinx.datetime.UtcOffset");
    }
}
