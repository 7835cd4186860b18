/*
 * Runnable posted for a Toolbar that does one of two things, chosen by kind.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
	public final Toolbar toolbar;
	public final int kind;

	public ToolbarRunnable(Toolbar toolbar, int kind) {
		this.kind = kind;
		this.toolbar = toolbar;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				Toolbar toolbar = this.toolbar;
				ExpandedActionPresenter actionMenuPresenterCallback = toolbar.Q;
				MenuItemEntry followOtherDragRunnable;
				// Kind 0 collapses the item currently expanded in the toolbar's
				// ExpandedActionPresenter. A missing presenter or no expanded item makes it a
				// no-op.
				if (actionMenuPresenterCallback == null) {
					followOtherDragRunnable = null;
				} else {
					followOtherDragRunnable = actionMenuPresenterCallback.currentItem;
				}
				if (followOtherDragRunnable != null) {
					followOtherDragRunnable.collapseActionView();
				}
				return;
			}
			default: {
				this.toolbar.m();
				return;
			}
		}
	}
}
