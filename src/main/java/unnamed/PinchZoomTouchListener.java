/*
 * Lets a view inside a RelativeLayout container be dragged and pinch-resized by rewriting its
 * layout params. onTouch runs a mode machine in the static touchMode: ACTION_DOWN records the
 * start geometry and enters drag mode 1, a second pointer more than 10 apart enters pinch mode 2,
 * and any up returns to 0. Because touchMode and pinchCenter are static, all instances share them.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.math.BigDecimal;

public final class PinchZoomTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

	public static final PointF pinchCenter = new PointF();
	public static int touchMode = 0;
	public final Matrix matrix = new Matrix();
	public final Matrix startMatrix = new Matrix();
	public final PointF startPoint = new PointF();
	public final View view;
	public int offsetX;
	public float pinchStartDistance;
	public int offsetY;
	public final View container;
	public boolean firstTouch = true;
	public BigDecimal aspectRatio;
	public Integer initialWidth, initialHeight;
	public int startLeft, startTop;
	public Integer maxViewWidth = -1, maxViewHeight = -1, minViewWidth = -1, minViewHeight = -1;
	public int maxHeight, maxWidth;

	public PinchZoomTouchListener(View view, View container) {
		this.view = view;
		// Registers itself as the view's touch listener, so constructing the object is enough to
		// turn on dragging and zooming.
		view.setOnTouchListener(this);
		this.container = container;
	}

	/**
	 * Euclidean distance between pointers 0 and 1, so the event must carry at least two pointers.
	 */
	public static float pinchDistance(MotionEvent motionEvent) {
		float dx = motionEvent.getX(0) - motionEvent.getX(1);
		float dy = motionEvent.getY(0) - motionEvent.getY(1);
		return (float) Math.sqrt((dx * dx) + (dy * dy));
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		View target = this.view;
		int action = event.getAction();
		// The mask drops the pointer index.
		switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				initialWidth = target.getWidth();
				initialHeight = target.getHeight();
				startLeft = target.getLeft();
				startTop = target.getTop();
				// The container bounds, aspect ratio and size limits are taken only on the first
				// touch, so later size changes do not alter them.
				if (firstTouch) {
					maxHeight = container.getHeight();
					maxWidth = container.getWidth();
					// Width over height, so a 300 by 200 view gives 1.500 after rounding.
					aspectRatio = new BigDecimal((1.0d * target.getWidth()) / target.getHeight());
					// Rounds half up, keeping three decimals.
					aspectRatio = aspectRatio.setScale(3, BigDecimal.ROUND_HALF_UP);
					aspectRatio.toString();
					firstTouch = false;
					maxViewWidth = initialWidth;
					maxViewHeight = initialHeight;
					// Integer division, so a 300 wide view may shrink to 100.
					minViewWidth = initialWidth / 3;
					minViewHeight = initialHeight / 3;
				}
				int x = (int) event.getRawX();
				int y = (int) event.getRawY();
				startMatrix.set(matrix);
				RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) target.getLayoutParams();
				// The gap between the finger and the view's margins, so the view keeps the same
				// grip point while it is dragged.
				offsetX = x - rlp.leftMargin;
				offsetY = y - rlp.topMargin;
				startPoint.set(event.getX(), event.getY());
				touchMode = 1;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				touchMode = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				int rawX = (int) event.getRawX();
				int rawY = (int) event.getRawY();
				if (touchMode != 2) {
					if (touchMode == 1) {
						RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) target.getLayoutParams();
						// Clamped so the view stays inside the container: with maxHeight 800,
						// height 200 and a request of 700, the margin becomes 600.
						int topMargin = rawY - offsetY;
						if (topMargin < 0) {
							lp.topMargin = 0;
						} else if (target.getHeight() + topMargin > maxHeight) {
							lp.topMargin = maxHeight - target.getHeight();
						} else {
							lp.topMargin = rawY - offsetY;
						}
						int leftMargin = rawX - offsetX;
						if (leftMargin < 0) {
							lp.leftMargin = 0;
						} else if (target.getWidth() + leftMargin > maxWidth) {
							lp.leftMargin = maxWidth - target.getWidth();
						} else {
							lp.leftMargin = rawX - offsetX;
						}
						lp.bottomMargin = -250;
						target.setLayoutParams(lp);
					}
					break;
				}
				float dist = pinchDistance(event);
				if (dist > 10.0f) {
					// Scale is measured against the pinch start, so fingers moving from 100 to 150
					// apart turn a 200 by 100 view into 300 by 150 before clamping.
					float scale = dist / pinchStartDistance;
					int width = (int) (initialWidth.intValue() * scale);
					int height = (int) (initialHeight.intValue() * scale);
					// If either side goes past a limit, both sides snap to the limit pair, which
					// keeps the initial proportions.
					if (width > maxViewWidth.intValue() || height > maxViewHeight.intValue()) {
						width = maxViewWidth.intValue();
						height = maxViewHeight.intValue();
					}
					if (width < minViewWidth.intValue() || height < minViewHeight.intValue()) {
						width = minViewWidth.intValue();
						height = minViewHeight.intValue();
					}
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
					int newLeft = startLeft;
					int newWidth = width;
					// Moves the left edge by half the size change so the view resizes about its
					// centre: shrinking from 300 to 200 shifts it 50 to the right.
					newLeft += (initialWidth.intValue() - newWidth) / 2;
					int newTop = startTop;
					int newHeight = height;
					newTop += (initialHeight.intValue() - newHeight) / 2;
					if (layoutParams.leftMargin + newWidth > maxWidth) {
						newWidth = maxWidth - layoutParams.leftMargin;
						// Width is cut at the container's right edge and height becomes width
						// times the rounded-down reciprocal of the ratio, so 450 with ratio 1.500
						// gives 450 × 0.666, which truncates to 299.
						newHeight = new BigDecimal(newWidth).multiply(BigDecimal.ONE.divide(aspectRatio, 3, BigDecimal.ROUND_DOWN)).setScale(3, BigDecimal.ROUND_DOWN).intValue();
					}
					if (layoutParams.topMargin + newHeight > maxHeight) {
						newHeight = maxHeight - layoutParams.topMargin;
						newWidth = new BigDecimal(newHeight).multiply(aspectRatio).setScale(3, BigDecimal.ROUND_DOWN).intValue();
					}
					layoutParams.height = newHeight;
					layoutParams.width = newWidth;
					if (newLeft < 0) {
						newLeft = 0;
					}
					layoutParams.leftMargin = newLeft;
					if (newTop < 0) {
						newTop = 0;
					}
					layoutParams.topMargin = newTop;
					target.setLayoutParams(layoutParams);
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				float distance = pinchDistance(event);
				if (distance > 10.0f) {
					startMatrix.set(matrix);
					startLeft = target.getLeft();
					startTop = target.getTop();
					pinchCenter.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
					pinchStartDistance = distance;
					touchMode = 2;
				} else {
					pinchStartDistance = distance;
				}
				break;
		}
		return true;
	}
}
