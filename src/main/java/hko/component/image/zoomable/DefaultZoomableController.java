/*
 * Turns touch events into a zoom-and-pan matrix for the view it was given. The inner
 * GestureDetector reduces one or two fingers to a centre and a distance, recorded at each gesture
 * (re)start and on every move. onTouchEvent applies the scale and shift since that start to the
 * transform saved at the start, clamps the scale and then the position, and publishes the result
 * as activeTransform. The clamps read imageBounds and viewBounds, which the owning view refreshes
 * on each draw, so they use whatever bounds were last stored.
 */
package hko.component.image.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the zoom transform of a ZoomableDraweeView: pinch zooms around the fingers, a drag pans,
 * and the transform is always kept within the scale limits with the image covering the view.
 */
public class DefaultZoomableController {
    /**
     * While false, onTouchEvent returns false at once, so the owning view handles touches itself.
     */
    public boolean enabled = false;
    /**
     * Bounds that limitScale clamps the matrix's X scale to; a minimum of 1 keeps the image from
     * shrinking below its untransformed size.
     */
    public float minScaleFactor = 1.0f;
    public float maxScaleFactor = 2.0f;
    /**
     * Bounds of the image in view coordinates before the transform.
     */
    public final RectF imageBounds = new RectF();
    /**
     * The area the transformed image must cover or be centred in, in view coordinates;
     * limitTranslation reads it.
     */
    public final RectF viewBounds = new RectF();
    /**
     * Scratch rectangle that each limitTranslation call overwrites with the mapped image bounds.
     */
    public final RectF transformedImageBounds = new RectF();
    /**
     * Scratch for Matrix.getValues, shared by getScaleFactor and limitScale; its content is only
     * valid right after a getValues call.
     */
    public final float[] tempValues = new float[9];
    public final Matrix activeTransform = new Matrix();
    public final Matrix activeTransformInverse = new Matrix();
    /**
     * Scratch matrix rebuilt from workingTransform on each applied move, then copied into
     * activeTransform.
     */
    public final Matrix newTransform = new Matrix();
    /**
     * The transform when the current gesture started.
     */
    public final Matrix workingTransform = new Matrix();
    public final GestureDetector detector = new GestureDetector();
    public View view;

    public DefaultZoomableController(View view) {
        this.view = view;
    }

    /**
     * This class applies only uniform scales and translations, so the X scale entry is also the Y
     * scale.
     */
    public float getScaleFactor() {
        activeTransform.getValues(tempValues);
        return tempValues[Matrix.MSCALE_X];
    }

    /**
     * Returns true whenever enabled, also for events that change nothing, so the view never passes
     * them on while zooming is on.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        if (detector.onTouchEvent(event)) {
            // The detector's scale and translation are totals since the gesture start, so they go
            // onto the transform saved then; applying them to activeTransform would compound each
            // move.
            newTransform.set(workingTransform);
            float scale = detector.getScale();
            newTransform.postScale(scale, scale, detector.pivotX, detector.pivotY);
            newTransform.postTranslate(detector.getTranslationX(), detector.getTranslationY());
            // Scale is clamped first because rescaling around the pivot moves the image edges,
            // which limitTranslation must then correct.
            limitScale(newTransform, detector.pivotX, detector.pivotY);
            limitTranslation(newTransform);
            activeTransform.set(newTransform);
            onTransformChanged();
        }
        return true;
    }

    /**
     * Keeps the scale of the transform between minScaleFactor and maxScaleFactor around the pivot.
     */
    public boolean limitScale(Matrix transform, float pivotX, float pivotY) {
        // Example: a pinch reaching scale 3 with maxScaleFactor 2 gives targetScale 2 and a
        // further postScale of 2/3 around the same pivot, so the point under the fingers stays
        // put. Returns whether the matrix was changed.
        transform.getValues(tempValues);
        float currentScale = tempValues[Matrix.MSCALE_X];
        float targetScale = Math.max(minScaleFactor, Math.min(maxScaleFactor, currentScale));
        if (targetScale != currentScale) {
            float scale = targetScale / currentScale;
            transform.postScale(scale, scale, pivotX, pivotY);
            return true;
        }
        return false;
    }

    /**
     * Moves the transformed image so it covers the view, or is centred where it is smaller.
     */
    public boolean limitTranslation(Matrix transform) {
        // Maps the untransformed image bounds through the matrix, then shifts each axis by the
        // offset limit computes; returns whether a shift was needed.
        RectF bounds = transformedImageBounds;
        bounds.set(imageBounds);
        transform.mapRect(bounds);
        float offsetX = limit(bounds.left, bounds.right, viewBounds.left, viewBounds.right);
        float offsetY = limit(bounds.top, bounds.bottom, viewBounds.top, viewBounds.bottom);
        if (offsetX != 0 || offsetY != 0) {
            transform.postTranslate(offsetX, offsetY);
            return true;
        }
        return false;
    }

    /**
     * Offset that moves the span [start, end] into [limitStart, limitEnd]. A smaller span is
     * centred: 10..110 in 0..200 gives 100 - 60 = 40. A larger span has a gap at one edge pulled
     * in: 20..420 in 0..200 gives -20, while -50..350 already covers both edges and gives 0.
     */
    public static float limit(float start, float end, float limitStart, float limitEnd) {
        float size = end - start;
        float limitSize = limitEnd - limitStart;
        if (size < limitSize) {
            return (limitStart + limitEnd) / 2 - (start + end) / 2;
        }
        if (start > limitStart) {
            return limitStart - start;
        }
        if (end < limitEnd) {
            return limitEnd - end;
        }
        return 0;
    }

    public void onTransformChanged() {
        // Keeps the inverse in step with every published transform; a null view only skips the
        // redraw.
        activeTransform.invert(activeTransformInverse);
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * Follows one or two fingers: the scale is the change of their distance, the translation the
     * move of their centre, both since the gesture (re)started.
     */
    public final class GestureDetector {
        /**
         * Centre and finger distance at the last (re)start; the current fields hold the latest
         * values, and the difference gives translation and scale.
         */
        public float startX;
        public float startY;
        public float startDistance;
        public float currentX;
        public float currentY;
        public float currentDistance;
        /**
         * Point the scale is applied around; it is fixed at each restart, so it does not follow
         * the fingers during a move.
         */
        public float pivotX;
        public float pivotY;
        /**
         * Number of pointers the next event is expected to carry; any other count restarts the
         * gesture.
         */
        public int pointerCount;

        /**
         * Returns true only for a move whose pointer count matches the last one recorded; events
         * that restart or end the gesture return false, so no transform is applied for them.
         */
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                    || action == MotionEvent.ACTION_POINTER_UP || event.getPointerCount() != pointerCount) {
                // On ACTION_POINTER_UP the leaving finger is still in the event, so its index is
                // skipped and the centre comes from the fingers that stay.
                restartGesture(event, action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
                return false;
            }
            if (action == MotionEvent.ACTION_MOVE) {
                update(event, -1);
                return true;
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                pointerCount = 0;
            }
            return false;
        }

        /**
         * Starts the gesture over from the current transform.
         */
        public void restartGesture() {
            // Saving activeTransform keeps the result of earlier gesture segments, and making
            // start equal current gives translation 0 and scale 1 until the next move.
            workingTransform.set(activeTransform);
            startX = currentX;
            startY = currentY;
            startDistance = currentDistance;
        }

        public void restartGesture(MotionEvent event, int skippedIndex) {
            update(event, skippedIndex);
            restartGesture();
            pivotX = currentX;
            pivotY = currentY;
        }

        public void update(MotionEvent event, int skippedIndex) {
            // The first two pointers that are not leaving count.
            float[] xs = new float[2];
            float[] ys = new float[2];
            int count = 0;
            for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
                if (i != skippedIndex) {
                    xs[count] = event.getX(i);
                    ys[count] = event.getY(i);
                    count++;
                }
            }
            // Counts the leaving pointer out: 3 pointers with index 1 leaving gives 2, so the next
            // move with 2 pointers matches and does not restart.
            pointerCount = skippedIndex >= 0 ? event.getPointerCount() - 1 : event.getPointerCount();
            // Happens only when the sole pointer is skipped; the current values then stay as they
            // were.
            if (count == 0) {
                return;
            }
            currentX = count == 2 ? (xs[0] + xs[1]) / 2 : xs[0];
            currentY = count == 2 ? (ys[0] + ys[1]) / 2 : ys[0];
            // Example: fingers at (0, 0) and (30, 40) give centre (15, 20) and distance 50; one
            // finger gives distance 0.
            currentDistance = count == 2 ? (float) Math.hypot(xs[0] - xs[1], ys[0] - ys[1]) : 0;
        }

        public float getScale() {
            // Example: start distance 50 and current 100 give 2. A zero on either side, as with
            // one finger, gives 1, so a single finger only pans and no division by zero occurs.
            return startDistance > 0 && currentDistance > 0 ? currentDistance / startDistance : 1.0f;
        }

        public float getTranslationX() {
            return currentX - startX;
        }

        public float getTranslationY() {
            return currentY - startY;
        }
    }
}
