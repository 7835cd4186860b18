/*
 * Serializable geometry holding a list of child geometries, with value semantics on that list:
 * equality, hash code and text all come from geometries. The constructor takes a seen0 bit mask
 * and fails with a missing-field error when bit 0, the geometries field, is unset.
 */
package unnamed;

import java.util.List;

@Serializable2
public
final class GeometryCollection extends GeometryBase {
    public static
    final GeometryCollectionCompanion Companion = new GeometryCollectionCompanion();
    public static final Serializer[] childSerializers;
    public final List geometries;

    static {
        ArrayBuilder builder = new ArrayBuilder(15);
        // The single child serializer is wrapped in a lazy value built from the ArrayBuilder.
        childSerializers = new Serializer[]{Lazies.lazy(SafetyMode.PUBLICATION, builder)};
    }

    public GeometryCollection(int seen0, List geometries) {
        super();
        // Only bit 0 matters: seen0 of 0 or 2 fails, 1 or 3 passes.
        if(1 != (seen0 & 1)) {
            ResultChecker.throwMissingFieldException(seen0, 1, GeometryDescriptors.INSTANCE.getDescriptor());
            throw null;
        }

        this.geometries = geometries;
    }

    @Override
    public final
    boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof GeometryCollection)) {
            return false;
        }
        GeometryCollection collection = (GeometryCollection)other;
        if(!AnimationHelper.areEqual(this.geometries, collection.geometries)) {
            return false;
        }
        return true;
    }

    @Override
    public final
    int hashCode() {
        return this.geometries.hashCode();
    }

    @Override
    public final
    String toString() {
        return "GeometryCollection(geometries=" + this.geometries + ")";
    }
}
