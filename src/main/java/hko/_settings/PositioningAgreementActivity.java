package hko._settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import hko.settings.vo.MyLocationMapsRemark;
import hko.vo.maps.BaseMapsRemarkConfig;

import unnamed.AgreementActivity;
import unnamed.LocalizedStrings;
import unnamed.PositioningAgreementComponent;
import unnamed.ContextAvailableListener;
import unnamed.ActivityComponent;
import unnamed.NetworkComponent;
import unnamed.SettingsStore;
import unnamed.ModuleDependency;
import unnamed.ApplicationComponent;
import unnamed.HttpClientHelper;
import unnamed.UniqueIdGenerator;
import unnamed.HomepageDataLoader;
import unnamed.CompositeDisposable;

public final class PositioningAgreementActivity extends AgreementActivity {

  public boolean injected = false;

  public PositioningAgreementActivity() {
    addOnContextAvailableListener(new ContextAvailableListener(this, 8));
  }

  @Override
  public final void inject() {
    // Runs only once; it fills the base-class fields that onCreate reads below.
    if (!injected) {
      injected = true;
      ActivityComponent component = (ActivityComponent) (PositioningAgreementComponent) generatedComponent();
      ApplicationComponent appComponent = component.applicationComponent;
      settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
      localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
      httpClientHelper = (HttpClientHelper) appComponent.httpClientHelperProvider.get();
      homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
      NetworkComponent networkComponent = component.networkComponent;
      compositeDisposable = (CompositeDisposable) networkComponent.compositeDisposableProvider.get();
      uniqueIdGenerator = (UniqueIdGenerator) appComponent.uniqueIdGeneratorProvider.get();
      moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
    }
  }

  @Override
  public void onAgreeClick(View v) {
    // Stores 246 as the accepted agreement version; onCreate compares the saved value with this
    // same number, so both must change together.
    settingsStore.preferences.putInt(246, "positioningAgreementNbr");
    Intent intent = new Intent(this, PositioningActivity.class);
    startActivity(intent);
    // Finishing stops Back from returning to the agreement once it has been accepted.
    finish();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    pageTitle = localizedStrings.getString("homepage_add_page_current_name_");
    // Defaults to 0 when nothing is saved, so a first run always shows the agreement.
    int agreedVersion = settingsStore.preferences.getInt(0, "positioningAgreementNbr");
    BaseMapsRemarkConfig config = MyLocationMapsRemark.loadConfig(this);
    if (viewOnly) {
      // If the remark config fails to load, the content text is left as it is.
      if (config != null) {
        if (showDisclaimer) {
          setHeaderText(localizedStrings.getString("map_disclaimer_"));
          binding.contentText.setText(config.getMapDisclaimerSpannable());
          return;
        }
        if (showCopyright) {
          setHeaderText(localizedStrings.getString("map_copyright_"));
          binding.contentText.setText(config.getMapCopyRightSpannable());
          return;
        }
        setHeaderText(localizedStrings.getString("notes_"));
        binding.contentText.setText(config.getRemarkSpannable());
      }
    } else {
      // Skip the agreement when the current version has already been accepted
      if (246 <= agreedVersion) {
        startActivity(new Intent(this, PositioningActivity.class));
        finish();
        return;
      }
      if (config != null) {
        // The header is cleared because the agreement text has no heading.
        setHeaderText("");
        binding.contentText.setText(config.getAgreementSpannable());
      }
    }
  }
}
