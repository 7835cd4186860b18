/*
 * Serializes a JSON element by picking a delegate serializer from the node's class, and
 * deserializes by asking the JSON decoder for one element. One shared instance exposes a sealed
 * descriptor named after the JSON element type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class JsonElementSerializer implements KSerializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    public static final BuiltDescriptor descriptor = FileUtils.buildSerialDescriptor(
        "kotlinx.serialization.json.JsonElement",
        DescriptorKinds.sealed, new SerialDescriptor[0],
        new IndexedAction(11));

    @Override
    public final Object deserialize(Decoder decoder) {
        return LoadingState.asJsonDecoder(decoder).decodeElement();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) throws IllegalAccessException, InvocationTargetException {
        ValueNode comp = (ValueNode) value;
        // getClass rejects a null value with a NullPointerException before the encoder is touched.
        comp.getClass();
        LoadingState.verifyEncoder(encoder);
        // Only these three node classes are handled, and a node of any other class throws
        // CanceledException.
        if (comp instanceof BaseTextKey) {
            encoder.encodeSerializableValue(PrimitiveSerializer.INSTANCE, comp);
        } else if (comp instanceof ValueMap) {
            encoder.encodeSerializableValue(ObjectSerializer.INSTANCE, comp);
        } else if (comp instanceof ArrayNode) {
            encoder.encodeSerializableValue(ListCodec.INSTANCE, comp);
        } else {
            throw new CanceledException();
        }
    }
}
