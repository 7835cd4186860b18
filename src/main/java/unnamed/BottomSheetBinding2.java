/*
 * Data-binding class for a layout with three indexed views, whose binding state is a single dirty
 * flag guarded by the object lock. requestRebind sets the flag and then posts a rebind.
 * clearDirtyFlags resets it. hasPendingBindings reports whether it is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import hko.CalleVo_v1_0.R;

public final class BottomSheetBinding2 extends BottomSheetBindingBase {

    /**
     * Maps three layout view ids to the indexes 1 to 3 and is filled once in the static block.
     */
    public static final android.util.SparseIntArray VIEW_ID_MAP;

    /**
     * A nonzero value means a rebind is pending. It is read and written only inside synchronized
     * blocks on this instance.
     */
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        postRebind();
    }

    /**
     * No observable fields are bound here, so a field change never marks the binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {

            this.mDirtyFlags = 0L;
        }
    }
    public BottomSheetBinding2(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, AppCompatImageButton appCompatImageButton, ConstraintLayout constraintLayout) {

        super(dataBindingComponent, view, linearLayout, appCompatImageButton, constraintLayout);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.bottom_sheet_handler, 1);
        VIEW_ID_MAP.put(R.id.bottom_sheet_handler_img, 2);
        VIEW_ID_MAP.put(R.id.bottom_sheet_fragment, 3);
    }
}
