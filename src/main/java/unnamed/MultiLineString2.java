/*
 * Serializable multi-line-string geometry holding a list of coordinates; equality, hash and string
 * form depend on that list alone.
 */
package unnamed;

import java.util.List;

@Serializable2
public final class MultiLineString2 extends Geometry {
    public static final MultiLineStringCompanion Companion = new MultiLineStringCompanion();
    public final List coordinates;
    public static final q82[] childSerializers;

    static {
        ProviderFactory2 serializer = new ProviderFactory2(17);
        // The single child serializer covers the coordinates list.
        childSerializers = new q82[]{ActivityHelper.lazy(z82.PUBLICATION, serializer)};
    }

    /**
     * Deserialization constructor: bit 0 of seen must be set, meaning coordinates was present. For
     * example, seen 0 runs the field check and construction fails, while seen 1 or 3 stores the
     * list.
     */
    public MultiLineString2(int seen, List coordinates) {
        if (1 != (seen & 1)) {
            ResultChecker.checkSerializationFields(seen, 1, MultiLineStringSerializer.INSTANCE.descriptor());
            throw null;
        }
        this.coordinates = coordinates;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MultiLineString2)) {
            return false;
        } else {
            MultiLineString2 other = (MultiLineString2) object;
            // Only the coordinates are compared, since they are the sole state.
            if (!AnimationHelper.equalsNullSafe(this.coordinates, other.coordinates)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.coordinates.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiLineString(coordinates=" + this.coordinates + ")";
    }
}
