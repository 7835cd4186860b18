/*
 * Turns raw touches on an RxTouchImageView into panning by updating the view's touch matrix. The
 * scale and gesture detectors see every event first. Drag tracking then runs only in NONE, DRAG or
 * FLING mode, and the matrix is applied and any user listener called afterwards. The last touch
 * point is kept between events so each move pans by the distance since the previous event.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import third_party.RxTouchImageView;

public final class ImageTouchListener implements View.OnTouchListener {
    public final RxTouchImageView imageView;
    public final PointF lastTouch = new PointF();

    public ImageTouchListener(RxTouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        RxTouchImageView touchImageView = imageView;

        // With no drawable there is nothing to pan. The mode is reset and false is returned, so
        // the event is not consumed.
        if (touchImageView.getDrawable() == null) {
            RxTouchImageView.setTouchMode(touchImageView, TouchMode.NONE);
            return false;
        }
        touchImageView.scaleDetector.onTouchEvent(event);
        touchImageView.gestureDetector.onTouchEvent(event);

        PointF current = new PointF(event.getX(), event.getY());

        TouchMode mode = touchImageView.touchMode;
        // In any other mode, such as one set by the scale detector, panning is skipped but the
        // matrix is still applied below.
        if (mode == TouchMode.NONE || mode == TouchMode.DRAG || mode == TouchMode.FLING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    RxTouchImageView.setTouchMode(touchImageView, TouchMode.NONE);
                    break;
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(current);
                    // A new touch stops any running fling, so the image doesn't keep sliding under
                    // the finger.
                    FlingState flingState = touchImageView.fling;
                    if (flingState != null && flingState.scroller != null) {
                        RxTouchImageView.setTouchMode(flingState.imageView, TouchMode.NONE);
                        ((OverScroller) flingState.scroller.overScroller).forceFinished(true);
                    }
                    RxTouchImageView.setTouchMode(touchImageView, TouchMode.DRAG);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchImageView.touchMode == TouchMode.DRAG) {
                        float deltaX = current.x - lastTouch.x;
                        float deltaY = current.y - lastTouch.y;
                        // Panning is allowed only on an axis where the image is larger than the
                        // view. For example, an 800-pixel-wide image in a 1080-pixel view gets
                        // fixTransX 0, so only vertical moves apply.
                        float fixTransX = RxTouchImageView.getImageWidth(touchImageView) <= touchImageView.viewWidth ? 0 : deltaX;
                        float fixTransY = RxTouchImageView.getImageHeight(touchImageView) <= touchImageView.viewHeight ? 0 : deltaY;
                        touchImageView.touchMatrix.postTranslate(fixTransX, fixTransY);
                        // fixTranslation runs after each move, once the matrix has been
                        // translated.
                        touchImageView.fixTranslation();
                        // The start point is reset after every move, so the next delta covers only
                        // the distance since this event.
                        lastTouch.set(current.x, current.y);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    RxTouchImageView.setTouchMode(touchImageView, TouchMode.NONE);
                    break;
            }
        }

        touchImageView.setImageMatrix(touchImageView.touchMatrix);

        View.OnTouchListener touchImageViewListener = touchImageView.userTouchListener;
        if (touchImageViewListener != null) {
            // The user listener runs after the internal handling, and the event is consumed
            // whatever that listener returns.
            touchImageViewListener.onTouch(v, event);
        }
        return true;
    }
}
