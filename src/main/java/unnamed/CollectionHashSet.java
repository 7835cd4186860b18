/*
 * A HashSet filled at construction with the given collection's elements, with duplicates collapsed
 * by equals and hashCode.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

public final class CollectionHashSet extends HashSet {

    public static final int INITIAL_SIZE;

    static {
        INITIAL_SIZE = 0;
    }

    public CollectionHashSet(Collection collection) {
        super(collection);
    }
}
