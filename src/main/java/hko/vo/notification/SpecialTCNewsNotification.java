/*
 * Builds a notification from an alert message parsed by SpecialTCNewsPayload, copying its header
 * into the title and its message into the content. When parsing gives null, both fields stay
 * unset.
 */
package hko.vo.notification;

import hko.security_bureau.vo.SpecialTCNewsPayload;

import common.preference.PreferenceControl;

import org.apache.commons.lang3.StringUtils;

public final class SpecialTCNewsNotification extends HKONotification{
	
	private SpecialTCNewsPayload specialTCNewsData;
	
	public SpecialTCNewsNotification( final String alertMessage){
		this.specialTCNewsData = SpecialTCNewsPayload.getInstance( alertMessage);
		if( null != this.specialTCNewsData){
			this.title = this.specialTCNewsData.getHeader();
			this.content = this.specialTCNewsData.getMessage();
		}
	}

	@Override
	public boolean shouldSend( final PreferenceControl prefControl) {
		// Sending needs a parsed payload, a non-empty title and content, warning notifications on,
		// and the special news subscription on. A message that failed to parse therefore never
		// sends.
		return null != this.specialTCNewsData &&
				StringUtils.isNotEmpty( this.title) &&
				StringUtils.isNotEmpty( this.content) && 
				prefControl.isWarningNotificationOn() &&
				prefControl.getIsSubscribeSpecialTCNews();
	}
	
	public String getLang(){
		return (null != this.specialTCNewsData) ? this.specialTCNewsData.getLang() : "";
	}

	public SpecialTCNewsPayload getSpecialTCNewsData() {
		return this.specialTCNewsData;
	}

}
