/*
 * Picks a delegate by API level. From 30 up it wraps what w75.b builds; below 30 it uses v75, with
 * the same type, interpolator and duration either way.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class TransitionDelegateHolder {

    public z75 delegate;

    public TransitionDelegateHolder(int type, Interpolator interpolator, long duration) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.delegate = new y75(w75.b(type, interpolator, duration));
        } else {
            this.delegate = new v75(type, interpolator, duration);
        }
    }
}
