/*
 * Concrete binding for the local weather forecast layout with no variables or expressions. It
 * locates the views once, hands them to LocalWeatherForecastBinding, and after that only tracks a
 * dirty flag. invalidateAll sets the flag, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package hko.homepage_v3.bottomsheet.fragment.databind;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import hko.CalleVo_v1_0.R;

public class LocalWeatherForecastBindingImpl extends LocalWeatherForecastBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.days_forecast_container, 1);
        sViewsWithIds.put(R.id.wx_icons_container, 2);
        sViewsWithIds.put(R.id.weather_icon_1, 3);
        sViewsWithIds.put(R.id.transit_icon, 4);
        sViewsWithIds.put(R.id.weather_icon_2, 5);
        sViewsWithIds.put(R.id.weather_forecast_content, 6);
    }

    public LocalWeatherForecastBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 7 is the slot count, one more than the highest index (6) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LocalWeatherForecastBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Indexes must match sViewsWithIds: weather_icon_1 is put at 3, so bindings[3] is passed
        // as weatherIcon1. Changing the map without changing these casts gives the wrong view or a
        // ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (LinearLayout) bindings[2]);
        ((ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // No variables exist, so every id is reported as set and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
