/*
 * Settings object with no state of its own, shared through the DEFAULT singleton.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultSettings implements ApiOptions {
    public static final DefaultSettings DEFAULT = new DefaultSettings();

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DefaultSettings)) return false;
        // All five checks compare null with null, so the result never depends on the other
        // instance's contents.
        return AssetReader.equalsSafe(null, null) &&
                AssetReader.equalsSafe(null, null) &&
                AssetReader.equalsSafe(null, null) &&
                AssetReader.equalsSafe(null, null) &&
                AssetReader.equalsSafe(null, null);
    }

    @Override
    public final int hashCode() {
        // The hash comes from a fixed nine-slot array: FALSE at indexes 0, 1, 3 and 4 and null in
        // the rest. Every instance therefore gets the same value, which matches equals.
        int i = 9;
        Object[] objArr = new Object[i];
        Boolean bool = Boolean.FALSE;
        objArr[0] = bool;
        objArr[1] = bool;
        objArr[2] = null;
        objArr[3] = bool;
        objArr[4] = bool;
        objArr[5] = null;
        objArr[6] = null;
        objArr[7] = null;
        objArr[i - 1] = null;
        return Arrays.hashCode(objArr);
    }
}
