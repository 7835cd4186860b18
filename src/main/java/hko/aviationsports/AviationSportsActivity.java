package hko.aviationsports;

import android.os.Bundle;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityInjector2;
import unnamed.AppComponentImpl;
import unnamed.BaseActivity;
import unnamed.HomepageDataLoader;
import unnamed.HttpClientHelper;
import unnamed.InjectedComponent;
import unnamed.LocalizedStrings;
import unnamed.RetainedComponentImpl;
import unnamed.RetainedHelper;
import unnamed.RetainedService;
import unnamed.SettingsStore;
import unnamed.UniqueIdGenerator;

public final class AviationSportsActivity extends BaseActivity {
    public boolean initialized = false;

    public AviationSportsActivity() {
        addContextListener(new ActivityInjector2(this, 11));
    }

    @Override
    public final void injectDependencies() {
        // The guard makes injection run once even if the framework calls this again.
        if (!initialized) {
            initialized = true;
            // The component is cast straight to the concrete implementation, so it must be an
            // ActivityComponentImpl or this throws ClassCastException.
            ActivityComponentImpl component = (ActivityComponentImpl) (InjectedComponent) getComponent();
            AppComponentImpl appComponent = component.appComponent;

            this.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
            this.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
            this.httpClientHelper = (HttpClientHelper) appComponent.httpClientHelperProvider.get();
            this.uniqueIdGenerator = (UniqueIdGenerator) appComponent.uniqueIdGeneratorProvider.get();
            // The retained helper and service come from the retained component, while the other
            // fields come from the app-wide component.
            RetainedComponentImpl retainedComponent = component.retainedComponent;
            this.retainedHelper = (RetainedHelper) retainedComponent.retainedHelperProvider.get();
            this.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
            this.retainedService = (RetainedService) retainedComponent.retainedServiceProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The superclass must run first because localizedStrings is only filled in by injection,
        // which the context listener is expected to trigger.
        super.onCreate(bundle);
        pageTitle = localizedStrings.get("base_aviation_sports_name_");
        pageState.pageId.update("AviationSports");
        // The page loads a localized link, so each language can point to its own address.
        loadUrl(localizedStrings.get("aviation_sports_web_link_"));
    }
}
