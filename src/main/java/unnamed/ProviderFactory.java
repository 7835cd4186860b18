/*
 * Builds one of two objects on each get call, chosen by id. Id 0 makes a BitmapSource from a
 * context, an event source and a config. Any other id makes a zo4 from two new helper objects plus
 * values pulled from the three held sources. Nothing is cached, so every call returns a new
 * instance.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements ResultSource {
    public final ResultSource delegateProvider;
    public final int id;
    public final bm3 contextProvider;
    public final bm3 secondProvider;

    public ProviderFactory(bm3 contextProvider, bm3 secondProvider, ResultSource delegateProvider, int id) {
        this.id = id;
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        Object result;
        // Ids other than 0 all fall to the default branch without being checked.
        switch (id) {
            case 0:
                Context context = (Context) contextProvider.get();
                EventSource eventSource = (EventSource) secondProvider.get();
                // The delegate must be a ConfigSource here, or the cast throws ClassCastException.
                ConfigSource configSource = (ConfigSource) delegateProvider;
                Config config = (Config) configSource.get();
                result = new BitmapSource(context, eventSource, config, 26);
                break;
            default:
                SharedHelper sharedHelper = new SharedHelper();
                WebViewProviderFactoryFallback fallback = new WebViewProviderFactoryFallback(0);
                // In this branch the first two sources must be the clock source types and the
                // delegate a ViewModelSource, or a cast fails.
                UptimeClockSource uptimeClockSource = (UptimeClockSource) contextProvider;
                xk0 uptimeClockValue = (xk0) uptimeClockSource.get();
                WallClockSource wallClockSource = (WallClockSource) secondProvider;
                WallClock wallClock = (WallClock) wallClockSource.get();
                ViewModelSource viewModelSource = (ViewModelSource) delegateProvider;
                n54 provided = (n54) viewModelSource.get();
                result = new zo4(sharedHelper, fallback, uptimeClockValue, wallClock, provided);
        }
        return result;
    }
}
