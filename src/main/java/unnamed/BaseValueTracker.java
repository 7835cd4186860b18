/*
 * Holds the latest value from some app-wide source and notifies a set of listeners on the
 * main-thread executor when it changes. Subclasses supply readState, startTracking and
 * stopTracking, and onFinish is where a new value comes in. Comparison and assignment happen
 * together under lock.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseValueTracker {

    public final Context context;

    public final Object lock;

    public final LinkedHashSet listeners;

    public Object currentValue;

    public final TaskRunner taskExecutor;

    public BaseValueTracker(Context context, TaskRunner taskExecutor) {
        this.taskExecutor = taskExecutor;
        // Only the application context is kept, so the tracker never holds on to an activity
        // context.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public abstract Object readState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public final void onFinish(Object value) {
        synchronized (this.lock) {
            Object previous = this.currentValue;
            // A null previous value always counts as a change, so the first value is always
            // published; a value equal to the current one is dropped without notifying.
            if (previous == null || !previous.equals(value)) {
                this.currentValue = value;
                List snapshot = CollectionUtils.toList(this.listeners);
                ((HandlerExecutor) this.taskExecutor.mainThreadExecutor).execute(new ReadyTask(5, snapshot, this));
                return;
            }
        }
    }
}
