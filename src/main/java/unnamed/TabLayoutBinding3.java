/*
 * Data binding for a layout holding a tab layout, an add-location button and a view pager. The
 * views are located through mapBindings and passed to ViewDataBindingBase. No variables are bound,
 * so the dirty flag only records whether a rebind has been requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class TabLayoutBinding3 extends ViewDataBindingBase {

    /**
     * Maps view IDs to slots in the bindings array; slot 0 is read as the LinearLayout, which is
     * why mapBindings is asked for four slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * -1 counts as dirty until the constructor's markDirty sets it to 1, and clearDirtyFlags
     * resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.tab_layout, 1);
        VIEW_IDS.put(R.id.add_location_btn, 2);
        VIEW_IDS.put(R.id.view_pager, 3);
    }

    public TabLayoutBinding3(View view) {
        this(view, BaseViewHolder.mapBindings(view, 4, null, VIEW_IDS));
    }

    private TabLayoutBinding3(View view, Object[] bindings) {
        super(null, view,
                (AppCompatImageButton) bindings[2],
                (TabLayout) bindings[1],
                (ViewPager2) bindings[3]
        );
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // Clears the tag on the LinearLayout in slot 0, then tags the root view with this binding.
        linearLayout.setTag(null);
        this.setRootTag(view);
        this.markDirty();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, means bindings are still pending.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind is called after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }
}
