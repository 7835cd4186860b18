/*
 * Binding for a list layout with no bound variables, tracking only a pending-rebind flag under the
 * object's own lock. invalidateAll sets the flag and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DataBindingImpl extends RecyclerListBinding {

    /**
     * 1 after invalidateAll, 0 after executeBindings; read and written only while holding this
     * object's lock.
     */
    public long pendingFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object value) {
        // Reports no change for every field, so no field change alone triggers a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }

        // Called after the lock is released, so the rebind request does not run while holding it.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view values are set here.
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    public DataBindingImpl(BindingComponent component, View view, RecyclerView recyclerView) {
        super(component, view, recyclerView);
    }
}
