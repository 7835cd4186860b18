package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningAnimation;
import hko.radiation.RadiationActivity;
import hko.radiation.RadiationMapFragment;
import hko.satellite.SatelliteActivity;
import hko.voicebot.fragment.VoicebotFragment;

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
            case 1: {
                ((WeatherRadarFragment) target).fetchRadarInfo(i);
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
                int defaultIndex = SatelliteActivity.DEFAULT_INDEX;
                a.loadSatelliteIndex(i);
                break;
            }
            case 4: {
                ActionCallback callback = (ActionCallback) target;
                if (callback != null) {
                    callback.trigger();
                }
                break;
            }
            case 5: {
                SeekBarPreference p = (SeekBarPreference) target;
                // A user drag commits the value immediately when the preference updates
                // continuously or is not being tracked; otherwise only the label is updated until
                // tracking stops.
                if (user && (p.b0 || !p.W)) {
                    p.D(s);
                } else {
                    // The bar runs from 0, so the preference offset T is added to give the
                    // displayed value.
                    int newValue = i + p.T;
                    TextView valueText = p.Y;
                    if (valueText != null) {
                        valueText.setText(String.valueOf(newValue));
                    }
                }
                break;
            }
            case 6: {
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
                        String string = a.resourceProvider.getString("mainApp_radar_lightning_detection_time_title_");
                        String string2 = a.resourceProvider.getString("mainApp_radar_completion_of_radar_scan_title_");
                        // The detection time text is computed off the main thread and delivered on
                        // the Android main thread.
                        ReactiveSource source = new CallableSource(new LightningTimeline(splitArr, string, i, string2), 0).observeOn(AndroidSchedulers.a());
                        CallbackObserver observer = new CallbackObserver(new ActivityCallback2(a, 6), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
                        source.subscribe(observer);
                        // The subscription is added to the activity's disposables so it can be
                        // disposed with the activity.
                        a.disposables.add(observer);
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
            case 5: {
                SeekBarPreference p = (SeekBarPreference) target;
                p.W = true;
                break;
            }
            case 0: {
                RadarAnimationActivity a = (RadarAnimationActivity) target;
                a.isPlayerVisible = true;
                a.stopAnimation();
                break;
            }
            case 1: {
                ((WeatherRadarFragment) target).stopAnimation();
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
                int defaultIndex = SatelliteActivity.DEFAULT_INDEX;
                a.stopPlayback();
                break;
            }
            case 4:
            case 6: {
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
        switch (kind) {
            case 5: {
                SeekBarPreference p = (SeekBarPreference) target;
                p.W = false;
                // Commits only when the final value differs from the stored one, avoiding a
                // redundant save.
                if (seekBar.getProgress() + p.T != p.S) {
                    p.D(seekBar);
                }
                break;
            }
            case 6: {
                // Maps progress to a speech rate of (progress + 7) / 10; progress 0 gives 0.7 and
                // 3 gives 1.0.
                float rate = (seekBar.getProgress() + 7) / 10f;
                VoicebotFragment fragment = (VoicebotFragment) target;
                SettingsProvider provider = fragment.preferenceHelper.store;
                try {
                    ContentResolver contentResolver = provider.context.getContentResolver();
                    Uri uri = ProviderUris.build(provider.authority, "setFloat", "voicebot_speech_rate");
                    ContentValues values = new ContentValues();
                    values.put("voicebot_speech_rate", rate);
                    // The rate is stored through the content provider; a failed write is ignored,
                    // but the view model is still updated.
                    contentResolver.update(uri, values, null, null);
                } catch (Exception e) {
                }
                fragment.viewModel.speechRate.update(rate);
            }
            case 0:
            case 1:
            case 3:
            case 2:
            case 4:
            default: {
                break;
            }
        }
    }
}
