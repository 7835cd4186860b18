/*
 * A serializable form of a combined coroutine context made of its element array; on
 * deserialization it resolves back to the combined context and not to this holder.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedChain implements Serializable {
   private static final long serialVersionUID = 0L;
   public final  CoroutineContext[] elements;

   public SerializedChain( CoroutineContext[] elements) {
      this.elements = elements;
   }

   // Rebuilds the combined context from its parts when deserialized.
   private final Object readResolve() {
      CoroutineContext[] context = this.elements;
      int length = context.length;
      // Elements are added in array order starting from the empty context, so an empty array
      // resolves to EmptyContext.instance itself.
      CoroutineContext instance = EmptyContext.instance;
      for (int i = 0; i < length; i++) {
         instance = instance.plus(context[i]);
      }
      return instance;
   }
}
