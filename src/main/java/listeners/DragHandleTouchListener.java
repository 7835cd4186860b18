package listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import hko.homepage_v3.management.adapter.LocationManageAdapter;
import hko.homepage_v3.management.adapter.LocationManageViewHolder;

/**
 * Touch on the drag handle of a location row: starts dragging the row (the touch helper lets only selected rows
 * move).
 */
public final class DragHandleTouchListener implements View.OnTouchListener {
    public final LocationManageAdapter adapter;
    public final LocationManageViewHolder holder;

    public DragHandleTouchListener(LocationManageAdapter adapter, LocationManageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            adapter.getItemTouchHelper().startDrag(holder);
        }
        return false;
    }
}
