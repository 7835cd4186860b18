/*
 * Binding for a layout with a ViewPager2 and a TabLayout indicator. Pending rebinds are tracked in
 * one dirty-flag word guarded by the instance lock. invalidateAll sets it and requests a rebind,
 * clearPendingFlags resets it, and hasPendingBindings reports whether it is non-zero. No fields
 * are observed, so onFieldChange always returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class CwosDuplicateBinding extends TabPagerHolder {

    public long dirtyFlags;
    /**
     * Maps the two child view ids to 1 and 2; it is filled once in the static block.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public CwosDuplicateBinding(DataBindingComponent bindingComponent, View root, ViewPager2 cwosDuplicateViewpager, TabLayout cwosDuplicateIndication) {
        super(bindingComponent, root, cwosDuplicateViewpager, cwosDuplicateIndication);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind request is made after leaving the lock, so the lock is held only while the
        // flag is written.
        this.requestRebind();
    }

    @Override
    public void clearPendingFlags() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {

        return false;
    }

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cwos_duplicate_indication, 1);
        VIEWS_WITH_IDS.put(R.id.cwos_duplicate_viewpager, 2);
    }
}
