/*
 * Subscribes the source through a DelayObserver that wraps the caller's observer with the stored
 * delay and a worker created afresh for each subscription.
 */
package unnamed;

public final class ScheduledSource extends AbstractObservable {
    public final Scheduler2 scheduler;
    public final long delay;

    public ScheduledSource(Flowable source, long delay, Scheduler2 scheduler) {
        super(source);
        this.delay = delay;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer2 observer2) {
        Worker2 worker2 = scheduler.createWorker();
        long delay = this.delay;
        DelayObserver delayObserver = new DelayObserver(observer2, delay, worker2);
        source.subscribe(delayObserver);
    }
}
