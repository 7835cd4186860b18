/*
 * Shared singleton that writes a Float through encodeFloat and reads one back through decodeFloat,
 * described as the primitive "kotlin.Float".
 */
package unnamed;

public final class FloatSerializer implements KSerializer {

    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Float", WorkerKind.QUINARY);

    @Override
    public Object deserialize(Decoder decoder) {
        return Float.valueOf(decoder.decodeFloat());
    }

    @Override
    public void serialize(Encoder encoder, Object floatValue) {
        // Accepts any Number and narrows it to float, so a Double loses precision; a non-Number
        // throws ClassCastException.
        encoder.encodeFloat(((Number)floatValue).floatValue());
    }

    @Override
    public MemberDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
