/*
 * Encodes and decodes a Position as a two-field structure of doubles, with latitude at index 0 and
 * longitude at index 1. The static block builds the single INSTANCE and a descriptor that names
 * the serial type and its two elements. serialize writes each element marker followed by its
 * double. deserialize reads field indexes until -1, keeps a bitmask of the fields it has seen and
 * passes that mask to the Position constructor.
 */
package unnamed;

public final class PositionSerializer implements ContentTreeNode {
    @Override
    public void serialize(CodedWriter encoder, Object value) {
        Position position = (Position) value;
        MemberDescriptor descriptor = this.getDescriptor();
        CodedWriter output = encoder.beginStructure(descriptor);
        output.encodeDoubleElement(descriptor, 0);
        output.encodeDouble(position.latitude);
        output.encodeDoubleElement(descriptor, 1);
        output.encodeDouble(position.longitude);
        output.endStructure(descriptor);
    }

    @Override
    public Object deserialize(CodedReader decoder) {
        MemberDescriptor descriptor = this.getDescriptor();
        StructureReader input = decoder.beginStructure(descriptor);
        boolean reading = true;
        int seenFields = 0;
        double latitude = 0.0D;
        double longitude = 0.0D;
        while (reading) {
            // -1 ends the structure, and any index other than 0 or 1 throws
            // SerializationException.
            int index = input.getFieldCount(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    latitude = input.readDouble(descriptor, 0);
                    // Bit 1 marks latitude and bit 2 marks longitude. Reading both gives 3, and
                    // reading only longitude gives 2 while latitude stays 0.0.
                    seenFields |= 1;
                    break;
                case 1:
                    longitude = input.readDouble(descriptor, 1);
                    seenFields |= 2;
                    break;
                default:
                    throw new SerializationException(index);
            }
        }

        input.clearField(descriptor);
        return new Position(latitude, longitude, seenFields);
    }

    @Override
    public KSerializer[] getChildren() {
        // One child serializer for each of the two double fields, in index order.
        return new KSerializer[]{DefaultCodecs.INSTANCE, DefaultCodecs.INSTANCE};
    }

    @Override
    public MemberDescriptor getDescriptor() {
        return PositionSerializer.descriptor;
    }

    static {
        PositionSerializer instance = new PositionSerializer();
        INSTANCE = instance;
        SerialDescriptorImpl elements = new SerialDescriptorImpl("hko.common.moshi.geojson.data.Position", instance, 2);
        elements.addElement("latitude", false);
        elements.addElement("longitude", false);
        descriptor = elements;
    }

    public static final PositionSerializer INSTANCE;
    private static final MemberDescriptor descriptor;
}
