/*
 * Linear layout manager whose smooth scroll brings the target item to the middle of the list
 * instead of the nearest edge. smoothScrollToPosition builds a new CenterSmoothScroller for each
 * call and hands it to startSmoothScroll, and the scroller's calculateDtToFit supplies the
 * distance.
 */
package hko.UIComponent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Linear layout manager whose smooth scroll centers the target item in the parent view.
 */
public final class CenterLayoutManager extends LinearLayoutManager
{

	public CenterLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position)
	{

			final CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
			centerSmoothScroller.setTargetPosition(position);
			this.startSmoothScroll(centerSmoothScroller);
	}



	public static final class CenterSmoothScroller extends LinearSmoothScroller
	{
		public CenterSmoothScroller(final Context context) {
			super(context);
		}

		// offset that moves the view's center onto the box's center
		@Override
		public int calculateDtToFit(final int viewStart, final int viewEnd, final int boxStart, final int boxEnd, final int snapPreference) {
			// Example: a box of 0..1000 and a view of 100..300 give 500 - 200 = 300, so the view
			// moves 300 px toward the end. snapPreference is ignored, and the cast truncates
			// fractions toward zero.
			final double boxStartValue = boxStart * 1.0;
			final double viewStartValue = viewStart * 1.0;
			return (int)((boxEnd * 1.0 - boxStartValue) / 2.0 + boxStartValue - ((viewEnd * 1.0 - viewStartValue) / 2.0 + viewStartValue));

		}
	}
}
