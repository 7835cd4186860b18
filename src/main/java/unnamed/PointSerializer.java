/*
 * Serializes a Point as a structure with one required element, "coordinates", using the element
 * serializer held lazily at Point.childSerializers[0]. Writing opens the structure, encodes the
 * list and closes it. Reading loops over field indexes until -1, then builds the Point with a mask
 * showing which fields were seen.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class PointSerializer implements ContentTreeNode {
    public static final PointSerializer INSTANCE;
    private static final MemberDescriptor descriptor;

    static {
        PointSerializer pointSerializer = new PointSerializer();
        INSTANCE = pointSerializer;
        SerialDescriptorBuilder serialDescriptorBuilder = new SerialDescriptorBuilder("Point", pointSerializer, 1);
        // false marks the element as not optional.
        serialDescriptorBuilder.addElement("coordinates", false);
        descriptor = serialDescriptorBuilder;
    }

    @Override // unnamed.ContentTreeNode
    public final MemberDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.ContentTreeNode
    public final KSerializer[] getChildren() {
        // Resolving the lazy value here creates the element serializer on its first use.
        return new KSerializer[]{(KSerializer) Point.childSerializers[0].getValue()};
    }

    @Override // unnamed.ContentTreeNode
    public final void serialize(Encoder encoder, Object obj) throws IllegalAccessException, InvocationTargetException {
        Point point = (Point) obj;
        // A null point fails early with NullPointerException.
        point.getClass();
        MemberDescriptor descriptor2 = descriptor;
        Encoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeSerializableElement(descriptor2, 0, (KSerializer) Point.childSerializers[0].getValue(), point.coordinates);
        beginStructure.endStructure(descriptor2);
    }

    @Override // unnamed.ContentTreeNode
    public final Object deserialize(Decoder decoder) {
        MemberDescriptor descriptor2 = descriptor;
        FieldReader beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] childSerializers = Point.childSerializers;
        boolean reading = true;
        int mask = 0;
        List coordinates = null;
        while (reading) {
            // Yields the next element index, where -1 means the structure has no more fields.
            int index = beginStructure.getFieldCount(descriptor2);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    // Only index 0 exists, so any other index is rejected.
                    throw new UnknownFieldException(index);
                }
                coordinates = (List) beginStructure.readMessageField(descriptor2, 0, (KSerializer) childSerializers[0].getValue(), coordinates);
                // Bit 0 records that coordinates was read; a mask of 0 tells Point the field was
                // absent.
                mask = 1;
            }
        }
        // Ends the structure only after the loop has read every field.
        beginStructure.clearField(descriptor2);
        return new Point(mask, coordinates);
    }
}
