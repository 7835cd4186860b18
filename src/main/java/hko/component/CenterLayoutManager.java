/*
 * Linear layout manager whose smooth scrolls use a CarouselScroller, built with the recycler
 * view's context and 1, in place of the default scroller. All other layout behaviour comes from
 * LinearLayoutManager.
 */
package hko.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import unnamed.CarouselScroller;

public final class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr,
        final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        // A new scroller is made for each call, because a smooth scroller is bound to a single
        // target position.
        final LinearSmoothScroller linearSmoothScroller = new CarouselScroller(recyclerView.getContext(), 1);
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
