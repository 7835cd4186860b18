/*
 * Ties the radar slider to the fragment. Every progress change, whether from a touch or from code
 * such as the animation timer, shows that frame, and touching the slider stops playback.
 */
package unnamed;

import android.widget.SeekBar;

/** Seek bar listener of the weather radar fragment's frame slider. */
public final class WeatherRadarSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final Object target;

    public WeatherRadarSeekBarListener(Object widget) {
        target = widget;
    }

    @Override
    public final void onProgressChanged(SeekBar s, int i, boolean user) {
        ((WeatherRadarFragment) target).showFrame(i);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        ((WeatherRadarFragment) target).stopAnimation();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
