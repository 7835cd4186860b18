package hko._settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import hko.settings.vo.MyLocationMapsRemark;
import hko.vo.maps.BaseMapsRemarkConfig;

import unnamed.AgreementActivity;

public final class PositioningAgreementActivity extends AgreementActivity {

  @Override
  public void onAgreeClick(View v) {
    // Stores the same value that onCreate compares against, so later launches skip straight to
    // PositioningActivity.
    preferenceControl.setPositioningAgreementNumber(246);
    Intent intent = new Intent(this, PositioningActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    pageName = localResReader.getResString("homepage_add_page_current_name_");
    int agreedVersion = preferenceControl.getPositioningAgreementNumber();
    BaseMapsRemarkConfig config = MyLocationMapsRemark.loadConfig(this);
    if (displayOnly) {
      if (config != null) {
        if (mapsDisclaimer) {
          setHeaderText(localResReader.getResString("map_disclaimer_"));
          binding.disclaimerText.setText(config.getMapDisclaimerSpannable());
          return;
        }
        if (mapsCopyright) {
          setHeaderText(localResReader.getResString("map_copyright_"));
          binding.disclaimerText.setText(config.getMapCopyRightSpannable());
          return;
        }
        setHeaderText(localResReader.getResString("notes_"));
        binding.disclaimerText.setText(config.getRemarkSpannable());
      }
    } else {
      // Skip the agreement when the current version has already been accepted
      if (246 <= agreedVersion) {
        startActivity(new Intent(this, PositioningActivity.class));
        // finish removes this screen, so pressing back does not return to the agreement.
        finish();
        return;
      }
      if (config != null) {
        setHeaderText("");
        binding.disclaimerText.setText(config.getAgreementSpannable());
      }
    }
  }
}
