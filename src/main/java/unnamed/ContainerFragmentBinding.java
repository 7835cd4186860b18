/*
 * Data-binding class for a layout that hosts a fragment container and has no bound variables.
 * requestRebind marks the binding dirty and schedules a rebind, hasPendingBindings reports that
 * mark, and clearDirtyFlags resets it, each under the object's monitor.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public final class ContainerFragmentBinding extends FragmentHostBindingBase {
    /**
     * Nonzero means a rebind is pending; only the values 0 and 1 are ever written here.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object value) {
        return false;
    }

    public ContainerFragmentBinding(final DataBindingComponent dataBindingComponent, final View view, final FragmentContainerView fragmentContainerView) {
        super(dataBindingComponent, view, fragmentContainerView);
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
