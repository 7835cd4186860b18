/*
 * Concrete binding for a layout with a zoomable image and zoom in and zoom out buttons, built by
 * collecting views into a five-slot array indexed by VIEW_IDS. It holds no bound variables, so a
 * rebind only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import hko.CalleVo_v1_0.R;
import hko.component.image.zoomable.ZoomableDraweeView;

public final class ZoomViewBinding extends BaseZoomBinding {

    public static final SparseIntArray VIEW_IDS;


    public long dirtyFlags;

    static {
        // Slots 1 to 4 come from these ids; slot 0 is cast to LinearLayout in the constructor and
        // its tag is cleared.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.mainAppTopRelativeLayout, 1);
        sparseIntArray.put(R.id.zoom_in_btn, 2);
        sparseIntArray.put(R.id.zoom_out_btn, 3);
        sparseIntArray.put(R.id.image_view, 4);
    }

    @Override
    public final boolean hasPendingChanges() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        scheduleRebind();
    }

    public ZoomViewBinding(View view) {
        this(view, BindingBase.collectViews(view, 5, null, VIEW_IDS));
    }

    private ZoomViewBinding(View view, Object[] views) {
        super(null, view, (ZoomableDraweeView) views[4], (AppCompatButton) views[2],
                (AppCompatButton) views[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[1];
        // The -1 is overwritten by markAllDirty just below, which sets the flag to 1 and schedules
        // a rebind after the root is attached.
        this.dirtyFlags = -1;
        ((LinearLayout) views[0]).setTag(null);
        attachRoot(view);
        markAllDirty();
    }

    @Override
    public final boolean onPropertyChanged(int n, int n1, Object o) {
        return false;
    }

    @Override
    public final void applyPending() {
        synchronized (this) {
            // Clearing under the same lock that hasPendingChanges reads keeps the two consistent
            // across threads.
            this.dirtyFlags = 0L;
        }
    }
}
