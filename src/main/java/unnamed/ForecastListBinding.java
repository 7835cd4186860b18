/*
 * Data-binding class for a list layout that wraps a RecyclerView and five indexed views. Pending
 * work is tracked by one dirty flag under the instance lock: requestRebind sets it before posting
 * a rebind, and clearDirtyFlags resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class ForecastListBinding extends ForecastListBindingBase {

    /**
     * Assigns the five view ids the indexes 1 to 5 once, in the static block.
     */
    public static final android.util.SparseIntArray VIEW_ID_MAP;
    /**
     * Zero means nothing is pending. Any other value means a rebind was requested and not yet
     * cleared.
     */
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        postRebind();
    }

    /**
     * Returns false because no observable field can dirty this binding.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {

            this.mDirtyFlags = 0L;
        }
    }
    public ForecastListBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView) {

        super(dataBindingComponent, view, recyclerView);
    }

    static {
        SparseIntArray localSparseIntArray = new android.util.SparseIntArray();
        VIEW_ID_MAP = localSparseIntArray;
        localSparseIntArray.put(R.id.header_icon, 1);
        VIEW_ID_MAP.put(R.id.layout, 2);
        VIEW_ID_MAP.put(R.id.desc_txt_1, 3);
        VIEW_ID_MAP.put(R.id.desc_txt_2, 4);
        VIEW_ID_MAP.put(R.id.recycler_view, 5);
    }
}
