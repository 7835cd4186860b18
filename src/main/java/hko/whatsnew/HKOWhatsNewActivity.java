package hko.whatsnew;

import android.os.Bundle;

import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.ActivityComponent;
import unnamed.ActivityInjector3;
import unnamed.AlertDialogBuilder;
import unnamed.ApplicationComponent;
import unnamed.BaseActivity;
import unnamed.CompositeDisposable;
import unnamed.HomepageDataLoader;
import unnamed.HttpClientHelper;
import unnamed.LocalizedStrings;
import unnamed.ModuleDependency_H0;
import unnamed.NetworkComponent;
import unnamed.SettingsStore;
import unnamed.StringUtils;
import unnamed.StringUtils3;
import unnamed.UniqueIdGenerator;
import unnamed.WhatsNewActivityInjector;

/**
 * Shows the what's-new page in the inherited web view, using a localized link.
 */
public final class HKOWhatsNewActivity extends BaseActivity
{
    public boolean injected = false;

    public HKOWhatsNewActivity() {
        this.addOnContextAvailableListener(new ActivityInjector3(this, 4));
    }

    @Override
    public final void inject() {
        // Runs only once per instance, so later calls keep the fields already injected.
        if (!this.injected) {
            this.injected = true;
            WhatsNewActivityInjector injector = (WhatsNewActivityInjector)this.generatedComponent();
            ActivityComponent activityComponent = (ActivityComponent)injector;
            ApplicationComponent componentProvider = activityComponent.applicationComponent;
            // Each dependency comes from the application component except the disposable container
            // and module dependency, which come from the network component.
            this.settingsStore = (SettingsStore)componentProvider.settingsStoreProvider.get();
            this.localizedStrings = (LocalizedStrings)componentProvider.localizedStringsProvider.get();
            this.httpClientHelper = (HttpClientHelper)componentProvider.httpClientHelperProvider.get();
            this.homepageDataLoader = (HomepageDataLoader)componentProvider.homepageDataLoaderProvider.get();
            NetworkComponent componentProvider2 = activityComponent.networkComponent;
            this.compositeDisposable = (CompositeDisposable)componentProvider2.compositeDisposableProvider.get();
            this.uniqueIdGenerator = (UniqueIdGenerator)componentProvider.uniqueIdGeneratorProvider.get();
            this.moduleDependency = (ModuleDependency_H0)componentProvider2.moduleDependencyProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which performs injection; before that localizedStrings is
        // not set.
        this.pageTitle = this.localizedStrings.getString("mainApp_mainMenu_whats_new_");
        String trimmedString = StringUtils3.trim(this.localizedStrings.getString("homepage_whatsnew_link_"));
        // An empty or blank link loads nothing, leaving the web view empty rather than loading an
        // invalid address.
        if (StringUtils.isNotEmpty(trimmedString)) {
            ObjectMapper objectMapper = AlertDialogBuilder.objectMapper;
            this.binding.webView.loadUrl(trimmedString);
        }
    }
}
