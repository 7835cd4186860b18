package hko.UIComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import hko.UIComponent.interceptable.InterceptViewPager;

/**
 * A ViewPager whose swiping can be switched off; pages then change only when the code sets them
 * (e.g. by tab taps).
 */
public class CustomViewPager extends InterceptViewPager {
    private boolean canScrollHorizontally = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScrollHorizontally(boolean canScrollHorizontally) {
        this.canScrollHorizontally = canScrollHorizontally;
        setInterceptTouch(!canScrollHorizontally);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScrollHorizontally && super.onTouchEvent(ev);
    }
}
