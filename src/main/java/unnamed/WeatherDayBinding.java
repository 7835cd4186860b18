/*
 * Concrete binding for a one-day weather row. It maps view ids into VIEW_IDS, passes its views to
 * ItemBinding, and tracks pending changes in dirtyFlags. invalidateAll marks the binding dirty and
 * requests a rebind, hasPendingUpdates reports whether the flags are nonzero, and clearDirtyFlags
 * resets them; all three use the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class WeatherDayBinding extends ItemBinding {

    /**
     * Static map from each view id to a number from 1 to 6, filled once at class load.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.date, 1);
        VIEW_IDS.put(R.id.weather_icon1, 2);
        VIEW_IDS.put(R.id.weather_icon1_desc, 3);
        VIEW_IDS.put(R.id.weather_icon2, 4);
        VIEW_IDS.put(R.id.weather_icon2_desc, 5);
        VIEW_IDS.put(R.id.temperature_range, 6);
    }

    public long dirtyFlags;

    public WeatherDayBinding(BindingComponent component, View root, AppCompatTextView dateText,
                                LinearLayout contentLayout, AppCompatTextView summaryText, AppCompatImageView weatherIcon1,
                                AppCompatTextView weatherIcon1Text, AppCompatImageView weatherIcon2,
                                AppCompatTextView weatherIcon2Text) {
        super(component, root, dateText, contentLayout, summaryText, weatherIcon1, weatherIcon1Text,
                weatherIcon2, weatherIcon2Text);
    }

    /**
     * No observable field changes are handled, so this always reports no change.
     */
    @Override
    public final boolean onFieldChange(int id, int field, Object value) {
        return false;
    }

    @Override
    public final boolean hasPendingUpdates() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        // Reached only after a nonzero flag value was seen under the lock.
        return true;
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks the binding dirty before the rebind request, so hasPendingUpdates
            // reports true until the flags are cleared.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
