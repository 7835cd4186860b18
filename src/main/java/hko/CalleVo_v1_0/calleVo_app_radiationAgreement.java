package hko.CalleVo_v1_0;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import hko.radiation.RadiationActivity;
import hko.radiation.vo.RadiationMapsRemark;
import hko.vo.maps.BaseMapsRemarkConfig;

import unnamed.AgreementActivity;

public final class calleVo_app_radiationAgreement extends AgreementActivity {
   @Override
   public void onAgreeClick(View view) {
      // Writes the same number that onCreate compares against, so later visits skip the agreement;
      // the two values must change together.
      this.preferenceControl.mainPreferences.set("calleVo.radiation_agree_version_number", 246);
      this.startActivity(new Intent(this, RadiationActivity.class));
      // Finishing removes this page from the back stack, so it is not returned to from
      // RadiationActivity.
      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.pageName = this.localResReader.getResString("mainApp_mainMenu_radiation_");
      // Defaults to 0 when nothing is stored, which is below 246, so the agreement is shown on a
      // first visit.
      int agreedVersion = this.preferenceControl.mainPreferences.getInt("calleVo.radiation_agree_version_number", 0);
      BaseMapsRemarkConfig config = RadiationMapsRemark.loadConfig(this, this.preferenceControl);
      if(this.displayOnly) {
         // With no config, nothing is filled in in this branch, nor in the agreement branch below.
         if(config != null) {
            if(this.mapsDisclaimer) {
               this.setHeaderText(this.localResReader.getResString("map_disclaimer_"));
               this.binding.disclaimerText.setText(config.getMapDisclaimerSpannable());
            } else if(this.mapsCopyright) {
               this.setHeaderText(this.localResReader.getResString("map_copyright_"));
               this.binding.disclaimerText.setText(config.getMapCopyRightSpannable());
            } else {
               this.setHeaderText(this.localResReader.getResString("notes_"));
               this.binding.disclaimerText.setText(config.getRemarkSpannable());
            }
         }
      } else if(246 <= agreedVersion) {
         // The current agreement version was already accepted
         this.startActivity(new Intent(this, RadiationActivity.class));
         this.finish();
      } else if(config != null) {
         // The agreement text is shown with an empty header.
         this.setHeaderText("");
         this.binding.disclaimerText.setText(config.getAgreementSpannable());
      }

   }
}
