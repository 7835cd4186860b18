/*
 * Routes Drawable callback events by mode, which the constructor chooses. With a DrawableHost,
 * mode 0 forwards invalidation and scheduling to the host's own self methods. The no-argument
 * constructor sets mode 1, which forwards scheduling calls to target as a Drawable.Callback once
 * target is set. In mode 1, invalidateDrawable does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackWrapper implements Drawable.Callback {
    /**
     * Not final: in mode 1 the constructor leaves it null, and it can be assigned a
     * Drawable.Callback later.
     */
    public Object target;
    public final int mode;

    public DrawableCallbackWrapper(DrawableHost target) {
        this.mode = 0;
        this.target = target;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.mode) {
            case 0:
                ((DrawableHost) this.target).invalidateSelf();
                return;
            default:
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        switch (this.mode) {
            case 0:
                ((DrawableHost) this.target).scheduleSelf(runnable, j);
                return;
            default:
                // In mode 1, target is cast to Drawable.Callback, and the null check drops calls
                // while nothing is attached.
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.scheduleDrawable(drawable, runnable, j);
                    return;
                }
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((DrawableHost) this.target).unscheduleSelf(runnable);
                return;
            default:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.unscheduleDrawable(drawable, runnable);
                    return;
                }
                return;
        }
    }

    public DrawableCallbackWrapper() {
        this.mode = 1;
    }

    private final void ignoreDrawable(Drawable drawable) {
    }
}
