/*
 * Ties the locspc HRA notification channel to its settings entry by passing the preference key,
 * the name resource key and the channel ID to AbstractChannelPreference.
 */
package hko._settings.preference.heavy_rain;

import hko._settings.preference.template.AbstractChannelPreference;

public final class LocspcHRAChannelPreference extends AbstractChannelPreference {

    public LocspcHRAChannelPreference(LocSpecHeavyRainSettingFragment fragment) {
        super(fragment, "pref_locspc_hra_channel_settings", "notification_channel_locspc_hra_name_",
                "hko.CalleVo.notif.ch.id.00004000.location_specific_heavy_rain_alert");
    }
}
