/*
 * View binding for a layout with title, subtitle, tab layout and view pager views, each found
 * through sViewsWithIds and passed to the base class. A single dirty flag, guarded by the instance
 * lock, tracks whether a rebind is pending: construction and markDirty set it and request a
 * rebind, and clearDirty resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class TabbedViewBinding extends TabbedViewBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.title, 1);
        TabbedViewBinding.sViewsWithIds.put(R.id.subtitle, 2);
        TabbedViewBinding.sViewsWithIds.put(R.id.tab_layout, 3);
        TabbedViewBinding.sViewsWithIds.put(R.id.view_pager, 4);
    }
    
    public TabbedViewBinding(final View view) {
        // mapBindings fills five slots; slot 0 is cast to LinearLayout below, and slots 1 to 4
        // hold the views whose ids were mapped in the static block.
        this(view, BindingUtils.mapBindings(view, 5, null, TabbedViewBinding.sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the base constructor
    private TabbedViewBinding(final View view, final Object[] bindings) {
        // Argument order differs from slot order: slot 2 (subtitle) comes first, then slot 3 (tab
        // layout), slot 1 (title) and slot 4 (view pager).
        super(null, view, (AppCompatTextView)bindings[2], (TabLayout)bindings[3], (AppCompatTextView)bindings[1], (ViewPager2)bindings[4]);
        ((LinearLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.markDirty();
    }
    
    @Override
    public final boolean hasPendingUpdates() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int fieldIndex, final int fieldId, final Object object) {
        // Every field change is reported as unhandled.
        return false;
    }
    
    @Override
    public final void clearDirty() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
