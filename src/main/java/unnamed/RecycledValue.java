/*
 * Wraps a value in a holder taken from a shared pool when one is free, otherwise in a new holder.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RecycledValue {
   public static final ArrayDeque POOL = new ArrayDeque<>(0);
   public Object value;

   public static RecycledValue obtain(Object value) {
      ArrayDeque pool = POOL;
      RecycledValue recycled;
      // The pool is static and shared, so polling locks on it.
      synchronized (pool) {
         recycled = (RecycledValue)pool.poll();
      }

      if (recycled == null) {
         recycled = new RecycledValue();
      }

      recycled.value = value;
      return recycled;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality and hash follow the wrapped value, which must be non-null here.
      if (other instanceof RecycledValue) {
         RecycledValue recycled = (RecycledValue)other;
         if (this.value.equals(recycled.value)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }
}
