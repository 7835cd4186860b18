/*
 * Holds the app-wide default theme dispatcher and default locale constants as static shared
 * values.
 */
package unnamed;

public abstract class AppConstants {

    public static final ContinuationDispatcher defaultTheme = ContinuationDispatcher.DEFAULT;
    public static final LocaleConstants defaultLocale = LocaleConstants.DEFAULT;

}
