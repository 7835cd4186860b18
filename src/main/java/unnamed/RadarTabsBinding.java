/*
 * Data binding for a radar screen with a title, a scroll host, a view pager and tabs. It binds no
 * variables, so its only state is dirtyFlags: requestRebind sets it and schedules a rebind,
 * clearDirtyFlags resets it, and onFieldChange never reports a change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class RadarTabsBinding extends TitledTabPagerViewHolder {

    /**
     * Filled once when the class loads, mapping each view id to its index among the bound views.
     */
    public static final SparseIntArray VIEW_INDEXES;

    public long dirtyFlags;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.radar_title, 1);
        VIEW_INDEXES.put(R.id.scroll_host, 2);
        VIEW_INDEXES.put(R.id.view_pager, 3);
        VIEW_INDEXES.put(R.id.tab_layout, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock as the writers, so a flag set on another thread is
        // seen.
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int subKey, Object object) {
        return false;
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public RadarTabsBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView radarTitle, ViewPager2 viewPager, TabLayout tabLayout) {
        super(bindingComponent, root, radarTitle, viewPager, tabLayout);
    }
}
