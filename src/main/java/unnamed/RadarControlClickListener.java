/*
 * Routes clicks on the radar and lightning animation screen to the activity by a fixed kind
 * number, so one listener class serves several buttons. Each click reads or flips the activity's
 * playback and legend state and returns at once.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko.CalleVo_v1_0.calleVo_app_RadarLightningAnimation;

/**
 * Clicks of the radar and lightning animation screen: 0 play / pause, 1 legend on / off, 2 the
 * overlay behind the settings sheet (closes the sheet).
 */
public final class RadarControlClickListener implements View.OnClickListener {
    public final calleVo_app_RadarLightningAnimation activity;
    public final int kind;

    public RadarControlClickListener(calleVo_app_RadarLightningAnimation activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                if (activity.isPlaying) {
                    activity.pauseAnimation();
                } else {
                    activity.startAnimation();
                }
                return;
            case 1:
                // Flipping the flag alone changes nothing on screen; updateLayerVisibility must
                // follow to show or hide the legend.
                activity.showingLegend = !activity.showingLegend;
                activity.updateLayerVisibility();
                return;
            // Any kind other than 0 or 1 lands here, not just 2, and the overlay is hidden
            // directly as the sheet collapses.
            default:
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                activity.binding.settingsOverlay.setVisibility(View.GONE);
                return;
        }
    }
}
