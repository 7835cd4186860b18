package hko.nowcast;

import android.os.Bundle;

import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.ActivityCallback;
import unnamed.ActivityComponent;
import unnamed.AlertDialogBuilder;
import unnamed.BaseActivity;
import unnamed.ComponentHost;
import unnamed.NetworkComponent;
import unnamed.StringUtils3;
import unnamed.ApplicationComponent;

public final class NowcastRemarkActivity extends BaseActivity {
    public boolean injected = false;

    public NowcastRemarkActivity() {addContextAvailableListener(new ActivityCallback(this, 3));}

    @Override
    public final void injectDependencies() {
        // The flag makes injection run only once even if it is invoked repeatedly.
        if (!injected) {
            injected = true;
            ActivityComponent activityComponent =
                (ActivityComponent) (ComponentHost) this.generatedComponent();
            ApplicationComponent applicationComponent =
                activityComponent.applicationComponent;
            settings = applicationComponent.settingsProvider.get();
            strings = applicationComponent.stringsProvider.get();
            httpClientHelper = applicationComponent.httpClientHelperProvider.get();
            homepageDataLoader =
                applicationComponent.homepageDataLoaderProvider.get();
            NetworkComponent networkComponent =
                activityComponent.networkComponent;
            // These two come from the network component, the rest from the application component.
            injectedDisposables =
                networkComponent.disposablesProvider.get();
            uniqueIds = applicationComponent.uniqueIdGeneratorProvider.get();
            moduleDep = networkComponent.moduleDependencyProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = strings.getString("notes_");
        // The device and version query parameters are appended before formatting the URL.
        String url = StringUtils3.formatUrl(strings.getString("nowcast_remark_link_") + "?device=android&version=2");
        ObjectMapper objectMapper = AlertDialogBuilder.objectMapper;
        // The web view loads the remark page on every creation.
        this.viewHolder.webView.loadUrl(url);
    }
}
