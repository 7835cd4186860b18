/*
 * Wraps a source observable in one of three ways, chosen by mode, each using the given scheduler.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ObservableMapped extends Observable3 {
   public final int mode;
   public final Observable3 source;
   public final Scheduler2 scheduler;

   public ObservableMapped(Observable3 source, Scheduler2 scheduler, int mode) {
      this.mode = mode;
      this.source = source;
      this.scheduler = scheduler;
   }

   @Override // unnamed.Observable3
   public final void subscribeActual(Consumer2 observer) {
      switch(this.mode){
         case 0:
            // Mode 0 passes the source's events through a PeriodicObserver that also holds the
            // scheduler.
            this.source.subscribe(new PeriodicObserver(observer, this.scheduler));
            break;
         case 1:
            // Mode 1 gives the downstream its disposable first, then has the scheduler run parent
            // directly and stores the returned task in parent.disposables.
            CancellableObserver parent = new CancellableObserver(observer,this.source);
            observer.onSubscribe(parent);
            Disposable task = this.scheduler.scheduleDirect(parent);
            AtomicDisposable disposables = parent.disposables;
            DisposableHelper.set(disposables, task);
            break;
         default:
            // The 10-second timeout is scheduled and stored in timeoutTask before the source is
            // subscribed, so it is in place before any event can arrive.
            TimeoutObserver2 timeoutObserver = new TimeoutObserver2(observer);
            observer.onSubscribe(timeoutObserver);
            task = this.scheduler.scheduleDelayed(timeoutObserver, 10L, TimeUnit.SECONDS);
            DisposableHelper.set(timeoutObserver.timeoutTask, task);
            this.source.subscribe(timeoutObserver);
      }

   }
}
