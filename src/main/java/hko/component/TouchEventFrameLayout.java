/*
 * Frame layout that stops its parent from taking over a touch gesture until it turns clearly
 * vertical. On down it records the start point and blocks parent interception. On move it releases
 * the block only when the finger has passed the touch slop, moves more than twice as far
 * vertically as horizontally, and is still inside this view. Up and cancel release the block. It
 * never changes FrameLayout's own intercept decision.
 */
package hko.component;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class TouchEventFrameLayout extends FrameLayout {

    public TouchEventFrameLayout(Context context, AttributeSet attrs) {

        super(context, attrs);

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {

        // A parent that is not a ViewGroup throws here, and the exception is swallowed.
        try {
            ViewGroup parentVG = (ViewGroup)this.getParent();

            if (parentVG != null) {
                int action = ev.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downX = ev.getX();
                        downY = ev.getY();
                        parentVG.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float diffX = Math.abs(downX - ev.getX());
                        float diffY = Math.abs(downY - ev.getY());
                        // Example with slop 16: diffX 10 and diffY 25 pass, since 25 > 20. diffY
                        // 18 fails, since 18 is not more than 20.
                        if ((diffX > this.touchSlop || diffY > this.touchSlop) &&
                                (diffY > (diffX * 2))) {

                            if (isInsideView(this, ev)) {
                                parentVG.requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        parentVG.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        catch (Exception ignore) {
            // ignore exception
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Moves the local drawing rect to screen coordinates and tests the raw touch point, rounded
     * up, against it.
     */
    public final boolean isInsideView(TouchEventFrameLayout view, MotionEvent ev) {

        view.getDrawingRect(rect);

        view.getLocationOnScreen(location);
        rect.offset(location[0], location[1]);

        return rect.contains((int)Math.ceil(ev.getRawX()), (int)Math.ceil(ev.getRawY()));
    }

    /**
     * The rect and location array are reused for each check.
     */
    public final Rect rect = new Rect();

    public final int[] location = new int[2];

    public float downX;
    public float downY;
    public final float touchSlop;
}
