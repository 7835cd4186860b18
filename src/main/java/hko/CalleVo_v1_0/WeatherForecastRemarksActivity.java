package hko.CalleVo_v1_0;

import android.os.Bundle;

import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.ActivityCallback;
import unnamed.ActivityComponent;
import unnamed.AlertDialogBuilder;
import unnamed.ApplicationComponent;
import unnamed.BaseActivity;
import unnamed.ComponentSource;
import unnamed.DisposableBag;
import unnamed.HomepageDataLoader;
import unnamed.HttpClientHelper;
import unnamed.LocalizedStrings;
import unnamed.ModuleDependency;
import unnamed.RetainedComponent;
import unnamed.SettingsStore;
import unnamed.UniqueIdGenerator;
import unnamed.WebUtils;

public final class WeatherForecastRemarksActivity extends BaseActivity
{
  public boolean isInjected = false;

  public WeatherForecastRemarksActivity()
  {
    addContextListener(new ActivityCallback(this, 3));
  }

  @Override
  public final void injectDependencies()
  {
    if (isInjected)
    {
      return;
    }
    isInjected = true;
    ActivityComponent component = (ActivityComponent) (ComponentSource) generatedComponent();
    ApplicationComponent appComponent = component.applicationComponent;
    settings = (SettingsStore) appComponent.settingsStoreProvider.get();
    strings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
    httpClientHelper = (HttpClientHelper) appComponent.httpClientHelperProvider.get();
    homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
    RetainedComponent retainedComponent = component.retainedComponent;
    disposables = (DisposableBag) retainedComponent.disposablesProvider.get();
    uniqueIdGenerator = (UniqueIdGenerator) appComponent.uniqueIdGeneratorProvider.get();
    moduleDependency = (ModuleDependency) retainedComponent.moduleDependencyProvider.get();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    title = strings.get("notes_");

    String url = WebUtils.normalizeUrl(strings.get("extended_outlook_remark_link_")
        + "?device=android");

    ObjectMapper objectMapper = AlertDialogBuilder.objectMapper;
    webHost.webView.loadUrl(url);
  }
}
