/*
 * Data binding for a layout with a frame and an image view that tracks a single dirty flag.
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it without binding
 * any values. hasPendingBindings is therefore true only between those two calls.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import hko.CalleVo_v1_0.R;

public final class DataLayerBinding extends ThumbnailBindingBase {
    /**
     * Maps the data_layer view id to index 1, filled once by the static block below.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        idMap.put(R.id.data_layer, 1);
    }

    public DataLayerBinding(BindingComponent bindingComponent, View view, FrameLayout frameLayout, AppCompatImageView appCompatImageView) {
        super(bindingComponent, view, frameLayout, appCompatImageView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
