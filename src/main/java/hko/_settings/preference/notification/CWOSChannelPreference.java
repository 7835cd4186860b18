/*
 * Registers the CWOS notification channel with its settings key, name resource key and channel ID
 * through AbstractChannelPreference.
 */
package hko._settings.preference.notification;

import hko._settings.preference.template.AbstractChannelPreference;

public final class CWOSChannelPreference extends AbstractChannelPreference {

    public CWOSChannelPreference(NotificationSettingFragment fragment) {
        super(fragment, "pref_cwos_channel_settings", "notification_channel_cwos_",
                "hko.CalleVo.notif.ch.id.00501000.cwos");
    }
}
