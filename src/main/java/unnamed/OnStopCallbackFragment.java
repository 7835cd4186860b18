/*
 * Keeps a per-activity list of stop listeners on the activity's lifecycle fragment, and cancels
 * each listener that is still reachable once the activity stops.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class OnStopCallbackFragment extends LifecycleCallback {
    public final ArrayList callbacks = new ArrayList();

    public OnStopCallbackFragment(LifecycleFragment fragment) {
        super(fragment);
        // Registers itself under the fixed key that getOrCreate looks up, so later calls for the
        // same fragment reuse this instance.
        fragment.putCallback("TaskOnStopCallback", this);
    }

    public static OnStopCallbackFragment getOrCreate(Activity2 activity) {
        LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
        // Locking the fragment makes the lookup and the creation one step, so two threads cannot
        // each register a new callback.
        synchronized(fragment) {
            OnStopCallbackFragment callback = (OnStopCallbackFragment)fragment.findCallback(unnamed.OnStopCallbackFragment.class, "TaskOnStopCallback");
            if (callback == null) callback = new OnStopCallbackFragment(fragment);
            return callback;
        }
    }

    public final void addCallback(StopListener listener) {
        ArrayList listeners = this.callbacks;
        synchronized(listeners) {
            // Held weakly, so this list does not keep a listener alive.
            listeners.add(new WeakReference(listener));
        }
    }

    @Override
    public final void onStop() {
        ArrayList listeners = this.callbacks;
        synchronized(listeners) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                WeakReference listener = (WeakReference)it.next();
                StopListener stopListener = (StopListener)listener.get();
                if (stopListener != null) stopListener.onCancel();
            }
            // Clearing after the loop means each listener is cancelled at most once; listeners
            // added later wait for the next stop.
            this.callbacks.clear();
        }
    }
}
