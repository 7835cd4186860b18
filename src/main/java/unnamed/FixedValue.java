/*
 * Holds one value given at construction and returns it unchanged. toString uses String.valueOf, so
 * a null value prints as "null".
 */
package unnamed;

import java.io.Serializable;

public final class FixedValue implements ValueProvider, Serializable {
    public final Object value;

    public FixedValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
