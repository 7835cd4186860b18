/*
 * Declares one notification channel entry on the notification settings screen by handing three
 * strings to the shared channel-preference template: a preference key, a title string key and a
 * channel identifier.
 */
package hko._settings.preference.notification;

import hko._settings.preference.template.AbstractChannelPreference;

public final class SpecialTCNewsChannelPreference extends AbstractChannelPreference {

    public SpecialTCNewsChannelPreference(NotificationSettingFragment fragment) {
        super(fragment, "pref_special_tc_news_channel_settings",
                "setting_notification_channel_special_tc_news_title_",
                "hko.CalleVo.notif.ch.id.00401000.sb.special_tropical_cyclone_news");
    }
}
