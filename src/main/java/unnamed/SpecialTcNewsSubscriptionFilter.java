/*
 * Schema callback that adds a subscription preference check and a payload check to the base
 * validity test.
 */
package unnamed;

import hko.security_bureau.vo.SpecialTCNewsPayload;

public final class SpecialTcNewsSubscriptionFilter extends SchemaCallback{

    public final SpecialTCNewsPayload payload;

    public SpecialTcNewsSubscriptionFilter(String schemaID, String schemaVersion, SpecialTCNewsPayload payload) {
        super(schemaID, schemaVersion);
        this.payload = payload;
    }

    @Override
    public boolean isValid(SettingsStore settings) {
        // Short-circuit order: preferences are read only after the base check passes and settings
        // are loaded; an unset preference counts as subscribed.
        return super.isValid(settings) && settings.isLoaded() && settings.preferences.getBoolean("is_subscribe_notification_special_tc_news", true) && payload!=null;
    }
}
