/*
 * Gesture listener that, on a long press over a RecyclerView child, resolves its view holder and
 * asks the helper's callback for movement flags. Only when those flags have bits under the mask
 * does it store the press point as the helper's initial touch position.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Records the touch position when a long press lands on an item that has drag flags.
 */
public final class LongPressDragListener extends GestureDetector.SimpleOnGestureListener {
    public final ItemTouchHelper helper;

    /**
     * Starts true; while false, long presses are ignored.
     */
    public boolean enabled;

    public LongPressDragListener(ItemTouchHelper itemTouchHelper) {
        (this).enabled = true;
        helper = itemTouchHelper;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true reports every down event as consumed.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        if (!this.enabled) return;
        ItemTouchHelper helper=this.helper;

        View child=this.helper.findChildView(e);
        ItemTouchCallback callback=this.helper.mCallback;
        if (child != null) {
            SettingsViewHolder v=helper.mRecyclerView.M(child);
            if (v != null) {
                RecyclerView recyclerView = this.helper.mRecyclerView;
                // The flags are first converted to relative direction for the layout; only items
                // with a bit set in 0xFF0000 go on.
                if ((ItemTouchCallback.convertToRelativeDirection(callback.getMovementFlags(recyclerView, v),
                        recyclerView.getLayoutDirection()) & 16711680) != 0) {
                    int pId = e.getPointerId(0);
                    int pp = helper.mActivePointerId;
                    // Only the first pointer counts, and only if it is the helper's active
                    // pointer.
                    if (pId == pp) {
                        // The active pointer's index gives its coordinates in this event.
                        int pIdx = e.findPointerIndex(pp);
                        float x = e.getX(pIdx);
                        float y = e.getY(pIdx);
                        helper.mInitialTouchX = x;
                        helper.mInitialTouchY = y;
                        helper.i = 0f;
                        helper.h = 0f;
                        callback.getClass();
                    }
                }
            }
        }

    }
}
