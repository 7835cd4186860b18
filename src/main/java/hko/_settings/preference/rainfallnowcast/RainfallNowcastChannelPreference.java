/*
 * Declares the rainfall nowcast notification channel entry for the rainfall settings screen. It
 * passes a preference key, a title string key, a channel identifier and the integer 1 to the
 * compat channel-preference template.
 */
package hko._settings.preference.rainfallnowcast;

import hko._settings.preference.template.AbstractChannelCompatPreference;

public final class RainfallNowcastChannelPreference extends AbstractChannelCompatPreference<RainfallSettingFragment> {

    public RainfallNowcastChannelPreference(RainfallSettingFragment fragment) {
        super(fragment, "rainfall_nowcast_channel_settings",
                "rainfall_lightning_nowcast_title_",
                "hko.CalleVo.notif.ch.id.00003000.rainfall_nowcast",
                1);
    }
}
