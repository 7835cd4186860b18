/*
 * A view pager whose gesture interception can be switched off for its children.
 */
package hko.component.interceptable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public abstract class InterceptViewPager extends ViewPager {
    public boolean interceptTouch;

    public InterceptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is true this returns false without consulting the pager, so swiping
        // between pages stops.
        return !interceptTouch && super.onInterceptTouchEvent(ev);
    }

    public void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }
}
