/*
 * A shared empty source whose child at any index is itself and whose iterator yields no elements.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements IterableSource, TrimmableSource {
   public static final EmptyIterable INSTANCE = new EmptyIterable();

   @Override
   public final IterableSource childAt(int count) {
      return INSTANCE;
   }

   @Override
   public final Iterator iterator() {
      return NoElementsIterator.INSTANCE;
   }
}
