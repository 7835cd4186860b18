/*
 * Data binding for a forecast row with one dirty bit: invalidateAll sets it and requests a rebind,
 * clearPendingFlags resets it, and hasPendingBindings reports whether it is set. No observable
 * fields are tracked, so field changes never mark it dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class ViewBindingImpl extends ViewDataBinding4 {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is read and written under the instance lock, so a thread checking for pending
        // bindings sees flags set on another thread.
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int index, Object value) {
        return false;
    }

    @Override
    public void clearPendingFlags() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        // Maps each child view id to a fixed index, from 1 through 6.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.days_forecast_container, 1);
        VIEW_IDS.put(R.id.wx_icons_container, 2);
        VIEW_IDS.put(R.id.weather_icon_1, 3);
        VIEW_IDS.put(R.id.transit_icon, 4);
        VIEW_IDS.put(R.id.weather_icon_2, 5);
        VIEW_IDS.put(R.id.weather_forecast_content, 6);
    }

    public ViewBindingImpl(DataBindingComponent component, View root, LinearLayout daysForecastContainer, AppCompatImageView weatherIcon1, AppCompatTextView weatherForecastContent, AppCompatImageView weatherIcon2, AppCompatImageView transitIcon, LinearLayout wxIconsContainer) {
        super(component, root, daysForecastContainer, weatherIcon1, weatherForecastContent, weatherIcon2, transitIcon, wxIconsContainer);
    }
}
