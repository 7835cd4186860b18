/*
 * Shows an image scaled to fit the view, with pinch zoom from 1 up to maxZoom and one-finger
 * panning while zoomed. Two matrices are involved: fitMatrix fits the drawable into the view, and
 * zoomMatrix is applied after it for the user's zoom and pan. applyMatrix combines them, keeps the
 * image covering the view, and publishes the zoom to the drag listener. A new drawable resets the
 * zoom, while a size change only refits.
 */
package third_party;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import io.reactivex.subjects.PublishSubject;

/**
 * An image view that fits its image and zooms it with two fingers (up to the max zoom) and pans
 * the zoomed image with one. The zoom ratio (1 when fitted) goes to the attached drag listener on
 * every change, so a pager can stop paging while the image is zoomed.
 */
public class RxTouchImageView extends AppCompatImageView {
    /**
     * Fits the drawable's intrinsic size into the view, centered. It stays the identity while the
     * drawable or the view has no size yet.
     */
    private final Matrix fitMatrix = new Matrix();
    /**
     * Works in view coordinates after fitMatrix. It is reset to the identity whenever the zoom is
     * 1, which also drops any pan.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final PointF lastTouch = new PointF();
    private ScaleGestureDetector scaleDetector;
    private float maxZoom = 3.0f;
    /**
     * Tracks the total scale held in zoomMatrix and stays within 1 to maxZoom.
     */
    private float zoom = 1.0f;
    private PublishSubject<Float> dragListener;

    public RxTouchImageView(Context context) {
        super(context);
        init(context);
    }

    public RxTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RxTouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The zoom is clamped before scaling. For example, at zoom 2.5 with scale factor
                // 1.4 and max 3, the result 3.5 is cut to 3, so the matrix scales by only 1.2
                // around the focus point.
                float newZoom = Math.max(1.0f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                float factor = newZoom / zoom;
                zoom = newZoom;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public float getCurrentZoom() {
        return zoom;
    }

    public void attachDragListener(PublishSubject<Float> dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Back to the fitted image.
     */
    public void resetZoom() {
        zoom = 1.0f;
        zoomMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix == null) {
            // Called from the super constructor before the fields are set; onSizeChanged fits it later.
            return;
        }
        // A new image starts fitted with no zoom or pan.
        zoom = 1.0f;
        zoomMatrix.reset();
        updateFitMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFitMatrix();
    }

    private void updateFitMatrix() {
        Drawable drawable = getDrawable();
        fitMatrix.reset();
        // CENTER keeps the aspect ratio. For example, a 1000x500 image in a 400x400 view is scaled
        // by 0.4 to 400x200 and shifted down by 100.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            fitMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the zoomed image over the view (no empty border beyond the fitted one) and shows it.
     */
    private void applyMatrix() {
        // At zoom 1 or below, any leftover translation is discarded so the image sits exactly at
        // its fitted place.
        if (zoom <= 1.0f) {
            zoomMatrix.reset();
        } else {
            Matrix matrix = new Matrix(fitMatrix);
            matrix.postConcat(zoomMatrix);
            Drawable drawable = getDrawable();
            if (drawable != null) {
                RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                matrix.mapRect(rect);
                float dx = 0;
                float dy = 0;
                // If the zoomed image is narrower than the view, it is centered. Otherwise an edge
                // that has moved inward is pulled back. For example, with a view 400 wide and the
                // image mapped from 50 to 850, dx is -50.
                if (rect.width() <= getWidth()) {
                    dx = (getWidth() - rect.width()) / 2 - rect.left;
                } else if (rect.left > 0) {
                    dx = -rect.left;
                } else if (rect.right < getWidth()) {
                    dx = getWidth() - rect.right;
                }
                // The same rule is applied vertically.
                if (rect.height() <= getHeight()) {
                    dy = (getHeight() - rect.height()) / 2 - rect.top;
                } else if (rect.top > 0) {
                    dy = -rect.top;
                } else if (rect.bottom < getHeight()) {
                    dy = getHeight() - rect.bottom;
                }
                zoomMatrix.postTranslate(dx, dy);
            }
        }
        Matrix matrix = new Matrix(fitMatrix);
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
        if (dragListener != null) {
            // The zoom is sent on every apply, including pans and resizes, not only when it
            // changes.
            dragListener.onNext(zoom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, and panning is skipped while a pinch is in
        // progress.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && zoom > 1.0f) {
                    // Moves by the change since the last event. applyMatrix then clamps the result
                    // to the view.
                    zoomMatrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    applyMatrix();
                }
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Only a tap shorter than 300 ms at fitted zoom counts as a click, so lifting a
                // finger after panning or zooming does not click.
                if (zoom <= 1.0f && event.getEventTime() - event.getDownTime() < 300) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the last touch point moves to the finger that
                // remains, so the next move does not jump the image.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastTouch.set(event.getX(remaining), event.getY(remaining));
                break;
            default:
                break;
        }
        // All touch events are consumed, so parents do not get this gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
