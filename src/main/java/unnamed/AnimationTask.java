package unnamed;

import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningAnimation;
import hko.nowcast.NowcastActivity;
import hko.nowcast.vo.NowcastDetail;
import hko.satellite.SatelliteActivity;

import java.util.List;
import java.util.TimerTask;

/**
 * Timer tick that advances one animation frame per run; kind picks the target type cast from
 * target.
 */
public final class AnimationTask extends TimerTask {
    public final int kind;
    public final Object target;
    public final int delayMillis;

    public AnimationTask(int delayMillis, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NowcastActivity nowcastActivity = (NowcastActivity) this.target;
                try {
                    NowcastDetail nDetail = (NowcastDetail) nowcastActivity.viewModel.nowcastDetail.getValue();
                    List<NowcastDetail.NowcastDetailData> data =
                            nDetail != null ? nDetail.getData() : null;
                    int totalSize = (data != null) ? data.size() : 0;
                    Boolean startAnimation = (Boolean) nowcastActivity.viewModel.animating.getValue();
                    boolean startA = startAnimation != null && startAnimation.booleanValue(); // if the flag is yes to start the animation

                    // Modulo wraps the seek bar to 0 after the last frame, e.g. progress 9 of 10
                    // becomes 0.
                    if (startA && 0 < totalSize) {
                        int position = nowcastActivity.binding.seekBar.getProgress() + 1;
                        position = position % totalSize;
                        nowcastActivity.binding.seekBar.setProgress(position);
                        // Sleeping on the timer thread holds the last frame for delayMillis before
                        // wrapping.
                        if (position + 1 == totalSize) { //last image
                            Thread.sleep(this.delayMillis);
                        }

                    } else {
                        nowcastActivity.viewModel.animating.setValue(false);
                        if (nowcastActivity.animationTimerTask != null) /* stop the animation */
                            nowcastActivity.animationTimerTask.cancel();
                    }
                } catch (Exception ignored) {
                }
                break;
            case 1:
                RadarAnimationActivity radaActivity = (RadarAnimationActivity) this.target;
                try {

                    if (radaActivity.isPlaying) {
                        int i = radaActivity.binding.seekBar.getProgress() + 1;
                        i = i % radaActivity.frameCount;
                        radaActivity.binding.seekBar.setProgress(i);
                        if (i + 1 == radaActivity.frameCount) {
                            Thread.sleep(this.delayMillis);
                        }
                    } else {
                        radaActivity.stopAnimation();
                    }
                } catch (Exception ignored) {
                }
                break;

            case 2: {
                WeatherRadarFragment weatherRadarFragment = (WeatherRadarFragment) this.target;
                try {

                    // Math.max keeps the index non-negative; a frameCount of 0 throws and the tick
                    // is skipped.
                    int newIndex = Math.max(0, (weatherRadarFragment.binding.seekBar.getProgress() + 1) % weatherRadarFragment.frameCount);
                    weatherRadarFragment.binding.seekBar.setProgress(newIndex);
                    if (newIndex + 1 == weatherRadarFragment.frameCount) { //last image
                        Thread.sleep(this.delayMillis);
                    }
                } catch (Exception localException3) {
                }
                break;
            }

            case 3:
                SatelliteActivity sateActivity = (SatelliteActivity) this.target;
                try {
                    // Zero frames stops playback here, avoiding a modulo by zero.
                    if ((!sateActivity.isPlaying) || (sateActivity.frameCount <= 0)) {
                        sateActivity.isPlaying = false;
                        if (sateActivity.animationTimerTask != null) {
                            sateActivity.animationTimerTask.cancel();
                        }
                    } else {
                        int i = sateActivity.binding.seekBar.getProgress() + 1;

                        i = i % sateActivity.frameCount;
                        sateActivity.binding.seekBar.setProgress(i);
                        if (i + 1 == sateActivity.frameCount) {
                            Thread.sleep(this.delayMillis);
                        }
                    }
                } catch (Exception localException2) {
                }
                break;
            default:
                calleVo_app_RadarLightningAnimation localmyObservatory_app_RadarLightningAnimation = (calleVo_app_RadarLightningAnimation) this.target;
                try {
                    if (localmyObservatory_app_RadarLightningAnimation.isPlaying) {
                        int i = localmyObservatory_app_RadarLightningAnimation.binding.seekBar.getProgress() + 1;
                        i = i % localmyObservatory_app_RadarLightningAnimation.frameCount;
                        localmyObservatory_app_RadarLightningAnimation.binding.seekBar.setProgress(i);
                        if (i + 1 == localmyObservatory_app_RadarLightningAnimation.frameCount) {
                            Thread.sleep(this.delayMillis);
                        }
                    } else {
                        localmyObservatory_app_RadarLightningAnimation.stopAnimation();
                    }
                } catch (Exception localException4) {
                }
        }
    }
}
