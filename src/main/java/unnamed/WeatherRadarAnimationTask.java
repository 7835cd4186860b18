/*
 * Each run moves the fragment's seek bar one frame forward, wrapping to the first frame after the
 * last.
 */
package unnamed;

import java.util.TimerTask;

/**
 * Timer tick that advances one frame of the weather radar fragment's animation per run.
 */
public final class WeatherRadarAnimationTask extends TimerTask {
    public final Object target;
    public final int delayMillis;

    public WeatherRadarAnimationTask(int delayMillis, Object target) {
        this.target = target;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        WeatherRadarFragment weatherRadarFragment = (WeatherRadarFragment) this.target;
        try {

            // With 5 frames and progress 4, (4 + 1) % 5 gives 0; with no frames, % 0 throws and
            // the catch skips the tick.
            int newIndex = Math.max(0, (weatherRadarFragment.binding.seekBar.getProgress() + 1) % weatherRadarFragment.radarFrames.size());
            weatherRadarFragment.binding.seekBar.setProgress(newIndex);
            if (newIndex + 1 == weatherRadarFragment.radarFrames.size()) { //last image
                // Sleeping inside run holds the timer thread, so the last frame stays on screen
                // delayMillis longer.
                Thread.sleep(this.delayMillis);
            }
        } catch (Exception ignored) {
        }
    }
}
