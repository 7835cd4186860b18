/*
 * Quintic easing by kind: kind 0 returns t^5 and starts slowly, and any other kind returns (t−1)^5
 * + 1 and ends slowly.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticInterpolator implements Interpolator {

    public final int kind;

    public QuinticInterpolator(int i) {
        this.kind = i;
    }

    @Override
    public final float getInterpolation(float f9) {
        switch (this.kind) {
            case 0:
                return f9 * f9 * f9 * f9 * f9;
            default:
                float f10 = f9 - 1.0f;
                // For example, t = 0.5 gives (−0.5)^5 + 1 = 0.96875, and t = 1 gives exactly 1.
                return (f10 * f10 * f10 * f10 * f10) + 1.0f;
        }
    }
}
