/*
 * Reads and writes a MultiPoint as a structure with one element, coordinates, described by a
 * descriptor built once in the static initializer. Both directions take the element serializer
 * from MultiPoint.childSerializers[0], a lazily resolved value, so the list format is set by
 * MultiPoint. deserialize loops over element indices until the reader signals the end, and
 * serialize writes the single element and then closes the structure.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Serializer for the MultiPoint type, which holds a list of coordinates.
 *
 * @see KSerializer
 */
public final class MultiPointSerializer implements ContentTreeNode {
    /**
     * Shared serializer instance.
     */
    public static final MultiPointSerializer INSTANCE = new MultiPointSerializer();
    /**
     * Descriptor of the MultiPoint structure.
     *
     * @see MemberDescriptor
     */
    private static final MemberDescriptor descriptor;

    static {
        // The declared element count of 1 matches the one element added next.
        GeneratedSerialDescriptor generatedDescriptor = new GeneratedSerialDescriptor("MultiPoint", INSTANCE, 1);
        generatedDescriptor.addElement("coordinates", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] getChildren() {
        return new KSerializer[]{(KSerializer) MultiPoint.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        MemberDescriptor memberDescriptor = descriptor;
        FieldReader fieldReader = decoder.beginStructure(memberDescriptor);
        LazyValue[] lazySerializers = MultiPoint.childSerializers;
        // seen becomes 1 once coordinates has been read and is passed to the MultiPoint
        // constructor, which receives a null list if the element never appeared.
        int seen = 0;
        boolean reading = true;
        List list = null;
        while (reading) {
            int index = fieldReader.getFieldCount(memberDescriptor);
            // An index of -1 ends the loop; any index other than 0 throws UnknownElementException.
            if (index != -1) {
                if (index != 0)
                    throw new UnknownElementException(index);
                // The list read so far is passed back as the previous value, so a repeated
                // coordinates element is read with the earlier list available.
                list = (List) fieldReader.readMessageField(memberDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), list);
                seen = 1;
                continue;
            }
            reading = false;
        }
        // Runs once after the loop, matching the beginStructure call above, before the result is
        // built.
        fieldReader.clearField(memberDescriptor);
        return new MultiPoint(seen, list);
    }

    @Override
    public final MemberDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(StructureEncoder encoder, Object value) throws IllegalAccessException, InvocationTargetException {
        MultiPoint multiPoint = (MultiPoint)value;
        MemberDescriptor descriptor = MultiPointSerializer.descriptor;
        StructureEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeSerializableElement(descriptor, 0, (KSerializer) MultiPoint.childSerializers[0].getValue() , multiPoint.coordinates);
        composite.endStructure(descriptor);
    }


}
