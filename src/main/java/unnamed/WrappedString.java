/*
 * Non-null string holder compared by content; getClass() rejects null at construction, and
 * toString returns the raw value.
 */
package unnamed;

public final class WrappedString {
    public final String value;

    public WrappedString(final String value) {
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof WrappedString && AnimationHelper.areEqual(this.value, ((WrappedString)o).value);
    }

    @Override
    public final int hashCode() {
        // Uses the value's own hash, consistent with equals.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
