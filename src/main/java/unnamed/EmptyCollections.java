/*
 * Holds a constant zero. Loading the class builds an unmodifiable view of an empty ArrayList
 * through the desugaring library.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.ArrayList;

public abstract class EmptyCollections {
    public static final int ZERO;
    static {
        ZERO = 0;
        DesugarCollections.unmodifiableList(new ArrayList<>());
    }
}
