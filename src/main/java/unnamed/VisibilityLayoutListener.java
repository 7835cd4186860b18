/*
 * Layout-change listener that, after each layout pass, passes its fixed target view (not the view
 * that changed) to the handler while that target is visible.
 */
package unnamed;

import android.view.View;

public final class VisibilityLayoutListener implements View.OnLayoutChangeListener {
	public final VisibleViewHandler callback;
	public final View view;

	public VisibilityLayoutListener(VisibleViewHandler callback, View view) {
		super();
		this.callback = callback;
		this.view = view;
	}

	@Override
	public final void onLayoutChange(View changed, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		View target = this.view;
		// 0 is View.VISIBLE, so invisible and gone targets are skipped.
		if (target.getVisibility() == 0) {
			this.callback.handleVisibleView(target);
		}

	}
}
