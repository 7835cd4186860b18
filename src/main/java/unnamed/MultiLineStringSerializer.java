/*
 * Serializes and deserializes MultiLineString values that hold one element, "coordinates".
 * Decoding reads field indices until the reader returns -1, and encoding writes that single
 * element; both take the element serializer lazily from MultiLineString.childSerializers[0]. The
 * shared descriptor is built once in the static block and used by every call.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class MultiLineStringSerializer implements ContentTreeNode {
    public static final MultiLineStringSerializer INSTANCE;
    /**
     * Describes the single "coordinates" element and is passed to every begin, read and end call.
     */
    private static final MemberDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        MemberDescriptor descriptor = MultiLineStringSerializer.descriptor;
        FieldReader reader = decoder.beginStructure(descriptor);
        LazySerializer[] childSerializers = MultiLineString.childSerializers;
        boolean running = true;
        // Set to 1 once coordinates are read and passed as the first constructor argument, so an
        // absent field gives 0 and a null list.
        int fieldCount = 0;
        List coordinates = null;
        while (running) {
            // -1 ends the loop; each other returned index is handled below.
            int index = reader.getFieldCount(descriptor);
            if (index == -1) {
                running = false;
                continue;
            }
            if (index == 0) {
                // The value read so far is passed back in, so a repeated index 0 goes to the
                // reader with the earlier list.
                coordinates = (List) reader.readMessageField(
                        descriptor,
                        0,
                        (KSerializer) childSerializers[0].getValue(),
                        coordinates);
                fieldCount = 1;
            } else {
                // Any index other than 0 is rejected, so unexpected input stops decoding.
                throw new UnknownFieldException(index);
            }
        }
        // Called only after the end marker, when the loop has consumed every field.
        reader.clearField(descriptor);
        return new MultiLineString(fieldCount, coordinates);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) throws IllegalAccessException, InvocationTargetException {
        MultiLineString multiLineString = (MultiLineString) value;
        multiLineString.getClass();
        MemberDescriptor descriptor = MultiLineStringSerializer.descriptor;
        Encoder writer = encoder.beginStructure(descriptor);
        // Only element 0 is written before endStructure closes the structure.
        writer.encodeSerializableElement(
                descriptor,
                0,
                (KSerializer) MultiLineString.childSerializers[0].getValue(),
                multiLineString.coordinates);
        writer.endStructure(descriptor);
    }

    @Override
    public final MemberDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] getChildren() {
        return new KSerializer[]{(KSerializer) MultiLineString.childSerializers[0].getValue()};
    }

    static {
        // INSTANCE is assigned before the descriptor is built, because the descriptor is created
        // with this serializer.
        MultiLineStringSerializer serializer = new MultiLineStringSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("MultiLineString", serializer, 1);
        serialDescriptor.addElement("coordinates", false);
        descriptor = serialDescriptor;
    }
}
