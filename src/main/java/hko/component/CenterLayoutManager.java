package hko.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseScroller;
import unnamed.CarouselScroller;

public final class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr,
        final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void G0(final RecyclerView recyclerView, final int position) {
        final BaseScroller linearSmoothScroller = new CarouselScroller(recyclerView.getContext(), 1);
        linearSmoothScroller.targetPosition = position;
        H0(linearSmoothScroller);
    }
}
