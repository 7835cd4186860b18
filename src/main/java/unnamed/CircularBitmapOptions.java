/*
 * Immutable pair of flags for a circular bitmap transformation, with value-based equals, hashCode
 * and toString.
 */
package unnamed;

public final class CircularBitmapOptions {
    public final boolean antiAliased;
    public final boolean fastNativeRounding;
    public CircularBitmapOptions(boolean aa, boolean fast) {
        super();
        this.antiAliased = aa;
        this.fastNativeRounding = fast;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            // A null argument gives a null class, which never equals this class, so equals(null)
            // is false.
            Class cls = (other != null) ? other.getClass() : null;
            if(CircularBitmapOptions.class.equals(cls)) {
                CircularBitmapOptions o = (CircularBitmapOptions) other;
                if(this.antiAliased == o.antiAliased && this.fastNativeRounding == o.fastNativeRounding) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int i = 31;
        // Uses the Boolean hash constants 1231 and 1237; for example, both flags true give 1231 *
        // 31 + 1231 = 39392.
        int v = (this.antiAliased ? 1231 : 1237) * i + (this.fastNativeRounding ? 1231 : 1237);
        return v;
    }

    @Override
    public final String toString() {
        return "CircularBitmapTransformation(isAntiAliased=" + this.antiAliased + ", useFastNativeRounding=" + this.fastNativeRounding + ")";
    }
}
