package unnamed;

import hko.fcm.core.FCMSubscriptionManager;
import hko.nowcast.service.NowcastSubscriptionManager;

public final class PushTokenManager {

    public final SettingsStore prefs;
    public final FCMSubscriptionManager tokenValidator;
    public final NowcastSubscriptionManager tokenChecker;

    public PushTokenManager(SettingsStore prefs, FCMSubscriptionManager tokenValidator, NowcastSubscriptionManager tokenChecker) {
        this.prefs = prefs;
        this.tokenValidator = tokenValidator;
        this.tokenChecker = tokenChecker;
    }

    public final boolean shouldUpdateToken(String token) {
        // An empty token never triggers an update.
        if (!StringUtils3.isNotEmpty(token)) {
            return false;
        }

        String oldToken = prefs.prefs.getString("gcm_old_token", null);
        boolean isOldTokenMatches = false;
        // Set when a different old token is stored; it is cleared only after both subscriptions
        // pass. Both managers send the stored old token with the current one themselves.
        if (StringUtils3.isNotEmpty(oldToken) && !oldToken.equals(token)) {
            isOldTokenMatches = true;
        }

        // Warning registration and nowcast subscription: both run, and both must succeed.
        boolean validatedToken = tokenValidator.subscribe();
        boolean checkToken = tokenChecker.subscribe();

        boolean shouldUpdateToken = validatedToken && checkToken;
        if (shouldUpdateToken && isOldTokenMatches) {
            prefs.prefs.setString("gcm_old_token", "");
        }
        return shouldUpdateToken;
    }
}
