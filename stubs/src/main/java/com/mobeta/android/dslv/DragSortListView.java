package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the drag-sort-listview library (no registry serves it): a plain ListView with the
 * listener types the app's list adapters implement. Dragging and swiping are not provided.
 */
public class DragSortListView extends ListView {

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told when an item is dropped at a new position. */
    public interface DropListener {
        void drop(int from, int to);
    }

    /** Told when an item is removed from the list. */
    public interface RemoveListener {
        void remove(int which);
    }
}
