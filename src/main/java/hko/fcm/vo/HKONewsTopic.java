/*
 * Topic for HKO news pushes under the base name "HKO.NEWS". It counts as subscribed only when
 * warning notifications and the HKO news preference are both on.
 */
package hko.fcm.vo;

import common.preference.PreferenceControl;

public final class HKONewsTopic extends Topic {

	public HKONewsTopic() {
		super(Message.Type.HKO_NEWS, "HKO.NEWS");
	}

	@Override
	public boolean isPrefSubscribed(PreferenceControl preferenceControl) {
		return preferenceControl.isWarningNotificationOn()
				&& preferenceControl.getIsSubscribeHKONews();
	}
}
