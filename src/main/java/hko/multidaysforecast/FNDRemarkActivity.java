package hko.multidaysforecast;

import android.os.Bundle;

import unnamed.ActivityComponent;
import unnamed.ActivityInjector2;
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

/**
 * Notes of the 9-day forecast tab of the weather forecast page, shown as a web page.
 */
public final class FNDRemarkActivity extends BaseActivity
{
  public boolean isInjected = false;

  public FNDRemarkActivity()
  {
    addContextListener(new ActivityInjector2(this, 24));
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

    webHost.webView.loadUrl(WebUtils.normalizeUrl(strings.get("fnd_remark_link_") + "?device=android"));
  }
}
