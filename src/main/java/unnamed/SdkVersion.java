/*
 * Comparable version value holding one fixed code, with CURRENT as a shared instance.
 */
package unnamed;

public final class SdkVersion implements Comparable {

    public static final SdkVersion CURRENT = new SdkVersion();
    public final int code;

    public SdkVersion() {
        // Every instance gets this same code, so compareTo returns 0 and equals returns true for
        // any two SdkVersion objects.
        this.code = 131861;
    }

    @Override
    public int compareTo(Object other) {
        SdkVersion that = (SdkVersion)other;
        return this.code - that.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SdkVersion)) {
            // A non-SdkVersion argument, null included, becomes null here and compares unequal.
            other = null;
        }
        SdkVersion that = (SdkVersion)other;
        if (that == null) {
            return false;
        }
        return this.code == that.code;
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        // Fixed text that does not depend on code.
        return "2.3.21";
    }
}
