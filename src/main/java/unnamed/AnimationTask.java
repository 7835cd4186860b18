/*
 * Timer task that steps a playing frame animation by one frame per run, driving the seek bar of a
 * radar, satellite or lightning screen chosen by kind. Each run reads the current seek bar
 * progress, advances it with wrap-around, and stops or pauses the screen once its playing flag is
 * off.
 */
package unnamed;

import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningAnimation;
import hko.satellite.SatelliteActivity;

import java.util.TimerTask;

public final class AnimationTask extends TimerTask {
    /**
     * Selects the branch in run: 1 for a radar screen, 3 for a satellite screen, any other value
     * for a lightning screen; target must be that type, since each cast sits outside its try.
     */
    public final int kind;
    public final Object target;
    /**
     * Extra pause, in milliseconds, spent on the last frame before the loop wraps to the first.
     */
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
                RadarAnimationActivity radarAnimationActivity = (RadarAnimationActivity) this.target;
                try {

                    if (radarAnimationActivity.isPlaying) {
                        // Wraps past the end: with frameCount 10 and progress 9, frame becomes 10
                        // % 10 = 0; a frameCount of 0 throws ArithmeticException, which the empty
                        // catch absorbs.
                        int frame = radarAnimationActivity.binding.seekBar.getProgress() + 1;
                        frame = frame % radarAnimationActivity.frameCount;
                        radarAnimationActivity.binding.seekBar.setProgress(frame);
                        // Landing on the last frame (progress 8 gives frame 9, and 9 + 1 == 10)
                        // sleeps on the timer's thread, so the final frame stays on screen longer
                        // before the next run.
                        if (frame + 1 == radarAnimationActivity.frameCount) {
                            Thread.sleep(this.delayMillis);
                        }
                    } else {
                        radarAnimationActivity.stopAnimation();
                    }
                } catch (Exception ignored) {
                }
                break;

            case 3:
                SatelliteActivity satelliteActivity = (SatelliteActivity) this.target;
                try {
                    // Stopping also cancels the screen's own task; requiring currentImageIndex
                    // above zero keeps the modulo below from dividing by zero.
                    if ((!satelliteActivity.playing) || (satelliteActivity.currentImageIndex <= 0)) {
                        satelliteActivity.playing = false;
                        if (satelliteActivity.timerTask != null) {
                            satelliteActivity.timerTask.cancel();
                        }
                    } else {
                        int frame = satelliteActivity.binding.seekBar.getProgress() + 1;

                        frame = frame % satelliteActivity.currentImageIndex;
                        satelliteActivity.binding.seekBar.setProgress(frame);
                        if (frame + 1 == satelliteActivity.currentImageIndex) {
                            Thread.sleep(this.delayMillis);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            default:
                calleVo_app_RadarLightningAnimation lightningActivity = (calleVo_app_RadarLightningAnimation) this.target;
                try {
                    if (lightningActivity.isPlaying) {
                        int frame = lightningActivity.binding.seekBar.getProgress() + 1;
                        frame = frame % lightningActivity.frameCount;
                        lightningActivity.binding.seekBar.setProgress(frame);
                        if (frame + 1 == lightningActivity.frameCount) {
                            Thread.sleep(this.delayMillis);
                        }
                    } else {
                        lightningActivity.pauseAnimation();
                    }
                } catch (Exception e) {
                }
        }
    }
}
