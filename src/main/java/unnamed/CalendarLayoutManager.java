/*
 * Linear layout manager that smooth-scrolls with a CarouselScroller and sizes its extra layout
 * space from the view held in the k object's o0 field.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CalendarLayoutManager extends LinearLayoutManager {
    public final com.google.android.material.datepicker.k calendar;
    public final int extraSpaceOrientation;

    public CalendarLayoutManager(com.google.android.material.datepicker.k calendar, int orientation, int extraSpaceOrientation) {
        super(orientation);
        this.calendar = calendar;
        this.extraSpaceOrientation = extraSpaceOrientation;
    }

    @Override
    public final void G0(RecyclerView view, int position) {
        // The target position is set on the scroller before it is passed to H0.
        PositionScroller scroller = new CarouselScroller(view.getContext(), 2);
        scroller.targetPosition = position;
        this.H0(scroller);
    }

    @Override
    public final void J0(RecyclerState state, int[] extraSpace) {
        com.google.android.material.datepicker.k calendar = this.calendar;
        View view = calendar.o0;
        // Orientation 0 fills both slots from the view's width, and any other value uses its
        // height, so both entries of extraSpace always match.
        if (this.extraSpaceOrientation == 0) {
            extraSpace[0] = view.getWidth();
            extraSpace[1] = calendar.o0.getWidth();
            return;
        }
        extraSpace[0] = view.getHeight();
        extraSpace[1] = calendar.o0.getHeight();
    }
}
