/*
 * A frame layout that, while its flag is set, asks its parent on every dispatched touch event to
 * leave the gesture to its children, then dispatches normally.
 */
package hk.gov.nordatia.android.maps.interactiveinfowindow.customview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

/*
 * While enabled, asks the parent not to intercept touch events so that the child views receive them.
 * */

public final class DisallowInterceptLayout extends FrameLayout {

    public boolean disallowParentIntercept;

    public DisallowInterceptLayout(Context context){
        super(context);
    }

    public void setDisallowParentIntercept(boolean disallowParentIntercept) {
        this.disallowParentIntercept = disallowParentIntercept;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev)
    {
        // The request is repeated on each event because a parent clears it when a new gesture
        // starts; while the flag is false nothing is sent.
        if(disallowParentIntercept)
        {
            ViewParent parentView = getParent();
            if(parentView != null) {
                parentView.requestDisallowInterceptTouchEvent(disallowParentIntercept);
            }
        }
        return super.dispatchTouchEvent((ev));
    }
}
