/*
 * Stores a throwable and rethrows it unchanged on every invoke, ignoring the value and the
 * continuation.
 */
package unnamed;

public final class ExceptionHolder implements SuspendFunction {
   public final Throwable error;

   public ExceptionHolder(Throwable error) {
      this.error = error;
   }

   @Override
   public final Object invoke(Object value, Continuation continuation) {
      try {
         throw this.error;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The unchecked cast to T lets a checked throwable leave without a throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
