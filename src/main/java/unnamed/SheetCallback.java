package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko.earthweather.EarthWeatherActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final EarthWeatherActivity activity;
    public final AtomicBoolean expanded;

    public SheetCallback(EarthWeatherActivity activity) {
        this.activity = activity;
        this.expanded = new AtomicBoolean(false);
    }

    /**
     * The flag records which side of 0.5 was last applied. Repeated offsets on the same side
     * change nothing. For example, 0.6 then 0.7 shows the overlay once, and 0.4 hides it again.
     */
    @Override
    public final void onSlide(@NonNull View view, float f) {
        boolean wasExpanded = this.expanded.get();
        EarthWeatherActivity earthWeatherActivity = this.activity;
        AtomicBoolean atomicBoolean = this.expanded;
        // Toggle the overlay only when crossing the halfway point
        if (!wasExpanded && f >= 0.5d) {
            atomicBoolean.set(true);
            earthWeatherActivity.binding.expandedOverlay.setVisibility(View.VISIBLE);
        } else if (atomicBoolean.get() && f < 0.5d) {
            atomicBoolean.set(false);
            earthWeatherActivity.binding.expandedOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * State 3 enables the back callback and state 4 disables it. Any other state leaves it as it
     * was.
     */
    @Override
    public final void onStateChanged(@NonNull View view, int i) {
        EarthWeatherActivity earthWeatherActivity = this.activity;
        if (i == 3) {
            earthWeatherActivity.backPressedCallback.setEnabled(true);
        } else if (i == 4) {
            earthWeatherActivity.backPressedCallback.setEnabled(false);
        }
    }
}
