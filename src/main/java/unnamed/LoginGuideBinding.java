/*
 * Data binding for a layout with no bound variables: a dirty flag records that a rebind is due,
 * and running the bindings only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import hko.CalleVo_v1_0.R;

public final class LoginGuideBinding extends ViewDataBinding2 {
    /**
     * Maps six layout view IDs to the indices 1 through 6, in one static table shared by every
     * instance.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container, 1);
        sViewsWithIds.put(R.id.cwos_dialog_cancel_btn, 2);
        sViewsWithIds.put(R.id.hkoImg, 3);
        sViewsWithIds.put(R.id.loginGuideHeader, 4);
        sViewsWithIds.put(R.id.loginGuideText, 5);
        sViewsWithIds.put(R.id.confirmBtn, 6);
    }

    public LoginGuideBinding(DataBindingComponent dataBindingComponent, View view, AppCompatButton appCompatButton) {
        super(dataBindingComponent, view, appCompatButton);
    }

    @Override // unnamed.ViewDataBinding2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // unnamed.ViewDataBinding2
    public final void invalidateAll() {
        synchronized (this) {
            // Sets flag 1 under the lock before requesting the rebind, so hasPendingBindings
            // reports true until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // unnamed.ViewDataBinding2
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // No observable fields are bound, so a field change never marks the binding dirty.
        return false;
    }

    @Override // unnamed.ViewDataBinding2
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
