/*
 * A corner size equal to another corner size plus a fixed offset, never below zero. Nested offsets
 * are merged when the object is built, so the wrapped size is never itself an OffsetCornerSize.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize inner;
    public final float offset;

    public OffsetCornerSize(float offset, CornerSize corner) {
        // For example, an offset of 2 around an offset of 3 around a base size ends up as that
        // base with an offset of 5.
        while (corner instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) corner).offset;
            corner = ((OffsetCornerSize) corner).inner;
        }
        inner = corner;
        this.offset = offset;
    }

    @Override
    public final float resolve(RectF bounds) {
        // For example, an inner size of 4 with an offset of -6 gives max(0, -2) = 0.
        return Math.max(0f, inner.resolve(bounds) + offset);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OffsetCornerSize
                && inner.equals(((OffsetCornerSize) obj).inner)
                && offset == ((OffsetCornerSize) obj).offset);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{inner, offset});
    }
}
