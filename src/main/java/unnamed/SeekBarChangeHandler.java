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


/**
 * One listener class serves several screens; kind selects the screen and target is cast to that
 * screen's type, so the two must be given as a matching pair.
 */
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
    public final void onProgressChanged(SeekBar s, int i, boolean user) {
        switch (kind) {
            case 0: {
                RadarAnimationActivity a = (RadarAnimationActivity) target;
                // Exceptions from the frame update are swallowed so that dragging the seek bar
                // cannot crash the screen.
                try {
                    // The first progress change after scrubbing clears the flag and refreshes the
                    // controls.
                    if (!a.isScrubbing) {
                    } else {
                        a.isScrubbing = false;
                        a.updateControlVisibility();
                    }
                    // Frames are shown only after the data has loaded, because progress changes
                    // can arrive earlier.
                    if (a.dataReady) {
                        a.showFrame(i);
                    }
                } catch (Exception e) {
                }
                break;
            }
            case 2: {
                RadiationActivity r = (RadiationActivity) target;
                r.frameIndex = i;
                // The time label uses the first series' record at index i, so that series must
                // have at least i + 1 records.
                if (r.radiationData != null && !r.radiationData.isEmpty()) {
                    r.timeText.setText(r.dateFormat.format(r.radiationData.get(0).getRadiationValueList().get(i).getDatetime()));
                }
                RadiationMapFragment mapFragment = r.mapFragment;
                mapFragment.drawOnMap(i);
                break;
            }
            case 3: {
                SatelliteActivity a = (SatelliteActivity) target;
                a.loadSatelliteIndex(i);
                break;
            }
            default: {
                calleVo_app_RadarLightningAnimation a = (calleVo_app_RadarLightningAnimation) target;
                if (a.dataReady) {
                    try {
                        // The counter is 1-based; progress 0 of 10 frames shows "1/10".
                        a.binding.frameCounterText.setText(i + 1 + "/" + a.frameCount);
                    } catch (Exception e) {
                    }
                    try {
                        String[] splitArr = a.placeholderText.split("@");
                        String string = a.localResReader.getResString("mainApp_radar_lightning_detection_time_title_");
                        String string2 = a.localResReader.getResString("mainApp_radar_completion_of_radar_scan_title_");
                        // The detection time text is computed off the main thread and delivered on
                        // the Android main thread.
                        Disposable observer = Observable.fromCallable(new LightningTimeline(splitArr, string, i, string2)).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new RadarAnimationCallback(a, 6), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                        // The subscription is added to the activity's disposables so it can be
                        // disposed with the activity.
                        a.onCreateDisposable.add(observer);
                    } catch (Exception e) {
                    }
                    a.loadFrame(i);
                }
                break;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0: {
                RadarAnimationActivity a = (RadarAnimationActivity) target;
                a.isPlayerVisible = true;
                a.stopAnimation();
                break;
            }
            case 2: {
                // Stopping autoplay and the animation under the disposables lock keeps them from
                // racing other work that holds the same lock.
                synchronized (((RadiationActivity) target).animationDisposables) {
                    ((RadiationActivity) target).playing.set(false);
                    ((RadiationActivity) target).stopAnimation();
                    break;
                }
            }
            case 3: {
                SatelliteActivity a = (SatelliteActivity) target;
                a.stopPlayback();
                break;
            }
            default: {
                calleVo_app_RadarLightningAnimation a = (calleVo_app_RadarLightningAnimation) target;
                a.binding.overlayText.setVisibility(View.VISIBLE);
                a.pauseAnimation();
                break;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
