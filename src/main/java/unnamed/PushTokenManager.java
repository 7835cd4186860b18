package unnamed;

public final class PushTokenManager {

    public final SettingsStore prefs;
    public final TokenValidator tokenValidator;
    public final TokenChecker tokenChecker;

    public PushTokenManager(SettingsStore prefs, TokenValidator tokenValidator, TokenChecker tokenChecker) {
        this.prefs = prefs;
        this.tokenValidator = tokenValidator;
        this.tokenChecker = tokenChecker;
    }

    public final boolean shouldUpdateToken(String token) {
        // An empty token never triggers an update.
        if (!StringUtils3.isNotEmpty(token)) {
            return false;
        }

        String oldToken = prefs.prefs.getString2("gcm_old_token", null);
        boolean isOldTokenMatches = false;
        if (StringUtils3.isNotEmpty(oldToken)) {
            // If the stored token equals the new one, the validators get an empty old token, as if
            // none were stored.
            if (oldToken.equals(token)) {
                oldToken = "";
            } else {
                // Set when a different old token is stored; it is cleared only after both checks
                // pass.
                isOldTokenMatches = true;
            }
        }

        boolean validatedToken = tokenValidator.isValid(token, oldToken);
        boolean checkToken = tokenChecker.check(token, oldToken);

        boolean shouldUpdateToken = validatedToken && checkToken;
        if (shouldUpdateToken && isOldTokenMatches) {
            prefs.prefs.setString("gcm_old_token", "");
        }
        return shouldUpdateToken;
    }
}
