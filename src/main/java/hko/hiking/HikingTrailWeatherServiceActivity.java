package hko.hiking;

import android.os.Bundle;

import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.AlertDialogBuilder;
import unnamed.HikingTrailWeatherServiceActivityGeneratedInjector;
import unnamed.LocalizedStrings;
import unnamed.StringUtils;
import unnamed.ActivityComponent;
import unnamed.NetworkComponent;
import unnamed.SettingsStore;
import unnamed.BaseActivity;
import unnamed.ModuleDependency;
import unnamed.StringUtils3;
import unnamed.ApplicationComponent;
import unnamed.HttpClientHelper;
import unnamed.UniqueIdGenerator;
import unnamed.HomepageDataLoader;
import unnamed.ActivityInjector3;
import unnamed.z50;

/**
 * Screen that shows the hiking trail weather service page by loading a localized link into the
 * inherited web view.
 */
public final class HikingTrailWeatherServiceActivity extends BaseActivity {
    public HikingTrailWeatherServiceActivity() {
        i(new ActivityInjector3(this, 5));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // The guard makes field injection run at most once per instance, even if inject() is
        // called again by the base class.
        if (!injected) {
            injected = true;
            ActivityComponent activityComponent = (ActivityComponent) ((HikingTrailWeatherServiceActivityGeneratedInjector) generatedComponent());
            ApplicationComponent applicationComponent = activityComponent.applicationComponent;
            this.settingsStore = (SettingsStore) applicationComponent.settingsStoreProvider.get();
            this.localizedStrings = (LocalizedStrings) applicationComponent.localizedStringsProvider.get();
            this.httpClientHelper = (HttpClientHelper) applicationComponent.httpClientHelperProvider.get();
            this.homepageDataLoader = (HomepageDataLoader) applicationComponent.homepageDataLoaderProvider.get();
            NetworkComponent networkComponent = activityComponent.networkComponent;
            this.compositeDisposable = (z50) networkComponent.compositeDisposableProvider.get();
            this.uniqueIdGenerator = (UniqueIdGenerator) applicationComponent.uniqueIdGeneratorProvider.get();
            this.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitle = localizedStrings.getText("hiking_trail_weather_service_title_");
        analyticsManager.screenTracker.trackScreen("HikingTrailWeatherService");
        // A missing localized link becomes an empty string, so a null and a blank link are handled
        // the same way.
        String link = StringUtils3.nullToEmpty(localizedStrings.getText("hiking_trail_weather_service_link_"));
        // Without a link nothing is loaded and only the title and screen tracking take effect.
        if (StringUtils.isNotEmpty(link)) {
            // reading the shared mapper makes sure the helper class is initialized
            ObjectMapper objectMapper = AlertDialogBuilder.objectMapper;
            webViewBinding.webView.loadUrl(link);
        }
    }
}
