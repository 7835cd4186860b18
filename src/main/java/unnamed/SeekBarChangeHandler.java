/*
 * Seek bar listener shared by several screens. kind selects how target is cast: 0 for the radar
 * animation, 2 for radiation, 3 for satellite, and any other value for the radar lightning
 * animation. Starting a drag stops or pauses that screen's playback, and each progress change then
 * shows the frame at that index. The lightning screen also updates its frame counter and time
 * labels. Ending a drag does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;


import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningAnimation;
import hko.radiation.RadiationActivity;
import hko.radiation.RadiationMapFragment;
import hko.satellite.SatelliteActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;


public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {

    public final int kind;

    public SeekBarChangeHandler(Object widget, int kind) {
        this.kind = kind;
        target = widget;
    }

    public final Object target;

    private void onTrackingStart(SeekBar seekBar) {
    }

    private void onPreviewStart(SeekBar seekBar) {
    }

    private void onValueReset(SeekBar seekBar) {
    }

    private void onValueCommit(SeekBar seekBar) {
    }

    private void onValueSettle(SeekBar seekBar) {
    }

    private void onProgressApply(SeekBar seekBar) {
    }

    private void onSeekChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private void onPreviewStop(SeekBar seekBar) {
    }

    private void onTrackingStop(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0: {
                RadarAnimationActivity activity = (RadarAnimationActivity) target;
                try {
                    // A pending scrub flag is cleared on the next progress change, and the control
                    // visibility is refreshed. The frame is shown only once data is ready, and any
                    // exception is swallowed.
                    if (!activity.isScrubbing) {
                    } else {
                        activity.isScrubbing = false;
                        activity.updateControlVisibility();
                    }
                    if (activity.dataReady) {
                        activity.showFrame(progress);
                    }
                } catch (Exception e) {
                }
                break;
            }
            case 2: {
                RadiationActivity activity = (RadiationActivity) target;
                activity.frameIndex = progress;
                // The time label uses the first series' record at index progress, so that series
                // must have at least progress + 1 records.
                if (activity.radiationData != null && !activity.radiationData.isEmpty()) {
                    activity.timeText.setText(activity.dateFormat.format(activity.radiationData.get(0).getRadiationValueList().get(progress).getDatetime()));
                }
                RadiationMapFragment mapFragment = activity.mapFragment;
                // The map is redrawn at progress even when there is no radiation data for the time
                // label.
                mapFragment.drawOnMap(progress);
                break;
            }
            case 3: {
                SatelliteActivity activity = (SatelliteActivity) target;
                activity.loadSatelliteIndex(progress);
                break;
            }
            default: {
                calleVo_app_RadarLightningAnimation activity = (calleVo_app_RadarLightningAnimation) target;
                if (activity.dataReady) {
                    try {
                        // The counter is 1-based: progress 0 with 12 frames shows 1/12.
                        activity.binding.frameCounterText.setText(progress + 1 + "/" + activity.frameCount);
                    } catch (Exception e) {
                    }
                    try {
                        // placeholderText is split on @. The parts go with both title strings and
                        // progress to LightningTimeline, and its result is delivered on the main
                        // thread to RadarAnimationCallback mode 6. Errors go to RxJava's global
                        // error handler, and the subscription is added to onCreateDisposable.
                        String[] splitArr = activity.placeholderText.split("@");
                        String detectionTitle = activity.localResReader.getResString("mainApp_radar_lightning_detection_time_title_");
                        String scanTitle = activity.localResReader.getResString("mainApp_radar_completion_of_radar_scan_title_");
                        Disposable observer = Observable.fromCallable(new LightningTimeline(splitArr, detectionTitle, progress, scanTitle)).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new RadarAnimationCallback(activity, 6), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                        activity.onCreateDisposable.add(observer);
                    } catch (Exception e) {
                    }
                    // Each step has its own try block, so the frame still loads if the counter or
                    // the labels fail.
                    activity.loadFrame(progress);
                }
                break;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Touching the bar halts playback on every screen, so the shown frame follows the thumb.
        switch (kind) {
            case 0: {
                RadarAnimationActivity activity = (RadarAnimationActivity) target;
                activity.isPlayerVisible = true;
                activity.stopAnimation();
                break;
            }
            case 2: {
                // The radiation screen clears playing and stops its animation while holding the
                // animationDisposables lock, so this cannot interleave with other code
                // synchronized on that set.
                synchronized (((RadiationActivity) target).animationDisposables) {
                    ((RadiationActivity) target).playing.set(false);
                    ((RadiationActivity) target).stopAnimation();
                    break;
                }
            }
            case 3: {
                SatelliteActivity activity = (SatelliteActivity) target;
                activity.stopPlayback();
                break;
            }
            default: {
                calleVo_app_RadarLightningAnimation activity = (calleVo_app_RadarLightningAnimation) target;
                activity.binding.overlayText.setVisibility(View.VISIBLE);
                activity.pauseAnimation();
                break;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
