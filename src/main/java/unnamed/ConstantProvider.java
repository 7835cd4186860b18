/*
 * Transformer that ignores its factory argument and returns the value given at construction; the
 * stored kind never changes the result.
 */
package unnamed;

public final class ConstantProvider implements Transformer4 {

      public final  int kind;

      public final  Object value;

      public ConstantProvider( Object provider, int kind) {
          this.kind = kind;
         this.value = provider;
      }

      @Override
      public final  Object transform( ViewModelProvider factory) {
         int currentKind = kind;
         return value;
      }
}
