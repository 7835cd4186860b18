/*
 * Data binding for the location weather layout whose only tracked state is dirtyFlags. A nonzero
 * value means a rebind is pending: invalidateAll sets it and then calls H0, and clearPendingFlags
 * resets it. The flags are read and written under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import hko.CalleVo_v1_0.R;

public final class LocationWeatherBinding extends GbaLocationWeatherBinding {

    /**
     * Maps the three card container view ids to child positions 1 to 3, filled once when the class
     * loads.
     */
    public static final SparseIntArray CHILD_INDEXES = new SparseIntArray();

    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void clearPendingFlags() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        H0();
    }

    public LocationWeatherBinding(ce dataBindingComponent, View view, FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2, FragmentContainerView fragmentContainerView3) {
        super(dataBindingComponent, view, fragmentContainerView, fragmentContainerView2, fragmentContainerView3);
    }

    static {
        CHILD_INDEXES.put(R.id.current_weather_card, 1);
        CHILD_INDEXES.put(R.id.awrf_card, 2);
        CHILD_INDEXES.put(R.id.nday_card, 3);
    }
}
