/*
 * Each get call returns a new, empty ArrayList presized to the stored capacity.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListSupplier implements Supplier2 {
    public final int capacity;

    public ArrayListSupplier(int paramInt) {
        this.capacity = paramInt;
    }

    @Override
    public final Object get() {
        return new ArrayList(this.capacity);
    }
}
