/*
 * Static helpers for the platform back-invocation API: get an activity's back dispatcher, register
 * a delegate wrapped in an adapter callback, and unregister it later. registerBackCallback returns
 * the adapter instance, and that same object is what unregisterBackCallback must receive.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import j$.util.Objects;

public abstract class BackCallbackHelper {
    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, BackPressDelegate delegate) {
        Objects.requireNonNull(delegate);
        BackCallbackAdapter2 backCallbackAdapter2 = new BackCallbackAdapter2(delegate, 0);
        // Callbacks with higher priority run before lower ones, so this one runs ahead of any
        // registered at the default priority of 0.
        BitmapConfigs.asBackInvokedDispatcher(dispatcher).registerOnBackInvokedCallback(1000000, backCallbackAdapter2);
        return backCallbackAdapter2;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        // The callback must be the object returned by registerBackCallback; the cast throws
        // ClassCastException for anything else.
        BitmapConfigs.asBackInvokedDispatcher(dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
