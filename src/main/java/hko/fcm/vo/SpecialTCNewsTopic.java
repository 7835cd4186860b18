/*
 * Topic for SPECIAL_TC_NEWS pushes under the base name "SB.STCN". It counts as subscribed only
 * when warning notifications and the matching preference are both on.
 */
package hko.fcm.vo;

import common.preference.PreferenceControl;

public final class SpecialTCNewsTopic extends Topic {

	public SpecialTCNewsTopic() {
		super(Message.Type.SPECIAL_TC_NEWS, "SB.STCN");
	}

	@Override
	public boolean isPrefSubscribed(PreferenceControl preferenceControl) {
		return preferenceControl.isWarningNotificationOn()
				&& preferenceControl.getIsSubscribeSpecialTCNews();
	}
}
