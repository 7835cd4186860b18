/*
 * Wraps a single CompleteHandler so that equality and hashing follow the wrapped handler: two
 * wrappers are equal when Hashing.equal accepts their delegates.
 */
package unnamed;

public final class ValueWrapper implements Cloneable {
    public CompleteHandler delegate;

    @Override
    public final ValueWrapper clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same delegate.
            return (ValueWrapper) super.clone();
        } catch (CloneNotSupportedException e) {
            Exceptions2.<RuntimeException>propagate(e);
            return null;
        }
    }

    public final boolean isValueEqual(Object other) {
        if (other instanceof ValueWrapper) {
            ValueWrapper castVal = (ValueWrapper) other;
            return Hashing.equal(delegate, castVal.delegate);
        }
        return false;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof ValueWrapper && isValueEqual(object);
    }

    public final int valueHashCode() {
        // A null delegate hashes to 0.
        return delegate != null ? delegate.hashCode() : 0;
    }

    @Override
    public final int hashCode() {
        return valueHashCode();
    }
}
