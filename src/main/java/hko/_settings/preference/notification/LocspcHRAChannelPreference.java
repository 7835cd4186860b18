/*
 * Declares the notification-channel setting for location-specific heavy rain alerts by passing a
 * preference key, name string key, channel id and the integer 5 to AbstractChannelPreference.
 */
package hko._settings.preference.notification;

import hko._settings.SettingFragment;
import hko._settings.preference.template.AbstractChannelPreference;

public class LocspcHRAChannelPreference extends AbstractChannelPreference {

    public LocspcHRAChannelPreference(SettingFragment innerPageFragment) {
        super(innerPageFragment, "pref_locspc_hra_channel_settings",
                "notification_channel_locspc_hra_name_", "hko.CalleVo.notif.ch.id.00004000.location_specific_heavy_rain_alert",
                5);
    }
}
