/*
 * Concrete binding for a layout with no bound variables: it keeps only a dirty flag, so
 * invalidating marks work as pending and executing bindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import hko.CalleVo_v1_0.R;

public final class CityLayoutBinding extends ButtonDataBinding {
    /**
     * Maps each layout view id to a fixed index, 1 through 7, with the add-location button last.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
       viewIndexes.put(R.id.layout1, 1);
       viewIndexes.put(R.id.image, 2);
       viewIndexes.put(R.id.layout2, 3);
       viewIndexes.put(R.id.instruction1, 4);
       viewIndexes.put(R.id.instruction2, 5);
       viewIndexes.put(R.id.layout3, 6);
       viewIndexes.put(R.id.add_location_btn, 7);
    }

    public long dirtyFlags;

    public CityLayoutBinding(DataBindingComponent root, View rootView, MaterialButton addLocationBtn) {
        super(root, rootView, addLocationBtn);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
           return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
           // The flag is set under the same lock hasPendingBindings reads, before requestRebind,
           // so a rebind sees pending work.
           dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields exist, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
           dirtyFlags = 0;
        }
    }
}
