package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko.CalleVo_v1_0.RadarAnimationActivity;

/**
 * Clicks of the radar animation screen, picked by kind: 0 play/pause, 1 opens the settings sheet,
 * 2 and 3 switch the 64 km radar to 2 km or 3 km, 4 (the overlay) closes the settings sheet.
 */
public final class RadarAnimationClickListener implements View.OnClickListener {
    public final RadarAnimationActivity activity;
    public final int kind;

    public RadarAnimationClickListener(RadarAnimationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RadarAnimationActivity activity = this.activity;
        switch (kind) {
            case 0:
                if (activity.isPlaying) {
                    activity.stopAnimation();
                } else {
                    activity.startAnimation();
                }
                return;
            case 1:
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                activity.binding.playerPanel.setVisibility(View.VISIBLE);
                activity.stopAnimation();
                return;
            case 2:
                activity.startActivity(RadarAnimationActivity.createIntent(activity, "radar_064_2km"));
                activity.finish();
                return;
            case 3:
                activity.startActivity(RadarAnimationActivity.createIntent(activity, "radar_064_3km"));
                activity.finish();
                return;
            default:
                // Collapsing the sheet hides this overlay again (the screen's sheet callback).
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
        }
    }
}
