/*
 * Pans over an image larger than the view by keeping mRect, a viewport in image pixel coordinates,
 * and shifting it opposite to the finger's movement. onMeasure centres the viewport on the image.
 * onDown records the finger's raw screen position as an anchor, and onScroll and onFling pass
 * later positions to move, which shifts and clamps mRect and invalidates. Subclasses set the image
 * size and draw the region mRect covers. A second gesture detector turns confirmed single taps
 * into calls to the custom click listener.
 */
package hko.UIComponent.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

public class ImageScrollView extends View implements GestureDetector.OnGestureListener, View.OnTouchListener{
    public final static String TAG = "ImageScrollView";

    /**
     * Viewport in image pixels; its size is the view's, or the image's on any axis where the image
     * is smaller.
     */
    public Rect mRect;
    /**
     * Last finger position in raw screen coordinates, so deltas do not depend on where the view
     * itself sits.
     */
    public int mLastX;
    public int mLastY;
    /**
     * Zero until a subclass sets them, and while zero, move never shifts the viewport.
     */
    public int mImageWidth;
    public int mImageHeight;
    public GestureDetector mGestureDetector;
    public GestureDetector onClickDetector;
    public View.OnClickListener onClickListener;

    public ImageScrollView(Context context) {
        super(context);
        init(context);
    }

    public ImageScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ImageScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @CallSuper
    public void init(Context context) {
        mRect = new Rect();

        // Drives dragging through this class's OnGestureListener callbacks.
        mGestureDetector = new GestureDetector(context, this);
        // A separate detector, so single taps are reported only after GestureDetector has ruled
        // out a double tap.
        onClickDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                try {
                    if(onClickListener != null) {
                        // Any exception the listener throws is swallowed.
                        onClickListener.onClick(ImageScrollView.this);
                    }
                } catch(Exception ignored) {

                }
                return false;
            }
        });
        // Touches arrive through onTouch, and when it returns true the framework skips
        // onTouchEvent.
        setOnTouchListener(this);
    }

    /**
     * Worked example: image width 1000, view width 400, mRect 300..700, anchor 500. A finger at
     * 300 gives dx -200 and mRect 500..900. A finger then at 100 gives 700..1100, which is clamped
     * to 600..1000.
     */
    public final void move(int x, int y) {
        int dx = x - mLastX;
        int dy = y - mLastY;
        mLastX = x;
        mLastY = y;

        // Each axis moves only when the image is larger than the view on that axis, so a narrower
        // image stays fixed horizontally.
        if(mImageWidth > getWidth()) {
            mRect.offset(-dx, 0);
            if(mRect.right > mImageWidth) {
                mRect.right = mImageWidth;
                mRect.left = mRect.right - getWidth();
                // After clamping, the anchor stays at the finger position, so the next move
                // measures its delta from there.
                mLastX = x;
            }
            if(mRect.left < 0) {
                mRect.left = 0;
                mRect.right = getWidth();
                mLastX = x;
            }
            invalidate();
        }

        if(mImageHeight > getHeight()) {
            mRect.offset(0, -dy);
            if(mRect.bottom > mImageHeight) {
                mRect.bottom = mImageHeight;
                mRect.top = mRect.bottom - getHeight();
                mLastY = y;
            }
            if(mRect.top < 0) {
                mRect.top = 0;
                mRect.bottom = getHeight();
                mLastY = y;
            }
            invalidate();
        }
    }

    @Override
    @CallSuper
    public boolean onDown(MotionEvent e) {
        mLastX = (int) e.getRawX();
        mLastY = (int) e.getRawY();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Moves only to where the finger lifted; no motion continues after release in this class.
        move((int) e2.getRawX(), (int) e2.getRawY());

        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // Re-anchors at the long-press point so a later move measures its delta from there.
        mLastX = (int) e.getRawX();
        mLastY = (int) e.getRawY();
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Clicks are not reported here; the click detector's onSingleTapConfirmed handles them.
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) { }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        // Centres the rect on the image. When the image is smaller than the view, left stays at
        // 0 and the width shrinks to the image width.
        mRect.left = Math.max(0, mImageWidth / 2 - w / 2);
        // For a 1000x800 image in a 400x600 view this gives left 300, top 100, right 700 and
        // bottom 700.
        mRect.top = Math.max(0, mImageHeight / 2 - h / 2);
        mRect.right = mRect.left + Math.min(w, mImageWidth);
        mRect.bottom = mRect.top + Math.min(h, mImageHeight);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        move((int) e2.getRawX(), (int) e2.getRawY());
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        onClickDetector.onTouchEvent(e);
        // Both detectors see every event, but only the drag detector's result is returned.
        return mGestureDetector.onTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Mirrors onTouch, so the detectors still receive events whenever this method is reached.
        onClickDetector.onTouchEvent(event);
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * The stored listener receives this view and is called from the click detector on a confirmed
     * single tap.
     */
    public void setOnCustomClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
