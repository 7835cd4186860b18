/*
 * Data binding for a layout with one id-mapped view, the fragment container at index 1, and no
 * bound variables, so a single dirty flag is all it tracks.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import hko.CalleVo_v1_0.R;

public final class WeatherBinding
extends ContainerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so no binding counts as pending until requestRebind sets it to 1; the
     * constructor does not call requestRebind.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.fragment, 1);
    }

    public WeatherBinding(int fieldCount, View view, Object object) {
        super(fieldCount, view, object);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, int propertyId, Object object) {
        return false;
    }

    @Override
    public final void clearPendingBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }
}
