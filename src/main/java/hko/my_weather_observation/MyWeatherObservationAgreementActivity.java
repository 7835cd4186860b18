package hko.my_weather_observation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import hko.my_weather_observation.vo.MyWeatherObservationMapsRemark;
import hko.vo.maps.BaseMapsRemarkConfig;

import unnamed.ActivityComponent;
import unnamed.ActivityInjector3;
import unnamed.AgreementActivity;
import unnamed.AgreementActivityInjector;
import unnamed.ApplicationComponent;
import unnamed.CompositeDisposable;
import unnamed.HomepageDataLoader;
import unnamed.HttpClientHelper;
import unnamed.LocalizedStrings;
import unnamed.ModuleDependency_H0;
import unnamed.NetworkComponent;
import unnamed.SettingsStore;
import unnamed.UniqueIdGenerator;

/**
 * Gate screen: the agreement must be accepted, with stored version at least 246, before
 * MyWeatherObservationActivity opens, unless the screen is in display-only mode.
 */
public final class MyWeatherObservationAgreementActivity extends AgreementActivity {
    public boolean injected = false;

    public MyWeatherObservationAgreementActivity() {
        // Registers the injector in the constructor so injection runs before onCreate reads
        // settingsStore.
        i(new ActivityInjector3(this, 29));
    }

    @Override
    public final void inject() {
        // The flag makes injection happen at most once per instance.
        if (!injected) {
            injected = true;

            AgreementActivityInjector componentManager = (AgreementActivityInjector) c();
            ActivityComponent activityComp = (ActivityComponent) componentManager;
            ApplicationComponent appComp = activityComp.appComponent;
            NetworkComponent netComp = activityComp.networkComponent;

            settingsStore = (SettingsStore) appComp.settingsStoreProvider.get();
            localizedStrings = (LocalizedStrings) appComp.localizedStringsProvider.get();
            httpClientHelper = (HttpClientHelper) appComp.httpClientHelperProvider.get();
            homepageDataLoader = (HomepageDataLoader) appComp.homepageDataLoaderProvider.get();
            compositeDisposable = (CompositeDisposable) netComp.compositeDisposableProvider.get();
            uniqueIdGenerator = (UniqueIdGenerator) appComp.uniqueIdGeneratorProvider.get();
            moduleDependency = (ModuleDependency_H0) netComp.moduleDependencyProvider.get();
        }
    }

    @Override
    public void onAgreeClick(View view) {
        // Stores the current agreement number. It must match the 246 threshold in onCreate, or
        // accepted users would see the agreement again.
        settingsStore.preferences.putInt(246, "my_weather_observation_agreement_nbr");
        startActivity(new Intent(this, MyWeatherObservationActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        int currentAgreementNumber = settingsStore.preferences.getInt(0, "my_weather_observation_agreement_nbr");
        title = localizedStrings.getText("my_weather_observation_title_");
        BaseMapsRemarkConfig remarkConfig = MyWeatherObservationMapsRemark.loadConfig(this, settingsStore);
        if (displayOnly) {
            if (remarkConfig != null) {
                if (mapsDisclaimer) {
                    setHeader(localizedStrings.getText("map_disclaimer_"));
                    binding.contentText.setText(remarkConfig.getMapDisclaimerSpannable());
                } else if (mapsCopyright) {
                    setHeader(localizedStrings.getText("map_copyright_"));
                    binding.contentText.setText(remarkConfig.getMapCopyRightSpannable());
                } else {
                    setHeader(localizedStrings.getText("notes_"));
                    binding.contentText.setText(remarkConfig.getRemarkSpannable());
                }
            }
        } else if (246 <= currentAgreementNumber) {
            startActivity(new Intent(this, MyWeatherObservationActivity.class));
            finish();
        } else if (remarkConfig != null) {
            setHeader("");
            binding.contentText.setText(remarkConfig.getAgreementSpannable());
        }
    }
}
