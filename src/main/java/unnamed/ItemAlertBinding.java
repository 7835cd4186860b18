/*
 * Data binding for an alert item layout that tracks pending work with a single dirty flag guarded
 * by the binding's own monitor. markDirty sets the flag and requests a rebind, clearDirtyFlags
 * resets it, and no field change ever triggers a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import hko.CalleVo_v1_0.R;

public final class ItemAlertBinding extends ItemAlertBindingBase {

    /**
     * Maps five layout ids to fixed indexes 1 to 5, filled once when the class loads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(R.id.icon_layout, 1);
        VIEW_IDS.put(R.id.icon, 2);
        VIEW_IDS.put(R.id.content_layout, 3);
        VIEW_IDS.put(R.id.scroll_view, 4);
        VIEW_IDS.put(R.id.message, 5);
    }


    public ItemAlertBinding(ce0 bindingComponent, View root,
                            AppCompatImageView icon,
                            AppCompatTextView message,
                            ConstraintLayout contentLayout) {
        super(bindingComponent, root, icon, message, contentLayout);

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so the rebind request does not run while holding this
        // binding's monitor.
        requestRebind();
    }

    @Override
    public final boolean handleFieldChange(int localFieldId, int fieldId, Object object) {
        // Returning false means no observed field change causes a rebind.
        return false;

    }


    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }


}
