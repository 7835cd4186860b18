/*
 * Data binding for the container layout that tracks readiness in readyState, guarded by this: 0
 * means not loaded and 1 means loaded. markLoaded sets 1 and then calls H0; reset sets readyState
 * back to 0 without calling anything. VIEW_ID_MAP maps R.id.container to 1, and handleKeyEvent
 * always returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import hko.CalleVo_v1_0.R;

public final class FragmentContainerBinding extends FragmentContainerBindingBase {
    public static final SparseIntArray VIEW_ID_MAP;
    public long readyState;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.container, 1);
    }

    public FragmentContainerBinding(ce component, View root, FragmentContainerView fragmentContainerView, ConstraintLayout constraintLayout) {
        super(component, root, fragmentContainerView, constraintLayout);
    }

    @Override // unnamed.FragmentContainerBindingBase
    public final boolean isLoaded() {
        synchronized (this) {
            // Any nonzero value counts as loaded; only markLoaded sets the value, and it always
            // writes 1.
            if (this.readyState == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // unnamed.FragmentContainerBindingBase
    public final void markLoaded() {
        synchronized (this) {
            this.readyState = 1L;
        }
        // H0 runs after the synchronized block ends, so the lock is not held during it.
        H0();
    }

    @Override // unnamed.FragmentContainerBindingBase
    public final boolean handleKeyEvent(int i, int i2, Object obj) {
        return false;
    }

    @Override // unnamed.FragmentContainerBindingBase
    public final void reset() {
        synchronized (this) {
            this.readyState = 0L;
        }
    }
}
