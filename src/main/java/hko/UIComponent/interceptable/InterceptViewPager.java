/*
 * A ViewPager whose touch interception can be switched off. While interceptTouch is true,
 * onInterceptTouchEvent returns false without asking the superclass, so child views keep every
 * gesture.
 */
package hko.UIComponent.interceptable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class InterceptViewPager extends ViewPager {

    public boolean interceptTouch;

    public InterceptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return !interceptTouch && super.onInterceptTouchEvent(ev);
    }

    public void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }
}
