/*
 * Serializable geometry collection holding one list of geometries. The constructor serves
 * deserialization: bit 0 of seen marks that geometries was read, and without it the required-field
 * check runs and construction fails.
 */
package unnamed;

import java.util.List;

@Serializable2
public final class GeometryCollection2 extends GeometryBase {
    public static final q82[] childSerializers;
    public static final GeometryCollectionCompanion Companion = new GeometryCollectionCompanion();
    public final List geometries;

    static {
        ProviderFactory2 serializer = new ProviderFactory2(22);
        // The single child serializer covers the geometries list.
        childSerializers = new q82[]{ActivityHelper.lazy(z82.PUBLICATION, serializer)};
    }

    public GeometryCollection2(int seen, List geometries) {
        if (1 == (seen & 1)) {
            this.geometries = geometries;
        } else {
            ResultChecker.checkSerializationFields(seen, 1, GeometryCollectionSerializer.INSTANCE.descriptor());
            throw null;
        }
    }
}
