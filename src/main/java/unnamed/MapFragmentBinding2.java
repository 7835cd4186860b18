/*
 * A data binding holder for a layout whose FrameLayout root contains a MapView with the id map. It
 * has no bound variables, so the dirty flag only records that a rebind was requested, and field
 * changes never cause one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import hk.gov.nordatia.android.maps.views.MapView;

import hko.CalleVo_v1_0.R;

public final class MapFragmentBinding2 extends MapViewHolder {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with id map is stored in slot 1 of the bindings array; slot 0 holds the root.
        sViewsWithIds.put(R.id.map, 1);
    }
    /**
     * Any nonzero value means bindings are pending: -1 at creation, 1 after invalidateAll, 0 after
     * clearDirtyFlags.
     */
    public long mDirtyFlags = -1;

    public MapFragmentBinding2(View mapContainer) {

        // 2 is the number of binding slots: the root and the map view.
        this(mapContainer, BindingBase.mapBindings(mapContainer, 2, null, sViewsWithIds));
    }

    private MapFragmentBinding2(View mapContainer, Object[] bindings) {
        super(null, mapContainer, (MapView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);

        setRootTag(mapContainer);
        // Marks the binding dirty and requests a rebind, so the first binding pass runs.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void clearDirtyFlags() {

        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {

        return false;
    }
}
