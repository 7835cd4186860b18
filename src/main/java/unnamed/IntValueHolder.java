/*
 * Serializable mutable int box, equal to any other holder with the same value.
 */
package unnamed;

import java.io.Serializable;

public final class IntValueHolder implements Serializable {


    public int value;

    @Override
    public final boolean equals(Object other) {
        if(other instanceof IntValueHolder) {
            return ((IntValueHolder)other).value == this.value;
        }

        return this == other;
    }
}
