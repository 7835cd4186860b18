package hko.CalleVo_v1_0;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import hko.radiation.RadiationActivity;
import hko.radiation.vo.RadiationMapsRemark;
import hko.vo.maps.BaseMapsRemarkConfig;

import unnamed.ActivityCallback;
import unnamed.ActivityComponent;
import unnamed.ActivityDependency;
import unnamed.AgreementActivity;
import unnamed.ApplicationComponent;
import unnamed.CompositeDisposable;
import unnamed.GeneratedComponent;
import unnamed.HomepageDataLoader;
import unnamed.HttpClientHelper;
import unnamed.LocalizedStrings;
import unnamed.NetworkComponent;
import unnamed.SettingsStore;
import unnamed.UniqueIdGenerator;

public final class calleVo_app_radiationAgreement extends AgreementActivity {
   public boolean injected = false;

   public calleVo_app_radiationAgreement() {
      this.addCallback(new ActivityCallback(this, 28));
   }

   @Override
   public final void inject() {
      // The injected flag makes this run at most once, so later calls keep the dependencies
      // already set.
      if(!this.injected) {
         this.injected = true;
         GeneratedComponent generated = (GeneratedComponent)this.generatedComponent();
         ApplicationComponent applicationComponent = ((ActivityComponent)generated).applicationComponent;
         NetworkComponent networkComponent = ((ActivityComponent)generated).networkComponent;
         this.settings = (SettingsStore)applicationComponent.settingsProvider.get();
         this.localizer = (LocalizedStrings)applicationComponent.localizedStringsProvider.get();
         this.httpClientHelper = (HttpClientHelper)applicationComponent.httpClientHelperProvider.get();
         this.homepageDataLoader = (HomepageDataLoader)applicationComponent.homepageDataLoaderProvider.get();
         this.disposables = (CompositeDisposable)networkComponent.disposablesProvider.get();
         this.idGenerator = (UniqueIdGenerator)applicationComponent.idGeneratorProvider.get();
         this.dependency = (ActivityDependency)networkComponent.dependencyProvider.get();
      }
   }

   @Override
   public void onAgreeClick(View view) {
      // Stores 246 as the accepted version; onCreate compares the stored value with this same
      // number, so both must change together when the agreement text changes.
      this.settings.providerSettings.setInt(246, "calleVo.radiation_agree_version_number");
      this.startActivity(new Intent(this, RadiationActivity.class));
      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.pageTitle = this.localizer.get("mainApp_mainMenu_radiation_");
      // Defaults to 0 when nothing is stored, which is below 246, so a first launch always shows
      // the agreement.
      int agreedVersion = this.settings.providerSettings.getInt2(0, "calleVo.radiation_agree_version_number");
      BaseMapsRemarkConfig config = RadiationMapsRemark.loadConfig(this, this.settings);
      // Display-only mode only shows text and never forwards or records acceptance, whatever
      // version is stored.
      if(this.displayOnly) {
         // With no config the page stays blank in every branch.
         if(config != null) {
            if(this.mapsDisclaimer) {
               this.setHeaderText(this.localizer.get("map_disclaimer_"));
               this.binding.messageView.setText(config.getMapDisclaimerSpannable());
            } else if(this.mapsCopyright) {
               this.setHeaderText(this.localizer.get("map_copyright_"));
               this.binding.messageView.setText(config.getMapCopyRightSpannable());
            } else {
               this.setHeaderText(this.localizer.get("notes_"));
               this.binding.messageView.setText(config.getRemarkSpannable());
            }
         }
      } else if(246 <= agreedVersion) {
         // The current agreement version was already accepted
         this.startActivity(new Intent(this, RadiationActivity.class));
         // Finishing removes the agreement page from the back stack, so Back from the radiation
         // page does not return here.
         this.finish();
      } else if(config != null) {
         this.setHeaderText("");
         this.binding.messageView.setText(config.getAgreementSpannable());
      }

   }
}
