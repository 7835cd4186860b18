/*
 * Adapts a HostActivity to the StateHolder, ViewModelStoreOwner, SavedStateOwner and
 * OnBackPressedOwner roles by forwarding each call to the wrapped activity or to its fields. The
 * constructor stores the same activity in three fields and also creates a Handler and a
 * FragmentShell. View lookup, the saved-state registry, the view-model store and the back
 * dispatcher all come from that single activity.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class ActivityDelegate extends AppHelpers implements
        StateHolder, ViewModelStoreOwner,
        SavedStateOwner, OnBackPressedOwner {

    public final HostActivity activity;
    public final HostActivity contextHost;

    public final HostActivity viewHost;
    public final Handler handler;

    public final FragmentShell registry;

    public ActivityDelegate(HostActivity activity) {
        this.activity = activity;
        // A Handler built with no Looper binds to the calling thread's Looper, so this constructor
        // must run on a thread that has one, normally the main thread.
        Handler handler = new Handler();

        this.contextHost = activity;
        this.viewHost = activity;
        this.handler = handler;
        this.registry = new FragmentShell();
    }

    @Override
    public final View findViewById(int id) {
        return activity.findViewById(id);
    }

    @Override
    public final boolean isOpen() {
        Window window = activity.getWindow();
        // True only once the window exists and has built its decor view; peekDecorView does not
        // create the view, so this check has no side effect.
        if (window != null && window.peekDecorView() != null) {
            return true;
        }
        return false;
    }

    @Override
    public final void onAttachFragment(androidx.fragment.app.e fragment, androidx.fragment.app.b callback) {
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return (SavedStateRegistry) activity.savedStateController.registry;
    }

    @Override
    public final ViewModelStore getStore() {
        return activity.getStore();
    }

    @Override
    public final BackDispatcher getBackDispatcher() {
        return activity.backDispatcher;
    }
}
