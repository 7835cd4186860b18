package hko.weatherchitchat;

import android.os.Bundle;

import unnamed.ActivityCallback;
import unnamed.ActivityComponent;
import unnamed.ActivityDependency;
import unnamed.ApplicationComponent;
import unnamed.BaseActivity;
import unnamed.GeneratedInjector;
import unnamed.HomepageDataLoader;
import unnamed.HttpClientHelper;
import unnamed.LocalizedStrings;
import unnamed.NetworkComponent;
import unnamed.SettingsStore;
import unnamed.StringHelper;
import unnamed.UniqueIdGenerator;
import unnamed.z50;

/**
 * Shows the weather chit-chat page by loading a localized URL in the base activity's web view.
 */
public final class WeatherChitChatActivity extends BaseActivity {

    public boolean isInjected = false;

    public WeatherChitChatActivity() {
        super();
        // The callback is registered in the constructor, before any lifecycle method, so injection
        // can happen before onCreate uses the fields.
        i(new ActivityCallback(this, 1));
    }

    @Override
    public final void inject() {
        // The guard makes injection run once even if called repeatedly; every field read in
        // onCreate must be set here first.
        if (!isInjected) {
            isInjected = true;
            final ActivityComponent component = (ActivityComponent) ((GeneratedInjector) c());
            final ApplicationComponent applicationComponent = component.applicationComponent;
            this.settingsStore = (SettingsStore) applicationComponent.settingsStoreProvider.get();
            this.localizedStrings = (LocalizedStrings) applicationComponent.localizedStringsProvider.get();
            this.httpClientHelper = (HttpClientHelper) applicationComponent.httpClientHelperProvider.get();
            this.homepageDataLoader = (HomepageDataLoader) applicationComponent.homepageDataLoaderProvider.get();
            final NetworkComponent networkComponent = component.networkComponent;
            this.lifecycleDisposables = (z50) networkComponent.disposablesProvider.get();
            this.uniqueIdGenerator = (UniqueIdGenerator) applicationComponent.uniqueIdGeneratorProvider.get();
            this.activityDependency = (ActivityDependency) networkComponent.activityDependencyProvider.get();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = localizedStrings.getString("weather_chit_chat_title_");
        analytics.tracker.logScreen("WeatherChitChat");
        // A missing link string becomes a non-null value so loadUrl is not given null.
        final String url = StringHelper.nonNull(localizedStrings.getString("weather_chit_chat_link_"));
        webBinding.webView.loadUrl(url);
    }
}
