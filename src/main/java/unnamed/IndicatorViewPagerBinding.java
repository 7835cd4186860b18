/*
 * Data binding for a layout with a tab indicator, a ViewPager2 and an update-time text. It looks
 * up the three views by id, hands them to the base binding, and uses mDirtyFlags only to track
 * whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class IndicatorViewPagerBinding extends BaseIndicatorViewPagerBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is pending. It starts at -1, invalidateAll sets it to 1 and
     * executeBindings resets it to 0, each change made under the instance lock.
     */
    public long mDirtyFlags = -1;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.indicator, 1);
        IndicatorViewPagerBinding.sViewsWithIds.put(R.id.viewPager, 2);
        IndicatorViewPagerBinding.sViewsWithIds.put(R.id.update_time, 3);
    }

    public IndicatorViewPagerBinding(final View view) {
        // Four slots: the root plus the three mapped views.
        this(view, BaseDataBinding.mapBindings(view, 4, null, IndicatorViewPagerBinding.sViewsWithIds));
    }

    private IndicatorViewPagerBinding(final View view, final Object[] array) {
        super(null, view, (AppCompatTextView)array[3], (ViewPager2)array[2], (TabLayout)array[1]);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        // Marks the binding dirty and schedules a rebind as soon as it is constructed.
        this.invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int index, final int id, final Object value) {
        // Always reports that a field change needs no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
