/*
 * Connects a seek bar preference to the stored nowcast position accuracy. setupLayout converts the
 * stored accuracy to a slider position with NowcastUtils on a 0 to 4 range. When the user releases
 * the slider, the position is converted back, stored, and the nowcast is refreshed through
 * NowcastLogic with the same prefControl.
 */
package hko._settings.preference.rainfallnowcast;

import android.widget.SeekBar;

import common.MyLog;

import hko._settings.preference.AbstractPreference;
import hko.nowcast.service.NowcastLogic;
import hko.nowcast.util.NowcastUtils;
import hko.settings.messaging.nowcast.preference.PositionAccuracyPreference;

public final class PositionAccuracyAbstractPreference extends AbstractPreference {

    public PositionAccuracyAbstractPreference(RainfallSettingFragment fragment) {
        super(fragment);
        prefKey = "rainfall_nowcast_check_distance_list";
    }

    @Override
    public void setupLayout() {
        final PositionAccuracyPreference prefRainfallNowcastCheckDistanceList = fragment.findPreference(prefKey);
        int accuracy = prefControl.getNowcastPositionAccuracy();
        prefRainfallNowcastCheckDistanceList.setTitle(localResReader
                .getResString("nowcast_position_accuracy_"));
        // A max of 4 gives five positions, 0 to 4; accuracyToProgress and progressToAccuracy must
        // both map onto this range.
        prefRainfallNowcastCheckDistanceList.setMax(4);
        prefRainfallNowcastCheckDistanceList.setProgress(NowcastUtils.accuracyToProgress(accuracy));
        prefRainfallNowcastCheckDistanceList
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        try {
                            int accuracy = NowcastUtils.progressToAccuracy(seekBar.getProgress());
                            // The accuracy is stored before refreshNowcast runs, so the refresh
                            // receives prefControl already holding the new value.
                            prefControl.setNowcastPositionAccuracy(accuracy);
                            NowcastLogic.refreshNowcast(context, prefControl);
                        } catch (Exception e) {
                            // A failure in conversion, storing or refreshing is logged and not
                            // rethrown; the slider stays where the user left it.
                            MyLog.e("MY_OB_ERROR", "", e);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }
                });
    }
}
