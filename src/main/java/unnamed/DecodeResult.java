/*
 * Immutable pair of a decoded Renderable and a sampled flag, with value equality over both fields.
 */
package unnamed;

public final class DecodeResult {
    public final Renderable image;
    public final boolean sampled;

    public DecodeResult(Renderable renderable, boolean sampled) {
        this.image = renderable;
        this.sampled = sampled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return (obj instanceof DecodeResult) && image.equals(((DecodeResult) obj).image) && sampled == ((DecodeResult) obj).sampled;
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.hashCode for the flag (1231 for true, 1237 for false) plus 31 times the
        // image hash; a null image throws here and in equals.
        return ((sampled ? 1231 : 1237) + (image.hashCode() * 31));
    }

    @Override
    public final String toString() {
        return "DecodeResult(image=" + this.image + ", isSampled=" + this.sampled + ")";
    }
}
