/*
 * Runnable that slides an ActionBarOverlayLayout's top action bar. It first stops any running
 * hide-offset animation, then stores the new translationY animator, with the layout's listener
 * attached, as the layout's current top animator.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarToggleTask implements Runnable {
	public final ActionBarOverlayLayout layout;
	// 0 slides the action bar back in, anything else slides it out
	public final int mode;

	public ActionBarToggleTask(ActionBarOverlayLayout layout, int mode) {
		this.mode = mode;
		this.layout = layout;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				layout.haltActionBarHideOffsetAnimations();
				layout.mCurrentActionBarTopAnimator = layout.mActionBarTop.animate().translationY(0.0f).setListener(layout.mTopAnimatorListener);
				return;
			default:
				layout.haltActionBarHideOffsetAnimations();
				// The target is minus the bar's height read at run time. For example, a 56px bar
				// ends at -56, which puts it fully above its top edge.
				layout.mCurrentActionBarTopAnimator = layout.mActionBarTop.animate().translationY(-layout.mActionBarTop.getHeight()).setListener(layout.mTopAnimatorListener);
				return;
		}
	}
}
