/*
 * Topic for CWOS follow-up pushes under the base name "HKO.CWOS.FOLLOWUP". It counts as subscribed
 * only when warning notifications and the CWOS preference are both on.
 */
package hko.fcm.vo;

import common.preference.PreferenceControl;

public final class CWOSFollowUpTopic extends Topic {

	public CWOSFollowUpTopic() {
		super(Message.Type.CWOS_FOLLOWUP, "HKO.CWOS.FOLLOWUP");
	}

	@Override
	public boolean isPrefSubscribed(PreferenceControl preferenceControl) {
		return preferenceControl.isWarningNotificationOn()
				&& preferenceControl.getIsSubscribeCWOS();
	}
}
