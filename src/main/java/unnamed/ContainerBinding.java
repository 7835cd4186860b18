/*
 * Data binding with no bound variables over a root view and one ConstraintLayout container.
 * invalidateAll sets the dirty flag and runs pending bindings at once. executeBindings writes
 * nothing to the views and only clears the flag under the instance lock, so hasPendingBindings
 * turns false again. Field changes are never handled.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding extends ContainerBindingBase {

    public long dirtyFlags;

    public ContainerBinding(DataBindingComponent binding, View root,
                            ConstraintLayout container) {
        super(binding, root, container);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        executePendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
