/*
 * Adapts a view's platform insets callback to WindowInsetsListener, converting the platform insets
 * to WindowInsetsState and the listener's result back again.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    public final WindowInsetsListener insetsListener;
    public final View view;
    public WindowInsetsState lastInsets;


    public WindowInsetsListenerWrapper(View view, WindowInsetsListener insetsListener) {
        this.view = view;
        this.insetsListener = insetsListener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        final WindowInsetsState state = WindowInsetsState.from(view, insets);
        final int sdkInt = Build.VERSION.SDK_INT;
        // Below API 30, an unchanged state goes to the listener without being stored and without a
        // new pass being requested. This ends the loop that the requestApplyInsets call below
        // would otherwise keep going.
        if (sdkInt < 30) {
            ViewInsetsHelper.recordInsets(insets, this.view);
            if (state.equals(this.lastInsets)) {
                return this.insetsListener.onApplyInsets(view, state).toPlatformInsets();
            }
        }

        // From API 30 on, the state is stored but never compared, so every pass reaches the
        // listener.
        this.lastInsets = state;
        final WindowInsetsState result = this.insetsListener.onApplyInsets(view, state);
        if (sdkInt >= 30) {
            return result.toPlatformInsets();
        } else {
            // Below API 30 a new insets pass is requested explicitly.
            view.requestApplyInsets();
            return result.toPlatformInsets();
        }
    }
}
