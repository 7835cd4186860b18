/*
 * Static pass-throughs to View methods for state descriptions and window-inset dispatch. The
 * state-description methods exist only from API level 30, so callers must check the SDK level
 * first.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewStateCompat {
    public static void setStateDescription(View view, CharSequence stateDescription) {
        view.setStateDescription(stateDescription);
    }
    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }
    public static WindowInsets dispatchApplyInsets(View view, WindowInsets windowInsets) {
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
