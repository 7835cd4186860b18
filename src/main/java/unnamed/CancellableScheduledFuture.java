/*
 * Wraps a ScheduledFuture obtained by scheduling a callback bound to this object, delegating delay
 * and ordering to it and forwarding cancellation.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CancellableScheduledFuture
extends FutureFlags
implements ScheduledFuture {
    public final ScheduledFuture future;

    public CancellableScheduledFuture(DelayedScheduler scheduler) {
        this.future = scheduler.schedule(new ChoreographerCallback(this, 16));
    }

    @Override
    public final void doCancel() {
        Future future = this.future;
        Object value = this.value;
        // Interrupts the running task only when the stored value is a CancellationState whose
        // mayInterrupt is true; any other value cancels without interrupting.
        future.cancel(value instanceof CancellationState && ((CancellationState) value).mayInterrupt);
    }

    @Override
    public final int compareTo(Object object) {
        Delayed delayed = (Delayed) object;
        return this.future.compareTo(delayed);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.future.getDelay(timeUnit);
    }
}
