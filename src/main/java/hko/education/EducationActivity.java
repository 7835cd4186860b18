package hko.education;

import android.os.Bundle;

import unnamed.LocalizedStrings;
import unnamed.ActivityInjector2;
import unnamed.ActivityComponent;
import unnamed.NetworkComponent;
import unnamed.SettingsStore;
import unnamed.BaseActivity;
import unnamed.ModuleDependency;
import unnamed.EducationActivityGeneratedInjector;
import unnamed.ApplicationComponent;
import unnamed.HttpClientHelper;
import unnamed.UniqueIdGenerator;
import unnamed.HomepageDataLoader;
import unnamed.z50;

/**
 * Screen that shows the education resource page by loading a localized web link into the inherited
 * web view.
 */
public final class EducationActivity extends BaseActivity {
    public EducationActivity() {
        i(new ActivityInjector2(this, 23));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // The guard makes field injection run at most once per instance, even if inject() is
        // called again by the base class.
        if (!injected) {
            injected = true;
            ActivityComponent activityComponent = (ActivityComponent) ((EducationActivityGeneratedInjector) generatedComponent());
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
        // Title and link come from localized strings, so the loaded page follows the current app
        // language.
        pageTitle = localizedStrings.getText("base_education_resource_");
        analyticsManager.screenTracker.trackScreen("educationresource");
        loadWebLink(localizedStrings.getText("education_resource_web_link_"));
    }
}
