/*
 * Data binding with no bound variables for a layout of seven mapped views: invalidateAll sets the
 * single dirty bit and requests a rebind, and executeBindings just clears it. dirtyFlags is read
 * and written only under the instance lock, and the constructor hands all views straight to the
 * base class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import hko.CalleVo_v1_0.R;

public final class MajorCitiesBinding extends MajorCitiesBindingBase {
    /**
     * Maps each of seven view ids to binding slots 1 to 7.
     */
    public static final SparseIntArray VIEW_ID_TO_LAYOUT = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_ID_TO_LAYOUT.put(R.id.layout, 1);
        VIEW_ID_TO_LAYOUT.put(R.id.major_cities_forecast_Icon, 2);
        VIEW_ID_TO_LAYOUT.put(R.id.major_cities_forecast_details, 3);
        VIEW_ID_TO_LAYOUT.put(R.id.layout2, 4);
        VIEW_ID_TO_LAYOUT.put(R.id.major_cities_forecast_city, 5);
        VIEW_ID_TO_LAYOUT.put(R.id.major_cities_forecast_temp_range, 6);
        VIEW_ID_TO_LAYOUT.put(R.id.wwis_shortcut_btn, 7);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change leads to a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing anything, so setting a variable
        // has no effect on the views.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public MajorCitiesBinding(Object bindingComponent, View root, ConstraintLayout layout,
            AppCompatTextView cityText, AppCompatTextView detailsText, AppCompatImageView iconImage,
            AppCompatTextView tempRangeText, AppCompatImageButton wwisShortcutButton) {
        super(bindingComponent, root, layout, cityText, detailsText, iconImage, tempRangeText, wwisShortcutButton);
    }
}
