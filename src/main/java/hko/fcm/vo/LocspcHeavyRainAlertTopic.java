/*
 * Topic for local heavy rain alerts under the base name "HKO.HRA". Unlike the other topics here,
 * subscription depends only on its own preference and not on the warning notification switch.
 */
package hko.fcm.vo;

import common.preference.PreferenceControl;

public final class LocspcHeavyRainAlertTopic extends Topic {

	public LocspcHeavyRainAlertTopic() {
		super(Message.Type.LOCSPC_HEAVY_RAIN_ALERT, "HKO.HRA");
	}

	@Override
	public boolean isPrefSubscribed(PreferenceControl preferenceControl) {
		return preferenceControl.isSubscribeLocspcHRA();
	}
}
