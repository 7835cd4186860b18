/*
 * Operator that subscribes a downstream observer to an upstream Flowable. It subscribes directly
 * when the scheduler is a BaseTypeMarker. Otherwise it wraps the observer in a FuseableSubscriber
 * given a worker from the scheduler and the stored index.
 */
package unnamed;

public final class SingleObservable extends AbstractObservable {
    public final Scheduler2 source;
    public final int index;

    public SingleObservable(Flowable source, Scheduler2 upstream, int index) {
        super(source);
        this.source = upstream;
        this.index = index;
    }

    @Override
    public final void emitTo(Observer2 downstream) {
        Worker2 worker;
        Scheduler2 scheduler = this.source;
        boolean direct = scheduler instanceof BaseTypeMarker;
        Flowable upstream = this.upstream;
        // this scheduler runs work in place, so no worker is needed
        if(direct) {
            upstream.subscribe(downstream);
            return;
        }

        // A fresh worker is made for every subscription, so each downstream gets its own.
        worker = scheduler.createWorker();
        upstream.subscribe(new FuseableSubscriber(downstream, worker, this.index));
    }
}
