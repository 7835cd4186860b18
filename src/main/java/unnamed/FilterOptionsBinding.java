/*
 * Data-binding class for the filter-options layout. The static table maps view ids to slots of the
 * 13-element array that mapBindings fills, slot 0 being the root, and the constructor hands slots
 * 12, 8 and 3 to the superclass. No variables are bound, so the single dirty bit only records
 * whether executeBindings has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import hko.CalleVo_v1_0.R;

public final class FilterOptionsBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the binding counts as pending until its first execution.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.time_option, 3);
        sViewsWithIds.put(R.id.time_option_six_hour, 4);
        sViewsWithIds.put(R.id.time_option_twelve_hour, 5);
        sViewsWithIds.put(R.id.time_option_twenty_four_hour, 6);
        sViewsWithIds.put(R.id.header_sort, 7);
        sViewsWithIds.put(R.id.sort_option, 8);
        sViewsWithIds.put(R.id.sort_latest, 9);
        sViewsWithIds.put(R.id.sort_like, 10);
        sViewsWithIds.put(R.id.header_show_my_report_only, 11);
        sViewsWithIds.put(R.id.show_my_report_only, 12);
    }

    public FilterOptionsBinding(View root) {
        // 13 slots: the root plus the twelve indexed ids.
        this(root, BindingUtils.mapBindings(root, 13, null, sViewsWithIds));
    }

    private FilterOptionsBinding(View root, Object[] objArr) {
        // Slots match the table: 12 is show_my_report_only, 8 is sort_option and 3 is time_option.
        super(null, root, (SwitchCompat) objArr[12], (RadioGroup) objArr[8], (RadioGroup) objArr[3]);
        CoordinatorLayout rootView = (CoordinatorLayout) objArr[0];
        rootView.setTag(null);
        bindRoot(root);
        // Marks dirty and executes at once, so a freshly built binding reports no pending
        // bindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, int localFieldId, Object object) {
        // No observable fields are tracked, so a field change never triggers rebinding.
        return false;
    }
}
