/*
 * One-shot timer task that emits 0L to its observer and then completes, unless it was disposed.
 * The AtomicReference itself holds the disposal state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TimerDisposable extends AtomicReference implements ResourceHandle, Runnable {
   private static final long serialVersionUID = -2809475196591179431L;
   public final Observer2 emitter;

   public TimerDisposable(Observer2 emitter) {
      this.emitter = emitter;
   }

   @Override
   public final void dispose() {
      DisposalStates.dispose(this);
   }

   @Override
   public final boolean isDisposed() {
      return this.get() == DisposalStates.DISPOSED;
   }

   @Override
   public final void run() {
      if (!this.isDisposed()) {
         Long value = 0L;
         Observer2 emitter = this.emitter;
         emitter.onNext(value);
         // The reference is swapped to the empty handle before onComplete, so isDisposed then
         // reports false.
         this.lazySet(EmptyHandle.INSTANCE);
         emitter.onComplete();
      }
   }
}
