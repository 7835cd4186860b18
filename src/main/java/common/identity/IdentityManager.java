package common.identity;

import common.preference.PreferenceControl;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * This installation's id: the stored one, created and stored the first time it is asked for.
 */
public final class IdentityManager {

    private IdentityManager() {
    }

    public static String getUUID(PreferenceControl prefControl) {
        String uuid = prefControl.getUUID();
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefControl.setUUID(uuid);
        }
        return uuid;
    }
}
