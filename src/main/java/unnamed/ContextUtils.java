package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import common.CommonLogic;

/**
 * Contexts for settings access and for resources in a chosen language.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * The context through which the settings of the authority are read: the application's, so a
     * screen that keeps it does not hold on to itself.
     */
    public static Context createContext(Context context, String authority) {
        Context applicationContext = context.getApplicationContext();
        return applicationContext != null ? applicationContext : context;
    }

    /**
     * A context whose resources are in the language ("en", "tc", "sc").
     */
    public static Context localized(Context context, String lang) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(CommonLogic.getLocale(lang));
        return context.createConfigurationContext(configuration);
    }
}
