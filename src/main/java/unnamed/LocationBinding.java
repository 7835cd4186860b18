/*
 * Data-binding class for a location layout with a button and two instruction texts. A single
 * dirtyFlags field, guarded by synchronizing on this, records whether a rebind is pending:
 * invalidateAll sets it, clearDirtyFlags resets it, and hasPendingBindings reads it. Field changes
 * never mark it dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import hko.CalleVo_v1_0.R;

public final class LocationBinding extends LocationAddBinding
{
    public long dirtyFlags;
    /**
     * Maps each layout view id to an index from 1 to 7; no id is given index 0.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    static {
        ID_TO_INDEX.put(R.id.layout1, 1);
        ID_TO_INDEX.put(R.id.image, 2);
        ID_TO_INDEX.put(R.id.layout2, 3);
        ID_TO_INDEX.put(R.id.instruction1, 4);
        ID_TO_INDEX.put(R.id.instruction2, 5);
        ID_TO_INDEX.put(R.id.layout3, 6);
        ID_TO_INDEX.put(R.id.add_location_btn, 7);
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            // Pending whenever any bit is set, not only bit 1.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // Sets the one flag bit and then requests the rebind outside the lock, so the request
            // does not run while this binding is held.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj)
    {
        // Always false, so no observed field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void clearDirtyFlags()
    {
        synchronized (this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0L;
        }
    }

    public LocationBinding(DataBindingComponent bindingComponent, View root, MaterialButton addLocationButton, AppCompatTextView instructionOne, AppCompatTextView instructionTwo)
    {
        super(bindingComponent, root, addLocationButton, instructionOne, instructionTwo);
    }
}
