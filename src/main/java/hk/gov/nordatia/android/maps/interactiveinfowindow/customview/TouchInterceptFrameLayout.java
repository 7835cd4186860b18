/*
 * Sends every touch event to an optional GestureDetector set through setDetector, both when
 * deciding whether to intercept and when handling its own touches. The normal FrameLayout result
 * is returned unchanged, because the detector's return value is ignored, so gestures never change
 * which view receives the event.
 */
package hk.gov.nordatia.android.maps.interactiveinfowindow.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchInterceptFrameLayout extends FrameLayout {

    public GestureDetector gestureDetector;

    public TouchInterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if(this.gestureDetector != null) this.gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if(this.gestureDetector != null) this.gestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    public void setDetector(GestureDetector detector) {
        this.gestureDetector = detector;
    }
}
