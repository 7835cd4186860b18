/*
 * Registers the SWT notification channel with its settings key, title resource key and channel ID
 * through AbstractChannelPreference.
 */
package hko._settings.preference.notification;

import hko._settings.preference.template.AbstractChannelPreference;

public final class SWTChannelPreference extends AbstractChannelPreference {

    public SWTChannelPreference(NotificationSettingFragment fragment) {
        super(fragment, "pref_swt_channel_settings", "setting_notification_channel_swt_title_",
                "hko.CalleVo.notif.ch.id.00002000.swt");
    }
}
