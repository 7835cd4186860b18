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
    public final void onSlide(@NonNull View view, float slideOffset) {
        boolean wasExpanded = this.expanded.get();
        // Toggle the overlay only when crossing the halfway point
        if (!wasExpanded && slideOffset >= 0.5d) {
            this.expanded.set(true);
            this.activity.binding.expandedOverlay.setVisibility(View.VISIBLE);
        } else if (this.expanded.get() && slideOffset < 0.5d) {
            this.expanded.set(false);
            this.activity.binding.expandedOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * The expanded state enables the back callback and the collapsed state disables it. Any other
     * state leaves it as it was.
     */
    @Override
    public final void onStateChanged(@NonNull View view, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            this.activity.backPressedCallback.setEnabled(true);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            this.activity.backPressedCallback.setEnabled(false);
        }
    }
}
