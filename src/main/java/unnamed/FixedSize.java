/*
 * Size resolver that gives the size set at construction for any bounds. Equality, hashing and text
 * form all follow from that one float.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Objects;

/**
 * A {@link SizeResolver} implementation that resolves to a fixed pixel size.
 */
public final class FixedSize implements SizeResolver {

    public final float size;

    public FixedSize(float size) {
        this.size = size;
    }

    @Override
    public final float getSize(RectF bounds) {
        return size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FixedSize)) return false;

        FixedSize fixedSize = (FixedSize) o;
        return size == fixedSize.size;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(size);
    }

    @Override
    public final String toString() {
        // For example, a size of 12 prints as "12.0px".
        return size + "px";
    }
}
