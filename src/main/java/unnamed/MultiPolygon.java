/*
 * Serializable geometry holding a list of polygon coordinates, with equality, hash and text form
 * based on that list alone.
 */
package unnamed;

import java.util.List;

@Serializable2
public final class MultiPolygon extends Geometry {
    public static final MultiPolygonCompanion Companion = new MultiPolygonCompanion();
    /**
     * Serializer for the coordinates element, created lazily on first use in publication mode.
     */
    public static final LazyValue[] childSerializers = { ActivityHelper.lazyOf(LazyMode.PUBLICATION, new SerializerFactory(19)) };
    public final List coordinates;

    public MultiPolygon(final int seenMask, final List coordinates) {
        // Bit 0 of seenMask records that coordinates was present in the input; without it, the
        // missing-field error is raised against the serializer's descriptor.
        if (1 != (seenMask & 0x1)) {
            ResultChecker.throwMissingFields(seenMask, 1, MultiPolygonSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.coordinates = coordinates;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof MultiPolygon && AnimationHelper.areEqual(this.coordinates, ((MultiPolygon)o).coordinates));
    }

    @Override
    public final int hashCode() {
        return this.coordinates.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiPolygon(coordinates=" + this.coordinates + ")";
    }
}
