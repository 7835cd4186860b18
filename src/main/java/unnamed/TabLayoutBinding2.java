package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import hko.CalleVo_v1_0.R;
import hko.component.CustomTabLayout;

/**
 * Data binding for a layout holding a CustomTabLayout, with no bound variables. dirtyFlags only
 * records that a rebind is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings just clears it.
 */
public final class TabLayoutBinding2 extends AbstractTabHolder {
    public long dirtyFlags;
    /**
     * Maps the tab layout and fragment view ids to binding indexes 1 and 2.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public TabLayoutBinding2(DataBindingComponent bindingComponent, View root, CustomTabLayout tabs) {
        super(bindingComponent, root, tabs);
    }

    static {
        VIEW_ID_MAP.put(R.id.tab_layout, 1);
        VIEW_ID_MAP.put(R.id.fragment, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }
}
