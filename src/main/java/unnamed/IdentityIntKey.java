/*
 * Map key pairing an object compared by reference with an int index. The hash uses the identity
 * hash times 65535 plus the index, which matches the reference-based equals.
 */
package unnamed;

public final class IdentityIntKey {
    public final Object target;
    public final int index;

    public IdentityIntKey(int index, KeyOwner target) {
        this.target = target;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IdentityIntKey)) return false;
        IdentityIntKey o2 = (IdentityIntKey) other;
        return this.target == o2.target && this.index == o2.index;
    }

    @Override
    public int hashCode() {
        return 65535 * System.identityHashCode(this.target) + this.index;
    }
}
