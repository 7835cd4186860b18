/*
 * Platform Fragment that relays its lifecycle to HostCallback objects kept by tag in
 * lifecycleHelper. Start, resume, stop and activity-result events go to every registered callback,
 * each after the matching super call. The helper's state field tracks the phase: 2 on start, 3 on
 * resume, 4 on stop, 5 on destroy. Instance state is written through the helper's save and read
 * back in onCreate through restore, so callbacks share one saved bundle with the fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleCallbackFragment extends Fragment implements CallbackHost {

    /**
     * Weak keys let an entry disappear once its key is no longer referenced elsewhere.
     */
    public static final WeakHashMap instances = new WeakHashMap<>();

    public final CallbackRegistry2 lifecycleHelper = new CallbackRegistry2(9, (byte) 0);

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer,
                     String[] args) {
        super.dump(prefix, fd, writer, args);
        for (HostCallback callback : ((Map<String, HostCallback>) lifecycleHelper.callbacks)
                .values()) {
            callback.getClass();
        }
    }

    /**
     * Returns null when nothing is stored under tag; a stored callback of another type makes
     * clazz.cast throw ClassCastException.
     */
    @Override
    public final HostCallback getCallback(Class clazz,
                                             String tag) {
        return (HostCallback) clazz.cast(((Map) lifecycleHelper.callbacks).get(tag));
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Registration goes through the helper, so the callback joins the same map every lifecycle
     * loop walks.
     */
    @Override
    public final void addCallback(String tag,
                  HostCallback callback) {
        lifecycleHelper.register(tag, callback);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        for (HostCallback callback : ((Map<String, HostCallback>) lifecycleHelper.callbacks)
                .values()) {
            // Every callback receives the same request code, result code and data; callbacks must
            // tell their own requests apart.
            callback.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on a first creation and is passed to restore as it is.
        lifecycleHelper.restore(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // State is updated before the loop, so callbacks see the new phase.
        lifecycleHelper.state = 5;
        for (HostCallback callback : ((Map<String, HostCallback>) lifecycleHelper.callbacks)
                .values()) {
            callback.getClass();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        lifecycleHelper.state = 3;
        for (HostCallback callback : ((Map<String, HostCallback>) lifecycleHelper.callbacks)
                .values()) {
            callback.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The helper writes into the same outState that the platform saves.
        lifecycleHelper.save(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        lifecycleHelper.state = 2;
        for (HostCallback callback : ((Map<String, HostCallback>) lifecycleHelper.callbacks)
                .values()) {
            callback.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        lifecycleHelper.state = 4;
        for (HostCallback callback : ((Map<String, HostCallback>) lifecycleHelper.callbacks)
                .values()) {
            callback.onStop();
        }
    }
}
