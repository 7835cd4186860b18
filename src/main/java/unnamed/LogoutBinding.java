/*
 * Data-binding class for the logout settings layout. The static table gives seven view ids slots 1
 * to 7 in an eight-slot array, with slot 0 holding the root CoordinatorLayout. Some of the views
 * found are handed to the superclass. The binding has no variables, so a pending rebind only
 * clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import hko.CalleVo_v1_0.R;

public final class LogoutBinding extends RelativeRowViewHolder {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Each number here is the slot in the array from mapBindings that the constructor below
        // indexes.
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.logout_normal_layout, 2);
        sparseIntArray.put(R.id.logout_normal, 3);
        sparseIntArray.put(R.id.delete_all_layout, 4);
        sparseIntArray.put(R.id.delete_all, 5);
        sparseIntArray.put(R.id.delete_previous_report_layout, 6);
        sparseIntArray.put(R.id.delete_previous_report, 7);
    }

    public LogoutBinding(View view) {
        // The array needs 8 slots because the root takes slot 0 and the highest id is mapped to
        // slot 7.
        this(view, BindingUtils.mapBindings(view, 8, (JsonDecoder1) null, viewIds));
    }

    // The views are looked up before the superclass constructor runs.
    private LogoutBinding(View view, Object[] os) {
        // Passes slots 4, 7, 6 and 2 (delete-all layout, delete-previous-report view, its layout,
        // and the normal logout layout) to the superclass; slots 1, 3 and 5 are found but not
        // kept.
        super((DataBindingComponentPrevious) null, view, (RelativeLayout) os[4], (AppCompatTextView) os[7], (RelativeLayout) os[6], (RelativeLayout) os[2]);
        ((CoordinatorLayout) os[0]).setTag((Object) null);
        setRootTag(view);
        // Sets dirtyFlags to 1 and requests a rebind, which executeBindings settles by resetting
        // it to 0.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // There are no observable fields, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
