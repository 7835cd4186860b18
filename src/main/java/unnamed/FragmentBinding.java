/*
 * Data binding with no bound variables; ID_MAP maps R.id.fragment to 1. invalidateAll sets the
 * dirty flag and runs pending bindings immediately, and executeBindings only clears the flag under
 * the instance lock, so hasPendingBindings reports false after each pass. Field changes are never
 * handled.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import hko.CalleVo_v1_0.R;

public final class FragmentBinding extends ArwfBindingBase {

    public static final SparseIntArray ID_MAP;

    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.fragment, 1);
    }

    public long dirtyFlags;

    public FragmentBinding(int localFieldCount, View view, Object component) {
        super(localFieldCount, view, component);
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
    public final boolean onFieldChange(int localFieldId, int id, Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
