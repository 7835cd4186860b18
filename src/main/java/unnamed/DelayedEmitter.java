/*
 * Emits periodic ticks to one observer. On subscribe it wraps the observer in an IntervalRunnable
 * and passes that task to the observer. It then schedules the task to run first after time and
 * then every period, both in unit. For a BaseTypeMarker scheduler it uses a new ImmediateWorker;
 * otherwise it calls the scheduler's periodic direct scheduling. Either way, setOnce stores the
 * resulting handle in the task.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DelayedEmitter extends Observable {
   public final long time;
   public final long period;
   public final TimeUnit unit;
   public final Scheduler2 scheduler;

   public DelayedEmitter(long time, long period, TimeUnit unit, Scheduler2 scheduler) {
      this.time = time;
      this.period = period;
      this.unit = unit;
      this.scheduler = scheduler;
   }

   @Override
   public final void subscribeActual(Observer2 observer) {
      IntervalRunnable task = new IntervalRunnable(observer);
      // The observer gets the task before any scheduling starts, so it already holds it when the
      // first tick can run.
      observer.onSubscribe(task);
      Scheduler2 scheduler = this.scheduler;
      if (scheduler instanceof BaseTypeMarker) {
         Worker2 worker = new ImmediateWorker();
         DisposableHelper.setOnce(task, worker);
         worker.schedulePeriodically(task, this.time, this.period, this.unit);
      } else {
         DisposableHelper.setOnce(task, scheduler.schedulePeriodicallyDirect(task, this.time, this.period, this.unit));
      }
   }
}
