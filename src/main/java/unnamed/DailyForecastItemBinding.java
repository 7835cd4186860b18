/*
 * Data-binding class for one daily forecast row that tracks pending rebinds in a single dirty-flag
 * field. Every read and write of that field happens under the object's lock. invalidateAllFlags
 * marks the row dirty and asks for a rebind, and resetDirtyFlags clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class DailyForecastItemBinding extends DailyForecastItemBindingBase {
    /**
     * Maps the four row view ids to binding slot indexes 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.date, 1);
        sparseIntArray.put(R.id.weather_icon, 2);
        sparseIntArray.put(R.id.weather_icon_desc, 3);
        sparseIntArray.put(R.id.temperature_range, 4);
    }

    public DailyForecastItemBinding(
            DataBindingComponent bindingComponent,
            View view,
            AppCompatTextView date,
            LinearLayout temperatureRange,
            AppCompatTextView weatherIconDesc,
            AppCompatImageView weatherIcon,
            AppCompatTextView temperatureRangeText) {
        super(bindingComponent, view, date, temperatureRange, weatherIconDesc, weatherIcon, temperatureRangeText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAllFlags() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called outside the lock, after the flag is already set, so the rebind sees the dirty
        // state.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // This binding observes no fields, so it never reports a change.
        return false;
    }

    @Override
    public final void resetDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
