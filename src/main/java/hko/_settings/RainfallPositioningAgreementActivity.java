package hko._settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.EventLogger;
import app.LocalizedStrings;

import base.GeneratedComponentManager;

import di.ActivityComponent;
import di.ServiceComponent;
import di.SingletonComponent;

import disposables.CompositeSubscription;

import hko.CalleVo_v1_0.BaseActivity;
import hko.rainfallnowcast.RainfallNowcastSettingsMapPage;
import hko.settings.vo.MyLocationMapsRemark;
import hko.vo.maps.BaseMapsRemarkConfig;

import ids.IdGenerator;

import listeners.ContextListener;

import preferences.AppPreferences;

/**
 * Shows the positioning agreement or map remarks before the nowcast map settings page.
 */
public final class RainfallPositioningAgreementActivity extends BaseActivity {
    public boolean injected = false;

    public RainfallPositioningAgreementActivity() {
        addOnContextAvailableListener(new ContextListener(this, 7));
    }

    /**
     * Dependencies are fetched once; the flag stops a second call from replacing them.
     */
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ActivityComponent component = (ActivityComponent) (GeneratedComponentManager) generatedComponent();
            SingletonComponent singletonComponent = component.singletonComponent;
            appSettings = (AppPreferences) singletonComponent.appPreferencesProvider.get();
            stringProvider = (LocalizedStrings) singletonComponent.localizedStringsProvider.get();
            serviceComponent = (ServiceComponent) singletonComponent.serviceComponentProvider.get();
            eventLogger = (EventLogger) singletonComponent.eventLoggerProvider.get();
            activityDisposables = (CompositeSubscription) component.retainedComponent.disposablesProvider.get();
            idGenerator = (IdGenerator) singletonComponent.idGeneratorProvider.get();
        }
    }

    @Override
    public void onAgreeClick(View view) {
        // Records agreement as 217; onCreate treats any stored value below 217 as not yet agreed.
        appSettings.prefs.putInt(217, "rainfall_nowcast_positioning_agreement_nbr");

        // Goes straight to the map page and closes this one, so back does not come back here.
        startActivity(new Intent(RainfallPositioningAgreementActivity.this, RainfallNowcastSettingsMapPage.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title = stringProvider.getString("homepage_add_page_current_name_");

        int agreeNbr = appSettings.prefs.getInt(0, "rainfall_nowcast_positioning_agreement_nbr");
        BaseMapsRemarkConfig config = MyLocationMapsRemark.loadConfig(this);
        if (isRemarkPage) {
            if (config != null) {
                if (isDisclaimer) {
                    setHeaderText(stringProvider.getString("map_disclaimer_"));
                    contentView.setText(config.getMapDisclaimerSpannable());
                } else if (isCopyright) {
                    setHeaderText(stringProvider.getString("map_copyright_"));
                    contentView.setText(config.getMapCopyRightSpannable());
                } else {
                    setHeaderText(stringProvider.getString("notes_"));
                    contentView.setText(config.getRemarkSpannable());
                }
            }
        } else if (217 > agreeNbr) {
            // With no config loaded the page stays without text instead of skipping ahead.
            if (config != null) {
                setHeaderText("");
                contentView.setText(config.getAgreementSpannable());
            }
        } else {
            // Already agreed: moves on to the map page at once and leaves this activity.
            startActivity(new Intent(this, RainfallNowcastSettingsMapPage.class));
            finish();
        }
    }
}
