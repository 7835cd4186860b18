/*
 * Web view that decides, touch by touch, whether its parent may intercept the gesture.
 * onTouchEvent records the down and move points and whether two or more pointers are present.
 * onOverScrolled records which axes are clamped, as direction bit flags. updateParentIntercept,
 * called from both, blocks the parent unless the nearest ViewPager2 ancestor lies along the
 * gesture's main axis and the content is already clamped in the direction the finger is moving.
 * That lets the pager take the swipe.
 */
package hko.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerWebview extends WebView {

    public ViewPagerWebview(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if(event != null) {
            // Recomputed on every event, so lifting a finger clears the multi-touch state.
            this.multiTouch = event.getPointerCount() >= 2;
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = event.getX();
                    this.downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.moveX = event.getX();
                    this.moveY = event.getY();
            }
        }

        // Runs even for a null event, using the stored positions.
        this.updateParentIntercept();
        return super.onTouchEvent(event);
    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        int overscrollHorizontal = 0;
        if(clampedX) {
            // Bits: 1 means clamped while the finger moved right, 4 while it moved left, 2 while
            // it moved down, and 8 while it moved up. No movement sets no bit on that axis.
            if(this.moveX > this.downX) {
                overscrollHorizontal = overscrollHorizontal | 1;
            } else if(this.moveX < this.downX) {
                overscrollHorizontal = overscrollHorizontal | 4;
            }
        }

        int overscrollVertical = 0;
        if(clampedY) {
            if(this.moveY > this.downY) {
                overscrollVertical = overscrollVertical | 2;
            } else if(this.moveY < this.downY) {
                overscrollVertical = overscrollVertical | 8;
            }
        }

        // This replaces the previous flags, so only the latest overscroll call counts.
        this.overscrollEdges = overscrollHorizontal | overscrollVertical;
        this.updateParentIntercept();
    }

    public final void updateParentIntercept() {
        ViewParent parent = getParent();
        if(parent != null) {
            boolean shouldWebviewInterceptAction = true;

            // Multi-touch and the unclamped case both keep the gesture in the web view.
            if(this.multiTouch) {
                parent.requestDisallowInterceptTouchEvent(true);
                return;
            }

            if(this.overscrollEdges == 0) {
                parent.requestDisallowInterceptTouchEvent(true);
                return;
            }

            ViewPager2 viewPager2 = findViewPager2(parent, 10);
            float absDiffX = Math.abs(this.moveX - this.downX);
            float absDiffY = Math.abs(this.moveY - this.downY);

            // Example on a horizontal pager: down at x 300 and move to 200 with bit 4 set.
            // absDiffX 100 beats absDiffY, the finger moved left, so the parent may intercept.
            if(viewPager2 != null && viewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL && absDiffX > absDiffY) {
                if(this.moveX < this.downX && (this.overscrollEdges & 4) == 4 || this.moveX > this.downX && (this.overscrollEdges & 1) == 1) {
                    shouldWebviewInterceptAction = false;
                }
            }

            if(viewPager2 != null && viewPager2.getOrientation() == ViewPager2.ORIENTATION_VERTICAL && absDiffY > absDiffX) {
                if(this.moveY < this.downY && (this.overscrollEdges & 8) == 8 || this.moveY > this.downY && (this.overscrollEdges & 2) == 2) {
                    shouldWebviewInterceptAction = false;
                }
            }
            parent.requestDisallowInterceptTouchEvent(shouldWebviewInterceptAction);
        }
    }

    /**
     * Tests ancestors starting from start's parent, not start itself. It walks up at most depth
     * levels and returns null if no ViewPager2 is found.
     */
    public static ViewPager2 findViewPager2(ViewParent start, int depth) {
        if(start != null && depth > 0) {
            ViewParent parent = start.getParent();
            return (parent instanceof ViewPager2) ? (ViewPager2) parent : findViewPager2(parent, depth - 1);
        }
        return null;
    }

    public boolean multiTouch = false;
    public int overscrollEdges = 0;
    public float downY = 0;
    public float downX = 0;
    public float moveY = 0;
    public float moveX = 0;
}
