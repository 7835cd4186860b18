/*
 * Singleton factory that builds an OnBackInvokedCallback by wrapping two Transformer3 and two
 * Supplier3 values in a BackInvokedCallbackAdapter.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE;
    static {
        INSTANCE = new BackCallbackFactory();
    }

    public final OnBackInvokedCallback createBackCallback(final Transformer3 transformer3, final Transformer3 transformer4, final Supplier3 supplier3, final Supplier3 supplier4) {
        // Each getClass call throws NullPointerException on a null argument, so the adapter is
        // never built with a missing part.
        transformer3.getClass();
        transformer4.getClass();
        supplier3.getClass();
        supplier4.getClass();
        return new BackInvokedCallbackAdapter(transformer3, transformer4, supplier3, supplier4);
    }
}
