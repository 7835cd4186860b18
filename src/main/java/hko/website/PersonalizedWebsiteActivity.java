package hko.website;

import android.os.Bundle;

import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.ActivityComponent;
import unnamed.AlertDialogBuilder;
import unnamed.ApplicationComponent;
import unnamed.BaseActivity;
import unnamed.ComponentHolder;
import unnamed.ContextReadyListener;
import unnamed.HttpClientHelper;
import unnamed.LocalizedStrings;
import unnamed.ModuleDependency;
import unnamed.NetworkComponent;
import unnamed.PrecautionRepository;
import unnamed.SettingsStore;
import unnamed.StringUtils;
import unnamed.StringUtils3;
import unnamed.UniqueIdGenerator;
import unnamed.z50;

/**
 * Shows a localized link in the inherited web view, titled from localized strings.
 */
public final class PersonalizedWebsiteActivity extends BaseActivity {
    public boolean injected = false;

    public PersonalizedWebsiteActivity() {
        i(new ContextReadyListener(this, 5));
    }

    @Override
    public final void inject() {
        // The flag makes repeated inject calls fetch the providers only once.
        if (injected == false) {
            injected = true;
            // The component returned by c() must be an ActivityComponent, or this cast throws
            // ClassCastException.
            ComponentHolder componentHolder = (ComponentHolder) c();
            ActivityComponent activityComponent = (ActivityComponent) componentHolder;
            ApplicationComponent appComponent = activityComponent.applicationComponent;
            this.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
            this.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
            this.httpClientHelper = (HttpClientHelper) appComponent.httpClientHelperProvider.get();
            this.precautionRepository = (PrecautionRepository) appComponent.precautionRepositoryProvider.get();
            // compositeDisposable and moduleDependency come from the network component; everything
            // else comes from the application component.
            NetworkComponent networkComponent = activityComponent.networkComponent;
            this.compositeDisposable = (z50) networkComponent.compositeDisposableProvider.get();
            this.uniqueIdGenerator = (UniqueIdGenerator) appComponent.uniqueIdGeneratorProvider.get();
            this.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // localizedStrings must already be injected here, since it is read without a null check.
        this.pageTitle = this.localizedStrings.getString("personalized_website_title_");
        analytics.tracker.logScreen("PersonalizedWebsite");
        String personalizedWebsiteTitleLink = StringUtils3.trimNullToEmpty(this.localizedStrings.getString("personalized_website_title_link_"));
        // A missing or blank link loads nothing and leaves the web view empty.
        if (StringUtils.isNotEmpty(personalizedWebsiteTitleLink)) {
            ObjectMapper objectMapper = AlertDialogBuilder.objectMapper;
            binding.webView.loadUrl(personalizedWebsiteTitleLink);
        }
    }
}
