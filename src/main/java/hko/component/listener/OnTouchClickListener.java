/*
 * Touch listener that reports a tap through onClick, which subclasses override, while always
 * returning false so the view still handles the touch itself.
 */
package hko.component.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OnTouchClickListener implements View.OnTouchListener
{
    public final long touchSlop;

    public long downTime;
    public float downX;
    public float downY;

    public OnTouchClickListener(Context context)
    {
        super();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event)
    {
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downTime = event.getEventTime();
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                float deltaX = Math.abs(downX - event.getX());
                float deltaY = Math.abs(downY - event.getY());

                // A tap counts only if the finger moved no more than the touch slop on each axis
                // and lifted within 100 ms of going down; with a slop of 16, a down at (10,10) and
                // up at (20,12) after 80 ms fires onClick, but the same move after 150 ms does
                // not.
                if ((deltaX <= touchSlop)
                        && (deltaY <= touchSlop)
                        && ((event.getEventTime() - downTime) <= 100))
                {
                    onClick();
                }

                break;

            default:
                break;
        }

        return false;
    }

    public void onClick()
    {
        // override callback
    }
}
