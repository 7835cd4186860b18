package unnamed;

import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningAnimation;
import hko.satellite.SatelliteActivity;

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

            case 3:
                SatelliteActivity sateActivity = (SatelliteActivity) this.target;
                try {
                    // Zero frames stops playback here, avoiding a modulo by zero.
                    if ((!sateActivity.playing) || (sateActivity.currentImageIndex <= 0)) {
                        sateActivity.playing = false;
                        if (sateActivity.timerTask != null) {
                            sateActivity.timerTask.cancel();
                        }
                    } else {
                        int i = sateActivity.binding.seekBar.getProgress() + 1;

                        i = i % sateActivity.currentImageIndex;
                        sateActivity.binding.seekBar.setProgress(i);
                        if (i + 1 == sateActivity.currentImageIndex) {
                            Thread.sleep(this.delayMillis);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            default:
                calleVo_app_RadarLightningAnimation radarActivity = (calleVo_app_RadarLightningAnimation) this.target;
                try {
                    if (radarActivity.isPlaying) {
                        int i = radarActivity.binding.seekBar.getProgress() + 1;
                        i = i % radarActivity.frameCount;
                        radarActivity.binding.seekBar.setProgress(i);
                        if (i + 1 == radarActivity.frameCount) {
                            Thread.sleep(this.delayMillis);
                        }
                    } else {
                        radarActivity.pauseAnimation();
                    }
                } catch (Exception e) {
                }
        }
    }
}
