/*
 * Exposes a zero default id; its static setup reads a shared LinearInterpolator and creates a
 * main-looper Handler that no field keeps.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class AnimationDefaults {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        LinearInterpolator linearInterpolator = ob.a;
        new Handler(Looper.getMainLooper(), new in(0));
    }
}
