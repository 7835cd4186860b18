/*
 * Scheduler that runs work on one Android Handler: every worker it creates shares that handler,
 * and direct tasks are posted to it as delayed messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler2 {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Worker2 createWorker() {
        // Each call builds a new worker bound to the same handler.
        return new HandlerWorker(this.handler);
    }

    @Override
    public final ScheduledHandle scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (timeUnit != null) {
            Handler handler = this.handler;
            // The runnable is wrapped so the returned handle can cancel it, and that wrapper
            // becomes the message's callback.
            CancellableTask cancellableTask = new CancellableTask(0, handler, runnable);
            Message obtain = Message.obtain(handler, cancellableTask);
            // Asynchronous messages are not held back by the looper's synchronization barriers.
            obtain.setAsynchronous(true);
            handler.sendMessageDelayed(obtain, timeUnit.toMillis(delay));
            return cancellableTask;
        }
        // A null unit goes to Exceptions2.fail, and null is returned if that call does not throw.
        Exceptions2.fail("unit == null");
        return null;
    }
}
