/*
 * Data binding for a layout whose root ConstraintLayout holds a TabLayout and a ViewPager2. No
 * variables are bound, so its only state is the flag marking a rebind as pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class TabLayoutBinding extends TabPagerBinding {
    /**
     * Maps view ids to slots in the looked-up view array: tab layout to 1 and view pager to 2,
     * with slot 0 taken by the root.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings is true even before the constructor's invalidateAll sets
     * it to 1. executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    public TabLayoutBinding(View view) {
        this(view, kx4.E0(view, 3, null, idMap));
    }

    // the bound views are looked up once and handed on to the super constructor
    private TabLayoutBinding(View view, Object[] views) {
        super(null, view, (ViewPager2) views[2], (TabLayout) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        I0(view);
        invalidateAll();
    }

    static {
        idMap.put(R.id.tab_layout, 1);
        idMap.put(R.id.view_pager, 2);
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
    public final boolean setVariable(int i, Object obj) {
        // No variables are bound, so, as generated bindings do, every variable counts as set.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
