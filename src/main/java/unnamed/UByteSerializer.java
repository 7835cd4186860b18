/*
 * Serializes unsigned byte values as one plain byte. It uses an inline descriptor named
 * kotlin.UByte that wraps the byte serializer's descriptor. Decoding wraps the read byte in
 * UByteValue, and encoding writes that object's data field.
 */
package unnamed;

public final class UByteSerializer implements KSerializer {

    public static final UByteSerializer INSTANCE;

    public static final InlineClassDescriptor descriptor;
    static {
        INSTANCE = new UByteSerializer();
        descriptor = InlineDescriptors.create(ByteSerializer.INSTANCE, "kotlin.UByte");
    }

    @Override
    public final Object getValue(Decoder decoder) {
        byte value = decoder.decodeInline(descriptor).decodeByte();
        return new UByteValue(value);
    }

    @Override 
    public final MemberDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void setValue(Encoder encoder, Object value) {


        // The value must be a UByteValue; any other type fails the cast.
        byte data = ((UByteValue) value).data;

        encoder.encodeInline(descriptor).encodeByte(data);
        return;
    }
}
