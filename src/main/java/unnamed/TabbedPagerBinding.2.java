/*
 * Concrete binding for a tabbed pager layout with no bound variables. It tracks only whether a
 * rebind is pending, through dirtyFlags, and keeps a static table of view ids.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class TabbedPagerBinding extends LocationTabsBindingBase {
    /**
     * Maps the tab strip, add-location button and pager ids to 1, 2 and 3.
     */
    public static final SparseIntArray TAB_IDS;
    /**
     * Nonzero means a rebind is pending; writes and reads happen under the object's monitor.
     */
    public long dirtyFlags;

    static {
        (TAB_IDS = new SparseIntArray()).put(R.id.tab_layout, 1);
        TabbedPagerBinding.TAB_IDS.put(R.id.add_location_btn, 2);
        TabbedPagerBinding.TAB_IDS.put(R.id.view_pager, 3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the scheduler is not invoked while the
        // binding's lock is held.
        this.scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object value) {
        // There are no observable fields, so no change ever triggers a rebind.
        return false;
    }

    public TabbedPagerBinding(final DataBindingComponent dataBindingComponent, final View view, final AppCompatImageView appCompatImageView, final TabLayout tabLayout, final ViewPager2 viewPager2) {
        super(dataBindingComponent, view, appCompatImageView, tabLayout, viewPager2);
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
