/*
 * Ties the location-specific heavy rain alert notification channel setting to its preference key,
 * its label resource key and its channel id, all passed to AbstractChannelPreference.
 */
package hko._settings.preference.loc_spec_heavy_rain;

import hko._settings.preference.template.AbstractChannelPreference;

public final class LocspcHRAChannelPreference extends AbstractChannelPreference {
    public LocspcHRAChannelPreference(LocSpecHeavyRainSettingFragment parentFragment) {
        super(parentFragment, "pref_locspc_hra_channel_settings", "notification_channel_locspc_hra_name_", "hko.CalleVo.notif.ch.id.00004000.location_specific_heavy_rain_alert");
    }
}
