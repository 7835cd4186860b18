/*
 * Keeps a top and left offset on a child across layouts: after the child is laid out, its new
 * position is recorded in a ViewOffsetHelper and the offsets are applied again.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorBehavior {
    public ViewOffsetHelper offsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    @Override // unnamed.CoordinatorBehavior
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        // The helper is created on the first layout and stays bound to that child.
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(child);
        }
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        View view = (View) viewOffsetHelper.view;
        viewOffsetHelper.layoutTop = view.getTop();
        viewOffsetHelper.layoutLeft = view.getLeft();
        this.offsetHelper.applyOffsets();
        // A non-zero pendingOffset is applied once here and reset to 0, so a later layout does not
        // apply it again.
        int i = this.pendingOffset;
        if (i != 0) {
            ViewOffsetHelper viewOffsetHelper2 = this.offsetHelper;
            if (viewOffsetHelper2.offsetTop != i) {
                viewOffsetHelper2.offsetTop = i;
                viewOffsetHelper2.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    /**
     * Before the first layout there is no helper, and the offset reads as 0.
     */
    public final int getOffset() {
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.offsetTop;
        }
        return 0;
    }

    /**
     * Subclasses may override this to place the child differently; the helper then records
     * wherever the child ends up.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.p(child, layoutDirection);
    }

    public ViewOffsetBehavior(int i) {
    }
}
