/*
 * Wraps a drawable and draws it rotated about the centre of its bounds, turning it every 20 ms.
 * Each draw schedules run at most once, and run advances the angle and invalidates, which brings
 * the next draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class RotatingSpinnerDrawable
        extends WrappedDrawable
        implements Runnable {
    /**
     * Time in ms for a full turn; each 20 ms tick adds 360 * 20 / duration degrees truncated to an
     * int, so 1000 gives 7.
     */
    public int duration;
    public boolean scheduled;
    public boolean clockwise;
    public float angle;

    @Override
    public final void draw(Canvas canvas) {
        int n = canvas.save();
        Rect rect = this.getBounds();
        int n2 = rect.right;
        int n3 = rect.left;
        int n4 = rect.bottom;
        int n5 = rect.top;
        float f = this.angle;
        if (!this.clockwise) {
            f = 360.0f - f;
        }
        canvas.rotate(f, (float) ((n2 - n3) / 2 + n3), (float) ((n4 - n5) / 2 + n5));
        super.draw(canvas);
        canvas.restoreToCount(n);
        if (!this.scheduled) {
            this.scheduled = true;
            this.scheduleSelf((Runnable) this, SystemClock.uptimeMillis() + 20L);
        }
    }

    @Override
    public final void run() {
        this.scheduled = false;
        float f = this.angle;
        int n = (int) (360.0f * (20.0f / (float) this.duration));
        this.angle = f + (float) n;
        this.invalidateSelf();
    }

    public RotatingSpinnerDrawable(Drawable drawable) {
        super(drawable);
    }
}
