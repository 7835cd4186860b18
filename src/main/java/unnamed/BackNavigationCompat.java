/*
 * Static helpers for the platform back-callback API: find a view's dispatcher, wrap a Runnable as
 * a callback, then register or unregister that callback on the dispatcher. Unregistering needs the
 * same dispatcher and callback objects that were registered.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import j$.util.Objects;

public abstract class BackNavigationCompat {

    public static OnBackInvokedDispatcher findDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createCallback(Runnable onBackInvoked) {
        // Fails at once on a null action, before any callback object is built.
        Objects.requireNonNull(onBackInvoked);
        return new BackCallbackAdapter2(onBackInvoked, 3);
    }

    /**
     * Overlay priority puts this callback ahead of callbacks registered at default priority; the
     * arguments are cast here, so a wrong type throws ClassCastException.
     */
    public static void registerCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback( /*PRIORITY_OVERLAY*/ 1000000, (OnBackInvokedCallback) callback);
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
