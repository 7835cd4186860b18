/*
 * Value wrapper for an int px. Two instances are equal exactly when px matches, and the hash is px
 * itself.
 */
package unnamed;

public final class PixelSize implements oq0 {
    public final int px;

    public PixelSize(int px) {
        this.px = px;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) returns false.
        return obj instanceof PixelSize && this.px == ((PixelSize)obj).px;
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        return StringHelper.wrap(this.px, "Pixels(px=", ")");
    }
}
