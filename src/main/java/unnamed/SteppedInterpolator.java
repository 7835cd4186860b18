/*
 * Maps animation progress so that each of stepCount segments gets an equal share of the output,
 * whatever its length in steps.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class SteppedInterpolator implements TimeInterpolator {
    public int[] steps;
    public int stepCount;
    public int totalSteps;

    @Override
    public final float getInterpolation(float f) {
        // Example: totalSteps 10, steps {4,6}, f 0.5 gives 5, past the first segment with 1 left:
        // 1/2 + (1/6)/2, about 0.583.
        int i = (int) ((f * this.totalSteps) + 0.5f);
        int i2 = this.stepCount;
        int[] iArr = this.steps;
        int i3 = 0;
        while (i3 < i2) {
            int i4 = iArr[i3];
            if (i < i4) {
                break;
            }
            i -= i4;
            i3++;
        }
        // Returns segments passed divided by count, plus the fraction of the current segment. Once
        // every segment is passed, the result is 1.
        return (float) i3 / i2 + (i3 < i2 ? (float) i / iArr[i3] / i2 : 0.0f);
    }
}
