/*
 * Produces a platform back callback by wrapping the given listener and this provider in a
 * BackCallbackAdapter.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackProvider extends BackCallbackFactory {
    @Override
    public final OnBackInvokedCallback createCallback(ImageActionListener listener) {
        return new BackCallbackAdapter(this, listener);
    }
}
