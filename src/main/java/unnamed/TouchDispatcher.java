/*
 * One touch listener that plays three roles chosen by eventType. Role 0 forwards a release to a
 * MapBubble and consumes every event. Role 1 schedules or cancels a popup's runnable on its
 * handler and never consumes. Any other role passes events to a GestureDetector only while the
 * checkable view is checked.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class TouchDispatcher implements View.OnTouchListener {
    // Selects which listener behaviour this instance provides.
    public final int eventType;
    public final Object target;

    public TouchDispatcher(Object target, int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int eventType = this.eventType;
        Object target = this.target;
        switch (eventType) {
            case 0: {
                // Action 1 is the platform's ACTION_UP.
                if (event.getAction() == 1) {
                    ((MapBubble) target).onTouchRelease();
                }

                return true;
            }
            case 1: {
                ic2 popup = (ic2) target;
                gc2 resizeRunnable = popup.v;
                Handler handler = popup.z;
                PopupWindow window = popup.D;
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // A press inside the showing popup schedules the runnable; releasing cancels it.
                if (action == 0 && window != null && window.isShowing() && x >= 0 && x < window.getWidth()
                        && y >= 0 && y < window.getHeight()) {
                    // Example: a press at (10, 5) inside a showing 100x50 window posts the
                    // runnable after 250 ms. A press outside it does nothing.
                    handler.postDelayed(resizeRunnable, 250L);
                } else if (action == 1) {
                    handler.removeCallbacks(resizeRunnable);
                }

                // Returning false lets the view keep handling the event.
                return false;
            }
            default:
                // The view must implement Checkable or the cast throws. While unchecked, events
                // are left unconsumed.
                return ((Checkable) view).isChecked() ? ((GestureDetector) target).onTouchEvent(event) : false;
        }
    }
}
