package hko._tc_track;

import android.os.Build;
import android.os.Bundle;

import unnamed.CoreHelpers;
import unnamed.LocalizedStrings;
import unnamed.ContextAvailableListener;
import unnamed.ActivityComponent;
import unnamed.NetworkComponent;
import unnamed.SettingsStore;
import unnamed.BaseActivity;
import unnamed.ModuleDependency;
import unnamed.ApplicationComponent;
import unnamed.HttpClientHelper;
import unnamed.UniqueIdGenerator;
import unnamed.HomepageDataLoader;
import unnamed.RemarkComponent;
import unnamed.CompositeDisposable;

public final class RemarkActivity extends BaseActivity {
    public boolean injected = false;
    public String mode;

    /**
     * mode starts as "" so the URL gets an empty value rather than "null" when no extras are
     * passed.
     */
    public RemarkActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 16));
        mode = "";
    }


    @Override
    public final void injectMembers() {
        if (!injected) {
            injected = true;
            ActivityComponent component = (ActivityComponent) (RemarkComponent) generatedComponent();
            ApplicationComponent appComponent = component.applicationComponent;
            settingsStore = ((SettingsStore) appComponent.settingsStoreProvider.get());
            localizedStrings = ((LocalizedStrings) appComponent.localizedStringsProvider.get());
            httpClientHelper = ((HttpClientHelper) appComponent.httpClientHelperProvider.get());
            homepageDataLoader = ((HomepageDataLoader) appComponent.homepageDataLoaderProvider.get());
            NetworkComponent networkComponent = component.networkComponent;
            compositeDisposable = ((CompositeDisposable) networkComponent.compositeDisposableProvider.get());
            uniqueIdGenerator = ((UniqueIdGenerator) appComponent.uniqueIdGeneratorProvider.get());
            moduleDependency = ((ModuleDependency) networkComponent.moduleDependencyProvider.get());
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        pageTitle = localizedStrings.getString("remark_");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras exist but lack "mode", getString returns null and the URL will contain
            // "mode=null".
            mode = extras.getString("mode");
        }
        // Builds the remark page URL from the mode, a fixed device tag and version, and the
        // numeric SDK level (for example osv=33), not the release name.
        loadUrl(CoreHelpers.concatToBuilder(localizedStrings.getString("tc_track_remark_"), "?mode=").append(mode).append("&device=android&version=2&osv=").append(Build.VERSION.SDK_INT).toString());
    }
}
