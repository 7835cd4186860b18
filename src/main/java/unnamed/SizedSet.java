/*
 * Set base class whose size is computed by subclasses through computeSize.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet extends AbstractSet implements Set, SizedCollection {
    public SizedSet() {
    }

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    public SizedSet(int ignored) {
    }
}
