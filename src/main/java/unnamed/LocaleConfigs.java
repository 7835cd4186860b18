/*
 * Static helpers that move locale lists between Android Configuration objects and AppLocaleList,
 * converting through language-tag strings.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleConfigs {
    /**
     * The third configuration is changed only when the second's locales differ from the first's.
     * The legacy locale field is copied along with the list so the two agree.
     */
    public static void updateLocales(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        LocaleList locales = configuration.getLocales();
        LocaleList locales2 = configuration2.getLocales();
        if (!locales.equals(locales2)) {
            configuration3.setLocales(locales2);
            configuration3.locale = configuration2.locale;
        }
    }

    public static AppLocaleList getLocales(Configuration configuration) {
        return AppLocaleList.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(AppLocaleList locales) {
        // Converts through the comma-separated tag string, for example "en-US,fr-FR", rather than
        // sharing the list object.
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.delegate.toLanguageTags()));
    }

    public static void setLocales(Configuration configuration, AppLocaleList locales) {
        configuration.setLocales(LocaleList.forLanguageTags(locales.delegate.toLanguageTags()));
    }
}
