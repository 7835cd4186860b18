/*
 * Asks for the soft keyboard on an EditText by posting itself to the view's handler when close is
 * called. It holds the view only weakly.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class ShowKeyboardRunnable extends AppHelpers implements Runnable {
    public final WeakReference viewRef;

    public ShowKeyboardRunnable(EditText view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public final void close() {
        EditText view = (EditText) this.viewRef.get();
        if (view != null) {
            Handler handler = view.getHandler();
            // getHandler returns null while the view is detached, and a collected view reads as
            // null, so nothing is posted in either case.
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override
    public final void run() {
        KeyboardUtils.showSoftInput((EditText) this.viewRef.get(), 1);
    }
}
