/*
 * Collects errors reported from several sources into one Throwable held in this atomic reference.
 * Later errors are merged with the stored one into a CompositeException. terminate swaps in a
 * shared sentinel, and after that any new error goes to the plugin error handler instead of being
 * stored. tryTerminate then delivers the collected outcome to a subscriber, and a second call
 * finds the sentinel and signals nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicThrowable extends AtomicReference {
   private static final long serialVersionUID = 3949248817947090603L;

   public final Throwable terminate() {
      TerminatedException terminated;
      Throwable current;
      // When the sentinel is already present it is returned without another write; otherwise
      // getAndSet hands back whatever was stored, which may be null.
      if ((current = (Throwable)this.get()) != (terminated = ExceptionHelper.NO_FURTHER_EXCEPTIONS)) {
         current = (Throwable)this.getAndSet(terminated);
      }

      return current;
   }

   public final boolean addThrowable(Throwable error) {
      while(true) {
         Throwable current = (Throwable)this.get();
         if (current == ExceptionHelper.NO_FURTHER_EXCEPTIONS) {
            RxPlugins.reportError(error);
            return false;
         }

         // The first error is stored as it is. For example, with A stored, adding B stores
         // CompositeException(A, B).
         Throwable update = current == null ? error : new CompositeException(current, error);

         do {
            if (this.compareAndSet(current, update)) {
               return true;
            }
         } while(this.get() == current);
      }
   }

   public final void tryTerminate(SubscriberCallback subscriber) {
      Throwable error = this.terminate();
      if (error == null) {
         subscriber.onComplete();
      } else {
         // The sentinel means an earlier call already terminated, so neither callback fires.
         if (error != ExceptionHelper.NO_FURTHER_EXCEPTIONS) {
            subscriber.onError(error);
         }

      }
   }
}
