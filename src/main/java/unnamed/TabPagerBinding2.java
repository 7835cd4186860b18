/*
 * Data binding for a layout with a tab layout and a ViewPager2 that binds no variables. dirtyFlags
 * only records whether a rebind is pending: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings clears it. Every read and write of the flags is synchronized on this object.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class TabPagerBinding2 extends TabPagerBinding {

    public static final SparseIntArray IDS_TO_INDEX = new SparseIntArray();
    public long dirtyFlags;

    static {
        IDS_TO_INDEX.put(R.id.tab_layout, 1);
        IDS_TO_INDEX.put(R.id.view_pager, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, such as the 1 left by invalidateAll, reports pending work.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are bound, so, as generated bindings do, every variable counts as set.
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int index) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the work done, since there are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }

    public TabPagerBinding2(
            final DataBindingComponent component,
            final View root,
            final LinearLayoutCompat container, final TabLayout tabLayout,
            final ViewPager2 virtualPager) {
        super(component, root, container, tabLayout, virtualPager);
    }
}
