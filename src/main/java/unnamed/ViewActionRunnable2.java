/*
 * Runnable that applies one integer to a target chosen by kind. Kind 0 sets a MaterialButton's
 * icon size, kind 1 reports progress to a ForecastLoader, and any other kind acts on a
 * SideSheetBehavior.
 */
package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class ViewActionRunnable2 implements Runnable {
    public final int kind;

    public final Object target;
    public final int value;

    /**
     * The argument order is value, kind, target. The target must match the type that kind expects,
     * or run fails on the cast.
     */
    public ViewActionRunnable2(int value, int kind, Object target) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind;
        Object target;
        int value;
        kind = this.kind;
        value = this.value;
        target = this.target;
        switch (kind) {
            case 0:
                var target0 = (MaterialButton) target;
                target0.setIconSize(value);
                return;
            case 1:
                var target1 = (ForecastLoader) target;
                target1.onProgress(value);
                return;
            default:
                var behavior = (SideSheetBehavior) target;
                Reference viewRef = behavior.p;
                View view;
                // The call is skipped when there is no reference or when its view has already been
                // cleared.
                if (viewRef != null) {
                    view = (View) viewRef.get();
                } else {
                    view = null;
                }

                if (view != null) {
                    behavior.z(view, value, false);
                }
        }
    }
}
