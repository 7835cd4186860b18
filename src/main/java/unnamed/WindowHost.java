/*
 * Accepts a Window.Callback and a window title from code that drives a window.
 */
package unnamed;

import android.view.Window;

public interface WindowHost {
    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence title);
}
