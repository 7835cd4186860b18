/*
 * Serializes an unsigned int wrapper as an inline value holding a plain int, using a descriptor
 * named kotlin.UInt built around the int serializer; decoding and encoding both go through
 * decodeInline and encodeInline with that descriptor.
 */
package unnamed;

public final class UIntSerializer implements ValueSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final NodeType descriptor;

    static {
        descriptor = RxPlugins.wrapSource(IntValueSerializer.INSTANCE, "kotlin.UInt");
    }

    @Override
    public final Object getValue(ValueDecoder decoder) {
        final int i = decoder.decodeInline(descriptor).decodeInt();
        return new UIntValue(i);
    }

    @Override
    public final MemberDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void setValue(ValueEncoder encoder, Object value) {
        final int v = ((UIntValue) value).data;
        encoder.encodeInline(descriptor).encodeInt(v);
    }
}
