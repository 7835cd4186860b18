/*
 * Serializes Long values as primitives: any Number is written through encodeLong, and decoding
 * returns a boxed Long from decodeLong.
 */
package unnamed;

public final class LongSerializer implements KSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();
    /**
     * One descriptor is shared by every call to getDescriptor.
     */
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Long", WorkerKind.SEPTENARY);

    @Override // unnamed.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        // Accepts any Number, and longValue drops fractions, e.g. 3.9 is written as 3.
        encoder.encodeLong(((Number) obj).longValue());
    }

    @Override // unnamed.KSerializer
    public final Object deserialize(Decoder decoder) {
        return Long.valueOf(decoder.decodeLong());
    }

    @Override // unnamed.KSerializer
    public final MemberDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
