package hko.outdoor_photo;

import android.os.Bundle;

import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.ActivityComponent;
import unnamed.ApplicationComponent;
import unnamed.BaseActivity;
import unnamed.ComponentHolder;
import unnamed.InitListener;
import unnamed.JsonHelper;
import unnamed.NetworkComponent;
import unnamed.StringUtils;
import unnamed.StringUtils3;

/**
 * Shows the outdoor photography page in a web view, using a localized link.
 */
public final class OutdoorPhotographyActivity extends BaseActivity {
    public OutdoorPhotographyActivity() {
        i(new InitListener(this, 4));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // The guard makes repeated inject calls a no-op, so the fields are assigned only once.
        if (!injected) {
            injected = true;
            ActivityComponent injector =
                    ((ActivityComponent) ((ComponentHolder) c()));
            ApplicationComponent d = injector.appComponent;
            settings = d.settingsProvider.get();
            localizedStrings = d.configProvider.get();
            fetcher = d.fetcherProvider.get();
            homepageDataLoader = d.repositoryProvider.get();
            NetworkComponent e = injector.networkComponent;
            disposables = e.disposablesProvider.get();
            idGenerator = d.idProvider.get();
            moduleDependency = e.dependencyProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on inject having filled localizedStrings before onCreate runs.
        title = localizedStrings.getString("outdoor_photography_title_");
        analytics.tracker.logScreen("WeatherInformationForOutdoorPhotography");

        final String u = StringUtils3.normalize(localizedStrings.getString("outdoor_photography_link_"));

        // No page is loaded when the normalized link is empty.
        if (StringUtils.isNotEmpty(u)) {
            ObjectMapper mapper = JsonHelper.objectMapper;
            webViewHolder.webView.loadUrl(u);
        }
    }
}
