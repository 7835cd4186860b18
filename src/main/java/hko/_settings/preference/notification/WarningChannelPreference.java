/*
 * Declares the warning notification channel entry by passing its preference key, title string key
 * and channel identifier to the shared channel-preference template.
 */
package hko._settings.preference.notification;

import hko._settings.preference.template.AbstractChannelPreference;

public final class WarningChannelPreference extends AbstractChannelPreference {

    public WarningChannelPreference(NotificationSettingFragment fragment) {
        super(fragment, "pref_warning_channel_settings",
                "setting_notification_channel_warning_title_",
                "hko.CalleVo.notif.ch.id.00001000.warning");
    }
}
