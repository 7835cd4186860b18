/*
 * Extends the drag-to-pan image view with a fling that keeps moving after the finger lifts, and
 * with rules for when the parent may take the touch. onFling estimates a travel distance from the
 * horizontal velocity and caps it at the image edge. It then starts flingAnimator with int values
 * from the touch's raw X to that X plus the signed offset, and each frame goes to a
 * FlingUpdateListener built with this view. onDown cancels any running fling before a new gesture.
 * onTouch feeds both gesture detectors and decides, from the drag direction, whether the parent
 * may intercept.
 */
package hko.UIComponent.image;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import animation.FlingUpdateListener;

/**
 * Scrolls a large image horizontally and adds a decelerating fling, animated from the touch's raw
 * X through FlingUpdateListener.
 */
public class HorizontalImageScrollView extends ImageScrollView{
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();
    /**
     * Static, so it is shared by all instances and overwritten by every init call; the display
     * density of the most recently initialised view's context is the one used.
     */
    public static float physicalCoefficient = 0.0f;
    /**
     * Evaluates to about 2.358, so onFling raises the velocity ratio to exponent/(exponent-1),
     * about 1.736.
     */
    public static final float decelerationExponent = (float)(Math.log(0.78)/Math.log(0.9));
    public ValueAnimator flingAnimator;

    public HorizontalImageScrollView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalImageScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalImageScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HorizontalImageScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    @CallSuper
    public void init(Context context) {
        super.init(context);
        flingAnimator = new ValueAnimator();
        flingAnimator.setInterpolator(new DecelerateInterpolator());
        flingAnimator.addUpdateListener(new FlingUpdateListener(this));
        physicalCoefficient = context.getResources().getDisplayMetrics().density * 160 * 386.0878f * 0.84f;
    }

    @Override
    @CallSuper
    public boolean onDown(MotionEvent e) {
        // The superclass resets the drag anchor first; cancelling afterwards stops a fling
        // animation still running from the previous gesture.
        super.onDown(e);
        try {
            if(flingAnimator != null) {
                flingAnimator.cancel();
            }
        } catch(Exception ignored) {
        }

        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int x = (int)e2.getRawX();

        // Only horizontal velocity is used. A velocity of zero gives direction 0 and so an offset
        // of 0.
        float direction = Math.signum(velocityX);
        float scaledVelocity = Math.abs((int)velocityX) * 0.35f;
        double exponent = decelerationExponent;
        // Estimate the fling distance from the scaled velocity using the deceleration curve
        double distance = Math.log(scaledVelocity / (physicalCoefficient * scrollFriction));
        // With the next line this yields distance = F*C*(v/(F*C))^(e/(e-1)), where F is
        // scrollFriction, C is physicalCoefficient, v is the scaled velocity and e is
        // decelerationExponent.
        distance = Math.exp(exponent / (exponent - 1.0D) * distance);
        distance *= scrollFriction * physicalCoefficient;

        // Capping applies only when the image is wider than the view. A negative velocity moves
        // the viewport right, so distance is limited to the pixels left beyond mRect.right. A
        // positive one is limited to mRect.left.
        if(mImageWidth > getWidth()) {
            if(direction < 0) {
                double rightEdge = mRect.right;
                if(rightEdge + distance > mImageWidth) {
                    distance = mImageWidth - mRect.right;
                }
            } else {
                double leftEdge = mRect.left;
                if(leftEdge - distance < 0) {
                    distance = mRect.left;
                }
            }
        }
        int offset = (int)(direction * distance);
        // This is float division because velocityX is a float. An offset of 500 at velocity 2000
        // gives 500*2/2000*1000 = 500 ms, while an offset of 100 gives 100 ms, raised to the 200
        // ms floor. A zero velocity produces NaN, which casts to 0 and is also raised to 200.
        long duration = (long) Math.abs( offset*2/velocityX * 1000);
        if (duration<200) duration = 200;

        // Values are raw screen X, the same coordinate space onDown stores as the drag anchor.
        flingAnimator.setIntValues(x, x + offset);
        flingAnimator.setDuration(duration);
        flingAnimator.start();

        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        move((int) e2.getRawX(), (int) e2.getRawY());
        return true;
    }

    /**
     * Position at ACTION_DOWN in view coordinates, used only to judge which way a drag is heading.
     */
    public float downX;
    public float downY;

    /**
     * Because the base class registers this view as its own touch listener, returning true here
     * means the framework skips onTouchEvent.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The non-short-circuit | makes both detectors see every event, so tap detection keeps
        // working during drags.
        boolean handled = onClickDetector.onTouchEvent(event) | mGestureDetector.onTouchEvent(event);

        try {
            final ViewGroup tParent = (ViewGroup) v.getParent();
            if(tParent == null)
                return handled;

            switch(event.getAction()){
                case (MotionEvent.ACTION_DOWN):
                    downX = event.getX();
                    downY = event.getY();
                    // Claiming the gesture immediately keeps the parent from intercepting before
                    // the drag direction is known.
                    tParent.requestDisallowInterceptTouchEvent(true);
                    break;
                case(MotionEvent.ACTION_MOVE):

                    float currentX = downX - event.getX();
                    float currentY = downY - event.getY();

                    // Mostly horizontal drags stay with this view; mostly vertical ones, and exact
                    // ties, let the parent intercept.
                    if(Math.abs(currentY) < Math.abs(currentX)) {
                        tParent.requestDisallowInterceptTouchEvent(true);
                    } else {
                        tParent.requestDisallowInterceptTouchEvent(false);
                    }

                    break;
                case(MotionEvent.ACTION_UP):
                case(MotionEvent.ACTION_CANCEL): {
                    // Releases the claim so the parent handles later gestures normally.
                    tParent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            }
        } catch(Exception e) {
            // Do nvg
        }

        return handled;
    }
}
