/*
 * Data binding for a map tab layout. It pulls five views out of the inflated tree by index, hands
 * the update-time label, pager and tab layout to the base, and tracks a single dirty flag because
 * the layout has no bound variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class MapTabBinding
extends MapTabBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1, with every bit set, so bindings count as pending before the first rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.map_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.update_time, 4);
    }

    public MapTabBinding(View view) {
        // Five slots: index 0 is the root, and 1 to 4 come from sViewsWithIds.
        this(view, BindingUtils.mapBindings(view, 5, null, sViewsWithIds));
    }

    private MapTabBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatTextView) bindings[4], (ViewPager2) bindings[3], (TabLayout) bindings[1]);
        FragmentContainerView mapLayout = (FragmentContainerView) bindings[2];
        TabLayout tabLayout = (TabLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        // Sets the dirty flag to 1 and schedules the first binding pass.
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, int propertyId, Object object) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void clearPendingBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }
}
