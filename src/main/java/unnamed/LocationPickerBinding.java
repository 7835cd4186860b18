/*
 * Binding for the location picker layout with no bound variables: dirtyFlags tracks pending work,
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it. viewIdMap
 * assigns the layout's referenced views the indices 1 to 5.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class LocationPickerBinding extends LocationPickerBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.location, 2);
        viewIdMap.put(R.id.map, 3);
        viewIdMap.put(R.id.own_location_btn, 4);
        viewIdMap.put(R.id.select_btn, 5);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under, so a
        // pending rebind is seen consistently.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    public LocationPickerBinding(BindingComponent bindingComponent, View root, AppCompatTextView titleView, AppCompatButton ownLocationButton,
                                 LinearLayout mapLayout, AppCompatButton selectButton) {
        super(bindingComponent, root, titleView, ownLocationButton, mapLayout, selectButton);
    }
}
