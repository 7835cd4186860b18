/*
 * A corner size given as a fraction of the shorter side of a bounding rectangle, compared and
 * hashed by that fraction alone.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // For a 200 by 80 rectangle and percent 0.25, the corner is min(200, 80) * 0.25 = 20.
        return Math.min(rectF.width(), rectF.height()) * this.percent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentCornerSize)) {
            return false;
        }
        return percent == ((PercentCornerSize) obj).percent;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(percent)});
    }

    @Override
    public final String toString() {
        // Prints the fraction as a truncated whole percent, so 0.255 shows as 25%.
        return ArrayUtils.appendWithSuffix(
                new StringBuilder(), (int) (percent * 100.0f), "%");
    }
}
