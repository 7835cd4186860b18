/*
 * Adapts untyped objects to the platform back-invocation API: the register and unregister methods
 * cast their arguments to dispatcher and callback types and forward them, and toCallback wraps a
 * Supplier3 in a BackCallbackAdapter. Arguments of the wrong type throw ClassCastException.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackInvokedHelper {
    public static final BackInvokedHelper INSTANCE = new BackInvokedHelper();

    public final void registerCallback(Object dispatcher, int priority, Object callback) {
        OnBackInvokedDispatcher bi = (OnBackInvokedDispatcher) dispatcher;
        bi.registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
    }

    public final void unregisterCallback(Object dispatcher, Object callback) {
        OnBackInvokedDispatcher bi = (OnBackInvokedDispatcher) dispatcher;
        bi.unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }

    public final OnBackInvokedCallback toCallback(Supplier3 callback) {
        return new BackCallbackAdapter(callback, 2);
    }
}
