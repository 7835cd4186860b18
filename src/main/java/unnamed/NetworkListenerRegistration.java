/*
 * Adds one listener to the tracker instance for the application context on onStart and removes it
 * on onStop, keeping a needsMoveTo flag in step with the listener set; onCancel does nothing.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;

// Adds and removes a listener in the shared tracker; the tracker's task runs while listeners remain.
public final class NetworkListenerRegistration
    implements LoaderContract
{
    public final Context appContext;
    public final NetworkListener listener;

    public NetworkListenerRegistration(Context context, NetworkListener observer)
    {
        // The application context is kept instead of the passed one, so the registration does not
        // hold a shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext;
        listener = observer;

    }

    @Override
    public final void onCancel()
    {
    }

    @Override
    public final void onStop()
    {
        GestureTracker tracker = GestureTracker.getInstance(appContext);
        NetworkListener observer = listener;
        synchronized (tracker) {
            ((HashSet) tracker.queue).remove(observer);
            // Only the removal that empties the set while the flag is set calls start() on the
            // store and clears the flag.
            if (tracker.needsMoveTo && ((HashSet) tracker.queue).isEmpty()) {
                ((ControlledTask) tracker.store).start();
                tracker.needsMoveTo = false;
            }
        }
    }

    @Override
    public final void onStart()
    {
        GestureTracker tracker = GestureTracker.getInstance(appContext);
        NetworkListener listener = this.listener;
        synchronized (tracker) {
            ((HashSet) tracker.queue).add(listener);
            if (!tracker.needsMoveTo && !((HashSet) tracker.queue).isEmpty()) {
                // The flag records whether the store task was running when the set became
                // non-empty; later adds leave it unchanged while it is true.
                tracker.needsMoveTo = ((ControlledTask) tracker.store).isRunning();
            }
        }
    }
}
