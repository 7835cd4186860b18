/*
 * Smooth scroller whose behaviour is chosen by an integer mode fixed at construction. Mode 1
 * centres the target view in the box, mode 2 scrolls at a fixed per-pixel speed, and mode 0
 * reports zero visibility offsets and no scroll vector. Any case a mode does not handle falls back
 * to LinearSmoothScroller.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScroller extends LinearSmoothScroller {
    public final int mode;

    public CarouselScroller(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

	/**
	 * This constructor always selects mode 0.
	 */
	public CarouselScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
		super(context);
		this.mode = 0;
	}



	@Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int preference) {

		switch (this.mode) {
			case 1:
				// distance between the center of the box and the center of the view
				double boxStartValue = boxStart * 1.0;
				double viewStartValue = viewStart * 1.0;
				// Box centre minus view centre: box 0..100 and view 10..30 give 50 - 20 = 30. The
				// int cast truncates, so 2.5 becomes 2.
				double v = ((((double)boxEnd * 1.0) - boxStartValue) / 2) + boxStartValue - (((((double)viewEnd * 1.0) - viewStartValue) / 2) + viewStartValue);
				return (int)v;
			default:
				return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, preference);
		}
    }

	@Override
	public int calculateDxToMakeVisible(View view, int preference) {

		switch (this.mode) {
			// Mode 0 asks for no horizontal offset once the target view is found.
			case 0:
				return 0;
			default:
				return super.calculateDxToMakeVisible(view, preference);
		}
	}

	@Override
	public int calculateDyToMakeVisible(View view, int preference) {

		switch (this.mode) {
			case 0:
				return 0;
			default:
				return super.calculateDyToMakeVisible(view, preference);
		}
	}

	@Override
	public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

		switch (this.mode) {
			case 2:
				// Milliseconds per pixel scale inversely with screen density: 100 / 400 dpi gives
				// 0.25.
				return (float)100 / (float)displayMetrics.densityDpi;
			default:
				return super.calculateSpeedPerPixel(displayMetrics);
		}
	}

	@Override
	public PointF computeScrollVectorForPosition(int position) {

		switch (this.mode) {
			case 0:
				// Mode 0 supplies no direction towards an off-screen target position.
				return null;
			default:
				return super.computeScrollVectorForPosition(position);
		}
	}
}
