/*
 * Serializer for MultiPolygon, which has one member, "coordinates". The descriptor is built once
 * in the static block. Deserializing reads member indices until the decoder returns -1 and accepts
 * only index 0. Serializing writes coordinates at index 0. Both directions use the serializer held
 * in MultiPolygon.childSerializers[0].
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class MultiPolygonSerializer implements ContentTreeNode {
    public static final MultiPolygonSerializer INSTANCE = new MultiPolygonSerializer();
    private static final MemberDescriptor descriptor;

    static {
        SerialDescriptorImpl serialDescriptor = new SerialDescriptorImpl("MultiPolygon", INSTANCE, 1);
        serialDescriptor.addMember("coordinates", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] getChildren() {
        return new KSerializer[]{(KSerializer) MultiPolygon.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder dc) {
        ContentDeserializer des = dc.beginStructure(descriptor);
        List v1 = null;
        int index = 1;
        // bit 0 marks "coordinates" as present
        int flags = 0;
        // Example: the decoder yields 0, so coordinates is read and flags becomes 1. It then
        // yields -1, so index becomes 0 and the loop stops.
        while (index != 0) {
            int index2 = des.getValue(descriptor);
            if (index2 != -1) {
                if (index2 != 0) {
                    // Any index other than 0 or -1 is rejected.
                    throw new UnknownFieldException(index2);
                }
                v1 = (List) des.getValue(descriptor, 0, (KSerializer) MultiPolygon.childSerializers[0].getValue(), v1);
                flags = 1;
            } else {
                index = 0;
            }
        }
        // Called after the loop to pair with beginStructure on the same descriptor.
        des.clearValue(descriptor);
        // flags tells the constructor whether coordinates was present. It stays 0 when the
        // structure had no members.
        return new MultiPolygon(flags, v1);
    }

    @Override
    public final MemberDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder enc, Object value) throws IllegalAccessException, InvocationTargetException {
        MultiPolygon value2 = (MultiPolygon) value;
        Encoder output = enc.beginStructure(descriptor);
        // Writes coordinates as member 0, matching the single index that deserialize accepts.
        output.put(descriptor, 0, (KSerializer) MultiPolygon.childSerializers[0].getValue(), value2.coordinates);
        output.endStructure(descriptor);
    }
}
