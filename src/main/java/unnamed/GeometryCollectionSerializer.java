/*
 * Serializer for GeometryCollection, which has one element, geometries, at index 0. A shared
 * INSTANCE and a static descriptor are built once when the class loads. deserialize reads elements
 * in a loop until the reader signals the end, and serialize writes the single element. Both
 * directions take the element serializer from GeometryCollection.childSerializers[0].getValue().
 */
package unnamed;

import java.util.List;

public final class GeometryCollectionSerializer implements ContentTreeNode {

    public static final GeometryCollectionSerializer INSTANCE;
    static {
        GeometryCollectionSerializer geometryCollectionSerializer = new GeometryCollectionSerializer();
        INSTANCE = geometryCollectionSerializer;
        // INSTANCE is created first because pe3 takes this serializer as an argument.
        pe3 pluginDescriptor = new pe3("GeometryCollection", geometryCollectionSerializer, 1);
        pluginDescriptor.addElement("geometries", false);
        descriptor = pluginDescriptor;
    }

    private static final MemberDescriptor descriptor;

    @Override // unnamed.ContentTreeNode
    public final d82[] getChildren() {
        return new d82[]{(d82) GeometryCollection.childSerializers[0].getValue()};
    }

    @Override // unnamed.ContentTreeNode
    public final Object deserialize(oi0 decoder) {
        List list;
        MemberDescriptor descriptor2 = descriptor;
        FieldReader reader = decoder.N(descriptor2);
        q82[] serializers = GeometryCollection.childSerializers;
        list = null;
        int i = 0;
        boolean z = true;
        while (z) {
            // Despite its name, getFieldCount is used here as the next element index: -1 ends the
            // loop, 0 is geometries, and any other index is rejected with ur4.
            int j = reader.getFieldCount(descriptor2);
            if (j != -1) {
                if (j != 0) {
                    throw new ur4(j);
                }
                // i marks that geometries was present and goes to the constructor with the list,
                // so input without the field yields i 0 and a null list.
                i = 1;
                // The list read so far is passed back in, so a repeated geometries element
                // receives the earlier value.
                list = (List) reader.readMessageField(descriptor2, 0, (d82) serializers[0].getValue(), list);
            } else {
                z = false;
            }
        }
        reader.clearField(descriptor2);
        return new GeometryCollection(i, list);
    }

    @Override // unnamed.ContentTreeNode
    public final void serialize(wd4 encoder, Object obj) {
        GeometryCollection geometryCollection = (GeometryCollection) obj;

        MemberDescriptor descriptor2 = descriptor;
        wd4 kSerializer = encoder.a(descriptor2);
        // The geometries list is written under index 0 with the same element serializer that
        // deserialize reads with.
        kSerializer.p(descriptor2, 0, (d82) GeometryCollection.childSerializers[0].getValue(), geometryCollection.geometries);
        kSerializer.u(descriptor2);
    }

    @Override // unnamed.ContentTreeNode
    public final MemberDescriptor getDescriptor() {
        return descriptor;
    }
}
