/*
 * Animates an RxTouchImageView's zoom to a target level over 500 ms, re-posting itself each frame
 * until it finishes. The constructor puts the view in ANIMATE_ZOOM, records the start zoom and
 * time, and fixes a focus point in bitmap coordinates. The on-screen position of that point is
 * moved from where it starts toward the view's centre. Each run scales relative to the current
 * zoom, then corrects translation so the focus point lands on the interpolated screen position.
 * The view returns to NONE at the end, or at once when no drawable is present.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import third_party.RxTouchImageView;

public final class ZoomAnimation implements Runnable {

    public final long startTime;
    public final float startZoom;
    public final float targetZoom;
    public final float startX;
    public final float startY;
    public final boolean stretch;
    public final RxTouchImageView view;
    public final PointF startFocus;
    public final AccelerateDecelerateInterpolator interpolator;
    public final PointF endFocus;

    public ZoomAnimation(RxTouchImageView view, float targetZoom, float focusX, float focusY, boolean stretch) {
        this.view = view;
        this.interpolator = new AccelerateDecelerateInterpolator();
        RxTouchImageView.setState(view, TouchMode.ANIMATE_ZOOM);
        this.startTime = System.currentTimeMillis();
        this.startZoom = view.currentZoom;
        this.targetZoom = targetZoom;
        this.stretch = stretch;
        // Focus point in bitmap coordinates
        PointF focusPoint = this.view.touchToBitmap(focusX, focusY, false);
        this.startX = focusPoint.x;
        this.startY = focusPoint.y;
        this.startFocus = this.view.bitmapToTouch(this.startX, this.startY);
        this.endFocus = new PointF((float) this.view.viewWidth / 2.0F, (float) this.view.viewHeight / 2.0F);
    }

    @Override
    public final void run() {
        Drawable drawable = this.view.getDrawable();
        RxTouchImageView view = this.view;
        if (drawable == null) {
            RxTouchImageView.setState(view, TouchMode.NONE);
        } else {
            // Progress is clamped to 1 so a late frame ends exactly at the target. For example,
            // 250 ms after the start, t is 0.5.
            float t = Math.min(1.0f, (float) (System.currentTimeMillis() - this.startTime) / 500.0F);
            float interpolatedRatio = this.interpolator.getInterpolation(t);
            float deltaScale = this.startZoom + (this.targetZoom - this.startZoom) * interpolatedRatio;
            // scaleImage takes a factor relative to the current zoom, so the wanted absolute zoom
            // is divided by it. For example, with start 1, target 3 and ratio 0.5, the wanted zoom
            // is 2; if the view is at 1.5, the factor is about 1.33.
            double zoomReq = (double) deltaScale / this.view.currentZoom;
            this.view.scaleImage(zoomReq, this.startX, this.startY, this.stretch);
            float focusX = this.startFocus.x + (this.endFocus.x - this.startFocus.x) * interpolatedRatio;
            float focusY = this.startFocus.y + (this.endFocus.y - this.startFocus.y) * interpolatedRatio;
            PointF nextFocus = this.view.bitmapToTouch(this.startX, this.startY);
            // Shifts the image so the bitmap focus point, which scaling has moved, sits at the
            // interpolated screen position.
            this.view.touchMatrix.postTranslate(focusX - nextFocus.x, focusY - nextFocus.y);
            view.fixTranslation();
            view.setImageMatrix(this.view.touchMatrix);
            // Stops once the interpolated ratio reaches 1, which happens when t reaches 1.
            if (interpolatedRatio < 1.0F) {
                view.postOnAnimation(this);
            } else {
                RxTouchImageView.setState(view, TouchMode.NONE);
            }
        }
    }
}
