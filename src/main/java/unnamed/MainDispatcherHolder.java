/*
 * Chooses once, at class load, which dispatcher handles delays. Unless the
 * kotlinx.coroutines.main.delay property parses as true, the default dispatcher is used. When it
 * is true, the main dispatcher is used only if SharedHelpers.isValid accepts it.
 */
package unnamed;

public abstract class MainDispatcherHolder {
    public static final StreamFactory mainDispatcher;

    static {
        int delayConfig = DelayConfig.value;
        String property = null;
        try {
            // A SecurityException leaves the property null, which selects the default.
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException securityException) {
        }

        boolean useDefault;
        StreamFactory temp;
        if (property != null) {
            useDefault = !Boolean.parseBoolean(property);
        } else {
            useDefault = true;
        }

        if (useDefault) {
            temp = DefaultDelayHolder.defaultDispatcher;
        } else {
            Object theme = AppConstants.defaultTheme;
            CoroutineJob main = MainDispatchers.main;
            temp = main;
            if (!SharedHelpers.isValid(temp)) {
                temp = DefaultDelayHolder.defaultDispatcher;
            }
        }
        mainDispatcher = temp;
    }
}
