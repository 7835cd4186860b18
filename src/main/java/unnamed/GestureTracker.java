/*
 * Serves several unrelated roles chosen by the constructor and recorded in type, with store and
 * queue reused for each. The Path constructor records stroke points: onStart makes the next point
 * begin a subpath, and addPoint skips repeated points. The int constructor with 4 gives a lock
 * object, on which enqueue and drain run queued tasks one at a time, using needsMoveTo as the
 * running flag. The Context constructor, reached through the singleton d, wraps a tracker chosen
 * by API level, while other int types keep a weak set of Clearable requests for remove2.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.os.Build;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class GestureTracker implements PointSink {

    /**
     * Holds a tracker object, a Path, a lock object, or a weak set of Clearable, depending on the
     * constructor.
     */
    public final Object store;
    public final int type;
    /**
     * Volatile, so the unlocked check in d sees a fully built instance.
     */
    public volatile static GestureTracker instance;

    /**
     * Holds a HashSet of Clearable, a PointL with the last point, an ArrayList, or an ArrayDeque
     * of tasks created by enqueue.
     */
    public Object queue;
    /**
     * For paths, true until the next point starts a subpath. For the task queue, true while a
     * drain loop runs. toString reports it as isPaused.
     */
    public boolean needsMoveTo;

    /**
     * Type 0 uses ApiLevelTracker from API 24 (N) upward and AsyncLoader below it, and each one
     * gets a ChangeListener on this tracker.
     */
    public GestureTracker(final Context context) {
        this.type = 0;
        this.queue = new HashSet<Clearable>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.store = new ApiLevelTracker(new Repository(
                new ContextHolder4(context)),
                new ChangeListener(this));
        }
        else {
            this.store = new AsyncLoader(
                context,
                new Repository(
                    new ContextHolder4(context)),
                new ChangeListener(this));
        }
    }

    /**
     * Double-checked locking builds one instance. It keeps the application context, so an activity
     * passed in is not retained.
     */
    public static GestureTracker d(final Context context) {
        if (instance == null) {
            synchronized (GestureTracker.class) {
                if (instance == null) {
                    instance = new GestureTracker(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Null counts as removed. Both sets are always checked, because the store removal runs before
     * the ||, and a request found in either one is cleared.
     */
    public boolean remove2(final Clearable request) {
        if (request == null) {
            return true;
        }
        final boolean removedFromStore = ((Set<Clearable>)this.store).remove(request);
        final boolean removed = ((HashSet<Clearable>)this.queue).remove(request) || removedFromStore;
        if (removed) {
            request.clear();
        }
        return removed;
    }

    @Override
    public void end() {
    }

    /**
     * The queue is created lazily under the store lock, which drain also takes.
     */
    public void enqueue(final Task3 task) {
        synchronized (this.store) {
            if (this.queue == null) {
                this.queue = new ArrayDeque<Task3>();
            }
            ((ArrayDeque<Task3>)this.queue).add(task);
        }
    }

    /**
     * After onStart, the first point calls moveTo. Later points call lineTo only when they differ
     * from the last point, so onStart, (1,1), (1,1), (2,3) gives moveTo(1,1) and one lineTo(2,3).
     */
    @Override
    public void addPoint(final long endX, final long endY) {
        Path path = (Path) this.store;
        PointL point = (PointL) this.queue;

        if (this.needsMoveTo) {
            this.needsMoveTo = false;
            path.moveTo(endX, endY);
            point.x = endX;
            point.y = endY;
        } else if (point.x != endX || point.y != endY) {
            path.lineTo(endX, endY);
            point.x = endX;
            point.y = endY;
        }
    }

    /**
     * Type 2 draws into the given Path; the PointL starts empty and is set by the first moveTo.
     */
    public GestureTracker(final Path path) {
        this.type = 2;
        this.queue = new PointL();
        this.store = path;
    }

    @Override
    public void onStart() {
        this.needsMoveTo = true;
    }

    /**
     * Type 4 gets only a lock object, and queue stays null until enqueue. Any other type gets a
     * weak set of Clearable plus a strong HashSet.
     */
    public GestureTracker(final int type) {
        this.type = type;
        switch (this.type) {
            case 4: {
                this.store = new Object();
                break;
            }
            default: {
                this.store = Collections.newSetFromMap(new WeakHashMap<Clearable, Boolean>());
                this.queue = new HashSet();
                break;
            }
        }
    }

    /**
     * One drain runs at a time: a call made while needsMoveTo is set returns at once, and the
     * running loop picks up tasks added meanwhile. Every task gets the same result.
     */
    public void drain(final TaskResult result) {
        synchronized (this.store) {
            if (this.queue == null || this.needsMoveTo) {
                return;
            }
            this.needsMoveTo = true;
        }
        // Tasks run outside the lock until the queue is empty
        while (true) {
            final Task3 task;
            synchronized (this.store) {
                task = (Task3) ((ArrayDeque) this.queue).poll();
                // The flag is cleared under the lock that enqueue takes, so a task added after
                // this point waits for the next drain call.
                if (task == null) {
                    this.needsMoveTo = false;
                    return;
                }
            }
            task.onComplete(result);
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 3: {
                return super.toString() + "{numRequests=" + ((Set<Clearable>)this.store).size() + ", isPaused=" + this.needsMoveTo + "}";
            }
        }
    }

    /**
     * Type 1 gets a lock object and an empty ArrayList.
     */
    public GestureTracker(final DrawListenerExecutor drawListenerExecutor, DispatchTask dispatchTask) {
        this.type = 1;
        this.store = new Object();
        this.queue = new ArrayList();
    }
}
