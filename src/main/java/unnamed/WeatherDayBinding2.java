/*
 * Concrete binding for a weather day row, whose pending work is tracked in a dirty-flag word
 * guarded by the binding's own lock. invalidateAll sets the flag and asks for a rebind, unbind
 * clears it, and hasPendingBindings reports whether any bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class WeatherDayBinding2 extends WarningItemViewHolder {
    /**
     * Maps the date, weather icon, icon description and temperature range view ids to indexes 1 to
     * 4.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.date, 1);
        WeatherDayBinding2.viewIdMap.put(R.id.weather_icon, 2);
        WeatherDayBinding2.viewIdMap.put(R.id.weather_icon_desc, 3);
        WeatherDayBinding2.viewIdMap.put(R.id.temperature_range, 4);
    }
    public WeatherDayBinding2(final BindingComponent component, final View view, final AppCompatTextView firstText,
                              final LinearLayout layout, final AppCompatTextView secondText,
                              final AppCompatImageView iconView, final AppCompatTextView thirdText) {
        super(component, view, firstText, layout, secondText, iconView, thirdText);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag set here. The lock is released before the rebind request.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final int n2, final Object o) {
        // Returning false for every field means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void unbind() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

}
