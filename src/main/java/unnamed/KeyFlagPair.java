/*
 * Immutable key pairing a ClassPair with a boolean, equal only when both parts match.
 */
package unnamed;

public final class KeyFlagPair {
    public final boolean flag;
    public final ClassPair key;

    public KeyFlagPair(ClassPair key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof KeyFlagPair) {
            KeyFlagPair keyFlagPair = (KeyFlagPair) obj;
            if (keyFlagPair.key.equals(this.key) && keyFlagPair.flag == this.flag) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the key hash with the multiplier 1000003 and XORs in the flag's hash, so equal
        // pairs always hash equally, as equals requires.
        return Boolean.valueOf(this.flag).hashCode() ^ ((this.key.hashCode() ^ 1000003) * 1000003);
    }
}
