/*
 * Serializes FeatureCollection as a single-field structure whose only field, features, uses the
 * lazily supplied serializer in FeatureCollection.childSerializers[0]. serialize writes that field
 * between openWriter and closeWriter. deserialize reads field indices until -1, then builds the
 * collection from the list and a bitmask of the fields it saw.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class FeatureCollectionSerializer implements ContentTreeNode {
    public static final FeatureCollectionSerializer INSTANCE;
    private static final MemberDescriptor descriptor;

    static {
        // Created inside the static block because the descriptor is constructed with this
        // instance.
        FeatureCollectionSerializer serializer = new FeatureCollectionSerializer();
        INSTANCE = serializer;
        GeneratedDescriptor generated = new GeneratedDescriptor("FeatureCollection", serializer, 1);
        generated.addElement("features", false);
        descriptor = generated;
    }

    @Override
    public final MemberDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final d82[] getChildren() {
        return new d82[]{(d82) FeatureCollection.childSerializers[0].getValue()};
    }

    @Override
    public final void serialize(wd4 encoder, Object value)
            throws IllegalAccessException, InvocationTargetException {
        FeatureCollection collection = (FeatureCollection) value;
        MemberDescriptor desc = descriptor;
        wd4 writer = encoder.openWriter(desc);
        writer.writeField(desc, 0, (d82) FeatureCollection.childSerializers[0].getValue(), collection.features);

        writer.closeWriter(desc);
    }

    @Override
    public final Object deserialize(oi0 decoder) {
        FieldReader reader = decoder.openReader(descriptor);
        LazyValue[] serializers = FeatureCollection.childSerializers;
        List features = null;

        boolean reading = true;
        int seenMask = 0;
        // Each pass asks the reader for the next field index: -1 ends the loop, 0 reads features,
        // and any other index throws UnexpectedIndexException.
        while (reading) {
            int index = reader.getFieldCount(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The previous list is passed in, so a repeated features field is handed the
                    // value read so far.
                    features = (List) reader.readMessageField(descriptor, 0,
                            (d82) serializers[0].getValue(), features);
                    seenMask |= 1;
                    break;
                default:
                    throw new UnexpectedIndexException(index);
            }
        }
        reader.clearField(descriptor);
        // Bit 0 of seenMask is set only when features appeared, so an input without it gives mask
        // 0 and a null list.
        return new FeatureCollection(seenMask, features);
    }
}
