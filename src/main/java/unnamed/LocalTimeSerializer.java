/*
 * Converts KotlinLocalTime to and from its string form under a primitive string descriptor named
 * kotlinx.datetime.LocalTime. serialize writes the value's toString text. deserialize reads a
 * string and picks a parser from a lazily built cache. When that parser is the cached default, the
 * text goes straight to LocalTime.parse; otherwise the parser itself is used.
 */
package unnamed;

import j$.time.LocalTime;
import j$.time.format.DateTimeParseException;

public final class LocalTimeSerializer implements KSerializer {
    public static final LocalTimeSerializer INSTANCE = new LocalTimeSerializer();
    public static final PrimitiveDescriptor descriptor = CoroutineIntrinsics.stringDescriptor("kotlinx.datetime.LocalTime");

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerializerProvider4 companion = KotlinLocalTime.Companion;
        String text = decoder.decodeString();
        Codec lazyParser = LocalTimeCache.lazyParser;
        AbstractParser parser = (LocalTimeParserImpl) lazyParser.getValue();
        // the default format is parsed directly
        if (parser == (LocalTimeParserImpl) lazyParser.getValue()) {
            try {
                LocalTime time = LocalTime.parse(text);
                return new KotlinLocalTime(time);
            } catch (DateTimeParseException e) {
                // A parse failure becomes DateTimeFormatError, keeping the original exception as
                // its cause.
                throw new DateTimeFormatError(e);
            }
        }
        return (KotlinLocalTime) parser.parse(text);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        KotlinLocalTime time = (KotlinLocalTime) value;
        // Writes the same text form that the direct-parse path accepts.
        encoder.encodeString(time.toString());
    }
}
