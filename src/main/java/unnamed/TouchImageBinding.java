/*
 * Binds a layout of two mapped views, a NestedScrollableHost at index 0 and the RxTouchImageView
 * found through viewIdMap at index 1, and tracks pending work with a single dirty flag. The
 * constructor clears the host's tag, tags the root and requests an immediate rebind; field changes
 * are never observed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import hko.CalleVo_v1_0.R;
import hko.component.NestedScrollableHost;

import third_party.RxTouchImageView;

/**
 * Data binding for a layout holding an {@code RxTouchImageView} inside a {@code NestedScrollableHost}.
 */
public final class TouchImageBinding extends BindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, so the binding counts as dirty until requestRebind or clearFlags writes it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.img, 1);
    }

    public TouchImageBinding(View root) {
        this(root, DataBindingBase.mapBindings(root, 2, null, viewIdMap));
    }

    private TouchImageBinding(View root, Object[] bindings) {
        super(null, root, (RxTouchImageView) bindings[1]);
        ((NestedScrollableHost) bindings[0]).setTag(null);
        setRootTag(root);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
            else return true;
        }
    }

    @Override
    public final void clearFlags() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Runs outside the lock, after the flag has been set to 1.
        this.executeBindings();
    }

    @Override
    public final boolean onFieldChange(int i, int localFieldId, Object obj) {
        return false;
    }
}
