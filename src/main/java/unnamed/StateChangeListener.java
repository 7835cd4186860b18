/*
 * Bottom-sheet callback shared by several screens; kind picks the target type and how
 * onStateChanged reacts. Kind 0 cancels a dialog once the sheet is hidden. Kind 1 mirrors the
 * state into the homepage view model and toggles a back callback. Kind 2 saves the radar speed,
 * may start the animation and toggles the player panel. Kind 4 enables back only while expanded,
 * and every other kind treats the target as the lightning animation. onSlide does nothing for any
 * kind.
 */
package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningAnimation;
import hko.regional_heavy_rain_thunderstorm.RegionalHeavyRainThunderstormActivity;

public final class StateChangeListener extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Must match the target's type; kind 3 and values above 4 go to the default lightning branch.
     */
    public final int kind;
    public final Object target;

    public StateChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onSlideForDialog(View view, float slideOffset) {
    }

    private final void onSlideForHomepage(View view, float slideOffset) {
    }

    private final void onSlideForRadar(View view, float slideOffset) {
    }

    private final void onSlideForWeatherRadar(View view, float slideOffset) {
    }

    private final void onSlideForRainFragment(View view, float slideOffset) {
    }

    private final void onSlideForLightning(View view, float slideOffset) {
    }

    @Override
    public final void onSlide(View view, float offset) {
        int currentKind = this.kind;
    }

    @Override
    public final void onStateChanged(View view, int state) {
        int currentKind = this.kind;
        // Starts as true and is cleared in the branches below for the states that turn the back
        // callback off.
        boolean enabled = true;
        Object obj = this.target;
        switch (currentKind) {
            case 0:
                // 5 is BottomSheetBehavior.STATE_HIDDEN: hiding the sheet cancels the dialog, and
                // other states are ignored.
                if (state == 5) {
                    ((BottomSheetDialog) obj).cancel();
                    return;
                }
                return;
            case 1:
                HomepageBottomSheetFragment homepageBottomSheetFragment = (HomepageBottomSheetFragment) obj;
                // Every state change reaches the view model before the back callback is updated.
                homepageBottomSheetFragment.homepageViewModel.sheetState.update(state);
                OnBackPressedCallback backPressCallback = homepageBottomSheetFragment.backPressCallback;
                // 4 is STATE_COLLAPSED: the back callback is off only while collapsed and on in
                // every other state.
                if (state == 4) {
                    enabled = false;
                }
                backPressCallback.setEnabled(enabled);
                return;
            case 2:
                RadarAnimationActivity radarAnimationActivity = (RadarAnimationActivity) obj;
                if (state == 4) {
                    try {
                        // The speed comes from the seek bar: progress 10 stores 500, 15 stores 0
                        // and 20 stores -500. A failure while saving is ignored, so the rest still
                        // runs.
                        radarAnimationActivity.preferenceControl.setRadarPlayingSpeed((radarAnimationActivity.binding.playerControls.speedSeekBar.getProgress() - 15) * -100);
                    } catch (Exception ignored) {
                    }
                    // The animation starts only if the player is not already marked visible.
                    if (!radarAnimationActivity.isPlayerVisible) {
                        radarAnimationActivity.startAnimation();
                    }
                }
                OnBackPressedCallback sheetCallback = radarAnimationActivity.sheetCallback;
                if (state == 4) {
                    enabled = false;
                }
                sheetCallback.setEnabled(enabled);
                // 0 and 8 are View.VISIBLE and View.GONE: the panel shows except when the sheet is
                // collapsed.
                radarAnimationActivity.binding.playerPanel.setVisibility(state != 4 ? 0 : 8);
                return;
            case 4:
                RegionalHeavyRainThunderstormActivity regionalHeavyRainThunderstormActivity = (RegionalHeavyRainThunderstormActivity) obj;
                OnBackPressedCallback rainSheetCallback = regionalHeavyRainThunderstormActivity.backPressedCallback;
                // 3 is STATE_EXPANDED: unlike kinds 1 and 2, back is on only while the sheet is
                // fully expanded.
                if (state != 3) {
                    enabled = false;
                }
                rainSheetCallback.setEnabled(enabled);
                return;
            default:
                calleVo_app_RadarLightningAnimation lightningAnimation = (calleVo_app_RadarLightningAnimation) obj;
                if (state == 4) {
                    try {
                        // Uses the same speed formula as the radar branch, stored under the
                        // lightning preference.
                        lightningAnimation.preferenceControl.setRadarLightningPlayingSpeed((lightningAnimation.binding.playerControls.speedSeekBar.getProgress() - 15) * -100);
                    } catch (Exception ignored) {
                    }
                    int defaultIndex = calleVo_app_RadarLightningAnimation.DEFAULT_INDEX;
                    // Unlike the radar branch, the lightning animation always restarts when the
                    // sheet collapses.
                    lightningAnimation.startAnimation();
                    return;
                }
                return;
        }
    }
}
