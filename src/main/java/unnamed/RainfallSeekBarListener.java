/*
 * Seek-bar listener whose mode picks which setting it writes when the user releases the thumb.
 * Mode 0 stores a nowcast report interval and any other mode stores a check distance, each mapped
 * from the bar's progress. ForecastLoader is then notified with the owner's context and settings.
 * Progress changes and the start of a touch do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import hk.gov.nordatia.android.maps.model.LatLng;

public final class RainfallSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * 0 selects the report interval; any other value selects the check distance.
     */
    public final int mode;
    public final SliderHolder owner;

    private final void onTrackEnd(SeekBar seekBar) {

    }
    private final void onTrackStart(SeekBar seekBar, int i, boolean z) {

    }
    private final void onTrackStop(SeekBar seekBar) {

    }
    private final void onProgressUpdate(SeekBar seekBar, int i, boolean z) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        switch (this.mode) {
            default:
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            default:
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                SettingsStore preferences = this.owner.settings;
                int index = seekBar.getProgress();
                LatLng defLatLng = MapConstants.DEFAULT_CENTER;
                // Progress 0, 1 and 2 store 120, 90 and 60; any other progress, such as 3, stores
                // 30.
                preferences.prefs.putInt(index != 0
                        ? (index != 1
                        ? (index != 2
                        ? 30
                        : 60)
                        : 90)
                        : 120
                , "rainfall_nowcast.report_interval");
                ForecastLoader.onSettingsChanged(this.owner.context, this.owner.settings);
                return;
            }
            default: {
                SettingsStore preferences2 = this.owner.settings;
                int index = seekBar.getProgress();
                LatLng defLatLng = MapConstants.DEFAULT_CENTER;
                // Progress 1 to 4 store 10, 5, 2 and 1; progress 0 or any other value stores 0.
                preferences2.prefs.putInt(index != 1
                                ? (index != 2
                                ? (index != 3
                                ? (index != 4
                                ? 0
                                : 1)
                                : 2)
                                : 5)
                                : 10
                        , "rainfall_nowcast.check_distance");
                ForecastLoader.onSettingsChanged(this.owner.context, this.owner.settings);
            }
        }
    }

    public RainfallSeekBarListener(SliderHolder holder, int mode) {
        this.mode = mode;
        this.owner = holder;
    }
}
