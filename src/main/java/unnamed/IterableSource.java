/*
 * Generic source that hands out an Iterator over elements of type T.
 */
package unnamed;

import java.util.Iterator;

public interface IterableSource<T> {
    Iterator<T> iterator();
}
