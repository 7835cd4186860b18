package hko.aviation;

import android.os.Bundle;

import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityInjector3;
import unnamed.AlertDialogBuilder;
import unnamed.AppPreferences;
import unnamed.AviationSoaringInjector;
import unnamed.BaseActivity;
import unnamed.ConnectionMonitor;
import unnamed.DeviceInfo;
import unnamed.DisposableBag;
import unnamed.LocalizedStrings;
import unnamed.ResourceRepository;
import unnamed.ResourceService;
import unnamed.RetainedComponentImpl;
import unnamed.SingletonComponentImpl;
import unnamed.StringChecks;
import unnamed.StringUtils3;

/**
 * Page that opens the aviation weather index link in a web view.
 */
public final class CalleVo_app_AviationSoaring extends BaseActivity {

    public boolean injected = false;

    public CalleVo_app_AviationSoaring() {
        // Injection runs through an init listener, so the fields it sets exist before onCreate
        // reads them.
        addInitListener(new ActivityInjector3(this, 27));
    }

    @Override
    public final void inject() {
        // The flag makes repeated calls do nothing, so providers are asked only once per instance.
        if (!this.injected) {
            this.injected = true;
            ActivityComponentImpl component = (ActivityComponentImpl) (AviationSoaringInjector) getGeneratedComponent();
            SingletonComponentImpl singletonComponent = component.singletonComponent;
            this.appPreferences = (AppPreferences) singletonComponent.appPreferencesProvider.get();
            this.localizedStrings = (LocalizedStrings) singletonComponent.localizedStringsProvider.get();
            this.resourceRepository = (ResourceRepository) singletonComponent.resourceRepositoryProvider.get();
            this.resourceService = (ResourceService) singletonComponent.resourceServiceProvider.get();
            RetainedComponentImpl retainedComponent = component.retainedComponent;
            // Disposables and the connection monitor come from the retained component. All other
            // fields come from the singleton component.
            this.activityDisposables = (DisposableBag) retainedComponent.disposablesProvider.get();
            this.deviceInfo = (DeviceInfo) singletonComponent.deviceInfoProvider.get();
            this.connectionMonitor = (ConnectionMonitor) retainedComponent.connectionMonitorProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This depends on inject having set localizedStrings, or it will fail with a null
        // reference.
        this.pageTitle = this.localizedStrings.getText("aviation_weather_index_");
        String url = StringUtils3.clean(this.localizedStrings.getText("aviation_weather_index_link_"));
        // With no usable link, the page keeps its title but loads nothing.
        if (!StringChecks.hasText(url)) {
            return;
        }
        ObjectMapper mapper = AlertDialogBuilder.objectMapper;
        this.webViewHolder.webView.loadUrl(url);
    }
}
