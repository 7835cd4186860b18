/*
 * Serialises objects to the protobuf wire format on an output stream that can be swapped. Each
 * field begins with a varint key: the field number shifted left three bits, OR'd with the wire
 * type (0 for varint, 1 for eight fixed bytes, 2 for length-delimited, 5 for four fixed bytes).
 * encodeValue dispatches on the value's runtime type to strings, collections, maps, numbers,
 * booleans, byte arrays, registered encoders, enums or the fallback encoder. Nested messages go
 * through encodeMessage, which encodes each one twice, the first time into a counting stream to
 * learn the length prefix.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufWriter implements EncoderContext {
    /**
     * Not final because encodeMessage replaces it with a counting stream for the measuring pass
     * and then restores it.
     */
    public OutputStream out;
    /**
     * Message encoders keyed by exact runtime class, so a subclass does not match its parent's
     * entry.
     */
    public final HashMap objectEncoders;
    /**
     * A single shared context handed to value encoders; encodeValue overwrites its fields before
     * each use.
     */
    public final NestedEncoderContext nestedContext = new NestedEncoderContext(this);
    public final HashMap valueEncoders;
    /**
     * Encodes, as a nested message, any value that no other branch of encodeValue handles.
     */
    public final JsonStrategyMarker fallbackEncoder;
    public static final Charset UTF8;
    /**
     * KEY_FIELD and VALUE_FIELD carry field numbers 1 and 2, the protobuf layout of a map entry.
     */
    public static final FieldDescriptor KEY_FIELD;
    public static final FieldDescriptor VALUE_FIELD;
    /**
     * Passed to encodeMessage for each entry of a Map value.
     */
    public static final MapEntryEncoder IGNORE_ENCODER;

    public ProtobufWriter(ByteArrayOutputStream out, HashMap objectEncoders, HashMap valueEncoders,
                   JsonStrategyMarker fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the field number from the descriptor's ProtobufAttributes and throws EncodingException
     * when the field has none.
     */
    public static int getTag(FieldDescriptor field) {
        ProtobufAttributes attributes =
                (ProtobufAttributes) field.properties.get(ProtobufAttributes.class);
        if (attributes == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return attributes.tag();
    }

    @Override
    public final EncoderContext add(FieldDescriptor field, Object value) throws IOException {
        encodeValue(field, value, /*skipDefault=*/ true);
        return this;
    }

    /**
     * Writes nothing for 0 when skipDefault is set; otherwise it writes the key and then the value
     * in the encoding that the field's attributes choose.
     */
    public final void encodeInt(FieldDescriptor field, int value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        ProtobufAttributes attributes =
                (ProtobufAttributes) field.properties.get(ProtobufAttributes.class);
        if (attributes == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        // 0: plain varint, 1: zigzag varint, 2: fixed width
        switch (attributes.intEncoding().ordinal()) {
            case 0 -> {
                writeVarint32(attributes.tag() << 3);
                writeVarint32(value);
            }
            case 1 -> {
                writeVarint32(attributes.tag() << 3);
                // Zigzag maps signed values to unsigned ones so that small magnitudes stay short:
                // 0 becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes 3.
                writeVarint32(value << 1 ^ (value >> 31));
            }
            case 2 -> {
                // Wire type 5 marks four little-endian bytes.
                writeVarint32(attributes.tag() << 3 | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
            }
        }
    }

    /**
     * The 64-bit counterpart of encodeInt: varints use wire type 0 and the fixed form uses wire
     * type 1 with eight bytes.
     */
    public final void encodeLong(FieldDescriptor field, long value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        ProtobufAttributes attributes =
                (ProtobufAttributes) field.properties.get(ProtobufAttributes.class);
        if (attributes == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        // 0: plain varint, 1: zigzag varint, 2: fixed width
        switch (attributes.intEncoding().ordinal()) {
            case 0 -> {
                writeVarint32(attributes.tag() << 3);
                writeVarint64(value);
            }
            case 1 -> {
                writeVarint32(attributes.tag() << 3);
                // Zigzag with a 63-bit sign shift; for example, -3 gives -6 XOR -1, which is 5.
                writeVarint64(value << 1 ^ (value >> 63));
            }
            case 2 -> {
                writeVarint32(attributes.tag() << 3 | 1);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
            }
        }
    }

    @Override
    public final EncoderContext addInt(FieldDescriptor field, int value) throws IOException {
        encodeInt(field, value, /*skipDefault=*/ true);
        return this;
    }

    @Override
    public final EncoderContext addLong(FieldDescriptor field, long value) throws IOException {
        encodeLong(field, value, /*skipDefault=*/ true);
        return this;
    }

    /**
     * Writes value as a length-delimited nested message under field. The encoder runs twice and
     * must write the same bytes both times, or the length prefix will not match the body.
     */
    public final void encodeMessage(
            JsonStrategyMarker encoder, FieldDescriptor field, Object value, boolean skipDefault)
            throws IOException {
        // Encode once into a counting stream to learn the message length, then write it for real.
        long messageSize;
        try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
            countingOutputStream.count = 0L;
            OutputStream originalOutputStream = out;
            out = countingOutputStream;
            try {
                encoder.encode(value, this);
            } finally {
                // Restoring in finally keeps later writes on the real stream even if the measuring
                // pass throws.
                out = originalOutputStream;
            }
            messageSize = countingOutputStream.count;
        }
        // With skipDefault, a message that encodes to zero bytes is left out entirely, key
        // included.
        if (skipDefault && messageSize == 0) {
            return;
        }
        writeVarint32(getTag(field) << 3 | 2);
        writeVarint64(messageSize);
        encoder.encode(value, this);
    }

    @SuppressWarnings("unchecked")
    public final void encodeValue(FieldDescriptor field, Object value, boolean skipDefault)
            throws IOException {
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence c) {
            if (skipDefault && c.length() == 0) {
                return;
            }
            writeVarint32(getTag(field) << 3 | 2);
            byte[] encoded = c.toString().getBytes(UTF8);
            writeVarint32(encoded.length);
            out.write(encoded);
            return;
        }
        if (value instanceof Collection) {
            // Each element becomes one more occurrence of the same field, written with skipDefault
            // off so that zeros and empty strings in a list are kept.
            for (Object o : (Collection<?>) value) {
                encodeValue(field, o, /*skipDefault=*/ false);
            }
            return;
        }
        if (value instanceof Map) {
            // Each entry is written as its own nested message with skipDefault off, so even an
            // entry that encodes to nothing still produces a key and a zero length.
            for (var entry : ((Map<?, ?>) value).entrySet()) {
                encodeMessage(IGNORE_ENCODER, field, entry, /*skipDefault=*/ false);
            }
            return;
        }
        if (value instanceof Double doubleValue) {
            // -0.0 also compares equal to 0, so it is skipped as well.
            if (skipDefault && doubleValue == 0) {
                return;
            }
            writeVarint32(getTag(field) << 3 | 1);
            out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            return;
        }
        if (value instanceof Float floatValue) {
            if (skipDefault && floatValue == 0) {
                return;
            }
            writeVarint32(getTag(field) << 3 | 5);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        // Any other Number, such as Integer, Long or Short, is widened to long and sent through
        // encodeLong.
        if (value instanceof Number numberValue) {
            encodeLong(field, numberValue.longValue(), skipDefault);
            return;
        }
        if (value instanceof Boolean booleanValue) {
            // Booleans become 1 or 0, so false is skipped under skipDefault.
            encodeInt(field, booleanValue ? 1 : 0, skipDefault);
            return;
        }
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarint32(getTag(field) << 3 | 2);
            writeVarint32(bytes.length);
            out.write(bytes);
            return;
        }
        // Registered object encoders.
        JsonStrategyMarker encoder = (JsonStrategyMarker) objectEncoders.get(value.getClass());
        if (encoder != null) {
            encodeMessage(encoder, field, value, skipDefault);
            return;
        }
        // Registered value encoders.
        MarkerInterface2 valEncoder =
                (MarkerInterface2) valueEncoders.get(value.getClass());
        if (valEncoder != null) {
            var context = nestedContext;
            context.isRoot = false;
            context.field = field;
            context.skipDefaults = skipDefault;
            valEncoder.encode(value, context);
            return;
        }
        if (value instanceof IntEnum intEnum) {
            // Enums always pass skipDefault as true, so a zero number or ordinal is left out even
            // inside a collection.
            encodeInt(field, intEnum.getNumber(), true);
            return;
        }
        if (value instanceof Enum enumValue) {
            encodeInt(field, enumValue.ordinal(), true);
            return;
        }
        encodeMessage(fallbackEncoder, field, value, skipDefault);
    }

    /**
     * Emits seven bits per byte, lowest bits first, with the high bit set on every byte but the
     * last; 300 becomes 0xAC 0x02. Because >>> shifts in zeros, a negative int takes five bytes.
     */
    public final void writeVarint32(int value) throws IOException {
        while ((value & ~0x7f) != 0) {
            out.write((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write(value & 0x7f);
    }

    /**
     * The 64-bit form: only the low seven bits of the int cast matter for each byte, and a
     * negative long takes ten bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        while ((value & ~0x7f) != 0) {
            out.write((((int) value) & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write(((int) value) & 0x7f);
    }

    static {
        // UTF-8 is used for the bytes of CharSequence values.
        UTF8 = Charset.forName("UTF-8");
        HashMap<Object, Object> result = ArrayUtils.mapWith(ProtobufAttributes.class, new ProtobufAnnotation(1));
        KEY_FIELD = new FieldDescriptor(ArrayUtils.copyOf(result), "key");

        HashMap<Object, Object> result2 = ArrayUtils.mapWith(ProtobufAttributes.class, new ProtobufAnnotation(2));
        VALUE_FIELD = new FieldDescriptor(ArrayUtils.copyOf(result2), "value");
        IGNORE_ENCODER = new MapEntryEncoder(1);
    }
}
