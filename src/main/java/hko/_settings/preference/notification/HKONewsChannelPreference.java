/*
 * Registers the HKO news notification channel with its settings key, title resource key and
 * channel ID through AbstractChannelPreference.
 */
package hko._settings.preference.notification;

import hko._settings.preference.template.AbstractChannelPreference;

public final class HKONewsChannelPreference extends AbstractChannelPreference {

    public HKONewsChannelPreference(NotificationSettingFragment fragment) {
        super(fragment, "pref_hko_news_channel_settings", "hko_news_title_",
                "hko.CalleVo.notif.ch.id.00011000.hko_news");
    }
}
