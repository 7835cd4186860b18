/*
 * Ties the seek bar that sets how often nowcast updates are reported to the stored update
 * frequency. NowcastUtils converts between that frequency and the bar position. The value is saved
 * and the nowcast refreshed only when the user lets go of the bar, not on each step while
 * dragging.
 */
package hko._settings.preference.rainfallnowcast;

import android.widget.SeekBar;

import common.MyLog;
import androidx.core.util.ObjectsCompat;

import hko._settings.preference.AbstractPreference;
import hko.nowcast.service.NowcastLogic;
import hko.nowcast.util.NowcastUtils;
import hko.settings.messaging.nowcast.preference.UpdateFreqPreference;

public final class UpdateFreqAbstractPreference extends AbstractPreference {

	public UpdateFreqAbstractPreference(RainfallSettingFragment hostFragment) {
		super(hostFragment);
		prefKey = "rainfall_nowcast_report_interval_list";
	}
	
	@Override
	public void setupLayout() {
		UpdateFreqPreference updateFreqPref = ObjectsCompat.requireNonNull(fragment.findPreference(prefKey));
		
		int freq = prefControl.getNowcastUpdateFrequency();
		
		updateFreqPref.setTitle(localResReader.getResString("base_notification_update_frequency_"));
		// A maximum of 3 gives four bar positions, 0 to 3, and NowcastUtils maps each one to a
		// frequency.
		updateFreqPref.setMax(3);
		updateFreqPref.setProgress(NowcastUtils.frequencyToProgress(freq));
		updateFreqPref.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Any failure while saving or refreshing is logged and swallowed, so it does not
				// reach the seek bar's touch handling.
				try {
					int freq = NowcastUtils.progressToFrequency(seekBar.getProgress());
					prefControl.setNowcastUpdateFrequency(freq);
					NowcastLogic.refreshNowcast(context, prefControl);
				} catch(Exception e) {
					MyLog.e("MY_OB_ERROR", "", e);
				}
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
		});
	}
}
