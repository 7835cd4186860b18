/*
 * Click handler for the radar fragment's controls, with one class serving several buttons by mode.
 * Each mode reads and changes the fragment's loading, paused and legend flags and the visibility
 * of its views.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko.CalleVo_v1_0.R;

/**
 * Mode 0 plays, 1 pauses, 2 toggles the legend, and any other mode collapses the bottom sheet.
 */
public final class RadarClickListener implements View.OnClickListener {

    public final int mode;
    public final WeatherRadarFragment controller;

    public RadarClickListener(WeatherRadarFragment controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override public final void onClick(View v) {

        WeatherRadarFragment controller = this.controller;
        switch (this.mode) {
            case 0 : {
                // Play does nothing while loading. If the legend is showing, it is closed first so
                // the radar panel is visible when the animation starts.
                if (!controller.isLoading) {
                    controller.isPaused = false;
                    if (controller.isShowingLegend) {
                        controller.isShowingLegend = false;
                        controller.binding.radarPanel.setVisibility(View.VISIBLE);
                        controller.binding.legendImageView.setVisibility(View.GONE);
                    }
                    controller.startAnimation();
                }
                return;
            }
            case 1 : {
                // Pause sets the flag and stops the animation without touching the legend.
                controller.isPaused = true;
                controller.stopAnimation();
                return;
            }
            case 2 : {
                if (controller.isShowingLegend) {
                    controller.isShowingLegend = false;
                    controller.binding.radarPanel.setVisibility(View.VISIBLE);
                    controller.binding.legendImageView.setVisibility(View.GONE);
                    // Closing the legend redraws the frame at the seek bar's position and reloads;
                    // the paused flag set when the legend opened stays true.
                    controller.showFrame(controller.binding.seekBar.getProgress());
                    controller.reload();
                } else {
                    // Opening the legend pauses playback and swaps the radar panel for the legend
                    // image.
                    controller.isShowingLegend = true;
                    controller.isPaused = true;
                    controller.stopAnimation();
                    controller.binding.radarPanel.setVisibility(View.GONE);
                    controller.binding.legendImageView.setVisibility(View.VISIBLE);

                    // The sc scale image is used only when the lang_short string equals sc; any
                    // other value gets the tc image.
                    int radarScaleResId = "sc".equals(controller.getString(R.string.lang_short)) ? R.drawable.radar_scale_sc : R.drawable.radar_scale_tc;

                    controller.binding.legendImageView.setImageResource(radarScaleResId);
                }
                return;
            }
            default: { controller.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);   return; }
        }
    }
}
